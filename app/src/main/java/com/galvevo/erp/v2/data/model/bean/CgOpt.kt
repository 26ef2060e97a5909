/*
 * Pairs lists of permission user ids and operator usernames with a flag string, all defaulting to
 * empty.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CgOpt(
    @SerializedName("perm_uid")
    var perm_uid: List<Int> = listOf(),
    @SerializedName("perm_op_username")
    var perm_op_username: List<String> = listOf(),
    @SerializedName("flag")
    var flag: String = ""
) : Serializable
