package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.toDefThousands
import com.galvevo.erp.v2.app.network.apiCountService
import com.galvevo.erp.v2.data.model.bean.SalesRankBean
import com.galvevo.erp.v2.data.model.bean.count.ReturnReasonRsp
import com.galvevo.erp.v2.data.model.bean.count.ReturnTrendGraph
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.OverviewBean
import com.galvevo.erp.v2.ui.widget.OverviewItem
import com.galvevo.erp.v2.viewmodel.request.LineDataBean
import com.github.mikephil.charting.data.PieEntry
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest

/** The after-sales page of a statistics detail: returns, return/refund trend, reasons, regions. */
class CountDetailAfterSalesViewModel : BaseViewModel() {
    val orderTimeLiveDataTop = MutableLiveData<List<OverviewBean>>() // the returns' comments
    val countOb = MutableLiveData<String>()
    val orderTimeLiveData = MutableLiveData<List<OverviewBean>>() // max, min, mean, median of the trend
    val graphListLiveData = MutableLiveData<ReturnTrendGraph>()
    var graph: ReturnTrendGraph? = null
    val orderQuantityLineChartLiveData = MutableLiveData<LineDataBean>()
    val switchCurrent = MutableLiveData(0) // 0 returns, 1 refunds
    val reasonPieDataLiveData = MutableLiveData<List<PieEntry>>()
    val returnReasonLiveData = MutableLiveData<ReturnReasonRsp>()
    var totalReturnNumber = 0
    val returnRegionRankLiveData = MutableLiveData<List<SalesRankBean>>()

    val spannerArea = StringObservableField("地区")
    val spannerAreaCenter = StringObservableField("退货量")
    val spannerAreaRight = StringObservableField("退货率")
    val spannerRightTitle = StringObservableField("前7天")
    var period = "前7天"

    /** The comment cells before the answer comes. */
    fun buildTopData() {
        orderTimeLiveDataTop.value = emptyList()
        countOb.value = "（0）"
    }

    fun afterSales(req: Map<String, Any?>) {
        sendHttpRequest({ apiCountService.afterSales(req) }, {
            orderTimeLiveDataTop.value = it.list
            countOb.value = "（${it.total}）"
        })
    }

    fun returnTrendGraph(req: Map<String, Any?>) = trend(req, false)

    fun refundTrendGraph(req: Map<String, Any?>) = trend(req, true)

    private fun trend(req: Map<String, Any?>, refund: Boolean) {
        sendHttpRequest({ apiCountService.returnTrendGraph(req) }, {
            val g = if (refund) it.refundTrendGraph else it.returnTrendGraph
            graphListLiveData.value = g
            fun cell(title: String, value: String, date: String? = null) = OverviewBean(
                OverviewItem(title, 13f, Cxt.getColor(R.color.c_n600)), OverviewItem(value.toDefThousands(), 20f, Cxt.getColor(R.color.c_000000)),
                date?.let { d -> OverviewItem(d, 13f, Cxt.getColor(R.color.c_n600)) })
            orderTimeLiveData.value = listOf(cell("Max", g.max, g.maxTime), cell("Min", g.min, g.minTime), cell("均值", g.avg), cell("中位数", g.mid))
            orderQuantityLineChartLiveData.value = LineDataBean(
                g.list.map { d -> d.date }, listOf(g.list.map { d -> d.returnVolume }),
                listOf((if (refund) "退款量" else "退货量") to Variables.B600), listOf(false, true), listOf(""), type = 2
            )
        })
    }

    fun queryReturnReason(req: Map<String, Any?>) {
        sendHttpRequest({ apiCountService.returnReason(req) }, {
            totalReturnNumber = it.totalSum
            returnReasonLiveData.value = it
            reasonPieDataLiveData.value = it.returnReasonVolume.map { r -> PieEntry(r.quantity.toFloat(), r.reason, r.quantity) }
        })
    }

    /** Returns by region over the last 7, 14 or 28 days ([period]). */
    fun queryReturnRegionRank(req: Map<String, Any?>) {
        val days = Regex("\\d+").find(period)?.value?.toInt() ?: 7
        sendHttpRequest({ apiCountService.returnRegionRank(req + ("period_days" to days)) }, {
            returnRegionRankLiveData.value = it.list.map { r -> SalesRankBean("", r.region, r.returnVolume.toString(), "", r.returnRate, "", 3) }
        })
    }
}
