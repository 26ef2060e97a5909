/*
 * Holds the current_step value, mapped by Gson and passable as Serializable.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RelatedShipmentPlan(
    @SerializedName("current_step")
    var current_step: String = "",
) : Serializable
