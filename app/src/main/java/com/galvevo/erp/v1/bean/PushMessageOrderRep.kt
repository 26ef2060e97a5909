/*
 * Gson reads a push payload's "extras" object into this wrapper, keeping only its order serial.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushMessageOrderRep(
    @SerializedName("extras")
    var extras: ApprovalOrderExtras = ApprovalOrderExtras()
) : Serializable {
    /**
     * If "order_sn" is absent, orderSn keeps its empty default.
     */
    data class ApprovalOrderExtras(
        @SerializedName("order_sn")
        var orderSn: String = ""
    ) : Serializable
}
