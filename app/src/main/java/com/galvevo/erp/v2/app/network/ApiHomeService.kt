package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v2.data.model.bean.ApiListResp
import com.galvevo.erp.v2.data.model.bean.PlatformItem
import com.galvevo.erp.v2.data.model.bean.SalesListBean
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.approval.AuditCount
import com.galvevo.erp.v2.data.model.bean.home.HomeBeanData
import com.galvevo.erp.v2.data.model.bean.home.HomeProfitBeanResp
import com.galvevo.erp.v2.data.model.bean.home.HomeSaleBean
import com.galvevo.erp.v2.data.model.bean.home.OrderProfitListBean
import com.galvevo.erp.v2.data.model.bean.home.ProfitAnalysis
import com.galvevo.erp.v2.data.model.bean.home.ReportGraphResp
import com.galvevo.erp.v2.data.model.bean.newhome.AdvCountryShopOverview
import com.galvevo.erp.v2.data.model.bean.newhome.HomeProfitBean
import com.galvevo.erp.v2.data.model.bean.newhome.HomeStockInfoDill
import com.galvevo.erp.v2.data.model.bean.newhome.OverviewAnalysisBean
import com.galvevo.erp.v2.data.model.bean.newhome.PerformanceTrendBean
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesBeanClass
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesDrillBean
import com.galvevo.erp.v2.data.model.bean.newhome.TopAsinAnalysisBean
import com.galvevo.erp.v2.data.model.bean.newhome.TopSalesDataBean
import com.galvevo.erp.v2.data.model.bean.platform.PlatformCountryBean
import com.galvevo.erp.v2.data.model.bean.platform.PlatformStoreBeanResp
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.HomeStockInfo

/**
 * The home dashboard's API (micro API, success code 1). Card requests send the common body of
 * NetNewHomeViewModel.getReqBody: mids, sids, principal_uids, c_date_type (1 today, 2 yesterday, 3 last 7 days,
 * 4 custom with start_date/end_date yyyy-MM-dd, 5 last 30 days, 6 this month, 7 last month), currency(_code), index_name.
 * The paths are in [HomePaths]; the backend stand-in serves the same table.
 */
@JvmSuppressWildcards
interface ApiHomeService {
    // ---- filters of the multi-platform mode, and the periods' date labels
    @GET(HomePaths.PLATFORMS) suspend fun platforms(): ApiResponse<List<PlatformItem>>
    @GET(HomePaths.PLATFORM_COUNTRY) suspend fun country(): ApiResponse<List<PlatformCountryBean>>
    @GET(HomePaths.PLATFORM_SHOP) suspend fun shop(): ApiResponse<List<PlatformStoreBeanResp>>
    /** The stores of every platform; [body] is unused (kept for the callers' named argument). */
    @GET(HomePaths.PLATFORM_SHOP) suspend fun shopFormPlatform(@Query("body") body: String? = null): ApiResponse<List<PlatformStoreBeanResp>>
    /** The date labels of the periods in the sites' time (or Beijing time with beijingTime=true). */
    @POST(HomePaths.MPT_TIME) suspend fun otherMptTime(@Body body: JSONObject): ApiResponse<SpannerTime>
    /** The date labels of the periods for the chosen countries/shops (mids, sids; beijingTime). */
    @POST(HomePaths.DATE_RANGE) suspend fun homeTime(@Body body: JSONObject): ApiResponse<SpannerTime>

    // ---- cards
    @POST(HomePaths.TODAY_SALES) suspend fun todaySales(@Body body: Map<String, Any?>): ApiResponse<TopSalesDataBean?>
    @POST(HomePaths.PERFORMANCE_TREND) suspend fun performanceTrend(@Body body: Map<String, Any?>): ApiResponse<PerformanceTrendBean>
    @POST(HomePaths.TOP_SALES) suspend fun todayTopSales(@Body body: Map<String, Any?>): ApiResponse<TodayTopSalesBeanClass?>
    @POST(HomePaths.TOP_SALES) suspend fun day7TopSales(@Body body: Map<String, Any?>): ApiResponse<TodayTopSalesBeanClass?>
    @POST(HomePaths.TOP_SALES) suspend fun todayTopSalesDrill(@Body body: Map<String, Any?>): ApiResponse<TodayTopSalesDrillBean>
    @POST(HomePaths.STOCK_INFO) suspend fun loadStockInfo(@Body body: Map<String, Any?>): ApiResponse<HomeStockInfo>
    @POST(HomePaths.STOCK_DRILL) suspend fun loadStockInfoDrill(@Body body: Map<String, Any?>): ApiResponse<HomeStockInfoDill?>
    @POST(HomePaths.AUDIT_COUNT) suspend fun auditCount(@Body body: JSONObject): ApiResponse<AuditCount>

    // ---- profit (settlement = by posted date of the money, order = by order date)
    @POST(HomePaths.PROFIT) suspend fun loadProfitList(@Body body: Map<String, Any?>): ApiResponse<HomeProfitBean>
    @POST(HomePaths.ORDER_PROFIT) suspend fun loadOrderProfitList(@Body body: Map<String, Any?>): ApiResponse<OrderProfitListBean>
    @POST(HomePaths.PROFIT_SUMMARY_ORDER) suspend fun summaryOrderProfit(@Body body: Map<String, Any?>): ApiResponse<ProfitAnalysis>
    @POST(HomePaths.PROFIT_SUMMARY_SETTLEMENT) suspend fun summarySettlementProfit(@Body body: Map<String, Any?>): ApiResponse<ProfitAnalysis>
    @POST(HomePaths.PROFIT_ASIN_ORDER) suspend fun asinOrderProfit(@Body body: Map<String, Any?>): ApiResponse<HomeProfitBeanResp>
    @POST(HomePaths.PROFIT_PARENT_ASIN_ORDER) suspend fun parentAsinOrderProfit(@Body body: Map<String, Any?>): ApiResponse<HomeProfitBeanResp>
    @POST(HomePaths.PROFIT_MSKU_ORDER) suspend fun mskuOrderProfit(@Body body: Map<String, Any?>): ApiResponse<HomeProfitBeanResp>
    @POST(HomePaths.PROFIT_ASIN_SETTLEMENT) suspend fun asinSettlementProfit(@Body body: Map<String, Any?>): ApiResponse<HomeProfitBeanResp>
    @POST(HomePaths.PROFIT_PARENT_ASIN_SETTLEMENT) suspend fun parentAsinSettlementProfit(@Body body: Map<String, Any?>): ApiResponse<HomeProfitBeanResp>
    @POST(HomePaths.PROFIT_MSKU_SETTLEMENT) suspend fun mskuSettlementProfit(@Body body: Map<String, Any?>): ApiResponse<HomeProfitBeanResp>

    // ---- advertising
    @POST(HomePaths.ADV_OVERVIEW) suspend fun loadAdvOverviewAnalysis(@Body body: Map<String, Any?>): ApiResponse<OverviewAnalysisBean>
    @POST(HomePaths.ADV_COUNTRY) suspend fun loadCountryAnalysis(@Body body: Map<String, Any?>): ApiResponse<AdvCountryShopOverview>
    @POST(HomePaths.ADV_PROFILE) suspend fun loadProfileAnalysis(@Body body: Map<String, Any?>): ApiResponse<AdvCountryShopOverview>
    @POST(HomePaths.ADV_TOP_ASIN) suspend fun loadTopAsinAnalysis(@Body body: Map<String, Any?>): ApiResponse<ApiListResp<TopAsinAnalysisBean>>

    // ---- the old home page (V2HomeFragment, in no file): HomeReqViewModel
    @POST(HomePaths.BENCH_HOME) suspend fun loadBenchHome(@Body body: JSONObject): ApiResponse<HomeBeanData>
    @POST(HomePaths.HOME_SALE) suspend fun loadHomeSale(@Body body: JSONObject): ApiResponse<HomeSaleBean?>
    @POST(HomePaths.REPORT_GRAPH) suspend fun reportGraph(@Body body: JSONObject): ApiResponse<ReportGraphResp>
    @POST(HomePaths.TOP_SALES_LIST) suspend fun topSalesList(@Body body: JSONObject): ApiResponse<SalesListBean>
}

/** The home API's paths: one table for the app and the backend stand-in (its HomeEndpoints serves them). */
object HomePaths {
    const val PLATFORMS = "/app/micro/other/platforms"
    const val PLATFORM_COUNTRY = "/app/micro/other/platformCountry"
    const val PLATFORM_SHOP = "/app/micro/other/platformShop"
    const val MPT_TIME = "/app/micro/other/mptTime"
    const val DATE_RANGE = "/app/micro/home/dateRange"
    const val TODAY_SALES = "/app/micro/home/todaySales"
    const val PERFORMANCE_TREND = "/app/micro/home/performanceTrend"
    const val TOP_SALES = "/app/micro/home/topSales"
    const val STOCK_INFO = "/app/micro/home/stockInfo"
    const val STOCK_DRILL = "/app/micro/home/stockInfoDrill"
    const val AUDIT_COUNT = "/app/micro/home/auditCount"
    const val PROFIT = "/app/micro/home/profit"
    const val ORDER_PROFIT = "/app/micro/home/orderProfit"
    const val PROFIT_SUMMARY_ORDER = "/app/micro/home/profit/summaryOrder"
    const val PROFIT_SUMMARY_SETTLEMENT = "/app/micro/home/profit/summarySettlement"
    const val PROFIT_ASIN_ORDER = "/app/micro/home/profit/asinOrder"
    const val PROFIT_PARENT_ASIN_ORDER = "/app/micro/home/profit/parentAsinOrder"
    const val PROFIT_MSKU_ORDER = "/app/micro/home/profit/mskuOrder"
    const val PROFIT_ASIN_SETTLEMENT = "/app/micro/home/profit/asinSettlement"
    const val PROFIT_PARENT_ASIN_SETTLEMENT = "/app/micro/home/profit/parentAsinSettlement"
    const val PROFIT_MSKU_SETTLEMENT = "/app/micro/home/profit/mskuSettlement"
    const val ADV_OVERVIEW = "/app/micro/home/adv/overview"
    const val ADV_COUNTRY = "/app/micro/home/adv/country"
    const val ADV_PROFILE = "/app/micro/home/adv/profile"
    const val ADV_TOP_ASIN = "/app/micro/home/adv/topAsin"
    const val BENCH_HOME = "/app/micro/home/benchHome"
    const val HOME_SALE = "/app/micro/home/homeSale"
    const val REPORT_GRAPH = "/app/micro/home/reportGraph"
    const val TOP_SALES_LIST = "/app/micro/home/topSalesList"
}

val apiHomeService: ApiHomeService by lazy { NetworkApi.create(ApiHomeService::class.java) }

@JvmName("homeService")
fun getApiHomeService(): ApiHomeService = apiHomeService

/**
 * The home service of a company domain. Every company's requests go to the api_host of its login (NetworkApi's host
 * rule), so the domain names the company only; [flag] asked for a fresh instance and is kept for the callers.
 */
fun getApiHomeService(doMainName: String, flag: Boolean): ApiHomeService =
    if (flag) NetworkApi.create(ApiHomeService::class.java) else apiHomeService
