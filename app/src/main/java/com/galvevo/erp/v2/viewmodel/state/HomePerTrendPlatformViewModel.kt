/*
 * Holds the UI state for a per-platform sales trend panel, which has a summary card grid, a
 * combined bar/line chart and a date table, all built from one PerTrendPlatformBean. setPreData
 * caches the bean and sets the currency code, then fills the chart, card and table outputs in that
 * order. The time-range and metric-switch callbacks change index state and re-run setPreData on
 * the cached bean. Time-range changes and multi-platform toggles also post a key on reloadData for
 * observers. In single-platform mode, metric indices 0–2 pick the bar series and 3–4 pick the line
 * series; multi-platform mode uses one index from 0 to 4.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.v2.app.utils.ColorUtil
import com.galvevo.erp.v2.data.model.bean.chart.BarAxis
import com.galvevo.erp.v2.data.model.bean.chart.ChartColorType
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.chart.LineAxis
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.data.model.bean.newhome.PerTrendPlatformBean
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.RowGroupData
import com.galvevo.erp.v2.ui.fragment.home.widget.getData
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.jalsania.common.base.viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class HomePerTrendPlatformViewModel : BaseViewModel() {

    val tabHeadList = mutableStateListOf<TableHead>()//表头

    /**
     * Each inner list is one table row whose cells line up with tabHeadList. Row 0 holds the
     * totals, and each later row is one entry of lineDataList.
     */
    val tabBodyList = mutableStateListOf<List<TableBody>>()

    /**
     * Combined bar/line chart model, posted as null when setPreData gets no bean so the chart
     * clears.
     */
    val preTrendChartLiveData = MutableLiveData<CombinedBeanItem>()

    var cardGridPlatformBeanList = MutableLiveData<List<RowGroupData>>()

    /**
     * setupNormalChart posts null here, so only the combined chart carries data after a render.
     */
    var preTrendLineChartLiveData = MutableLiveData<LineDataBean>()
    /**
     * Bar metric in single-platform mode, an index into labels1 that only takes switch indices
     * 0–2.
     */
    var preTrendSwitchIndex1 by mutableIntStateOf(0)

    /**
     * Line metric in single-platform mode, kept at 3 or 4 so that preTrendSwitchIndex2 - 3 indexes
     * labels2; the default 3 selects its first label.
     */
    var preTrendSwitchIndex2 by mutableIntStateOf(3)

    /**
     * Metric index 0–4 into labelsMpt, used in multi-platform mode. labelsMpt is labels1 followed
     * by labels2, so index 3 here means the same metric as preTrendSwitchIndex2 = 3.
     */
    var preTrendSwitchIndexMpt by mutableIntStateOf(0)

    /**
     * When true, table rows sum over platforms and switch clicks go to preTrendSwitchIndexMpt.
     */
    var isMultiPlatformChecked = MutableLiveData(false)

    /**
     * Set from each bean's currencyIcon in setPreData, then appended to money headers and card
     * titles and used as chart units.
     */
    var currencyCode = ""

    var labels1 = listOf("销量", "销售额", "净销售额")
    var labels2 = listOf("平均价格", "订单量")
    var labelsMpt = listOf("销量", "销售额", "净销售额", "平均价格", "订单量")

    /**
     * timeIndex is a position in this list, but timeKey matches on the label text.
     */
    var defaultDate =
        listOf("今日", "昨日", "前7天", "前30天", "本月", "上月")

    /**
     * indexOf gives -1 when the cached TdTime text is not in defaultDate, and timeKey then falls
     * to its else branch and yields 4.
     */
    var timeIndex by mutableIntStateOf(defaultDate.indexOf(getData(HomeCacheKey.TdTime).text))

    /**
     * Declared after timeIndex because its initial value reads timeKey, which reads timeIndex, and
     * property initializers run top to bottom.
     */
    val reloadData = MutableLiveData(timeKey)

    init {
        viewModelScope.launch {
            homePerTrendPlatformViewModelInit()
        }
    }


    /**
     * Maps the label at timeIndex to a numeric key. For example, timeIndex 2 gives 2, timeIndex 0
     * gives 1 and timeIndex 5 gives 7. An out-of-range index gives null and so 4.
     */
    val timeKey
        get() = when (defaultDate.getOrNull(timeIndex)) {
            "昨日", "昨天" -> 5
            "本周" -> 0
            "今日", "今天" -> 1
            "前7天" -> 2
            "前15天", "近15天" -> 8
            "前30天", "近30日" -> 3
            "本月" -> 6
            "上月" -> 7
            else -> 4
        }


    /**
     * Re-renders from the cached bean before posting the key because the table's date cell format
     * depends on timeIndex.
     */
    val clickCall = { index: Int ->
        timeIndex = index
        setPreData(tempData)
        reloadData.postValue(timeKey)
    }

    /**
     * For example, in single-platform mode index 4 sets preTrendSwitchIndex2 to 4 and leaves the
     * bar metric as it was. Nothing is posted on reloadData; the views are rebuilt from tempData
     * only.
     */
    val onSwitchClick = { index: Int ->
        if (isMultiPlatformChecked.value == true) {
            preTrendSwitchIndexMpt = index
        } else {
            if (index < 3) {
                preTrendSwitchIndex1 = index
            } else {
                preTrendSwitchIndex2 = index
            }
        }
        setPreData(tempData)
    }

    /**
     * Rebuilds the four column headers. It reads currencyCode when it runs, so it must come after
     * currencyCode is updated, which setPreData does before calling setTableData.
     */
    fun restartTableHeader() {
        viewModelScope.launch {
            tabHeadList.clear()

            tabHeadList.add(TableHead("日期").apply {
                color = Variables.N800
                weight = 48f
                textAlign = TextAlign.Start
            })

            tabHeadList.add(TableHead("销量").apply {
                color = Variables.N800
                weight = 88f
                textAlign = TextAlign.End
            })

            tabHeadList.add(TableHead("销售额(${currencyCode})").apply {
                color = Variables.N800
                weight = 88f
                textAlign = TextAlign.End
            })

            tabHeadList.add(TableHead("净销售额(${currencyCode})").apply {
                color = Variables.N800
                weight = 88f
                textAlign = TextAlign.End
            })
        }
    }

    /**
     * Same headers as restartTableHeader, plus a single totals row whose value cells are dashes.
     */
    fun loadDefTab() {
        viewModelScope.launch {
            tabHeadList.clear()

            tabHeadList.add(TableHead("日期").apply {
                color = Variables.N800
                weight = 48f
                textAlign = TextAlign.Start
            })

            tabHeadList.add(TableHead("销量").apply {
                color = Variables.N800
                weight = 88f
                textAlign = TextAlign.End
            })

            tabHeadList.add(TableHead("销售额(${currencyCode})").apply {
                color = Variables.N800
                weight = 88f
                textAlign = TextAlign.End
            })

            tabHeadList.add(TableHead("净销售额(${currencyCode})").apply {
                color = Variables.N800
                weight = 88f
                textAlign = TextAlign.End
            })

            // This local list shadows the field, hence the this@ qualification below. Rows are
            // built here first and then swapped into the state list with clear and addAll.
            val tabBodyList = ArrayList<List<TableBody>>()

            tabBodyList.add(ArrayList<TableBody>().apply {

                add(TableBody("总计").apply {
                    weight = 55f
                    fontWeight = 600
                })

                add(TableBody("-").apply {
                    weight = 88f
                    fontWeight = 600
                })

                add(TableBody("-").apply {
                    weight = 88f
                    fontWeight = 600
                })

                add(TableBody("-").apply {
                    weight = 88f
                    fontWeight = 600
                })
            })

            this@HomePerTrendPlatformViewModel.tabBodyList.clear()
            this@HomePerTrendPlatformViewModel.tabBodyList.addAll(tabBodyList)
        }
    }

    /**
     * Converts year-month-day text to month-day using the default locale. A null input gives "-",
     * and text that fails to parse is returned unchanged.
     */
    private fun formatDateString(dateString: String?): String {
        if (dateString == null) return "-"
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MM-dd", Locale.getDefault())

        return try {
            val date = inputFormat.parse(dateString)
            outputFormat.format(date!!)
        } catch (e: Exception) {
            dateString
        }
    }

    /**
     * Last bean passed to setPreData, which can be null. The switch and time callbacks re-render
     * from it.
     */
    private var tempData: PerTrendPlatformBean? = null

    /**
     * currencyCode is assigned before the three builders because each of them reads it.
     */
    fun setPreData(data: PerTrendPlatformBean?) {
        tempData = data
        currencyCode = setDefVal(data?.currencyIcon)

        setChartData(data)
        setCardData(data)
        setTableData(data)
    }

    /**
     * 卡片区域数据
     */
    private fun setCardData(data: PerTrendPlatformBean?) {
        // The card list stays empty when data, boxData or current is null. Otherwise it holds five
        // cards in fixed order, each pairing the current value with the matching qoq field.
        val rowDataList = ArrayList<RowGroupData>().apply {
            data?.boxData?.current?.let {
                add(
                    RowGroupData(
                        "销量",
                        it.volume.toAmountDecimal(),
                        data.boxData.qoq.volume
                    )
                )
                add(
                    RowGroupData(
                        "销售额(${currencyCode})",
                        it.amount.toAmountDecimal(),
                        data.boxData.qoq.amount
                    )
                )
                add(
                    RowGroupData(
                        "净销售额(${currencyCode})",
                        it.netAmount.toAmountDecimal(),
                        data.boxData.qoq.netAmount
                    )
                )
                add(
                    RowGroupData(
                        "平均价格(${currencyCode})",
                        it.avgPrice.toAmountDecimal(),
                        data.boxData.qoq.avgPrice
                    )
                )
                add(
                    RowGroupData(
                        "订单量",
                        it.orderItems.toAmountDecimal(),
                        data.boxData.qoq.orderItems
                    )
                )
            }
        }
        // Posting means every call replaces the whole grid, and observers see only the latest
        // list.
        cardGridPlatformBeanList.postValue(rowDataList)
    }

    private fun setTableData(data: PerTrendPlatformBean?) {
        // The header is rebuilt on every render so the money columns pick up the current
        // currencyCode.
        restartTableHeader()
        val tabBodyList = ArrayList<List<TableBody>>()

        tabBodyList.add(ArrayList<TableBody>().apply {

            add(TableBody("总计").apply {
                weight = 55f
                fontWeight = 600
            })

            // Without current totals, the totals row holds only its label cell.
            data?.boxData?.current?.let {
                add(TableBody(it.volume.toString()).apply {
                    weight = 88f
                    fontWeight = 600
                })

                add(TableBody(it.amount.toAmountDecimal()).apply {
                    weight = 88f
                    fontWeight = 600
                })

                add(TableBody(it.netAmount.toAmountDecimal()).apply {
                    weight = 88f
                    fontWeight = 600
                })
            }
        })

        data?.lineDataList?.forEach {
            tabBodyList.add(ArrayList<TableBody>().apply {

                // When timeIndex is 0, only the text after the last hyphen is kept: "x-y-z" shows
                // "z", and a null rDate shows "-". Other ranges go through formatDateString.
                add(TableBody(if (timeIndex == 0) it.rDate?.substringAfterLast("-") ?: "-" else {
                    formatDateString(setDefVal(it.rDate))
                }).apply {
                    weight = 55f
                })

                // In multi-platform mode, each cell sums that day's platforms. For example,
                // platform volumes 3 and 5 give 8.
                if (isMultiPlatformChecked.value == true) {
                    add(TableBody((it.platformsData?.sumOf { it.volume }).toAmountDecimal()).apply {
                        weight = 88f
                    })

                    add(TableBody((it.platformsData?.sumOf { it.amount.toDouble() }).toAmountDecimal()).apply {
                        weight = 88f
                    })

                    add(TableBody((it.platformsData?.sumOf { it.netAmount.toDouble() }).toAmountDecimal()).apply {
                        weight = 88f
                    })
                } else {
                    add(TableBody(it.volume.toAmountDecimal()).apply {
                        weight = 88f
                    })

                    add(TableBody(it.amount.toAmountDecimal()).apply {
                        weight = 88f
                    })

                    add(TableBody(it.netAmount.toAmountDecimal()).apply {
                        weight = 88f
                    })
                }

            })
        }
        // Clearing before addAll means the table is fully replaced rather than appended to.
        this@HomePerTrendPlatformViewModel.tabBodyList.clear()
        this@HomePerTrendPlatformViewModel.tabBodyList.addAll(tabBodyList)
    }


    /**
     * A null bean clears both chart LiveData; any other bean is drawn as the combined chart.
     */
    private fun setChartData(data: PerTrendPlatformBean?) {
        when (data) {
            null -> {
                preTrendLineChartLiveData.postValue(null)
                preTrendChartLiveData.postValue(null)
            }

            else -> {
                // 趋势图
                setupNormalChart(data)
            }
        }
    }


    private fun setupTodayChart(data: PerTrendPlatformBean) {

        val xAxis =
            listOf("今日", "昨日")

        val yDatas = ArrayList<String>()
        val y2Datas = ArrayList<String>()
        val title = getData(HomeCacheKey.TdTime).text

        data.lineDataList.reversed().forEachIndexed { index, item ->

            val y = when (preTrendSwitchIndex1) {
                0 -> item.volume.toString()
                1 -> item.amount
                2 -> item.netAmount
                else -> "0"
            }
            if (index == 0) {
                yDatas.add(y)
            }
            if (index == 1) {
                y2Datas.add(y)
            }
        }


        preTrendLineChartLiveData.postValue(
            LineDataBean(
                xAxis,
                listOf(yDatas, y2Datas),
                listOf(
                    "今日" to Variables.B600,
                    "昨日" to Variables.secondColor
                ),
                listOf(
                    false,
                    true
                ),
                listOf(currencyCode, currencyCode), null
            ).apply {
                this.title = title
                this.markerStyle = 1
            }
        )
        preTrendChartLiveData.value = null
    }

    private fun setupNormalChart(data: PerTrendPlatformBean) {
        val xAxis = ArrayList<String>()
        val yDatas = ArrayList<List<String>>()
        val yDatas2 = ArrayList<List<String>>()
        val yDatasLabels = ArrayList<Pair<String, Pair<ChartColorType, Color>>>()
        val yDatasLabels2 = ArrayList<Pair<String, Pair<ChartColorType, Color>>>()
        val yDatasUnit = ArrayList<String>()

        xAxis.addAll(
            data.lineDataList.map {
                setDefVal(it.rDate, "")
            }
        )

        // The mode is decided by the first day alone: non-null platformsData there makes every day
        // be read per platform.
        val platforms = data.lineDataList.firstOrNull()?.platformsData
        val isMultiPlatform = platforms != null
        if (isMultiPlatform) {

            // In this mode yDatasLabels2 carries only the selected metric's label, while
            // yDatasLabels gets one bar legend per platform.
            yDatasLabels2.add(
                labelsMpt.get(preTrendSwitchIndexMpt) to (ChartColorType.Bar to Variables.B600)
            )
            val platformNames = platforms.map { it.platformName }
            val colors = ColorUtil.CHART_COLORS
            // Colors cycle by index. With 4 colors, the platform at idx 5 gets colors[1].
            platformNames.forEachIndexed { idx, platformName ->
                yDatasLabels.add(
                    platformName to (ChartColorType.Bar to colors[idx % colors.size])
                )
            }
            // 构建每日平台数据
            data.lineDataList.forEach { dailyData ->
                val dailyValues = ArrayList<String>()
                // A day whose platformsData is null still adds an empty list, so yDatas keeps one
                // entry per day in step with xAxis.
                dailyData.platformsData?.let { platformData ->
                    platformData.forEach { platform ->
                        val value = when (preTrendSwitchIndexMpt) {
                            0 -> platform.volume
                            1 -> platform.amount
                            2 -> platform.netAmount
                            3 -> platform.avgPrice
                            else -> platform.orderItems
                        }
                        dailyValues.add(value.toString())
                    }
                }
                yDatas.add(dailyValues)
            }
            // Indices 1, 2 and 3 are the money metrics. They get one currency unit per day entry;
            // other indices leave yDatasUnit empty.
            if (preTrendSwitchIndexMpt in listOf(1, 2, 3)) {
                yDatas.forEachIndexed { _, _ ->
                    yDatasUnit.add(currencyCode)
                }
            }
        } else {
            // The line series label comes from labels2 and the bar series label from labels1. For
            // example, preTrendSwitchIndex2 4 gives labels2[1].
            val label1 = labels2.get(preTrendSwitchIndex2 - 3)
            val label2 = labels1.get(preTrendSwitchIndex1)
            yDatasLabels.add(label1 to (ChartColorType.Line to Color(4294280453L)))
            yDatasLabels.add(label2 to (ChartColorType.Bar to Variables.B600))
            // yDatas2 holds the line values and yDatas the bar values, each with one value per
            // day.
            yDatas2.add(data.lineDataList.map {
                when (preTrendSwitchIndex2) {
                    3 -> it.avgPrice
                    else -> it.orderItems.toString()
                }
            })
            yDatas.add(data.lineDataList.map {
                when (preTrendSwitchIndex1) {
                    0 -> it.volume.toString()
                    1 -> it.amount
                    else -> it.netAmount
                }
            })
            // Units go bar first, then line. Bar index 0 and line index 4 get an empty unit, and
            // the other metrics get currencyCode.
            if (preTrendSwitchIndex1 != 0) {
                yDatasUnit.add(currencyCode)
            } else {
                yDatasUnit.add(
                    ""
                )
            }
            if (preTrendSwitchIndex2 == 3) {
                yDatasUnit.add(currencyCode)
            } else {
                yDatasUnit.add("")
            }
        }

        // Bars go on the right axis. The line series goes on the left axis only in single-platform
        // mode.
        val lineBeanItem = CombinedBeanItem(
            xAxis,
            yDatas,
            yDatas2,
            yDatasLabels,
            yDatasLabels2,
            listOf(BarAxis.RIGHT),
            if (isMultiPlatform) emptyList() else listOf(LineAxis.LEFT),
            yDatasUnit,
            false to false,
            false,
            isMultiPlatform
        )

        // Posting null to the line chart first leaves the combined chart as the only one with
        // data.
        preTrendLineChartLiveData.postValue(null)
        preTrendChartLiveData.postValue(lineBeanItem)
    }

    /**
     * Flips the multi-platform mode and carries the selected metric across modes.
     */
    fun changeMultiPlatform() {
        // bln is the new state. A null current value gives false, so it stays off.
        val bln = isMultiPlatformChecked.value?.not() == true
        if (bln) {
            // Turning the mode on copies only the bar metric, so a line metric chosen earlier is
            // not carried over.
            preTrendSwitchIndexMpt = preTrendSwitchIndex1
        } else {
            // For example, a multi-platform index of 4 sets preTrendSwitchIndex2 to 4, and an
            // index of 1 sets preTrendSwitchIndex1 to 1.
            if (preTrendSwitchIndexMpt > 2) {
                preTrendSwitchIndex2 = preTrendSwitchIndexMpt
            } else {
                preTrendSwitchIndex1 = preTrendSwitchIndexMpt
            }
        }
        isMultiPlatformChecked.value = bln
        // Unlike onSwitchClick, this posts a reload key instead of re-rendering tempData here.
        reloadData.postValue(timeKey)
    }

}
