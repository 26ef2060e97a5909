/*
 * Serializable holder for purchase_mark, which defaults to 0 when not set.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Flag(
    @SerializedName("purchase_mark")
    var purchase_mark: Int = 0
) : Serializable
