/*
 * Declares the Retrofit endpoint contract the app uses to reach two backends. Newer /app/micro and
 * /inner routes return results wrapped in ApiResponse. Older ERP routes carry a Domain-Name:
 * erp_old header and return either V1ApiResponse or concrete response classes such as BaseRsp.
 * Every method is a suspend function, so callers run it inside a coroutine and resume with the
 * decoded body. Most routes post a caller-built JSONObject, so the keys each route expects are
 * never checked at compile time. No state is held here; the Retrofit instance that creates the
 * implementation supplies the base URL, converters and interceptors.
 */
package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v1.bean.CompanyValidityBean
import com.galvevo.erp.v1.bean.NotifyBean
import com.galvevo.erp.v1.bean.SellersBean
import com.galvevo.erp.v1.bean.UserInfoBean
import com.galvevo.erp.v1.bean.VersionBean
import com.galvevo.erp.v1.rsp.AllUserResp
import com.galvevo.erp.v1.rsp.ApprovalAuthenticationRsp
import com.galvevo.erp.v1.rsp.ApprovalChangeOrderDetailResp
import com.galvevo.erp.v1.rsp.ApprovalChangeOrderErrorResp
import com.galvevo.erp.v1.rsp.ApprovalChangeOrderResp
import com.galvevo.erp.v1.rsp.ApprovalDetailResp
import com.galvevo.erp.v1.rsp.ApprovalNumsRsp
import com.galvevo.erp.v1.rsp.ApprovalOrderDetailResp
import com.galvevo.erp.v1.rsp.ApprovalOrderOpResp
import com.galvevo.erp.v1.rsp.ApprovalOrderResp
import com.galvevo.erp.v1.rsp.ApprovalPlanOpResp
import com.galvevo.erp.v1.rsp.ApprovalPlanResp
import com.galvevo.erp.v1.rsp.ChangeOrderRejectRsp
import com.galvevo.erp.v1.rsp.CommitChooseResp
import com.galvevo.erp.v1.rsp.FileDataPermBeanRsp
import com.galvevo.erp.v1.rsp.SellersRsp
import com.galvevo.erp.v1.rsp.SupplierRsp
import com.galvevo.erp.v1.rsp.WarehouseRsp
import com.galvevo.erp.v2.data.model.bean.ApiListResp
import com.galvevo.erp.v2.data.model.bean.CountryBeanResp
import com.galvevo.erp.v2.data.model.bean.MessageBean
import com.galvevo.erp.v2.data.model.bean.MessageReadState
import com.galvevo.erp.v2.data.model.bean.MessageUnread
import com.galvevo.erp.v2.data.model.bean.V2SellersBean
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.WarningFinancialDetailResp
import com.galvevo.erp.v2.data.model.bean.WarningMessageResp
import com.galvevo.erp.v2.data.model.bean.WarningMessageStateResp
import com.galvevo.erp.v2.data.model.bean.WarningStockDetailResp
import com.galvevo.erp.v2.data.model.bean.home.InitConfBean
import com.galvevo.net.BaseRsp

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import unnamed.ApprovalBenchBatchRsp

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries; putting all routes under a common prefix means
 * editing each annotation rather than the base URL.
 */
interface ApiService {

    /**
     * The return types are bodies rather than Response<T>, so Retrofit throws HttpException on a
     * non-2xx status and IOException on a network failure instead of returning a value; each call
     * needs its own error handling in the caller's coroutine.
     */
    @GET("/app/micro/other/user")
    suspend fun getAllUser(): ApiResponse<ApiListResp<V2User>>
    /**
     * Returns the same ApiListResp<V2User> shape as getAllUser, so a caller can switch between the
     * two routes without changing how it reads the list.
     */
    @GET("/app/micro/other/listingUser")
    suspend fun listingUser(): ApiResponse<ApiListResp<V2User>>
    @GET("/app/micro/other/country")
    suspend fun getCountry(): ApiResponse<CountryBeanResp>
    @GET("/app/micro/other/initConfig")
    suspend fun initConfig(): ApiResponse<InitConfBean>


    /**
     * As with the other bench routes, the JSONObject is sent exactly as the caller built it, so a
     * misspelled or missing key reaches the server unchanged rather than failing locally.
     */
    @POST("/app/micro/bench/notice")
    suspend fun getMessage(
        @Body req: JSONObject
    ): ApiResponse<MessageBean>

    /**
     * Decodes the payload as a plain Map<String, String> rather than a typed bean, so callers look
     * values up by key and get null for any key the server left out.
     */
    @POST("/app/micro/bench/getBuyerEmail")
    suspend fun getAmazonInfoByBuyerEmail(
        @Body req: JSONObject
    ): ApiResponse<Map<String, String>>

    /**
     * 未读消息总量统计
     */
    @POST("/app/micro/bench/unreadTotal")
    suspend fun unreadTotal(
        @Body req: JSONObject
    ): ApiResponse<MessageUnread>

    /**
     * 所有消息 已读
     */
    @POST("/app/micro/bench/readAllMessage")
    suspend fun readAllMessage(
        @Body req: JSONObject
    ): ApiResponse<WarningMessageStateResp>


    /**
     * 更新状态 已读
     */
    @POST("/app/micro/bench/read")
    suspend fun updateState(
        @Body req: JSONObject
    ): ApiResponse<MessageReadState>

    /**
     * 获取监控消息
     */
    @POST("/app/micro/bench/monitorPage")
    suspend fun monitorPage(
        @Body req: JSONObject
    ): ApiResponse<WarningMessageResp>

    /**
     * Stock-warning detail, decoded into WarningStockDetailResp; financeLogDetail below hits a
     * separate route with a different response class, so callers must choose the route that
     * matches the warning they are opening.
     */
    @POST("/app/micro/bench/abnormalLogDetail")
    suspend fun abnormalLogDetail(
        @Body req: JSONObject
    ): ApiResponse<WarningStockDetailResp>

    /** The approval workbench list (ApprovalWorkbenchViewModel). */
    @POST("/app/micro/bench/auditPage")
    suspend fun auditPage(@Body req: com.galvevo.erp.v2.viewmodel.request.ApprovalBenchReq): ApiResponse<com.galvevo.erp.v2.data.model.bean.ApiListResp<com.galvevo.erp.v2.data.model.bean.approval.ApprovalBench>>

    @POST("/app/micro/bench/createByList")
    suspend fun createByList(@Body req: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<List<String>>

    /**
     * Posts a raw JSONObject, unlike auditPage just above, which takes the typed ApprovalBenchReq;
     * the two approval workbench calls therefore build their requests in different ways.
     */
    @POST("/app/micro/bench/auditBatch")
    suspend fun auditBatch(
        @Body req: JSONObject
    ): ApiResponse<ApprovalBenchBatchRsp>

    @POST("/app/micro/bench/financeLogDetail")
    suspend fun financeLogDetail(
        @Body req: JSONObject
    ): ApiResponse<WarningFinancialDetailResp>

    /**
     * Shares WarningMessageStateResp with readAllMessage and updateMonitorStatus, so one response
     * class serves both this count query and the two state-changing calls.
     */
    @POST("/app/micro/bench/monitorUnReadCount")
    suspend fun monitorUnReadCount(
        @Body req: JSONObject
    ): ApiResponse<WarningMessageStateResp>

    @POST("/app/micro/bench/updateMonitorStatus")
    suspend fun updateMonitorStatus(
        @Body req: JSONObject
    ): ApiResponse<WarningMessageStateResp>

    /**
     * The payload type is Any, so only the ApiResponse wrapper is meaningful to callers; whatever
     * the server puts in the data field is left undecoded.
     */
    @POST("/inner/newadmin/user/mobile")
    suspend fun updateUserMobile(
        @Body req: JSONObject
    ): ApiResponse<Any>

    @POST("/inner/newadmin/user/update/mobile/sms")
    suspend fun sendSms(
        @Body req: JSONObject
    ): ApiResponse<Any>

    /**
     * Sits outside the /app/micro prefix yet decodes into MessageReadState, the same class
     * updateState uses.
     */
    @POST("/erp/app/test/noticeList")
    suspend fun getStatisticsList(@Body req: JSONObject): ApiResponse<MessageReadState>

    // ---------- old ERP APIs ----------
    @Headers("Domain-Name: erp_old")
    @POST("/index/Notify/getNotify")
    suspend fun getNotifyUrl(@Body req: JSONObject): V1ApiResponse<NotifyBean>

    /**
     * getMySellers, getMySellersRsp and getSellers all post to /user/my/sellers and differ only in
     * how the reply is decoded: V1ApiResponse<SellersBean>, the standalone SellersRsp, or
     * V1ApiResponse around ApiListResp<V2SellersBean>. A change to that route's reply format
     * affects all three.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/user/my/sellers")
    suspend fun getMySellers(@Body req: JSONObject): V1ApiResponse<SellersBean>

    @Headers("Domain-Name: erp_old")
    @POST("/user/my/sellers")
    suspend fun getMySellersRsp(@Body req: JSONObject): SellersRsp

    @Headers("Domain-Name: erp_old")
    @POST("/user/my/sellers")
    suspend fun getSellers(@Body req: JSONObject): V1ApiResponse<ApiListResp<V2SellersBean>>

    /**
     * Returns BaseRsp directly rather than a V1ApiResponse wrapper, so no typed payload is decoded
     * for this call.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/index/MemberBehavior/memberBehaviorCounter")
    suspend fun requestBehaviorCounterUrl(@Body req: JSONObject): BaseRsp

    @Headers("Domain-Name: erp_old")
    @POST("/index/app")
    suspend fun loadVersionData(@Body req: JSONObject): V1ApiResponse<VersionBean>

    @Headers("Domain-Name: erp_old")
    @POST("/user/verificationCode/getVerCode")
    suspend fun getVerCode(@Body req: JSONObject): BaseRsp

    @Headers("Domain-Name: erp_old")
    @POST("/user/my/info")
    suspend fun getMyInfo(@Body req: JSONObject): V1ApiResponse<UserInfoBean>

    @Headers("Domain-Name: erp_old")
    @POST("/user/my/getCompanyValidity")
    suspend fun getCompanyValidity(@Body req: JSONObject): V1ApiResponse<CompanyValidityBean>


    /**
     * Origin goes into the URL as an ?Origin= query parameter, not an HTTP Origin header. Because
     * the parameter is a non-null String, it is always appended. These four /newadmin/api routes
     * carry no Domain-Name header, unlike the old ERP calls around them.
     */
    @POST("/newadmin/api/app/user/update/mobile")
    suspend fun updateMobileWithOrigin(
        @Query("Origin") origin: String,
        @Body req: JSONObject
    ): BaseRsp

    @POST("/newadmin/api/app/user/valid/pwd")
    suspend fun verifyPwdWithOrigin(
        @Query("Origin") origin: String,
        @Body req: JSONObject
    ): BaseRsp

    @POST("/newadmin/api/app/user/update/email")
    suspend fun updateEmailWithOrigin(
        @Query("Origin") origin: String,
        @Body req: JSONObject
    ): BaseRsp

    @POST("/newadmin/api/app/user/update/pwd")
    suspend fun updatePwdWithOrigin(
        @Query("Origin") origin: String,
        @Body req: JSONObject
    ): BaseRsp

    // ---- Profile / permissions (old) ----
    @Headers("Domain-Name: erp_old")
    @POST("/user/v2/my/getAllUsers")
    suspend fun getAllUsers(@Body req: JSONObject): AllUserResp

    /**
     * Returns the concrete FileDataPermBeanRsp class rather than a V1ApiResponse wrapper, as do
     * the other profile routes in this group.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/user/v2/my/fieldDataPerm")
    suspend fun getFieldDataPerm(@Body req: JSONObject): FileDataPermBeanRsp

    @Headers("Domain-Name: erp_old")
    @POST("/user/v2/my/modifyPwd")
    suspend fun modifyPwd(@Body req: JSONObject): BaseRsp

    @Headers("Domain-Name: erp_old")
    @POST("/user/v2/my/verifyPwd")
    suspend fun getVerifyPwdUrl(@Body req: JSONObject): BaseRsp

    @Headers("Domain-Name: erp_old")
    @POST("/user/my/editRealName")
    suspend fun editRealName(@Body req: JSONObject): BaseRsp

    @Headers("Domain-Name: erp_old")
    @POST("/user/my/changeMobile")
    suspend fun changeMobile(@Body req: JSONObject): BaseRsp

    @Headers("Domain-Name: erp_old")
    @POST("/user/authentication/actionAuth")
    suspend fun getAuthentication(@Body req: JSONObject): ApprovalAuthenticationRsp

    // ---- Warehouse / Supplier ----
    @Headers("Domain-Name: erp_old")
    @POST("/user/my/ware_house_lists")
    suspend fun getWarehouseList(@Body req: JSONObject): WarehouseRsp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_supplier/lists")
    suspend fun getSupplierList(@Body req: JSONObject): SupplierRsp

    // ---- Approval / Plan / Order / Change order ----
    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/lists")
    suspend fun getPurchasePlanList(@Body req: JSONObject): ApprovalPlanResp

    /**
     * Takes the same kind of JSONObject body as the plan list call above but decodes into
     * ApprovalDetailResp, a separate class from the list's ApprovalPlanResp.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/info")
    suspend fun getPurchasePlanInfo(@Body req: JSONObject): ApprovalDetailResp

    /**
     * planDel, planCancel and planAudit all decode into ApprovalPlanOpResp, so a change to that
     * class affects all three plan actions at once.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/planDel")
    suspend fun planDel(@Body req: JSONObject): ApprovalPlanOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/planCancel")
    suspend fun planCancel(@Body req: JSONObject): ApprovalPlanOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/to_approval/toApprovalNums")
    suspend fun approvalNums(@Body req: JSONObject): ApprovalNumsRsp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/planAudit")
    suspend fun planAudit(@Body req: JSONObject): ApprovalPlanOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/orderLists")
    suspend fun getOrderList(@Body req: JSONObject): ApprovalOrderResp

    /**
     * orderDel, orderSubmit, orderBooking, orderAudit, orderReject and orderCancel all decode into
     * ApprovalOrderOpResp; orderCommitChoose is the one order action here with its own response
     * class.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/del")
    suspend fun orderDel(@Body req: JSONObject): ApprovalOrderOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/orderInfo")
    suspend fun getOrderInfo(@Body req: JSONObject): ApprovalOrderDetailResp

    /**
     * Decodes into CommitChooseResp rather than ApprovalOrderOpResp, so its reply is read
     * differently from the other order actions.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/commitChoose")
    suspend fun orderCommitChoose(@Body req: JSONObject): CommitChooseResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/submit")
    suspend fun orderSubmit(@Body req: JSONObject): ApprovalOrderOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/booking")
    suspend fun orderBooking(@Body req: JSONObject): ApprovalOrderOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/audit")
    suspend fun orderAudit(@Body req: JSONObject): ApprovalOrderOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/reject")
    suspend fun orderReject(@Body req: JSONObject): ApprovalOrderOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase/cancel")
    suspend fun orderCancel(@Body req: JSONObject): ApprovalOrderOpResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_change/lists")
    suspend fun getChangeOrderList(@Body req: JSONObject): ApprovalChangeOrderResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_change/info")
    suspend fun getChangeOrderInfo(@Body req: JSONObject): ApprovalChangeOrderDetailResp

    /**
     * changeOrderReject, changeOrderDel and changeOrderAudit share ApprovalChangeOrderErrorResp,
     * while the batch reject below decodes into a separate ChangeOrderRejectRsp.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_change/reject")
    suspend fun changeOrderReject(@Body req: JSONObject): ApprovalChangeOrderErrorResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_change/del")
    suspend fun changeOrderDel(@Body req: JSONObject): ApprovalChangeOrderErrorResp

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_change/approval")
    suspend fun changeOrderAudit(@Body req: JSONObject): ApprovalChangeOrderErrorResp

    /**
     * Single and batch reject of change orders post to different routes and return different
     * classes, so code handling both must read each reply through its own type.
     */
    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_change/batchReject")
    suspend fun changeOrderBatchReject(@Body req: JSONObject): ChangeOrderRejectRsp


    /** 结算中心概览 */
    @POST("/app/micro/finance/settlement/overview")
    suspend fun getSettlementOverview(@Body req: JSONObject): ApiResponse<com.galvevo.erp.v2.ui.fragment.finance.bean.SettlementOverviewBean>

    /** 结算中心流水 */
    @POST("/app/micro/finance/settlement/summary")
    suspend fun getSettlementSummary(@Body req: JSONObject): ApiResponse<com.galvevo.erp.v2.ui.fragment.finance.bean.SettlementSummaryResp>

    /** Listing 列表 */
    @POST("/app/micro/listing/page")
    suspend fun listingPage(@Body req: JSONObject): ApiResponse<ApiListResp<com.galvevo.erp.v2.data.model.bean.listing.ListingItem>>

    /** Listing 调价是否需要审批 */
    @POST("/app/micro/listing/checkApproval")
    suspend fun listingCheckApproval(@Body req: JSONObject): ApiResponse<com.galvevo.erp.v2.data.model.bean.listing.ListingAuditRsp>

    /** Listing 调价 */
    @POST("/app/micro/listing/adjust")
    suspend fun addListingAdjust(@Body req: JSONObject): ApiResponse<Any>
}
