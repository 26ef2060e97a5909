package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v2.data.model.bean.ApiListResp
import com.galvevo.erp.v2.data.model.bean.CountHomeResp
import com.galvevo.erp.v2.data.model.bean.NatureResp
import com.galvevo.erp.v2.data.model.bean.RegionResp
import com.galvevo.erp.v2.data.model.bean.TimeDistributionResp
import com.galvevo.erp.v2.data.model.bean.count.RefundTrendGraphResp
import com.galvevo.erp.v2.data.model.bean.count.ReturnReasonRsp
import com.galvevo.erp.v2.data.model.bean.count.ReturnRegionRankRsp
import com.galvevo.erp.v2.ui.widget.OverviewBean
import com.galvevo.erp.v2.data.model.bean.count.CountDetailProduct
import com.galvevo.erp.v2.data.model.bean.count.CountSummaryResp
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.net.BaseRsp
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST

val apiCountService: ApiCountService by lazy { NetworkApi.create(ApiCountService::class.java) }

/** The statistics (count) tab's calls on the micro API. */
interface ApiCountService {
    /** Sales of the period grouped by summary_field (asin, parent_asin, msku, sku), sorted and paged, with their totals. */
    @POST("/app/micro/count/asinLists")
    suspend fun loadAsinLists(@Body req: JSONObject): ApiResponse<CountHomeResp>

    /** The same groups with one row per shop price, for the detail (summary) mode of the list. */
    @POST("/app/micro/count/summary")
    suspend fun loadSummary(@Body req: JSONObject): ApiResponse<CountSummaryResp>

    /** The groups whose search_field holds search_value. */
    @POST("/app/micro/count/searchAsinLists")
    suspend fun searchAsinLists(@Body req: CountSearchHistoryBean.DataBean): ApiResponse<CountHomeResp>

    /** A product's page link, codes and the shops that sell it. */
    @POST("/app/micro/count/detailProductInfo")
    suspend fun detailProductInfo(@Body req: JSONObject): ApiResponse<CountDetailProduct>

    /** The detail's orders split into ad and natural orders, and into promoted and not promoted ones. */
    @POST("/app/micro/count/orderNature")
    suspend fun orderNature(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<NatureResp>

    /** The detail's sales by buyer region over the last 7/14/28 days (period 0/1/2), ranked by sort_field. */
    @POST("/app/micro/count/orderRegion")
    suspend fun orderRegion(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RegionResp>

    /** The detail's sales by hour of day (time_type 0) or day of week (1), with max, min, mean and median. */
    @POST("/app/micro/count/orderTimeDistribution")
    suspend fun orderTimeDistribution(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<TimeDistributionResp>

    /** The detail's returns of the period, newest first, with the buyers' comments. */
    @POST("/app/micro/count/afterSales")
    suspend fun afterSales(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ApiListResp<OverviewBean>>

    /** Returns and refunds of the period by day. */
    @POST("/app/micro/count/returnTrendGraph")
    suspend fun returnTrendGraph(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RefundTrendGraphResp>

    /** Returned units of the period by reason. */
    @POST("/app/micro/count/returnReason")
    suspend fun returnReason(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ReturnReasonRsp>

    /** Returns by buyer region over the last period_days days, with the return rate. */
    @POST("/app/micro/count/returnRegionRank")
    suspend fun returnRegionRank(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ReturnRegionRankRsp>

    @POST("/index/MemberBehavior/memberBehaviorCounter")
    suspend fun fetchBehaviorCounterUrl(@Body req: JSONObject): BaseRsp
}
