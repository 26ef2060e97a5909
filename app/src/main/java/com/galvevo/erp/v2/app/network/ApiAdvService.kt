package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.galvevo.erp.v2.data.model.bean.ApiListResp
import com.galvevo.erp.v2.data.model.bean.adv.AdvTrendBean
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.viewmodel.request.AdvPortfolio
import com.galvevo.erp.v2.viewmodel.request.ProfilesInfo
import retrofit2.http.Body
import retrofit2.http.POST

/** Advertising requests: ad profiles, dashboard, campaigns, search terms and keywords. */
interface ApiAdvService {
    @POST("/app/micro/adv/profiles")
    suspend fun loadProfiles(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ApiListResp<ProfilesInfo>>

    @POST("/app/micro/adv/portfolios")
    suspend fun loadPortfolios(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ApiListResp<AdvPortfolio>>

    @POST("/app/micro/adv/overview")
    suspend fun loadOverview(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CampaignListBean>

    @POST("/app/micro/adv/top10")
    suspend fun loadAdTop10(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<CampaignListBean>>

    @POST("/app/micro/adv/trend")
    suspend fun loadTrend(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<AdvTrendBean>>

    @POST("/app/micro/adv/campaign/page")
    suspend fun loadCampaignPage(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ApiListResp<CampaignListBean>>

    @POST("/app/micro/adv/campaign/budget")
    suspend fun updateBudget(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CampaignListBean>

    @POST("/app/micro/adv/campaign/state")
    suspend fun updateState(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CampaignListBean>

    @POST("/app/micro/adv/searchTerm/page")
    suspend fun loadKeyword(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ApiListResp<AdvKeywordsBean>>

    @POST("/app/micro/adv/keyword/negative")
    suspend fun createNegativeKeywords(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<AdvKeywordsBean>

    @POST("/app/micro/adv/keyword/add")
    suspend fun createKeywords(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<AdvKeywordsBean>

    @POST("/app/micro/adv/keyword/negative/list")
    suspend fun loadNegativeKeywords(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ApiListResp<AdvKeywordsBean>>
}

val apiAdvService: ApiAdvService by lazy { NetworkApi.create(ApiAdvService::class.java) }
