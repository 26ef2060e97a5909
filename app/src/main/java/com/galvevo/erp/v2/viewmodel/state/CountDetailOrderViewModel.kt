/*
 * A screen-state holder for an order statistics view: it turns network beans into formatted
 * strings, pie entries, a region ranking list, overview cards and line-chart data. setNature reads
 * isOrderAdOb to pick which pair of sub-records fills the shared volume and percentage fields,
 * then calls buildPieData, which reads the same flag for slice labels. setRegion converts a region
 * list into SalesRankBean rows. setTimeDistribution reads spannerIndexTrendTimeIndex to pick a
 * metric, fills the max/min/mean/median fields, builds cards from those fields and posts
 * line-chart data. The tab flag and metric label are read at call time, so they must be set before
 * the matching setter runs.
 */
package com.galvevo.erp.v2.viewmodel.state

import android.graphics.Color
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmount
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toDefThousands
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.common.ext.util.toPercentage
import com.galvevo.erp.v2.data.model.bean.Nature
import com.galvevo.erp.v2.data.model.bean.Region
import com.galvevo.erp.v2.data.model.bean.SalesRankBean
import com.galvevo.erp.v2.data.model.bean.TimeDistribution
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.OverviewBean
import com.galvevo.erp.v2.ui.widget.OverviewItem
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.github.mikephil.charting.data.PieEntry
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.FloatObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField

/**
 * Most display fields start at "-" so bound views show a placeholder until the first setter fills
 * them.
 */
class CountDetailOrderViewModel : BaseViewModel() {
    val charRightPc = StringObservableField("-")
    val charLeftPc = StringObservableField("-")
    val volumeOrderTotal = StringObservableField("-")
    val volumeSalesTotal = StringObservableField("-")
    val spannerLocalIndexTrend = ObservableField<List<String>>(mutableListOf("销量", "销售额"))
    /**
     * These three labels are the ones matched by the when branches in setSortFieldRegion and
     * setTimeDistribution.
     */
    val spannerIndexTrend = ObservableField<List<String>>(mutableListOf("销量", "销售额", "订单量"))
    val pieDataLiveData = MutableLiveData<List<PieEntry>>()// 饼图

    val pieData1 = MutableLiveData<String>()
    val pieData2 = MutableLiveData<String>()

    val adsLeft = StringObservableField("广告订单量")
    val adsRight = StringObservableField("自然订单量")
    val adsLeftTab = StringObservableField("广告订单")
    val adsRightTab = StringObservableField("自然订单")
    /**
     * true selects the ads/nature split and false selects the promotion split; setNature and
     * buildPieData both read it, so it must not change between those calls.
     */
    val isOrderAdOb = BooleanObservableField(true)// tab 切换状态
    val volumeOrderAdv = StringObservableField("-")
    /**
     * Raw float count kept beside the formatted strings; it changes only when the source quantity
     * is non-empty and not "-", so otherwise the previous number stays.
     */
    val adsOrdersOrigin = FloatObservableField(0f)
    val volumeSalesAdv = StringObservableField("-")
    val volumeOrderNature = StringObservableField("-")
    val volumeSalesNature = StringObservableField("-")
    val adsProOrdersOrigin = FloatObservableField(0f)
    /**
     * Index form of the chosen period, written by setPeriod.
     */
    val periodOb = IntObservableField(0)

    /**
     * Holds the request field names produced by setSortFieldRegion, not the spinner labels.
     */
    val regionSortField = StringObservableField()// 地区下拉排序筛选值 order_items/amount/volume

    val spannerArea = StringObservableField("地区")
    val spannerAreaCenter = StringObservableField("销量")
    val spannerAreaRight = StringObservableField("销售额")

    val spannerLeftTitle = StringObservableField("销量")
    val spannerRightTitle = StringObservableField("前7天")

    val spannerIndexTrendTimeIndex = StringObservableField("销量")// 下拉选择指标折线图

    val timeDistributionTimeSpanner = StringObservableField("小时")// Spinner 时间

    val timeDistributionTimeType = IntObservableField(0)

    val orderQuantityLineChartLiveData = MutableLiveData<LineDataBean>() // 折线图数据
    val orderQuantityLineChartLiveDataIcon = StringObservableField()

    val maxOb = StringObservableField("-")
    val maxObDay = StringObservableField("")
    val minOb = StringObservableField("-")
    val minObDay = StringObservableField("")

    val avaOb = StringObservableField("-")
    val centerOb = StringObservableField("-")

    var salesRankLivaData = MutableLiveData<List<SalesRankBean>>()
    val orderTimeLiveData = MutableLiveData<List<OverviewBean>>()

    /**
     * Any label other than the two matched ones, including an unexpected one, maps to index 2.
     */
    fun setPeriod(po: String) {
        if (po == "前7天") {
            periodOb.set(0)
        } else if (po == "近14天") {
            periodOb.set(1)
        } else {
            periodOb.set(2)
        }
    }

    /**
     * The title always shows the raw label, while an unmatched label still sorts by "volume".
     */
    fun setSortFieldRegion(index: String) {
        spannerLeftTitle.set(index)
        regionSortField.set(
            when (index) {
                "销量" -> {
                    "volume"
                }

                "销售额" -> {
                    "amount"
                }

                "订单量" -> {
                    "order_items"
                }

                else -> "volume"
            }
        )
    }

    fun setNature(nature: Nature) {
        // The order total is thousands-formatted before the default is applied; the sales total
        // only gets the default.
        volumeOrderTotal.set(
            nature.sum.orderQuantity.toDefThousands().setDefVal()
        )
        volumeSalesTotal.set(
            nature.sum.salesTotal.setDefVal()
        )

        // Both branches write the same fields, so the view binds one set of observables whichever
        // tab is active.
        if (isOrderAdOb.get() == true) {
            nature.ads.let {
                volumeOrderAdv.set(
                    it.orderQuantity.toDefThousands()
                )
                volumeSalesAdv.set(
                    it.salesTotal.setDefVal()
                )
                // An empty or "-" quantity skips the update entirely; a string that fails to parse
                // resets the count to 0f instead.
                if (!TextUtils.isEmpty(it.orderQuantity) && it.orderQuantity != "-") {
                    try {
                        adsOrdersOrigin.set(it.orderQuantity.toFloatEtx())
                    } catch (e: Exception) {
                        adsOrdersOrigin.set(0f)
                    }
                }
            }

            // A null sub-record leaves the nature-side fields from the previous call unchanged.
            nature.nature?.let {
                volumeOrderNature.set(
                    it.orderQuantity.toDefThousands()
                        .setDefVal()
                )
                volumeSalesNature.set(
                    it.salesTotal.setDefVal()
                )
                if (!TextUtils.isEmpty(it.orderQuantity) && it.orderQuantity != "-") {
                    try {
                        adsProOrdersOrigin.set(it.orderQuantity.toFloatEtx())
                    } catch (e: Exception) {
                        adsProOrdersOrigin.set(0f)
                    }
                }
            }

            // Holds the two percentage strings. If either side is empty, both labels become "-"
            // and the pie is drawn as even halves so the chart still renders. For example, "30"
            // and "70" give labels "30%" and "70%" and slices of 30f and 70f.
            if (nature.guangGao != null) {
                nature.guangGao?.let {
                    if (TextUtils.isEmpty(it.first) || TextUtils.isEmpty(it.second)) {
                        charRightPc.set("-")
                        charLeftPc.set("-")
                        buildPieData(50f, 50f, "-", "-")
                    } else {
                        charLeftPc.set("${it.first}%")
                        charRightPc.set("${it.second}%")
                        buildPieData(
                            it.first.toFloatEtx(),
                            it.second.toFloatEtx(),
                            "",
                            ""
                        )
                    }
                }
            } else {
                charRightPc.set("-")
                charLeftPc.set("-")
                buildPieData(50f, 50f, "-", "-")
            }

        } else {
            // Same steps as the ads branch, fed from the promotion records.
            nature.pro.let {
                volumeOrderAdv.set(
                    it.orderQuantity.toDefThousands().setDefVal()
                )
                volumeSalesAdv.set(
                    it.salesTotal.setDefVal()
                )
                if (!TextUtils.isEmpty(it.orderQuantity) && it.orderQuantity != "-") {
                    try {
                        adsOrdersOrigin.set(it.orderQuantity.toFloatEtx())
                    } catch (e: Exception) {
                        adsOrdersOrigin.set(0f)
                    }
                }
            }

            nature.noPro?.let {
                volumeOrderNature.set(
                    it.orderQuantity.toDefThousands()
                        .setDefVal()
                )
                volumeSalesNature.set(
                    it.salesTotal.setDefVal()
                )
                if (!TextUtils.isEmpty(it.orderQuantity) && it.orderQuantity != "-") {
                    try {
                        adsProOrdersOrigin.set(it.orderQuantity.toFloatEtx())
                    } catch (e: Exception) {
                        adsProOrdersOrigin.set(0f)
                    }
                }
            }

            // Same percentage handling as guangGao, so the promotion pie falls back to 50/50 in
            // the same cases.
            if (nature.cuXiao != null) {
                nature.cuXiao?.let {
                    if (TextUtils.isEmpty(it.first) || TextUtils.isEmpty(it.second)) {
                        charRightPc.set("-")
                        charLeftPc.set("-")
                        buildPieData(50f, 50f, "-", "-")
                    } else {
                        charLeftPc.set("${it.first}%")
                        charRightPc.set("${it.second}%")
                        buildPieData(
                            it.first.toFloatEtx(),
                            it.second.toFloatEtx(),
                            "",
                            ""
                        )
                    }
                }
            } else {
                charRightPc.set("-")
                charLeftPc.set("-")
                buildPieData(50f, 50f, "-", "-")
            }
        }
    }

    /**
     * Builds two pie slices and posts them together with their percentage strings. Only the exact
     * pair (0, 0) is replaced by 50/50, so an empty total still draws two equal slices, while (0,
     * 40) passes through unchanged.
     */
    fun buildPieData(
        pieLeftO: Float,
        pieRightO: Float,
        str1: String,
        str3: String,
    ) {
        var pieLeft = pieLeftO
        var pieRight = pieRightO
        if (pieLeft == pieRight && pieLeft == 0f) {
            pieLeft = 50f
            pieRight = 50f
        }
        val dataList = ArrayList<PieEntry>()

        // The slice labels follow the current tab rather than a parameter. Both entries carry str1
        // as their data.
        if (isOrderAdOb.get() == true) {
            dataList.add(PieEntry(pieLeft, "广告订单量", str1))
            dataList.add(PieEntry(pieRight, "自然订单量", str1))
        } else {
            dataList.add(PieEntry(pieLeft, "促销订单量", str1))
            dataList.add(PieEntry(pieRight, "非促销订单量", str1))
        }
        // pieData1 receives the right value and pieData2 the left one. The float's string form,
        // such as "30.0" for 30f, is what toPercentage receives.
        pieData1.postValue(pieRight.toString().toPercentage())
        pieData2.postValue(pieLeft.toString().toPercentage())
        val colors = ArrayList<Int>()
        colors.add(Color.parseColor("#ee8e3b"))
        colors.add(Color.parseColor("#005bf5"))
        // postValue lets this run off the main thread; observers get the value later on the main
        // thread.
        pieDataLiveData.postValue(dataList)
    }

    /**
     * Only a non-null region with code 1 is applied. Any other code leaves the previous ranking
     * list and header in place.
     */
    fun setRegion(it: Region?) {
        if (it != null) {
            if (it.code == 1) {
                val currencyIcon = it.currencyIcon
                // 拼装数据--进度条显示
                val list: MutableList<SalesRankBean> = mutableListOf()

                // Each region row keeps the raw volume string, and its amount is formatted with
                // the response's currency icon.
                it.list.forEach { i ->
                    list.add(
                        SalesRankBean(
                            "",
                            i.region.setDefVal(),
                            i.volume,
                            "",
                            i.amount.toAmountDecimal(currencyIcon),
                            "",
                            3
                        )
                    )
                }
                // For example, a currency icon of "$" gives the header "销售额($)".
                spannerAreaRight.set("销售额(${currencyIcon})")
                // 进度条chart
                salesRankLivaData.postValue(list)
            }
        }
    }


    /**
     * Min comes first in the parameter list, and every caller passes (minTime, maxTime). An empty
     * or "0" time clears its label. Past that guard the value is non-null, so the let block always
     * receives a string.
     */
    private fun setMaxMinOb(minTime: String? = null, maxTime: String? = null) {
        if (TextUtils.isEmpty(maxTime) || maxTime == "0") {
            maxObDay.set("")
        } else {
            maxTime?.setDefVal().let {
                maxObDay.set("$it".toString())
            }
        }

        if (TextUtils.isEmpty(minTime) || minTime == "0") {
            minObDay.set("")
        } else {
            minTime?.setDefVal().let {
                minObDay.set("$it".toString())
            }
        }
    }

    /**
     * A null input returns before anything is touched, so every field keeps the values from the
     * previous call.
     */
    fun setTimeDistribution(timeDistribution: TimeDistribution?) {
        if (timeDistribution == null) {
            return
        }
        val yValue: MutableList<Float> = mutableListOf()
        val dateName: MutableList<String> = mutableListOf<String>()
        val xName: MutableList<String> = mutableListOf<String>()
        val centerData2: MutableList<OverviewBean> = mutableListOf()

        // 仅销售额指标带币种符号
        var currencyIcon = ""

        //当前选择的指标
        when (spannerIndexTrendTimeIndex.get()) {
            "销量" -> {
                timeDistribution.volume?.let {
                    maxOb.set(it.max.toDefThousands())
                    // The Min figure is taken from the mid field of the sub-record.
                    minOb.set(it.mid.toDefThousands())
                    avaOb.set(it.avg.toDefThousands())
                    centerOb.set(it.medium.toDefThousands())
                    setMaxMinOb(it.minTime, it.maxTime)
                }
                orderQuantityLineChartLiveDataIcon.set("")
            }

            "销售额" -> {
                timeDistribution.amount?.let {
                    maxOb.set(
                        it.max.toAmount(it.currencyIcon)
                    )
                    minOb.set(
                        it.mid.toAmount(it.currencyIcon)
                    )
                    avaOb.set(
                        it.avg.toAmount(it.currencyIcon)
                    )
                    centerOb.set(
                        it.medium.toAmount(it.currencyIcon)
                    )
                    // The chart icon is overwritten only when a real icon is present. The volume
                    // and order branches always clear it to "".
                    if (TextUtils.isEmpty(it.currencyIcon) || it.currencyIcon == "-") {
                    } else {
                        orderQuantityLineChartLiveDataIcon.set(it.currencyIcon)
                    }
                    setMaxMinOb(it.minTime, it.maxTime)
                }
                // The chart's currency icon comes from the top-level record, not from the amount
                // sub-record, and it stays "" for the other metrics.
                currencyIcon = timeDistribution.currencyIcon
            }

            "订单量" -> {
                timeDistribution.order?.let {
                    maxOb.set(it.max.toDefThousands())
                    minOb.set(it.mid.toDefThousands())
                    avaOb.set(it.avg.toDefThousands())
                    centerOb.set(it.medium.toDefThousands())
                    setMaxMinOb(it.minTime, it.maxTime)
                }
                orderQuantityLineChartLiveDataIcon.set("")
            }
        }

        // The cards read back the observable fields just set. When the chosen sub-record was null,
        // they show the previous call's values.
        val d =
            OverviewBean(
                OverviewItem(
                    "Max",
                    13f,
                    Cxt.getColor(R.color.c_n600)
                ),
                OverviewItem(
                    maxOb.get(),
                    20f,
                    Cxt.getColor(R.color.c_b800)
                ),
                OverviewItem(
                    maxObDay.get(),
                    13f,
                    Cxt.getColor(R.color.c_555555)
                )
            )
        val d1 =
            OverviewBean(
                OverviewItem(
                    "Min",
                    13f,
                    Cxt.getColor(R.color.c_n600)
                ),
                OverviewItem(
                    minOb.get(),
                    20f,
                    Cxt.getColor(R.color.c_b800)
                ),
                OverviewItem(
                    minObDay.get(),
                    13f,
                    Cxt.getColor(R.color.c_n600)
                )
            )
        val d2 =
            OverviewBean(
                OverviewItem(
                    "均值",
                    13f,
                    Cxt.getColor(R.color.c_n600)
                ),
                OverviewItem(
                    avaOb.get(),
                    20f,
                    Cxt.getColor(R.color.c_000000)
                )
            )
        val d3 =
            OverviewBean(
                OverviewItem(
                    "中位数",
                    13f,
                    Cxt.getColor(R.color.c_n600)
                ),
                OverviewItem(
                    centerOb.get(),
                    20f,
                    Cxt.getColor(R.color.c_000000)
                )
            )

        // The card order is fixed as Max, Min, mean and median; only the first two cards carry a
        // time line.
        val ovData = mutableListOf<OverviewBean>()
        ovData.add(d)
        ovData.add(d1)
        ovData.add(d2)
        ovData.add(d3)

        centerData2.addAll(ovData)

        // The cards are posted before the chart data, so observers may see the new cards briefly
        // alongside the old chart.
        orderTimeLiveData.postValue(centerData2)

        // valueList keeps the raw strings for the chart, while yValue holds their parsed floats.
        if (timeDistribution.list.isNotEmpty()) {
            val valueList = mutableListOf<String>()
            timeDistribution.list.forEach { i ->
                dateName.add(i.timeName)
                xName.add(i.timeName)

                when (spannerIndexTrendTimeIndex.get()) {
                    "销量" -> {
                        yValue.add(i.volume.toFloatEtx())
                        valueList.add(i.volume)
                    }

                    "销售额" -> {
                        yValue.add(i.amount.toFloatEtx())
                        valueList.add(i.amount)
                    }

                    "订单量" -> {
                        yValue.add(i.orderItems.toFloatEtx())
                        valueList.add(i.orderItems)
                    }
                }
            }

            // Posts a single series whose label is the current metric, paired with Variables.B600,
            // and whose points are the raw strings, indexed by the time names.
            orderQuantityLineChartLiveData.postValue(
                LineDataBean(
                    dateName,
                    listOf(
                        valueList
                    ),
                    listOf(
                        spannerIndexTrendTimeIndex.get() to Variables.B600
                    ),
                    listOf(
                        false,
                        true
                    ),
                    listOf(currencyIcon),
                    type = 2
                )
            )
        } else {
            // An empty list still posts a bean with one empty series, so the chart clears instead
            // of keeping old lines.
            orderQuantityLineChartLiveData.postValue(
                LineDataBean(
                    dateName,
                    listOf(
                        emptyList()
                    ),
                    listOf(
                        spannerIndexTrendTimeIndex.get() to Variables.B600
                    ),
                    listOf(
                        false,
                        true
                    ),
                    listOf(currencyIcon),
                    type = 2
                )
            )
        }
    }

}
