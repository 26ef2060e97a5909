/*
 * Builds the chart cards for the ERP screens. Two simple groups stack a chart over an AdView list.
 * Three line-chart composables share one layout: a legend row built from `bean.labels` (pairs of
 * text and colour), a square button that calls `clickExp`, and an `AndroidView` hosting a
 * `MaxMinLineChart`. Each chart is driven through a `MaxMinLineChartManager`. The manager is
 * created inside the view factory and kept in remembered state, so the `update` block can reach it
 * and push new data on every recomposition. `ShowUI` builds a sample two-series `LineDataBean` for
 * the preview.
 */
package com.galvevo.erp.v2.ui.widget.chart.line

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.AdViewBean
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.AdView
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.CombinedChartWidget
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.LineChartWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.request.CombinedDataBean
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.github.mikephil.charting.data.LineDataSet

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Wraps the combined chart and the ad list in a white Surface sized by the caller's modifier; a
 * null `combinedChartData` or `list` is passed through unchanged to the child widgets.
 */
@Composable
fun BarGroupWidget(
	combinedChartData: CombinedDataBean?,
	list: List<AdViewBean>? = null,
	modifier: Modifier = Modifier
) {
	Surface(
		modifier,
		color = Color.White,
	) {
		Column {
			CombinedChartWidget(combinedChartData)
			AdView(Modifier.padding(16.dp), list)
		}
	}
}

/**
 * Same stacking as BarGroupWidget but with the line chart, and it takes its column modifier from
 * the shared `mod` instead of a parameter.
 */
@Composable
fun LineGroupWidget(lineData: LineDataBean?, list: List<AdViewBean>? = null) {

	Surface(color = Color.White) {
		Column(modifier = mod) {
			LineChartWidget(lineData)
			AdView(Modifier.padding(16.dp), list)
		}

	}

}


@Preview
@Composable
fun ShowUI() {
	// Legend entries as (text, colour) pairs, remembered so the list survives recomposition; two
	// entries make two series below.
	val labels = remember {
		mutableStateListOf(
			Pair("销量", Variables.B600),
			Pair("销量", Variables.B000)
		)
	}
	var dataBean by remember { mutableStateOf<LineDataBean?>(null) }

	// Keyed on Unit, so the sample data is generated once when the preview enters composition,
	// giving 49 x labels "1" to "49".
	LaunchedEffect(Unit) {
		val xData = ArrayList<String>()

		for (i in 1..49) {
			xData.add("$i")// X轴显示的数据
		}
		//y轴的数据：
		val lineYData = ArrayList<ArrayList<String>>()
		// Builds one y series per legend entry, two in all, each with 49 points to match the 49 x
		// labels.
		for (i in 0..1) {
			val yData = ArrayList<String>()

			for (i in 1..49) {

				// Each value is the inner index times 10 plus a random amount in [0, 100), stored
				// as a string; for example, index 3 yields a value between 30 and 130.
				yData.add((i * 10 + Math.random() * 100).toString())
			}
			lineYData.add(yData)
		}
		// `lineAxis` and `lineIcon` each hold one entry per series, so both lists line up with the
		// two y lists by index.
		val lineAxis = listOf(true, true)

		val lineIcon = listOf("$", "&")
		dataBean = LineDataBean(xData, lineYData, labels, lineAxis, lineIcon)
	}
}


/**
 * Portrait line chart whose legend and zoom button sit above the chart; single taps report through
 * `onClickCall`, and the zoom button and a double tap both call `clickExp`.
 */
@Composable
fun HomeLineChartWidget(
	bean: LineDataBean? = null,
	clickExp: () -> Unit,
	modifier: Modifier = Modifier,
	onClickCall: (Boolean) -> Unit = {}
) {
	//region 创建用于图表管理器
	var builder: MaxMinLineChartManager? by remember { mutableStateOf<MaxMinLineChartManager?>(null) }
	//endregion
	Surface(modifier, color = Color.White) {
		Column {
			// The Box overlays the zoom button on the legend row, aligning it bottom-end so it
			// sits at the row's right edge.
			Box(modifier = Modifier) {
				Row(
					modifier = mod.fillMaxWidth(),
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.CenterVertically
				) {
					// The legend is drawn for any non-null label list, even a single entry, unlike
					// the other two charts.
					bean?.labels?.forEach { pair ->
						com.galvevo.erp.v2.ui.compose.components.Row(
							modifier = mod.padding(6.dp),
							rowArrangement = RowArrangement.VerticalCenter
						) {
							// 图例颜色块
							Box(
								modifier = mod
									.size(8.dp, 2.dp) // 根据需要调整颜色块的大小
									.background(
										color = pair.second,
										shape = shape(1)
									)
							)

							// 添加一个小间隔
							SpacerWidth(4.dp)

							// 文本
							Text(
								text = pair.first,
								style = TextStyle(
									color = Variables.N700,
									fontSize = 12.sp,
									fontWeight = FontWeight(400),
									textAlign = TextAlign.Center,
								)
							)
						}
					}
				}
				// The same size drives both the button box and its icon, so the image fills the
				// whole rounded button.
				val size = 28f
				Box(
					Modifier
						.align(Alignment.BottomEnd)
						.padding(end = 2.dp)
						.width(size.dp)
						.height(size.dp)
						.background(
							color = Variables.N200,
							shape = RoundedCornerShape(12.dp)
						)
						.clickableExt {
							clickExp()

						},
				) {
					Image(
						painter = painterResource(id = R.drawable.icon_zoom),
						contentDescription = null,
						modifier = Modifier
							.size(size.dp)
							.align(Alignment.Center)
					)
				}

			}
			SpacerHeight(8.dp)
			// The factory runs once when the view is created and assigns the manager to remembered
			// state. The `update` block, which runs after the factory and again on recomposition,
			// then finds a non-null builder.
			AndroidView(
				factory = { ctx ->


					val cb = MaxMinLineChart(ctx)
					builder = MaxMinLineChartManager(cb, ctx)
					builder?.isDrawMaxMinValue(true)
					builder?.initDefaultData()
					builder?.setRightGridLines(true, Variables.N400.toArgb(), 0.5f)
					with(cb.axisRight) {
						// `axisRight` is reached through safe calls, so a null axis skips the
						// styling instead of throwing.
						this?.setTextColor(Variables.N800.toArgb())
						this?.setTextSize(10f)
					}
					builder?.setOnSingleClick(onClickCall)

					//region 设置高亮图标样式
					val style = bean?.markerStyle ?: 2
					builder?.setMarkerStyle(style)
					//endregion
					//region 双击图表时回调clickExp
					builder?.setOnChartDoubleTaped {
						// A double tap on the chart does the same thing as the zoom button.
						clickExp()
					}
					//endregion
					cb.setDrawBorders(true)
					cb.setBorderColor(ContextCompat.getColor(cb.context, R.color.c_n400))
					cb.setBorderWidth(0.5f)
					cb
				},
				modifier = mod.defaultMinSize(minHeight = 200.dp).fillMaxWidth(),
				update = {
					//region 设置高亮图标样式
					val style = bean?.markerStyle ?: 2
					builder?.setMarkerStyle(style)
					//endregion
					val createList = ArrayList<Int>()
					val listLabel = ArrayList<String>()
					bean?.labels?.forEach { pair ->
						createList.add(pair.second.toArgb())
						// Colours and label texts are filled in the same loop, so index i of each
						// list belongs to the same series.
						listLabel.add(pair.first)
					}
					//region 多条折线共用同一条X轴
					bean?.lineYData?.let {
						// `showCombinedChart` runs only when both the y data and the x data are
						// non-null; all series share this one x list.
						bean.xData?.let { xData ->
							builder?.showCombinedChart(
								xData,
								it,
								listLabel,
								createList,
								bean.title,
								bean.lineAxis,
								bean.lineIcon
							)
						}
					}
					//endregion
					it.xAxis?.apply {
						// X labels and the right axis line colour are set on every update, after
						// the data push.
						setDrawLabels(true)
					}
					it.axisRight.setAxisLineColor(Variables.N300.toArgb())
				})
		}
	}
}

/**
 * Full-screen variant: the legend is anchored under a top-end shrink button, and the chart takes
 * all remaining height.
 */
@Composable
fun LineChartLandscapeWidget(
	bean: LineDataBean? = null,
	clickExp: () -> Unit,
	onClickCall: (Boolean) -> Unit = {}
) {
	//region 创建用于图表管理器
	var builder: MaxMinLineChartManager? by remember { mutableStateOf<MaxMinLineChartManager?>(null) }
	//endregion

	Surface(
		modifier = Modifier.fillMaxSize(),
		color = Color.White
	) {
		Column {
			Box(Modifier.fillMaxWidth()) {
				// The legend appears only for two or more labels; with zero or one, only the
				// button is shown.
				if ((bean?.labels?.size ?: 0) > 1) {
					Row(
						modifier = mod
							.padding(top = 20.dp)
							.fillMaxWidth()
							.align(Alignment.BottomCenter),
						horizontalArrangement = Arrangement.Center,
						verticalAlignment = Alignment.CenterVertically
					) {
						bean?.labels?.forEach { pair ->
							com.galvevo.erp.v2.ui.compose.components.Row(
								modifier = mod.padding(6.dp),
								rowArrangement = RowArrangement.VerticalCenter
							) {
								// 图例颜色块
								Box(
									modifier = mod
										.size(8.dp, 2.dp) // 根据需要调整颜色块的大小
										.background(
											color = pair.second,
											shape = shape(1)
										)
								)

								// 添加一个小间隔
								SpacerWidth(4.dp)

								// 文本
								Text(
									text = pair.first,
									style = TextStyle(
										color = Variables.N700,
										fontSize = 10.sp,
										fontWeight = FontWeight(400),
										textAlign = TextAlign.Center,
									)
								)
							}
						}
					}
				}
				// This button is slightly larger (32) than the portrait ones (28), with a matching
				// corner radius.
				val size = 32f
				Box(Modifier
					.align(Alignment.TopEnd)
					.width(size.dp)
					.height(size.dp)
					.background(
						color = Variables.N200,
						shape = RoundedCornerShape(14.dp)
					)
					.clickableExt { clickExp() }
				) {
					Image(
						painter = painterResource(id = R.drawable.icon_narrow),
						contentDescription = null,
						modifier = Modifier.size(size.dp).align(Alignment.Center)
					)
				}

			}
			Spacer(modifier = Modifier
				.height(6.dp)
				.fillMaxWidth())
			// `weight(1f)` gives the chart whatever height the Column has left after the header
			// and spacer.
			AndroidView(
				factory = { ctx ->
					val cb = MaxMinLineChart(ctx)
					builder = MaxMinLineChartManager(cb, ctx)
					builder?.isDrawMaxMinValue(true)
					builder?.initDefaultData()
					builder?.setRightGridLines(true, Color(0xFFFADDE8).toArgb(), 0.5f)
					with(cb.axisRight) {
						// Unlike the portrait charts, the axis line colour is set once here in the
						// factory rather than in `update`.
						this?.setTextColor(Variables.N600.toArgb())
						this?.setTextSize(10f)
						this?.setAxisLineColor(Variables.N300.toArgb())
					}
					builder?.setOnSingleClick(onClickCall)
					//region 设置高亮图标样式
					val style = bean?.markerStyle ?: 2
					builder?.setMarkerStyle(style)
					//endregion
					//region 双击图表时回调clickExp
					builder?.setOnChartDoubleTaped {
						clickExp()
					}
					//endregion
					bean?.also {
						// Fill and line mode are read from the bean at creation and again in
						// `update`, so a changed bean reaches an existing chart.
						builder?.isDrawFilled(it.isDrawFilled)
						builder?.setLineModel(it.model)
					}
					cb.setDrawBorders(true)
					cb
				},
				modifier = mod.padding(bottom = 10.dp).fillMaxWidth().weight(1f),
				update = {
					//region 设置高亮图标样式
					val style = bean?.markerStyle ?: 2
					builder?.setMarkerStyle(style)
					//endregion
					builder?.setNewData(bean)
					bean?.also {
						// Applied after `setNewData`, so the bean's fill and mode settings follow
						// the data refresh.
						builder?.isDrawFilled(it.isDrawFilled)
						builder?.setLineModel(it.model)
					}
					bean?.also {
						// This replaces the `isDrawMaxMinValue(true)` from the factory with the
						// bean's own flag on every update.
						builder?.isDrawMaxMinValue(it.isDrawMaxMinValue)
					}
				}
			)
		}
	}
}


/**
 * Variant on a transparent surface whose line mode and max/min drawing come from parameters rather
 * than the bean; these default to cubic Bézier and off.
 */
@Composable
fun MaxMinLineChartWidget(
	bean: LineDataBean? = null,
	clickExp: () -> Unit,
	modifier: Modifier = Modifier,
	model: LineDataSet.Mode = LineDataSet.Mode.CUBIC_BEZIER,
	isDrawMaxMinValue: Boolean = false,
	onClickCall: (Boolean) -> Unit = {}
) {
	//region 创建用于图表管理器
	var builder: MaxMinLineChartManager? by remember { mutableStateOf<MaxMinLineChartManager?>(null) }
	//endregion
	Surface(modifier, color = Color.Transparent) {
		Column {
			Box(modifier = Modifier) {
				Row(
					modifier = mod.fillMaxWidth(),
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.CenterVertically
				) {
					// As in the landscape chart, the legend is shown only when there are two or
					// more labels.
					if ((bean?.labels?.size ?: 0) > 1) {
						bean?.labels?.forEach { pair ->

							com.galvevo.erp.v2.ui.compose.components.Row(
								modifier = mod.padding(6.dp),
								rowArrangement = RowArrangement.VerticalCenter
							) {
								// 图例颜色块
								Box(
									modifier = mod
										.size(8.dp, 2.dp) // 根据需要调整颜色块的大小
										.background(
											color = pair.second,
											shape = shape(1)
										)
								)

								// 添加一个小间隔
								SpacerWidth(4.dp)

								// 文本
								Text(
									text = pair.first,
									style = TextStyle(
										color = Variables.N700,
										fontSize = 12.sp,
										fontWeight = FontWeight(400),
										textAlign = TextAlign.Center,
									)
								)
							}
						}
					}
				}

				// Same button geometry as the home chart: 28 square, 12 corner radius, 2 end
				// padding.
				val size = 28f
				Box(
					Modifier
						.align(Alignment.BottomEnd)
						.padding(end = 2.dp)
						.width(size.dp)
						.height(size.dp)
						.background(
							color = Variables.N200,
							shape = RoundedCornerShape(12.dp)
						)
						.clickableExt {
							clickExp()

						},
				) {
					Image(
						painter = painterResource(id = R.drawable.icon_zoom),
						contentDescription = null,
						modifier = Modifier
							.size(size.dp)
							.align(Alignment.Center)
					)
				}
			}

			SpacerHeight(8.dp)

			// Marker style falls back to 2 when the bean or its `markerStyle` is null, both here
			// and in `update`.
			AndroidView(
				factory = { ctx ->
					val cb = MaxMinLineChart(ctx)
					builder = MaxMinLineChartManager(cb, ctx)
					builder?.isDrawMaxMinValue(true)
					builder?.initDefaultData()
					builder?.setRightGridLines(true, Variables.N400.toArgb(), 0.5f)
					with(cb.axisRight) {
						this?.setTextColor(Variables.N800.toArgb())
						this?.setTextSize(10f)
					}
					builder?.setOnSingleClick(onClickCall)
					//region 设置高亮图标样式
					val style = bean?.markerStyle ?: 2
					builder?.setMarkerStyle(style)
					//endregion
					//region 双击图表时回调clickExp
					builder?.setOnChartDoubleTaped {
						// A double tap calls `clickExp`, as the zoom button does.
						clickExp()
					}
					//endregion
					builder?.setLineModel(model)
					builder?.isDrawMaxMinValue(isDrawMaxMinValue)
					bean?.also {
						// The factory ends with the parameter values for mode and max/min,
						// overriding the earlier `isDrawMaxMinValue(true)`.
						builder?.isDrawFilled(it.isDrawFilled)
					}
					cb.setDrawBorders(true)
					cb.setBorderColor(ContextCompat.getColor(cb.context, R.color.c_n400))
					cb.setBorderWidth(.5f)
					cb
				},
				modifier = mod.defaultMinSize(minHeight = 200.dp).fillMaxWidth(),
				update = {
					bean?.also {
						// Fill is set before the data push here, whereas the landscape chart sets
						// it after.
						builder?.isDrawFilled(it.isDrawFilled)
					}
					//region 设置高亮图标样式
					val style = bean?.markerStyle ?: 2
					builder?.setMarkerStyle(style)
					//endregion
					builder?.setNewData(bean)
					builder?.setLineModel(model)
					builder?.isDrawMaxMinValue(isDrawMaxMinValue)
					if (null == bean) builder?.initDefaultData()
				}
			)
		}
	}
}
