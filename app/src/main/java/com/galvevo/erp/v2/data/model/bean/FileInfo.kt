/*
 * Carries a file's id, name and URI, parsed by Gson and Serializable, with zero and empty
 * defaults.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileInfo(
    @SerializedName("file_id")
    var file_id: Int = 0,
    @SerializedName("file_name")
    var file_name: String = "",
    @SerializedName("file_uri")
    var file_uri: String = ""
): Serializable
