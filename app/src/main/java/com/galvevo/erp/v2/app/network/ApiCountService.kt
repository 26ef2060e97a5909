package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v2.data.model.bean.CountHomeResp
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

    @POST("/index/MemberBehavior/memberBehaviorCounter")
    suspend fun fetchBehaviorCounterUrl(@Body req: JSONObject): BaseRsp
}
