/*
 * Loads the home dashboard data through apiHomeService and publishes each result to its own
 * LiveData for the UI to observe. Every load method hands a request lambda, a success lambda and
 * an error lambda to one of the shared HTTP helpers. Failed paths post a fallback value so
 * observers still get something to draw: an empty bean, zeroed chart groups, or an empty graph and
 * summary. homeSale also turns raw sales figures into three two-bar chart groups. The methods
 * don't depend on each other; their only shared state is loadDataFail, which loadHomeList,
 * homeSale and reportGraph set to true and no shown code resets.
 */
package com.galvevo.erp.v2.viewmodel.request

import android.graphics.Color

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.common.ext.util.toFloatEtxTrim
import com.galvevo.erp.common.ext.util.toIntEtx
import com.galvevo.erp.v1.bean.ApprovalNumsItem
import com.galvevo.erp.v2.app.ext.MyBaseViewModel.sendHttp
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.SalesListBean
import com.galvevo.erp.v2.data.model.bean.approval.AuditCount
import com.galvevo.erp.v2.data.model.bean.home.HomeBeanData
import com.galvevo.erp.v2.data.model.bean.home.HomeSaleBean
import com.galvevo.erp.v2.data.model.bean.home.ReportGraph
import com.galvevo.erp.v2.data.model.bean.home.ReportSummary
import com.galvevo.erp.v2.data.model.bean.home.SalesBean
import com.galvevo.erp.v2.ui.widget.chart.bar.GroupHistogram
import com.galvevo.erp.v2.ui.widget.chart.bar.Histogram
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Each public loader fills its own LiveData fields, except loadDataFail, which several loaders
 * write; callers can trigger loaders in any order.
 */
class HomeReqViewModel : BaseViewModel() {
    //首页数据
    val homeBeanLiveData = MutableLiveData<HomeBeanData>()

    //首页数据
    val topSalesListLiveData = MutableLiveData<SalesListBean>()

    //数据加载失败
    val loadDataFail = MutableLiveData<Boolean>()

    //未读通知数量
    val unreadNumLiveData = UnPeekLiveData<AuditCount>()

    /*
    * 当月营收趋势
    * */
    val mReportGraphLiveData = UnPeekLiveData<ReportGraph>()

    /*
    * 当月营收 经营毛利
    * */
    val mReportSummaryLiveData = UnPeekLiveData<ReportSummary>()

    /*
    * 销售额 数据
    * */
    val mHomeSaleBean = UnPeekLiveData<List<GroupHistogram>>()

    /*
    * 销售额 货币单位
    * */
    val mHomeSaleBeanIcon = UnPeekLiveData<String>()

    /**
     * [jsonObject] 参数
     */
    fun loadHomeList(jsonObject: JSONObject) {
        // The success lambda receives the whole response with code, msg and data, so success is
        // decided here by code == 1 rather than by the helper.
        sendHttpRequestNoCheck({
            apiHomeService.loadBenchHome(jsonObject)
        }, {
            if (it.code == 1) {
                homeBeanLiveData.postValue(it.data)
            } else {
                // A non-success code still posts an empty HomeBeanData, so observers clear stale
                // content instead of keeping the previous page.
                homeBeanLiveData.postValue(HomeBeanData())
                it.msg.toast()
                loadDataFail.postValue(true)
            }
        }, {
            // Unlike the non-success branch, a request error posts nothing to homeBeanLiveData, so
            // the last shown data stays in place.
            loadDataFail.postValue(true)
            it.errorMsg?.toast()
        })
    }

    fun loadMessage() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        }
    }
    private fun setNums(nums: List<ApprovalNumsItem>?): Int {
        return nums?.first { it.type == "total" }?.num ?: 0
    }

    fun topSalesList(jsonObject: JSONObject) {
        // With sendHttp the success lambda gets the SalesListBean itself, so there is no code
        // check here.
        sendHttp({ apiHomeService.topSalesList(jsonObject) }, {
            topSalesListLiveData.postValue(it)
        },  { it.errorMsg?.toast() })
    }

    fun auditCount() {
        sendHttpRequest({
            // The response AuditCount is posted unchanged to unreadNumLiveData; errors only show a
            // toast and leave the previous count.
            apiHomeService.auditCount(ApiUtil.toJSONObject())
        }, {
            unreadNumLiveData.postValue(it)
        }, {
            it.errorMsg.toast()
        }, true)
    }

    /**
     * Every outcome posts both a currency icon and a chart list: real bars when code is 1 and
     * sales exist, otherwise "$" with the zeroed groups from buildGroupHistogramData.
     */
    fun homeSale(jsonObject: JSONObject) {
        sendHttpRequestNoCheck({
            apiHomeService.loadHomeSale(jsonObject)
        }, {
            if (it.code == 1) {
                // This also covers a null data, because data?.sales is then null, so the elvis
                // returns on the next two lines only narrow the types.
                if (it.data?.sales == null) {
                    mHomeSaleBeanIcon.postValue("$")
                    mHomeSaleBean.postValue(
                        buildGroupHistogramData()
                    )
                    return@sendHttpRequestNoCheck
                }
                val data: HomeSaleBean = it.data ?: return@sendHttpRequestNoCheck
                val sales: SalesBean = data.sales ?: return@sendHttpRequestNoCheck
                val grossValue =
                    sales.grossMargin?.after.toFloatEtx()
                val grossRateValue =
                    sales.grossMarginRate?.after.toFloatEtxTrim()
                val grossBaseValue =
                    sales.grossMargin?.percentage.toFloatEtxTrim()
                // A missing degree becomes 0, so the background bar of that group gets degree 0.
                val grossRateBaseValue =
                    sales.grossMarginRate?.degree?.toIntEtx()
                        ?: 0

                val incomeValue = sales.income?.after.toFloatEtx()
                val incomeBaseValue = sales.income?.percentage.toFloatEtxTrim()
                val incomeRateBaseValue = sales.income?.degree?.toIntEtx() ?: 0

                val outcomeValue = sales.outcome?.after.toFloatEtx()
                val outcomeBaseValue = sales.outcome?.percentage.toFloatEtxTrim()
                val outcomeRateBaseValue = sales.outcome?.degree?.toIntEtx() ?: 0

                // Groups run gross margin, income, outcome; in each one the first Histogram holds
                // the after value and the second holds 0 plus the percentage and degree, drawn in
                // the light grey #EDF0F7.
                val value = arrayListOf(
                    GroupHistogram(
                        Histogram(
                            grossValue,
                            grossRateValue,
                            0,
                            Color.parseColor("#FBA65C")
                        ),
                        Histogram(
                            0.0f,
                            grossBaseValue,
                            grossRateBaseValue,
                            Color.parseColor("#EDF0F7")
                        ),
                        "毛利润（率）"
                    ),
                    GroupHistogram(
                        Histogram(
                            incomeValue,
                            0f, 0
                        ),
                        Histogram(
                            0.0f,
                            incomeBaseValue,
                            incomeRateBaseValue,
                            Color.parseColor("#EDF0F7")
                        ),
                        "收入"
                    ),
                    GroupHistogram(
                        Histogram(
                            outcomeValue,
                            0f,
                            0,
                            Color.parseColor("#00D1C3")
                        ),
                        Histogram(
                            0.0f,
                            outcomeBaseValue,
                            outcomeRateBaseValue,
                            Color.parseColor("#EDF0F7")
                        ),
                        "支出"
                    )
                )
                // On this path a missing currencyIcon becomes an empty string, while every
                // fallback path posts "$".
                mHomeSaleBeanIcon.postValue(sales.currencyIcon ?: "")
                mHomeSaleBean.postValue(value)
            } else {
                mHomeSaleBeanIcon.postValue("$")
                mHomeSaleBean.postValue(buildGroupHistogramData())
            }
        }, {
            mHomeSaleBeanIcon.postValue("$")
            mHomeSaleBean.postValue(buildGroupHistogramData())
            loadDataFail.postValue(true)
            it.errorMsg?.toast()
        })
    }
    /**
     * Keeps the same three labelled groups as the success layout, so the chart keeps its shape
     * with zero values; only the last background bar omits the grey colour.
     */
    private fun buildGroupHistogramData(): List<GroupHistogram> {
        return arrayListOf(
            GroupHistogram(
                Histogram(
                    0.0f,
                    0.0f,
                    0,
                    Color.parseColor("#FBA65C")
                ),
                Histogram(
                    0.0f,
                    0.0f,
                    0,
                    Color.parseColor("#EDF0F7")
                ),
                "毛利润（率）"
            ),
            GroupHistogram(
                Histogram(
                    0.0f,
                    0f, 0
                ),
                Histogram(
                    0.0f,
                    0.0f,
                    0,
                    Color.parseColor("#EDF0F7")
                ),
                "收入"
            ),
            GroupHistogram(
                Histogram(
                    0.0f,
                    0f,
                    0,
                    Color.parseColor("#00D1C3")
                ),
                Histogram(
                    0.0f,
                    0.0f,
                    0
                ),
                "支出"
            )
        )
    }

    fun reportGraph(jsonObject: JSONObject) {
        sendHttpRequestNoCheck({
            apiHomeService.reportGraph(jsonObject)
        }, {
            if(it.code == 1){
                // data is read without a null check, while report_graph and reportSummary are
                // checked one by one, so each LiveData gets exactly one post per response.
                it.data.report_graph?.let { graph ->
                    mReportGraphLiveData.postValue(graph)
                }

                it.data.reportSummary?.let { graph ->
                    mReportSummaryLiveData.postValue(graph)
                }

                // Stands in for a missing graph with ReportGraph(""), so observers still get an
                // update when only the summary came back.
                if (it.data.report_graph == null) {
                    mReportGraphLiveData.postValue(ReportGraph(""))
                }

                if (it.data.reportSummary == null) {
                    mReportSummaryLiveData.postValue(ReportSummary())
                }
            } else {
                // A non-success code resets both to empty values but, unlike the error lambda
                // below, does not raise loadDataFail.
                mReportGraphLiveData.postValue(ReportGraph(""))
                mReportSummaryLiveData.postValue(ReportSummary())
            }
        }, {
            mReportGraphLiveData.postValue(ReportGraph(""))
            mReportSummaryLiveData.postValue(ReportSummary())
            loadDataFail.postValue(true)
            it.errorMsg?.toast()
        })
    }
}
