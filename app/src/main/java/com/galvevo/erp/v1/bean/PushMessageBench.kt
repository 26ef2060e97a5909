package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**

filePath: com.galvevo.erp.v1.bean
 **/
data class PushMessageBench(
    @SerializedName("businessId")
    var businessId: String? = "",
    @SerializedName("currAuditNodeId")
    var currAuditNodeId: String? = "",
    @SerializedName("orderSn")
    var orderSn: String? = "",
    @SerializedName("_sms_sign_type")
    var smsSignType: Int? = 0,
    @SerializedName("template_type")
    var templateType: String? = "",
    @SerializedName("typeCode")
    var typeCode: String? = "",
    @SerializedName("auditVersion")
    var auditVersion: String? = "",
    @SerializedName("messageType")
    var messageType: String? = "",
    @SerializedName("messageContent")
    var messageContent: String? = ""
) : Serializable
