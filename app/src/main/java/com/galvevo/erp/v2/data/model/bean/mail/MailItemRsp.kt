/*
 * Wraps a list of MailItem records alongside an integer total, both parsed by Gson.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MailItemRsp (
    @SerializedName("list")
    var list : List<MailItem>? = listOf(),
    @SerializedName("total")
    var total : Int? = 0
) : Serializable
