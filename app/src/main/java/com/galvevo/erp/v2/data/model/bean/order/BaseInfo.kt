/*
 * Holds platform and store details, filled by Gson, with each property taken from the JSON key
 * named in its annotation.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

data class BaseInfo(
    @SerializedName("platformName")
    val platformName: String,
    @SerializedName("platformLogoUrl")
    val platformLogoUrl: String,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("storeId")
    val storeId: String,
    @SerializedName("sid")
    val sid: Int
)
