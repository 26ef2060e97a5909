package com.galvevo.erp.v2.app.network

import com.galvevo.erp.v2.data.model.bean.FileUploadCall
import com.galvevo.erp.v2.data.model.bean.mail.KeywordsResp
import com.galvevo.erp.v2.data.model.bean.mail.MailDetailResp
import com.galvevo.erp.v2.data.model.bean.mail.MailItemRsp
import com.galvevo.erp.v2.data.model.bean.mail.MailOrderRsp
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST

/** The buyer mail (站内信) of the micro API: list, thread, order, marks, sensitive words, reply and attachments. */
interface ApiMailService {
    /** page, length; is_done, is_timeout, sid, country (comma lists) and search narrow the list. */
    @POST("/app/micro/mail/list")
    suspend fun mailList(@Body req: JSONObject): ApiResponse<MailItemRsp>

    /** sid, buyer_email, amazon_buyer_uuid, page, length: the thread, newest page first. */
    @POST("/app/micro/mail/detail")
    suspend fun mailDetail(@Body req: JSONObject): ApiResponse<MailDetailResp>

    @POST("/app/micro/mail/order")
    suspend fun mailOrder(@Body req: JSONObject): ApiResponse<MailOrderRsp>

    /** buyer_email (array), amazon_buyer_uuid */
    @POST("/app/micro/mail/noReply")
    suspend fun noReply(@Body req: JSONObject): ApiResponse<Any>

    @POST("/app/micro/mail/replied")
    suspend fun replied(@Body req: JSONObject): ApiResponse<Any>

    @POST("/app/micro/mail/keywords")
    suspend fun keywords(@Body req: JSONObject): ApiResponse<KeywordsResp>

    /** sid, reply_email_id, address, subject, text, attach (the uploaded files) */
    @POST("/app/micro/mail/send")
    suspend fun sendMail(@Body req: JSONObject): ApiResponse<Any>

    /** file: name, mime and base64 content */
    @POST("/app/micro/file/attach")
    suspend fun uploadFile(@Body req: JSONObject): ApiResponse<FileUploadCall>
}

val apiMailService: ApiMailService by lazy { NetworkApi.create(ApiMailService::class.java) }
