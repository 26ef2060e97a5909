/*
 * Gson-mapped header entry holding a field key, a display name, a selected flag and a sort value,
 * all nullable with defaults.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("field")
    var field: String?=""  ,
    @SerializedName("name")
    var name: String?="",
    @SerializedName("selected")
    var selected: Boolean?=false,
    @SerializedName("sort")
    var sort: Int?=0

)
