package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v2.data.model.bean.order.OrderBeanPlatformResp
import com.galvevo.erp.v2.data.model.bean.order.OrderCountBean
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailPlatformBean
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailBeans
import com.galvevo.erp.v2.data.model.bean.order.OrderPropertyBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The platform orders of the micro API: list, filter properties, tab counts, detail. */
interface ApiOrderService {
    @POST("/app/micro/order/list")
    suspend fun loadOrderList(@Body req: JSONObject): ApiResponse<OrderBeanPlatformResp>

    @GET("/app/micro/order/property")
    suspend fun loadOrderProperty(): ApiResponse<OrderPropertyBean>

    @POST("/app/micro/order/statusCount")
    suspend fun loadOrderCount(@Body req: JSONObject): ApiResponse<OrderCountBean>

    @POST("/app/micro/order/detail")
    suspend fun loadOrderDetail(@Body req: JSONObject): ApiResponse<OrderDetailPlatformBean>

    @POST("/app/micro/order/amazonDetail")
    suspend fun loadAmazonOrderDetail(@Body req: JSONObject): ApiResponse<OrderDetailBeans>
}

val apiOrderService: ApiOrderService by lazy { NetworkApi.create(ApiOrderService::class.java) }
