/*
 * Holds the screen state for a sales performance trend: a chosen period (timeIndex), a chosen
 * metric (preTrendSwitchIndex) and the last trend received. setPreData, called directly or through
 * the preData setter, turns that trend into three summary cards, either a bar chart or a
 * two-series line chart, and a table made of a totals row followed by one row per list entry.
 * clickCall and onSwitchClick change the period or metric and re-render the cached trend.
 * clickCall also posts a numeric period key on reloadData so an observer can fetch new data. Cards
 * and charts go out through LiveData, and the table through Compose snapshot lists.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.common.ext.util.toDefThousandsUnit
import com.galvevo.erp.common.ext.util.toThousandsUnit
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.data.model.bean.chart.BarAxis
import com.galvevo.erp.v2.data.model.bean.chart.ChartColorType
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.chart.LineAxis
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.data.model.bean.newhome.PerformanceTrendBean
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.widget.CardGridBean
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getData
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.jalsania.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class HomePerTrendViewModel : BaseViewModel() {
    /**
     * Column headers, rebuilt with the current currencyCode whenever the table is refilled.
     */
    val tabHeadList = mutableStateListOf<TableHead>()
    /**
     * Each element is one table row; after setTableData runs, element 0 is the totals row.
     */
    val tabBodyList = mutableStateListOf<List<TableBody>>()
    /**
     * Bar chart input; it holds null while the period is the first entry (今日), because the line
     * chart is used then.
     */
    val preTrendChartLiveData = MutableLiveData<CombinedBeanItem>()
    /**
     * 0 is volume, 1 is sales amount and 2 is net sales amount, matching labels; any other value
     * gives "-" in the cards and an empty legend.
     */
    var preTrendSwitchIndex by mutableIntStateOf(0)
    var labels = listOf("销量", "销售额", "净销售额")
    var defaultDate = listOf("今日", "昨日", "前7天", "前30天", "本月", "上月")
    /**
     * Restored from the cached period text; indexOf gives -1 when that text is not one of the six
     * entries, and getTimeKey then falls to 4.
     */
    var timeIndex by mutableIntStateOf(defaultDate.indexOf(getData(HomeCacheKey.TdTime).text))
    var currencyCode = "-"
    /**
     * Starts with the key of the restored period; timeIndex is declared above, so it is already
     * set when this initializer runs.
     */
    val reloadData = MutableLiveData(getTimeKey())
    /**
     * Re-renders the cached trend right away, because the card labels, chart type and date column
     * depend on timeIndex. It then posts the new key so fresh data can be requested, and that
     * result arrives later through setPreData.
     */
    val clickCall: (Int) -> Unit = {
        timeIndex = it
        setPreData(tempData)
        reloadData.postValue(getTimeKey())
    }
    /**
     * A metric switch only re-renders; no key is posted, since the same trend already carries all
     * three metrics.
     */
    val onSwitchClick: (Int) -> Unit = {
        preTrendSwitchIndex = it
        setPreData(tempData)
    }

    var cardGridBeanList = MutableLiveData<List<CardGridBean>>()

    /**
     * Two-series line chart input, used only for the first period and posted as null for every
     * other period.
     */
    var preTrendLineChartLiveData = MutableLiveData<LineDataBean>()

    /**
     * Shows headers and an empty table before any trend arrives.
     */
    init {
        viewModelScope.launch {
            loadDefTab()
        }
    }

    /**
     * Maps the label at timeIndex, not the index itself, to the key posted on reloadData; e.g.
     * index 1 gives "昨日", which maps to 5, and index 4 gives "本月", which maps to 6. Each of the
     * six defaultDate labels has its own case, so 4 comes only from an index outside 0..5, such as
     * the -1 restored above.
     */
    fun getTimeKey(): Int {
        return when (defaultDate.getOrNull(timeIndex)) {
            "本周" -> 0
            "今天", "今日" -> 1
            "前7天" -> 2
            "近30日", "前30天" -> 3
            "昨天", "昨日" -> 5
            "本月" -> 6
            "上月" -> 7
            "近15天", "前15天" -> 8
            else -> 4
        }
    }

    /**
     * Builds the same four headers as loadDefTab but leaves the body alone; setTableData calls it
     * so the two money columns show the code that setPreData just stored.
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
     * Runs from init while currencyCode is still "-", so the money headers read e.g. "销售额(-)"; it
     * also clears tabBodyList.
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
            var newDataList = arrayListOf<ArrayList<TableBody>>()
            val body = arrayListOf<TableBody>()
            body.add(TableBody("总计").apply { weight = 55f; fontWeight = 600 })
            body.add(TableBody("-").apply { weight = 88f; fontWeight = 600 })
            body.add(TableBody("-").apply { weight = 88f; fontWeight = 600 })
            body.add(TableBody("-").apply { weight = 88f; fontWeight = 600 })
            tabBodyList.clear()
            tabBodyList.addAll(newDataList)
        }
    }

    /**
     * Last trend passed to setPreData; clickCall and onSwitchClick redraw from it, so it is kept
     * after rendering.
     */
    private var tempData: PerformanceTrendBean? = null

    /** The trend the page shows; setting it fills the cards, the chart and the table. */
    var preData: PerformanceTrendBean?
        get() = tempData
        /**
         * A plain setter would compile to a JVM method setPreData(PerformanceTrendBean?), which
         * would clash with the public function of that name; the JvmName gives the setter a
         * different JVM name.
         */
        @JvmName("assignPreData") set(value) = setPreData(value)

    /**
     * Rows follow data.list in its own order, unlike the chart, which reverses it; null data still
     * yields the totals row, filled with whatever the formatting extensions give for null.
     */
    private fun setTableData(data: PerformanceTrendBean?) {
        // The header is rebuilt first so its currency text matches the amounts in the rows.
        restartTableHeader()
        var newDataList = arrayListOf<ArrayList<TableBody>>()
        val body = arrayListOf<TableBody>()
        body.add(TableBody("总计").apply { weight = 55f; fontWeight = 600 })
        body.add(
            TableBody(data?.total?.currentVolume.toDefThousandsUnit()).apply {
                weight = 88f; fontWeight =
                600
            }
        )
        body.add(
            TableBody(data?.total?.currentAmount.toAmountDecimal()).apply {
                weight = 88f; fontWeight =
                600
            }
        )
        body.add(
            TableBody(data?.total?.currentNetAmount.toAmountDecimal()).apply {
                weight = 88f; fontWeight =
                600
            }
        )
        // The totals row is added before any per-entry row.
        newDataList.add(body)
        data?.list?.forEach {
            val body = arrayListOf<TableBody>()
            val date = when (timeIndex) {
                // For the first period, an hourly label with neither ":" nor "-" gets ":00"
                // appended, e.g. "14" becomes "14:00"; strings that already hold a time or a date
                // are kept as they are.
                0 -> it.displayTime.let { str ->
                    when {
                        str != null && str.contains(":") -> str  // 已经是时间格式，直接使用
                        str != null && str.contains("-") -> str  // 可能是日期格式，直接使用
                        else -> "$str:00"  // 假设是小时，添加 ":00"
                    }
                }
                // 其他时间范围显示为 月-日
                else -> {
                    // Every other period shows rDate shortened by formatDateString.
                    formatDateString(it.rDate.setDefVal())
                }
            }
            val volumeStr = it.volume.toThousandsUnit()
            val amountStr = it.amount.toAmountDecimal()
            val netAmountStr = it.netAmount.toAmountDecimal()

            body.add(TableBody(date).apply { weight = 55f })
            body.add(TableBody(volumeStr).apply { weight = 88f })
            body.add(TableBody(amountStr).apply { weight = 88f })
            body.add(TableBody(netAmountStr).apply { weight = 88f })
            newDataList.add(body)
        }
        tabBodyList.clear()
        tabBodyList.addAll(newDataList)
    }

    /**
     * Turns a yyyy-MM-dd string into MM-dd, returns "-" for null, and returns the input unchanged
     * when parsing throws.
     */
    private fun formatDateString(dateStr: String?): String {
        if (dateStr == null) return "-" // 处理空值

        return try {
            // SimpleDateFormat instances are not thread-safe, and creating them per call means no
            // instance is shared between calls.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MM-dd", Locale.getDefault())
            val date = inputFormat.parse(dateStr)
            outputFormat.format(date)
        } catch (e: Exception) {
            dateStr // 如果解析失败，返回原始字符串
        }
    }

    /**
     * Order matters here. tempData and currencyCode are set first because the cards, the chart
     * unit text and the table header all read currencyCode, and setTableData at the end reads
     * timeIndex for the date column. When timeIndex is 0, this must run on the main thread because
     * of the setValue call below.
     */
    fun setPreData(preTrendData: PerformanceTrendBean?) {
        tempData = preTrendData
        currencyCode = preTrendData?.currencyIcon.setDefVal()

        // ================================================
        //    1) 卡片区域
        // ================================================
        val gridList = arrayListOf<CardGridBean>()
        val total = preTrendData?.total
        // 0=销量,1=销售额,2=净销售额
        val currentValue = if (total == null) "-" else when (preTrendSwitchIndex) {
            0 -> total.currentVolume.toThousandsUnit()
            1 -> total.currentAmount.toAmountUnit(currencyCode)
            2 -> total.currentNetAmount.toAmountUnit(currencyCode)
            else -> "-"
        }
        val chainValue = if (total == null) "-" else when (preTrendSwitchIndex) {
            0 -> total.chainVolume.toThousandsUnit()
            1 -> total.chainAmount.toAmountUnit(currencyCode)
            2 -> total.chainNetAmount.toAmountUnit(currencyCode)
            else -> "-"
        }
        val lastYearValue = if (total == null) "-" else when (preTrendSwitchIndex) {
            0 -> total.lastYearVolume.toThousandsUnit()
            1 -> total.lastYearAmount.toAmountUnit(currencyCode)
            2 -> total.lastYearNetAmount.toAmountUnit(currencyCode)
            else -> "-"
        }
        // The first period labels its comparisons as the same day last week and last year, while
        // other periods use 环比 and 同比.
        val chainLabel = if (timeIndex == 0) "上周同天" else "环比"
        val lastYearLabel = if (timeIndex == 0) "去年同天" else "同比"

        // Both branches build the same three cards, except that in the volume branch the
        // comparison strings pass through toThousandsUnit again before display.
        if (preTrendSwitchIndex == 0) {
            gridList.add(
                CardGridBean(
                    title = defaultDate.getOrNull(timeIndex).toString(),
                    content = currentValue
                )
            )
            gridList.add(
                CardGridBean(
                    title = chainLabel,
                    content = chainValue.toThousandsUnit()
                )
            )
            gridList.add(
                CardGridBean(
                    title = lastYearLabel,
                    content = lastYearValue.toThousandsUnit()
                )
            )
        } else {
            gridList.add(
                CardGridBean(
                    title = defaultDate.getOrNull(timeIndex).toString(),
                    content = currentValue
                )
            )
            gridList.add(
                CardGridBean(
                    title = chainLabel,
                    content = chainValue
                )
            )
            gridList.add(
                CardGridBean(
                    title = lastYearLabel,
                    content = lastYearValue
                )
            )
        }
        // postValue delivers on the main thread later, so observers see the cards after this call
        // returns.
        cardGridBeanList.postValue(gridList)

        // ================================================
        //    2) 构造图表数据
        // ================================================
        val xAxisList = mutableListOf<String>()
        val dates = mutableListOf<String>()
        val lineDataSets = mutableListOf<List<String>>() // 每条线的数据

        // Each list entry adds one value to dates, xAxisList and each value list, keeping them
        // index-aligned.
        if (preTrendData?.list.isNotNullList()) {
            // 根据当前选择 (0/1/2)，取每天数值 + 兼容“上周同天”
            val dailyValues = mutableListOf<String>()
            val prevValues = mutableListOf<String>()

            // The list is reversed, so the chart runs in the opposite order of the table rows;
            // missing values become "0", so every series has one point per date.
            preTrendData?.list?.reversed()?.forEach {
                dates.add(it.displayTime.toString())
                xAxisList.add(it.rDate.toString().setDefVal(""))
                when (preTrendSwitchIndex) {
                    0 -> {
                        dailyValues.add(it.volume.setDefVal("0"))
                        prevValues.add(it.chainVolume.setDefVal("0"))
                    }
                    1 -> {
                        dailyValues.add(it.amount.setDefVal("0"))
                        prevValues.add(it.chainAmount.setDefVal("0"))
                    }
                    2 -> {
                        dailyValues.add(it.netAmount.setDefVal("0"))
                        prevValues.add(it.chainNetAmount.setDefVal("0"))
                    }
                }
            }
            // 当前线
            lineDataSets.add(dailyValues)
            // 今日(timeIndex=0) 额外画一条对比线
            if (timeIndex == 0) {
                // Only the first period draws a second comparison series; for other periods
                // prevValues is discarded and lineDataSets holds a single series.
                lineDataSets.add(prevValues)
            }
        } else {
            // 数据为空
            // 构造7个0的兜底
            val dailyValues = mutableListOf<String>()
            // Without entries, the bar chart still gets seven zero bars labelled "00/00".
            for (i in 0 until 7) {
                xAxisList.add("00/00")
                dailyValues.add("0")
            }
            lineDataSets.add(dailyValues)
        }

        // Legend text for the bar chart below, which plots lineDataSets as bars on the right axis
        // and shows the currency code as unit text only for the two amount metrics.
        val legendName =
            if (preTrendSwitchIndex in labels.indices) labels[preTrendSwitchIndex] else ""
        // ================================================
        //    3) 构造图表数据（timeIndex=0 用折线图，否则用柱状图）
        // ================================================
        val normalBarChatDataBean = CombinedBeanItem(
            xLabels = xAxisList,
            lineDataSets = listOf(),
            lineLabels = listOf(Pair(legendName, Pair(ChartColorType.Bar, Variables.B600))),
            barDataSets = lineDataSets,
            lineAxis = listOf(LineAxis.NONE, LineAxis.NONE),
            barAxis = listOf(BarAxis.RIGHT),
            leftUnitText = listOf(if (preTrendSwitchIndex>0) currencyCode else ""),
            hideAxis = false to false,
            hideLegend = false

        )

        // Built only for the first period; legendNames and monochromes pair with the first and
        // second series of lineDataSets, in that order.
        val lineData = if (timeIndex == 0) {
            LineDataBean(
                dates = dates,
                dailyValues = lineDataSets,
                legendNames = listOf(
                    Pair("今日", Variables.B600),
                    Pair("昨日", Variables.secondColor)
                ),
                monochromes = listOf(false, true),
                yAxisTitle = listOf("", "")
            ).apply {
                title = defaultDate.getOrNull(timeIndex)
                markerStyle = 1
            }
        } else null

        // After each call, exactly one chart LiveData carries data and the other is cleared, so an
        // observer can show a single chart.
        if (timeIndex != 0) {
            preTrendLineChartLiveData.postValue(null)

            preTrendChartLiveData.postValue(normalBarChatDataBean)

        } else {
            // 发到 preTrendLineChartLiveData，页面可订阅
            preTrendLineChartLiveData.postValue(lineData)

            // Unlike the postValue calls, setValue applies at once and throws when called off the
            // main thread.
            preTrendChartLiveData.setValue(null)
        }


        // ================================================
        //    4) 设定表格数据
        // ================================================
        setTableData(preTrendData)

    }

}
