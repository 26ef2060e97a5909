/*
 * Gson reads a push payload's "extras" object into this wrapper, keeping only its plan serial.
 */
package com.galvevo.erp.v1.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushMessagePlanRep(
    @SerializedName("extras")
    var extras: PlanExtras = PlanExtras()
) : Serializable {
    /**
     * If "plan_sn" is absent, planSn keeps its empty default.
     */
    data class PlanExtras(
        @SerializedName("plan_sn")
        var planSn: String = ""
    ) : Serializable
}
