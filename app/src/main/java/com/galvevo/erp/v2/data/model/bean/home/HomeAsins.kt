/*
 * Holds one ASIN with its page URL and small image URL, parsed by Gson from snake_case keys.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

data class HomeAsins(
    @SerializedName("asin")
    var asin: String = "",
    @SerializedName("asin_url")
    var asinUrl: String = "",
    @SerializedName("small_image_url")
    var smallImageUrl: String = ""
)
