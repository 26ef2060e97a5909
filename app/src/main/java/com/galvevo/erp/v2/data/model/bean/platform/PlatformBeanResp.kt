/*
 * Gson-mapped entry for one platform, with its numeric code, display name, logo string and sort
 * value.
 */
package com.galvevo.erp.v2.data.model.bean.platform

import com.google.gson.annotations.SerializedName

data class PlatformBeanResp(
    @SerializedName("code")
    val code: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("sort")
    val sort: Int
)
