/*
 * Holds a sales summary that Gson reads from JSON, with each @SerializedName key filling the
 * property of the same name. The outer bean carries currency and latest-date text, a list of Item
 * rows and one Total. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor and any key missing from the JSON keeps its empty default.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class TopSalesDataBean(
    @SerializedName("currencyCode")
    var currencyCode: String = "",
    @SerializedName("currencyIcon")
    var currencyIcon: String = "",
    @SerializedName("latestDate")
    var latestDate: String = "",
    @SerializedName("list")
    var list: List<Item> = listOf(),
    @SerializedName("total")
    var total: Total = Total()
) {
    /**
     * One element of list; its metrics arrive as strings, so any arithmetic on them needs parsing
     * first.
     */
    data class Item(
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("chainAmount")
        var chainAmount: String = "",
        @SerializedName("chainOrderItems")
        var chainOrderItems: String = "",
        @SerializedName("chainVolume")
        var chainVolume: String = "",
        @SerializedName("date")
        var date: String = "",
        @SerializedName("displayTime")
        var displayTime: String = "",
        @SerializedName("orderItems")
        var orderItems: String = "",
        @SerializedName("time")
        var time: String = "",
        @SerializedName("volume")
        var volume: String = "",
    )

    /**
     * Carries the same metric fields as Item but without the date or time fields.
     */
    data class Total(
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("chainAmount")
        var chainAmount: String = "",
        @SerializedName("chainOrderItems")
        var chainOrderItems: String = "",
        @SerializedName("chainVolume")
        var chainVolume: String = "",
        @SerializedName("orderItems")
        var orderItems: String = "",
        @SerializedName("volume")
        var volume: String = ""
    )
}
