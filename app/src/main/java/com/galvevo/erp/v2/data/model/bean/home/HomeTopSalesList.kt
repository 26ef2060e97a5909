/*
 * Wraps the ranking rows with their currency code and type; a missing list key leaves an empty
 * list.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

data class HomeTopSalesList(
    @SerializedName("currency_code")
    var currencyCode: String = "",
    @SerializedName("currency_type")
    var currencyType: String = "",
    @SerializedName("list")
    var list: List<HomeSalesList> = listOf()
)
