/*
 * Holds a value and its previous value as non-null strings defaulting to "0".
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

data class OrderQuantity(
    @SerializedName("last_value") var lastValue: String = "0",
    var value: String = "0"
)
