/*
 * Sets up a CombinedChartView that draws bar series and line series over a shared index-based x
 * axis, with a left and a right y axis. The constructor applies all styling once through
 * initChart. Callers then load data through one of the showCombinedChart overloads, through
 * setNewData, or through initDefaultSet for a zero-valued placeholder. Each data path stores x
 * labels, y values, series labels, colors and icons in shared lists, which createMakerView passes
 * to the tap popup. The paths also set averageValue and isPercentage, which the y-axis formatters
 * read each time they draw. Each path calls setXAxis first and then overwrites some of its axis
 * limits, so the later assignments are the ones that take effect.
 */
package com.galvevo.erp.v2.ui.widget.chart.bar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.galvevo.core.Cxt
import com.galvevo.core.tools.ChartAxisLabelUtils
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.common.widget.chart.line.LineRoundMarker
import com.galvevo.erp.v2.app.ext.toFloatListEtx
import com.galvevo.erp.v2.data.model.bean.chart.BarAxis
import com.galvevo.erp.v2.data.model.bean.chart.ChartColorType
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.chart.LineAxis
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.chart.toStringWithNoTrailingZeros
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.math.BigDecimal
import kotlin.math.max

/**
 * @purpose -[组合统计图管理器]
 */
class ComposeChartManager(val context: Context, private val mCombinedChart: CombinedChartView) {

    /**
     * References to the chart's own axis objects, so every setting made through these fields
     * changes what the chart draws.
     */
    private val leftAxis = mCombinedChart.axisLeft

    private val rightAxis = mCombinedChart.axisRight

    private val xAxis = mCombinedChart.xAxis

    /**
     * Gates the value-selected listener: a tap rebuilds the marker and highlights only while this
     * is true. showCombinedChart and setNewData set it; initDefaultSet leaves it as it is.
     */
    private var isShowMakerView = false

    /**
     * Both y-axis formatters read this. When it is a nonzero multiple of 1000, labels of 1000 or
     * more are divided by 1000 and get a k suffix. It starts at 1000F, so that rule is active
     * before any data arrives.
     */
    private var averageValue = 1000F

    /**
     * Chooses which zoom limits setXAxis applies. When true it sets both a minimum and a maximum
     * scale from the label count; otherwise it sets only a maximum.
     */
    private var isScaleX: Boolean = false

    /**
     * These five fields are passed to the marker view on every createMakerView call. The data
     * paths fill them so that one index means the same series in each list: bar series first, then
     * line series.
     */
    private var xDataList: List<String> = emptyList()

    private var yDataList: MutableList<List<String>> = mutableListOf()

    private var chartIcons: MutableList<String> = mutableListOf()

    private var chartLabels: MutableList<String> = mutableListOf()

    private var colors: MutableList<Int> = mutableListOf()

    /**
     * The first flag formats the left axis as percentages and the second flag formats the right
     * axis.
     */
    private var isPercentage: Pair<Boolean, Boolean> = Pair(false, false)

    /**
     * These colors are resolved once from resources when the manager is built and are reused by
     * every axis.
     */
    private val textColor = ContextCompat.getColor(context, R.color.c_n800)
    private val gridColor = ContextCompat.getColor(context, R.color.c_n400)
    private val axisLineColor = ContextCompat.getColor(context, R.color.c_n400)

    /**
     * Both y axes start enabled. The data paths later enable only the axes that their series
     * depend on.
     */
    init {
        leftAxis.isEnabled = true
        rightAxis.isEnabled = true
        initChart()
    }


    /**
     * desc   : 弹窗适配
     */
    fun createMakerView(chartView: CombinedChartView?) {
        // A new marker is built on every call from the current lists. It runs once during
        // initChart, while the lists are still empty, and again on each value selection, so the
        // popup reflects the most recently loaded data.
        val markView = CombinedMarkerView(context)

        markView.chartView = chartView

        markView.setLabels(xDataList, yDataList, chartLabels, colors, chartIcons)

        chartView?.detailsMarkerView = markView



        // The round marker uses the same bar-then-line color order as the detail marker.
        val roundMarkView = LineRoundMarker(context)
        roundMarkView.setColors(colors)
        chartView?.roundMarker = roundMarkView

    }


    /**
     * desc   :图表配置
     */
    private fun initChart() {

        mCombinedChart.description.isEnabled = false

        // Bars are drawn before lines, so lines stay visible on top of the bars.
        mCombinedChart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE,
        )

        // A tap highlights only the single bar under it, not the whole stack. Dragging moves the
        // highlight from entry to entry.
        mCombinedChart.setHighlightFullBarEnabled(false)
        mCombinedChart.setHighlightPerDragEnabled(true)

        mCombinedChart.setTouchEnabled(true)

        // Gesture zoom is turned off. The scale limits set later only bound the viewport handler.
        mCombinedChart.setScaleEnabled(false)

        mCombinedChart.setBackgroundColor(Color.WHITE)

        mCombinedChart.setDrawGridBackground(false)
        mCombinedChart.setDrawBarShadow(false)

        mCombinedChart.setDrawBorders(true)
        mCombinedChart.borderColor = ContextCompat.getColor(context, R.color.c_n400)

        mCombinedChart.borderWidth = 0.5f

        val legend = mCombinedChart.legend

        legend.isWordWrapEnabled = true
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        // The legend is configured but hidden. Series names reach the user through the marker
        // labels instead.
        legend.isEnabled = false

        // This gives the chart a marker before any data is loaded.
        createMakerView(mCombinedChart)

        // The grid is dashed, with a 3dp dash and a 3dp gap converted to pixels, and a phase of 0.
        rightAxis.enableGridDashedLine(SizeUtils.dp2px(3F).toFloat(), SizeUtils.dp2px(3F).toFloat(), 0F)
        rightAxis.gridColor = gridColor
        rightAxis.gridLineWidth = .5F

        rightAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        rightAxis.setDrawZeroLine(false)
        rightAxis.zeroLineColor = Cxt.getColor(R.color.c_0867e8)
        rightAxis.zeroLineWidth = 2.0f
        // Only the right axis draws horizontal grid lines; the left axis turns its own off below.
        // This keeps a single set of grid lines when both axes are shown.
        rightAxis.setDrawGridLines(true)
        // A granularity of 0 lets the right axis step by any size. The left axis uses 10, so its
        // label step is never smaller than 10.
        rightAxis.granularity = 0F
        rightAxis.setDrawAxisLine(false)
        rightAxis.axisLineWidth = 0.4f
        rightAxis.axisLineColor = axisLineColor

        rightAxis.textSize = 12F
        rightAxis.textColor = textColor


        leftAxis.enableGridDashedLine(SizeUtils.dp2px(3F).toFloat(), SizeUtils.dp2px(3F).toFloat(), 0F)
        leftAxis.gridColor = gridColor
        leftAxis.gridLineWidth = 1F
        leftAxis.granularity = 10F
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawZeroLine(false)
        leftAxis.zeroLineColor = Cxt.getColor(R.color.c_0867e8)
        leftAxis.zeroLineWidth = 2.0f
        leftAxis.textColor = ContextCompat.getColor(context, R.color.c_n800)
        leftAxis.textSize = 12F
        leftAxis.textColor = textColor
        leftAxis.setDrawAxisLine(false)
        leftAxis.axisLineWidth = 0.5f
        leftAxis.axisLineColor = axisLineColor

        // Both axes aim for five labels, so their ticks line up when both are visible.
        leftAxis.labelCount = 5
        rightAxis.labelCount = 5

        // Percent mode takes precedence; for example, 12.5 is shown with a % suffix. Otherwise,
        // with averageValue at 2000, the value 1500 is divided to 1.5 and gets a k, while 800 is
        // shown as is. With averageValue at 1500, every value is shown unscaled.
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return when {
                    isPercentage.first -> {
                        "${value.toStringWithNoTrailingZeros()}%"
                    }

                    else -> {
                        if (averageValue!=0f && averageValue % 1000F == 0f) {
                            if (value < 1000F) value.toStringWithNoTrailingZeros() else "${(value / 1000F).toStringWithNoTrailingZeros()}k"
                        } else value.toStringWithNoTrailingZeros()
                    }
                }
            }
        }

        // This mirrors the left formatter but reads the second percentage flag.
        rightAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return when {
                    isPercentage.second -> {
                        "${value.toStringWithNoTrailingZeros()}%"
                    }

                    else -> {
                        if (averageValue!=0f && averageValue % 1000F == 0f) {
                            if (value < 1000F) value.toStringWithNoTrailingZeros() else "${(value / 1000F).toStringWithNoTrailingZeros()}k"
                        } else value.toStringWithNoTrailingZeros()
                    }
                }
            }
        }

        mCombinedChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Taps are ignored until a data path has enabled the marker.
                if (!isShowMakerView)return

                // The marker is rebuilt here so it carries the lists from the latest data load,
                // not the ones captured at init.
                createMakerView(mCombinedChart)

                // Any failure while highlighting is only logged, so a bad highlight never crashes
                // the tap.
                try {
                    h?.apply {
                        mCombinedChart.highlightValue(this)
                    }
                } catch (e: Exception) {
                    LogUtils.e("mCombinedChart",e.message)
                }
            }

            override fun onNothingSelected() {
            }

        })


    }


    fun setXAxis(xAxisValues: List<String>) {

        // This local variable refers to the same axis object as the field of the same name.
        val xAxis = mCombinedChart.xAxis

        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.gridColor = gridColor
        xAxis.granularity = 0F // spacing between the labels
        xAxis.setDrawLabels(true)
        xAxis.setCenterAxisLabels(false)

        // The zoom limits derive from the label count divided by seven. With 21 labels, the
        // minimum scale is 3 and the maximum is 4, so about seven labels fit the viewport. In the
        // other branch, 14 labels cap the zoom at 2, and fewer than seven labels give a cap below
        // 1.
        if (isScaleX) {
            val min = xAxisValues.size / 7F

            mCombinedChart.viewPortHandler.setMinimumScaleX(min)
            mCombinedChart.viewPortHandler.setMaximumScaleX(min + 1F)
        } else {
            val min = xAxisValues.size / 7F
            mCombinedChart.viewPortHandler.setMaximumScaleX(min)
        }

        xAxis.textColor = textColor
        xAxis.textSize = 10F
        xAxis.setDrawAxisLine(false)
        xAxis.axisLineWidth = 0.5f
        xAxis.axisLineColor = axisLineColor
        xAxis.setDrawGridLines(true)

        xAxis.gridLineWidth = 0.5f
        xAxis.gridColor = gridColor
        xAxis.enableGridDashedLine(SizeUtils.dp2px(3F).toFloat(), SizeUtils.dp2px(3F).toFloat(), 0F)
        xAxis.spaceMin = 0.6f
        xAxis.spaceMax = 0.6f

        // The x value is truncated to a list index, so 2.5 reads label 2. An index outside the
        // list yields an empty label. The text is passed through formDate before it is drawn.
        xAxis?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return xAxisValues.getOrNull(value.toInt())?.formDate() ?: ""
            }
        }
        xAxis.labelCount = 7
        xAxis.granularity = 0F // spacing between the labels
        // These limits are provisional. getBarData and showCombinedChart overwrite them after this
        // method returns.
        xAxis.axisMinimum = -0.8f
        xAxis.axisMaximum = xAxisValues.size - 0.1f
        xAxis.xOffset = 0.1f
        // Zero extra offsets let the content area use the full view, apart from axis labels.
        mCombinedChart.setExtraOffsets(0f, 0f, 0f, 0f)// 左边最左边，顶部最上边，右边最右边，底部最下边

        // postInvalidate only schedules a redraw, so this method can be called off the UI thread.
        mCombinedChart.postInvalidate()
    }

    /**
     * Shortens axis labels. 星期 becomes 周, spaces become line breaks, and dashes become slashes. 周一
     * through 周五 then drop 周, so x-y 星期二 becomes x/y, a line break, and 二. 周六 and 周日 keep two
     * characters.
     */
    fun String.formDate() =
        replace("星期", "周").replace(" ", "\n").replace("-", "/").replace("周一", "一")
            .replace("周二", "二").replace("周三", "三").replace("周四", "四").replace("周五", "五")

    /**
     * Builds one cubic line, with a point at each integer index. The line is tied to the right
     * axis and shows its values as text.
     */
    private fun getLineData(
        lineChartY: List<String>, lineName: String, lineColor: Int,
    ): LineData {

        val lineData = LineData()
        val values = ArrayList<Entry>()
        for (i in lineChartY.indices) {
            values.add(Entry(i.toFloat(), lineChartY[i].toFloatEtx()))
        }

        val lineDataSet = LineDataSet(values, lineName)
        lineDataSet.color = lineColor
        lineDataSet.circleColor = lineColor
        lineDataSet.valueTextColor = lineColor
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.circleSize = 1F
        lineDataSet.setDrawValues(true)
        lineDataSet.valueTextSize = 12F
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT

        lineData?.addDataSet(lineDataSet)

        return lineData
    }


    /**
     * Builds one line data set per inner list. Missing names fall back to an empty string and
     * missing colors fall back to R.color.Blue, so a short names or colors list never throws.
     */
    private fun getLineData(
        lineChartYs: List<List<String>>,
        lineNames: List<String>,
        lineColors: List<Int>,
        lineAxis: List<LineAxis> = listOf(),
    ): LineData {

        val lineData = LineData()

        for (i in lineChartYs.indices) {

            val values = ArrayList<Entry>()
            for (j in lineChartYs[i].indices) {
                // Text that BigDecimal cannot parse, such as "abc", becomes 0 instead of failing
                // the whole line.
                val floatValue = try {
                    BigDecimal(lineChartYs[i][j]).toFloat()
                } catch (e: Exception) {
                    0F
                }

                // Points sit at j + 0.5, so the first value is drawn at x 0.5, halfway between
                // integer positions.
                values.add(Entry(j + 0.5F, floatValue))
            }

            val lineDataSet =
                LineDataSet(values, if (i in lineNames.indices) lineNames[i] else "")
            lineDataSet.color = if (i in lineColors.indices) lineColors[i] else Cxt.getColor(R.color.Blue)
            lineDataSet.valueTextColor =
                if (i in lineColors.indices) lineColors[i] else Cxt.getColor(R.color.Blue)
            lineDataSet.setDrawValues(false)

            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.circleColor =
                if (i in lineColors.indices) lineColors[i] else Cxt.getColor(R.color.Blue)
            lineDataSet.valueTextSize = 12F
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            // LEFT and RIGHT map to the matching axis. A missing entry, or any other value, keeps
            // the axis dependency the data set already has.
            lineDataSet.axisDependency = lineAxis.getOrNull(i)?.let {
                if (it == LineAxis.LEFT) {
                    YAxis.AxisDependency.LEFT
                } else if (it == LineAxis.RIGHT) {
                    YAxis.AxisDependency.RIGHT
                } else null
            } ?: lineDataSet.axisDependency

            lineDataSet.cubicIntensity = .02F
            lineDataSet.lineWidth = 2F
            lineDataSet.setDrawFilled(false)
            // Line points are excluded from tap highlighting, so a tap selects bars.
            lineDataSet.setHighlightEnabled(false)
            lineDataSet.highLightColor = Color.parseColor("#d9d9d9")
            lineDataSet.highlightLineWidth = 1.5F
            lineDataSet.setDrawHorizontalHighlightIndicator(false)

            lineData?.addDataSet(lineDataSet)
        }

        return lineData
    }

    /**
     * Builds one bar series with gradient bars. It also resets the x range so that every bar sits
     * in its own unit-wide slot.
     */
    private fun getBarData(
        barChartY: List<String>, barName: String, barColor: Int,
        barAxis: BarAxis = BarAxis.RIGHT,
    ): BarData {

        val data = BarData()
        val barEntries = ArrayList<BarEntry>()
        for (i in barChartY.indices) {
            val entry = BarEntry(
                i.toFloat(), barChartY[i].toFloatEtx()
            )
            barEntries.add(entry)
        }
        val set1 = BarDataSet(barEntries, barName)
        set1.valueTextColor = barColor
        set1.valueTextSize = 12F
        set1.setDrawValues(false)
        set1.highLightColor = barColor
        // An alpha of 0 means a selected bar gets no visible highlight overlay; the marker still
        // shows.
        set1.highLightAlpha = 0
        set1.isHighlightEnabled = true
        // The gradient's start color keeps the RGB of barColor at alpha 138 out of 255, so the
        // default gradient fades from a lighter tint to the full color.
        val fromColor = Color.argb(
            138, Color.red(barColor), Color.green(barColor), Color.blue(
                barColor
            )
        )

        // Two resource colors are recognised and replaced by fixed gradient pairs. Any other color
        // falls through to the tint-to-full gradient.
        if (barColor == ContextCompat.getColor(context, R.color.c_adv_bar)) {
            val c1 = Color.argb(252, 159, 188, 255);
            val c2 = Color.parseColor("#5286FF");
            set1.setGradientColor(c1, c2)
        } else if (barColor == ContextCompat.getColor(context, R.color.c_profit_bar)) {
            //#8DD9FF
            val c1 = Color.parseColor("#8DD9FF");
            val c2 = Color.parseColor("#5286FF");
            set1.setGradientColor(c1, c2)
        } else set1.setGradientColor(fromColor, barColor)

        // BarAxis maps to the matching library axis. Any other value keeps the current dependency.
        set1.axisDependency = barAxis.let {
            if (it == BarAxis.LEFT) {
                YAxis.AxisDependency.LEFT
            } else if (it == BarAxis.RIGHT) {
                YAxis.AxisDependency.RIGHT
            } else null
        } ?: set1.axisDependency
        // For seven values, the range becomes -0.5 to 6.5, which centres each bar on its integer
        // index. This overrides the limits from setXAxis.
        xAxis.axisMinimum = 0F - .5F
        xAxis.axisMaximum = (barChartY.size - .5).toFloat()

        // 设置柱子的宽度
        data.barWidth =
            if (ScreenUtils.isPortrait()) 0.55F else 0.25F// set custom bar width
        data.addDataSet(set1)

        return data
    }

    /**
     * Builds grouped bars, one data set per inner list.
     */
    private fun getBarData(
        barChartYs: List<List<String>>,
        barNames: List<String>,
        barColors: List<Int>,
        barAxis: List<BarAxis> = listOf(),
    ): BarData {

        val chartData = ArrayList<IBarDataSet>()

        for (i in barChartYs.indices) {

            val entries = ArrayList<BarEntry>()
            for (j in barChartYs[i].indices) {
                val entry = BarEntry(
                    j.toFloat(), barChartYs[i][j].toFloatEtx()
                )
                entries.add(entry)
            }
            // The data set is created before its color is checked. A series with no color at its
            // index is skipped and never drawn, although its values stay in yDataList.
            val barDataSet = BarDataSet(entries, barNames.getOrNull(i))
            val barColor = barColors.getOrNull(i)
            if (barColor == null) continue

            barDataSet.valueTextColor = barColors[i]
            barDataSet.valueTextSize = 12F
            barDataSet.setDrawValues(false)
            barDataSet.highLightColor = barColors[i]
            // Unlike the single-series builder, selected grouped bars get a visible overlay at
            // alpha 150.
            barDataSet.highLightAlpha = 150
            barDataSet.isHighlightEnabled = true
            val fromColor = Color.argb(
                138, Color.red(barColors[i]), Color.green(barColors[i]), Color.blue(
                    barColors[i]
                )
            )

            if (barColors[i] == ContextCompat.getColor(context, R.color.c_adv_bar)) {
                val c1 = Color.argb(252, 159, 188, 255);
                val c2 = Color.parseColor("#5286FF");
                barDataSet.setGradientColor(c1, c2)
            } else if (barColors[i] == ContextCompat.getColor(context, R.color.c_profit_bar)) {
                //#8DD9FF
                val c1 = Color.parseColor("#8DD9FF");
                val c2 = Color.parseColor("#5286FF");
                barDataSet.setGradientColor(c1, c2)
            } else {
                barDataSet.setGradientColor(fromColor, barColors[i])
            }

            barDataSet.axisDependency = barAxis.getOrNull(i)?.let {
                if (it == BarAxis.LEFT) {
                    YAxis.AxisDependency.LEFT
                } else if (it == BarAxis.RIGHT) {
                    YAxis.AxisDependency.RIGHT
                } else null
            } ?: barDataSet.axisDependency
            chartData.add(barDataSet)
        }

        val barData = BarData(chartData)

        // The spacing shrinks as series are added. With two series, the group space is 0.88 / 2 /
        // 10 × 9 = 0.396, the bar space is 0.099 and the bar width is 0.198. One group then spans
        // 0.396 + 2 × (0.198 + 0.099) = 0.99 x units.
        val groupSpace = 0.88 / barData.dataSetCount / 10 * 9F
        val mGroupSpaceF = groupSpace.toFloat()
        val mBarSpaceF = mGroupSpaceF / 4

        val mBarWidthF = mGroupSpaceF / 2
        val mGroupSpaceR = 0F

        // 设置柱子的宽度
        barData.barWidth = mBarWidthF

        // groupBars repositions the bars so that groups start at x 0 and follow each other. The
        // library needs at least two data sets for this, which is why single series go to the
        // other overload.
        barData.groupBars(mGroupSpaceR, mGroupSpaceF, mBarSpaceF)


        return barData
    }

    /**
     * desc   : 柱状图和折线图混合
     */
    fun showCombinedChart(
        xAxisValues: List<String>,
        barChartY: List<String>,
        lineChartY: List<String>,
        barName: String,
        lineName: String,
        barColor: Int,
        lineColor: Int,
    ) {

        // Tapping is enabled as soon as this overload loads data.
        isShowMakerView = true

        // Only the bar values decide whether axis labels switch to the k form.
        averageValue = ChartAxisLabelUtils.getAxisAverageValue(barChartY.toFloatListEtx())

        setXAxis(xAxisValues)

        val combineData = CombinedData()

        val barData = getBarData(barChartY, barName, barColor)

        combineData.setData(barData)

        val lineData = getLineData(lineChartY, lineName, lineColor)

        combineData.setData(lineData)

        // This is the pixel width of one label slot: the content width divided by the label count,
        // with a count of at least 1 so the division stays finite.
        val dataPointWidthPx = mCombinedChart.contentRect.width().toDouble() /
                mCombinedChart.xAxis.labelCount
                    .toDouble().let { if (it < 1) 1.0 else it }

        // Wide slots get bars about 14px wide. For example, a 700px content width with 7 labels
        // gives 100px slots and a bar width of 0.14. A content width of 0, as before the chart is
        // measured, falls to 0.65.
        if (dataPointWidthPx > 14.0) combineData.barData.barWidth = (14 / dataPointWidthPx).toFloat()
        else combineData.barData.barWidth = 0.65F

        mCombinedChart.data = combineData

        mCombinedChart.postInvalidate()
    }

    /**
     * desc   :多组数据混合，柱状图支持多组数据
     */

    fun showCombinedChart(bean: CombinedBeanItem?) {
        // Any non-null bean enables tapping, even one rejected by the empty checks below.
        isShowMakerView = bean != null
        // Clearing the highlight first keeps a previous selection from pointing into data that is
        // about to change.
        mCombinedChart.highlightValue(null)

        if (bean == null) {
            return
        }

        // If there are no bar series, or every bar series is empty, the method returns. The chart
        // and the stored lists then keep whatever they held before.
        if (bean.barYData.isEmpty()) return
        if (bean.barYData.all { it.isEmpty() }) return

        val xData = bean.xData
        val barYData = bean.barYData

        xDataList = bean.xData
        isPercentage = bean.isPercentage

        var maxValue = 0F

        var groupMinValue = 0F

        val barLabels = mutableListOf<String>()
        val barColors = mutableListOf<Int>()

        val lineLabels = mutableListOf<String>()
        val lineColors = mutableListOf<Int>()

        // averageValue only ever rises here, to the largest average of any bar or line series.
        // Series averages of 800 and 3000 give 3000, which turns on k labels. If every average
        // stays below the current value, the value from an earlier load is kept.
        bean.barYData.forEach { barItem ->
            val y = barItem.map { it.toFloatEtx() }

            // 取平均值
            val average = ChartAxisLabelUtils.getAxisAverageValue(y)

            // 大于1k 显示k
            if (averageValue < average) averageValue = average

            val maxData = ChartAxisLabelUtils.getAxisMaxValue(y)

            if (maxValue < maxData) maxValue = maxData

            val minData = ChartAxisLabelUtils.getAxisMinValue(y)

            if (groupMinValue > minData) groupMinValue = minData
        }
        bean.lineYData.forEach { lineItem ->
            val y = lineItem.map { it.toFloatEtx() }

            // 取平均值
            val average = ChartAxisLabelUtils.getAxisAverageValue(y)
            // 大于1k 显示k
            if (averageValue < average) averageValue = average

            val maxData = ChartAxisLabelUtils.getAxisMaxValue(y)

            if (maxValue < maxData) maxValue = maxData

            val minData = ChartAxisLabelUtils.getAxisMinValue(y)

            if (groupMinValue > minData) groupMinValue = maxData
        }

        // The y values are stored bars first, then lines, matching the order in which colors and
        // chartLabels are rebuilt below.
        yDataList.clear()
        yDataList.addAll(bean.barYData)
        yDataList.addAll(bean.lineYData)

        chartLabels.clear()
        // labelColors is split by type, keeping the original order within each type. When
        // labelColors is null, all four label and color lists stay empty.
        bean.labelColors?.forEach {
            if (it.second.first == ChartColorType.Line) {
                lineLabels.add(it.first)
                lineColors.add(it.second.second.toArgb())
            } else {
                barLabels.add(it.first)
                barColors.add(it.second.second.toArgb())
            }
        }

        colors.clear()
        colors.addAll(barColors)
        colors.addAll(lineColors)

        chartLabels.addAll(barLabels)
        chartLabels.addAll(lineLabels)

        chartIcons.clear()
        chartIcons.addAll(bean.icons)

        setXAxis(xData)

        val combineData = CombinedData()


        // One bar series uses the single-series builder; its label defaults to empty, its color to
        // 0 and its axis to RIGHT. Two or more series are grouped.
        if (barYData.isNotEmpty()) {
            if (barYData.size == 1) {
                combineData.setData(
                    getBarData(barYData.firstOrNull() ?: emptyList(),
                        barLabels.firstOrNull() ?: "",
                        barColors.firstOrNull() ?: 0,
                        barAxis = bean.barAxis.firstOrNull() ?: BarAxis.RIGHT,
                    )
                )

            } else {
                combineData.setData(
                    getBarData(barYData, barLabels, barColors, barAxis = bean.barAxis)
                )
            }
        }

        // Lines are always set, so the combined data holds a LineData even when lineYData is
        // empty.
        combineData.setData(
            getLineData(
                bean.lineYData, lineLabels, lineColors, lineAxis = bean.lineAxis
            )
        )
        combineData.setHighlightEnabled(true);

        if (combineData.barData != null && combineData.barData.dataSets != null) {
            combineData.barData.setHighlightEnabled(true)
        }

        // An axis is shown only if some bar or line series is assigned to it. If both axis lists
        // are empty, both axes are hidden.
        leftAxis.isEnabled = bean.barAxis.contains(BarAxis.LEFT) || bean.lineAxis.contains(LineAxis.LEFT)

        rightAxis.isEnabled = bean.barAxis.contains(BarAxis.RIGHT) || bean.lineAxis.contains(LineAxis.RIGHT)

        mCombinedChart.data = combineData


        // These limits replace the ones set by setXAxis and getBarData. They fit the drawn data,
        // from just below 0 to 0.4 past the largest x.
        mCombinedChart.xAxis.axisMinimum = -0.02f
        mCombinedChart.xAxis.axisMaximum = combineData.xMax + 0.4F

        // The zoom cap equals the point count of the first line series. With no line series, the
        // cap is 0.
        mCombinedChart.viewPortHandler.setMaximumScaleX(combineData.lineData.dataSets.firstOrNull()?.entryCount?.toFloat() ?: 0F)

        // Labels are centred between grid lines here, overriding the false value that setXAxis
        // set.
        mCombinedChart.xAxis.setCenterAxisLabels(true)

        mCombinedChart.notifyDataSetChanged()
        mCombinedChart.postInvalidate()
    }

    /**
     * The formatters read this field each time they draw, so the change appears on the next
     * redraw.
     */
    fun isPercentage(isPercentage: Pair<Boolean, Boolean>) {
        this.isPercentage = isPercentage
    }

    fun setNewData(
        xAxisValues: List<String> = listOf(),
        yBarData: List<CombinedItem>? = listOf(),
        yLineData: List<CombinedItem>? = listOf(),
        isPercentage: Pair<Boolean, Boolean> = Pair(false, false),
    ) {
        // Any non-null bar list enables tapping, even when the method returns early below.
        isShowMakerView = yBarData != null

        mCombinedChart.highlightValue(null)

        // A null list on either side stops the method after the highlight is cleared, leaving the
        // previous data in place.
        if (yBarData == null || yLineData == null) {
            return
        }

        if (yBarData.isEmpty() && yLineData.isEmpty()) return

        xDataList = xAxisValues
        this.isPercentage = isPercentage

        val barLabels = mutableListOf<String>()
        val barColors = mutableListOf<Int>()

        val lineLabels = mutableListOf<String>()
        val lineColors = mutableListOf<Int>()

        // Bars come first and lines after, in the same order as the labels, colors and icons
        // below.
        yDataList.clear()
        yDataList.addAll(yBarData.map { it.value })
        yDataList.addAll(yLineData.map { it.value })


        // The labels and colors of both bar and line items are collected in lineLabels and
        // lineColors, bars first. The combined chartLabels and colors lists therefore keep
        // bar-then-line order.
        lineLabels.addAll(yBarData.map { it.label })
        lineLabels.addAll(yLineData.map { it.label })

        colors.clear()
        lineColors.addAll(yBarData.map { it.colors.firstOrNull() ?: Cxt.getColor(R.color.c_b600) })
        lineColors.addAll(yLineData.map { it.colors.firstOrNull() ?: Cxt.getColor(R.color.c_b600) })

        colors.addAll(barColors)
        colors.addAll(lineColors)

        chartLabels.clear()
        chartLabels.addAll(barLabels)
        chartLabels.addAll(lineLabels)

        chartIcons.clear()
        chartIcons.addAll(yBarData.map { it.icon })
        chartIcons.addAll(yLineData.map { it.icon })

        setXAxis(xAxisValues)

        // The label count follows the point count up to seven. For example, five x values give
        // five labels.
        if (xAxisValues.size < 7) {
            mCombinedChart.xAxis.labelCount = xAxisValues.size
        } else {
            mCombinedChart.xAxis.labelCount = 7
        }
        val combineData = CombinedData()

        if (yBarData.isNotEmpty()) {


            val barChartData = ArrayList<IBarDataSet>()
            yBarData.forEach { combinedItem: CombinedItem ->
                val entries: ArrayList<BarEntry> = arrayListOf()
                for (j in combinedItem.value.indices) {
                    // Each entry carries its series label, first color and icon as its data
                    // object, so the entry alone identifies its series.
                    val entry = BarEntry(
                        j.toFloat(), combinedItem.value.getOrNull(j).toFloatEtx(), mapOf(
                            "label" to combinedItem.label,
                            "color" to combinedItem.colors.firstOrNull(),
                            "icon" to combinedItem.icon,
                        )
                    )
                    entries.add(entry)
                }

                val barColor = combinedItem.colors.firstOrNull() ?: Cxt.getColor(R.color.c_b600)

                val barDataSet = BarDataSet(entries, combinedItem.label)

                barDataSet.valueTextColor = barColor
                barDataSet.valueTextSize = 12F
                barDataSet.setDrawValues(false)
                barDataSet.highLightColor = barColor
                barDataSet.highLightAlpha = 0
                barDataSet.isHighlightEnabled = true

                // Gradient items with two or more colors use the first two. Gradient items with
                // one color use the tint or the fixed pairs. Non-gradient items get the same color
                // at both ends, which draws them flat.
                if (combinedItem.isGradient) {
                    barDataSet.highLightAlpha = 150
                    if (combinedItem.colors.size > 1) {
                        barDataSet.setGradientColor(combinedItem.colors[0], combinedItem.colors[1])
                    } else {
                        val fromColor = Color.argb(
                            138, Color.red(barColor), Color.green(barColor), Color.blue(
                                barColor
                            )
                        )
                        if (barColor == ContextCompat.getColor(context, R.color.c_adv_bar)) {
                            val c1 = Color.argb(252, 159, 188, 255);
                            val c2 = Color.parseColor("#5286FF");
                            barDataSet.setGradientColor(c1, c2)
                        } else if (barColor == ContextCompat.getColor(context, R.color.c_profit_bar)) {
                            //#8DD9FF
                            val c1 = Color.parseColor("#8DD9FF");
                            val c2 = Color.parseColor("#5286FF");
                            barDataSet.setGradientColor(c1, c2)
                        } else {
                            barDataSet.setGradientColor(fromColor, barColor)
                        }
                    }
                } else {
                    barDataSet.setGradientColor(barColor, barColor)
                }
                // With exactly one line series, every bar gets a visible highlight. Otherwise,
                // non-gradient bars keep a highlight alpha of 0.
                if (yLineData.size == 1) {
                    barDataSet.highLightColor = barColor
                    barDataSet.highLightAlpha = 150
                    barDataSet.isHighlightEnabled = true
                }

                barDataSet.axisDependency = combinedItem.axisDependency
                barChartData.add(barDataSet)
            }


            val barData = BarData(barChartData)
            // A single bar series is not grouped and uses a fixed width that depends on
            // orientation.
            if (yBarData.size == 1) {
                // 设置柱子的宽度
                barData.barWidth = if (ScreenUtils.isPortrait()) 0.55F else 0.25F// set custom bar width
            } else {
                val mGroupCount = barData.dataSetCount

                val barEntriesMax = barData.maxEntryCountSet

                // Spacing uses the point count of the largest series, or the total entry count if
                // no largest set is reported.
                val allCount = barEntriesMax?.entryCount ?: barData.entryCount

                val xUnit = ScreenUtils.getScreenWidth().toFloat() / allCount
                if (mGroupCount > 1) {
                    var mBarSpaceF:Float = 0.1f
                    //分组柱状图
                    val mGroupSpaceF: Float =
                        max(0.40, (1.0 - (allCount * mGroupCount * 0.1) - 0.1)).toFloat()
                    barData.barWidth = ((1.0 - mGroupSpaceF) / (mGroupCount) - mBarSpaceF).toFloat()
                    // Starting the groups at -0.5 centres group j on x j, where the line points
                    // and labels for index j sit.
                    barData.groupBars(-.5F, mGroupSpaceF, mBarSpaceF)
                } else {
                    barData.barWidth = if (xUnit > 16) (16 / xUnit).toFloat() else 0.65F
                }
            }
            combineData.setData(barData)
        } else {
            // An empty BarData still gives the combined data a bar object when only lines are
            // supplied.
            combineData.setData(BarData(emptyList()))
        }


        if (yLineData.isNotEmpty()) {

            val lineData = LineData()

            yLineData.forEach { combinedItem: CombinedItem ->
                val values = ArrayList<Entry>()
                for (j in combinedItem.value.indices) {
                    values.add(
                        Entry(
                            j.toFloat(), combinedItem.value.getOrNull(j).toFloatEtx(), mapOf(
                                "label" to combinedItem.label,
                                "color" to combinedItem.colors.firstOrNull(),
                                "icon" to combinedItem.icon,
                            )
                        )
                    )
                }
                val lineColor = combinedItem.colors.firstOrNull() ?: Cxt.getColor(R.color.c_b600)

                val lineDataSet = LineDataSet(values, combinedItem.label)

                lineDataSet.color = lineColor
                lineDataSet.valueTextColor = lineColor
                lineDataSet.setDrawValues(false)
                lineDataSet.setDrawCircles(false)
                lineDataSet.setDrawCircleHole(false)
                lineDataSet.circleColor = lineColor
                lineDataSet.valueTextSize = 12F
                lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                lineDataSet.axisDependency = combinedItem.axisDependency

                lineDataSet.cubicIntensity = .02F
                lineDataSet.lineWidth = 2F
                lineDataSet.setDrawFilled(false)
                lineDataSet.setHighlightEnabled(false)
                lineDataSet.highLightColor = Color.parseColor("#d9d9d9")
                lineDataSet.highlightLineWidth = 1.5F
                lineDataSet.setDrawHorizontalHighlightIndicator(false)
                lineDataSet.setDrawVerticalHighlightIndicator(true)

                // A line with a single point has nothing to connect, so that point is drawn as a
                // circle instead.
                if (values.size == 1) {
                    lineDataSet.setDrawCircles(true)
                    lineDataSet.setDrawCircleHole(true)
                } else {
                    lineDataSet.setDrawCircles(false)
                    lineDataSet.setDrawCircleHole(false)
                }


                // A fill is drawn only when there are exactly three line series and the item is
                // marked gradient. The fill fades from alpha 51 to 0 of the line color, top to
                // bottom.
                if (yLineData.size == 3) {
                    if (combinedItem.isGradient) {
                        lineDataSet.setDrawFilled(true)
                        val gradientDrawable = GradientDrawable()
                        // 设置形状为矩形
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE)
                        // 设置渐变类型为线性渐变
                        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
                        // 设置渐变方向（从上到下）
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                        // 获取起始颜色和结束颜色
                        val startColor = Color.argb(
                            51, Color.red(lineColor), Color.green(lineColor), Color.blue(
                                lineColor
                            )
                        )
                        val middleColor = Color.argb(
                            2, Color.red(lineColor), Color.green(lineColor), Color.blue(
                                lineColor
                            )
                        )
                        val endColor = Color.argb(
                            0, Color.red(lineColor), Color.green(lineColor), Color.blue(
                                lineColor
                            )
                        )
                        // 设置渐变颜色数组
                        gradientDrawable.setColors(intArrayOf(startColor, endColor))

                        // 将渐变Drawable设置为LineDataSet的填充色
                        lineDataSet.fillDrawable = gradientDrawable
                    }
                }

                lineData.addDataSet(lineDataSet)
            }
            combineData.setData(lineData)
        }

        combineData.setHighlightEnabled(true);

        if (combineData.barData != null && combineData.barData.dataSets != null) {
            combineData.barData.setHighlightEnabled(true)
        }

        // The y axes are shown according to each item's own axis dependency.
        leftAxis.isEnabled = yBarData.any { it.axisDependency == YAxis.AxisDependency.LEFT } || yLineData.any { it.axisDependency == YAxis.AxisDependency.LEFT }

        rightAxis.isEnabled = yBarData.any { it.axisDependency == YAxis.AxisDependency.RIGHT } || yLineData.any { it.axisDependency == YAxis.AxisDependency.RIGHT }

        // Both y axes start at 0 with no bottom padding, so bars rise from the bottom edge and
        // values below 0 fall outside the visible range.
        leftAxis.axisMinimum = 0F
        rightAxis.axisMinimum = 0F
        rightAxis.spaceBottom = 0F
        leftAxis.spaceBottom = 0F

        mCombinedChart.data = combineData

        // 只有柱状图数据时没有折线数据
        mCombinedChart.viewPortHandler.setMaximumScaleX(combineData.lineData?.dataSets?.firstOrNull()?.entryCount?.toFloat() ?: 0F)

        // Labels sit on the integer positions, because the bar groups and line points are centred
        // there.
        mCombinedChart.xAxis.setCenterAxisLabels(false)

        mCombinedChart.notifyDataSetChanged()
        mCombinedChart.postInvalidate()

    }

    /**
     * Shows a placeholder of seven zero-valued bars and a flat line on the left axis, with x
     * labels hidden and tap highlighting off. The no-data text set here appears whenever the chart
     * has no data.
     */
    fun initDefaultSet() {
        mCombinedChart.setNoDataText("正在加载")  // 没有数据时光是展示的文字

        val data = CombinedData()

        val values1 = arrayListOf<Entry>()

        for (i in 0..6)
            values1.add(Entry(i.toFloat(), 0F))

        val set1 = LineDataSet(values1, "-")
        set1.color = Variables.orange_8e3a.toArgb()
        set1.setDrawCircles(false)
        set1.setDrawValues(false)
        set1.axisDependency = YAxis.AxisDependency.LEFT

        val lineData = LineData(set1)

        val entries1 = arrayListOf<BarEntry>()

        for (i in 0..6)
            entries1.add(BarEntry(i.toFloat(), 0F))

        val set3 = BarDataSet(entries1, "-")
        set3.setDrawValues(false)
        set3.setDrawIcons(false)
        set3.axisDependency = YAxis.AxisDependency.LEFT

        val barData = BarData(set3)

        data.setData(lineData)
        data.setData(barData)

        mCombinedChart.xAxis.setDrawLabels(false)
        mCombinedChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        mCombinedChart.xAxis.mAxisMinimum = 0.2f
        mCombinedChart.data = data

        // Tap highlighting stays off after this call; the data paths here do not turn it back on.
        mCombinedChart.setHighlightPerTapEnabled(false)

        leftAxis.isEnabled = true
        leftAxis.axisMinimum = 0F
        rightAxis.isEnabled = true
        rightAxis.axisMinimum = 0F

        xAxis.setDrawLimitLinesBehindData(false)
        xAxis.setDrawAxisLine(false)
        // This range covers indices 0 to 6 with a margin on each side, matching the seven
        // placeholder entries.
        xAxis.axisMinimum = -0.8f
        xAxis.axisMaximum = 6.9f
        // invalidate must run on the UI thread, unlike the postInvalidate used by the data paths.
        mCombinedChart.invalidate()
    }

}
