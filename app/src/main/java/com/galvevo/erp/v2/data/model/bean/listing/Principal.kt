/*
 * Gson-mapped person holding realname and uid strings, both defaulting to empty.
 */
package com.galvevo.erp.v2.data.model.bean.listing

import com.google.gson.annotations.SerializedName

data class Principal(
    @SerializedName("realname")
    val realname: String = "",
    @SerializedName("uid")
    val uid: String = "",
)
