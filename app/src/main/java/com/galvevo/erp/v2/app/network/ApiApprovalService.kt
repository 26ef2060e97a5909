package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v2.data.model.ApprovalDetailBean
import com.galvevo.erp.v2.data.model.bean.PurchasePlanBatchBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/** Purchase plan batches of the old ERP (success code 0). */
interface ApiApprovalService {
    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/batchInfo")
    suspend fun loadPurchasePlanBatch(@Query("ppg_sn") ppg_sn: String): V1ApiResponse<PurchasePlanBatchBean>

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/passOrReject")
    suspend fun planPassOrReject(@Body req: JSONObject): ApprovalDetailBean

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/doVoided")
    suspend fun planDoVoided(@Body req: JSONObject): ApprovalDetailBean

    @Headers("Domain-Name: erp_old")
    @POST("/approval/purchase_plan/batchDel")
    suspend fun planDel(@Body req: JSONObject): ApprovalDetailBean

    /** The result of a batch action the server ran in the background (task_no, type, action_type). */
    @Headers("Domain-Name: erp_old")
    @POST("/approval/async_task/result")
    suspend fun asyncTaskResult(@Body req: JSONObject): com.galvevo.erp.v2.data.model.bean.approval.Content

    /** The stores by country (NewStoreViewModel; the first commit names no path, this one is the method's name). */
    @Headers("Domain-Name: erp_old")
    @POST("/approval/store/searchStoreList")
    suspend fun searchStoreList(@Body req: JSONObject): V1ApiResponse<List<com.galvevo.erp.v1.bean.CountryStore>>
}

val apiApprovalService: ApiApprovalService by lazy { NetworkApi.create(ApiApprovalService::class.java) }
