/*
 * Holds one attribute as id, name and value, filled by Gson from the attr_ JSON keys.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttributeItem(
    @SerializedName("attr_id") var attr_id: Int = 0,
    @SerializedName("attr_name") var attr_name: String = "",
    @SerializedName("attr_value") var attr_value: String = ""
) : Serializable
