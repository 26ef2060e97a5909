/*
 * Holds one financial warning log record that Gson builds from JSON, mapping each key through
 * SerializedName onto a String property.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson
 * uses, so a key missing from the JSON leaves its property as an empty string. JSON numbers, such
 * as amounts, are read into these String fields as their text.
 */
data class WarningFinancialLogItem(
    @SerializedName("gmtModified")val gmtModified: String = "",
    @SerializedName("msku")val msku: String = "",
    @SerializedName("shop")val shop: String = "",
    @SerializedName("pname")val pname: String = "",
    @SerializedName("actualValue")val actualValue: String = "",
    @SerializedName("messageId")val messageId: String = "",
    @SerializedName("searchDate")val searchDate: String = "",
    @SerializedName("gmtCreate")val gmtCreate: String = "",
    @SerializedName("receiverUid")val receiverUid: String = "",
    @SerializedName("modelKey")val modelKey: String = "",
    @SerializedName("sid")val sid: String = "",
    @SerializedName("profitMetric")val profitMetric: String = "",
    @SerializedName("companyId")val companyId: String = "",
    @SerializedName("salesAmount")val salesAmount: String = "",
    @SerializedName("conditionValue")val conditionValue: String = "",
    @SerializedName("asin")val asin: String = "",
    @SerializedName("id")val id: String = "",
    @SerializedName("ruleId")val ruleId: String = "",
    @SerializedName("sku")val sku: String = "",
    @SerializedName("applyReportFrom")val applyReportFrom: String = ""
)
