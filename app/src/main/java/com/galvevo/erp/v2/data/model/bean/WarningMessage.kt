/*
 * Holds one warning record as Gson reads it from JSON, with each property bound to the key named
 * in its SerializedName annotation.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor and Gson
 * leaves a property at its default when its key is missing. readStatus starts at "0", the other
 * strings start empty, and line starts as an empty list.
 */
data class WarningMessage(
    @SerializedName("readStatus")
    val readStatus: String = "0",
    @SerializedName("monitorTime")
    val monitorTime: String = "",
    @SerializedName("imageId")
    val imageId: String = "",
    @SerializedName("modelId")
    val modelId: String = "",
    @SerializedName("line")
    val line: List<String> = emptyList(),
    @SerializedName("notifyTime")
    val notifyTime: String = "",
    @SerializedName("messageId")
    val messageId: String = "",
    @SerializedName("modelType")
    val modelType: String = "",
    @SerializedName("batchId")
    val batchId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("modelKey")
    val modelKey: String = "",
    @SerializedName("modelName")
    val modelName: String = "",
    @SerializedName("companyId")
    val companyId: String = "",
    @SerializedName("monitorType")
    val monitorType: String = "",
    @SerializedName("shopAlertDescription")
    val shopAlertDescription: String = "",
    @SerializedName("ruleName")
    val ruleName: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("ruleId")
    val ruleId: String = "",
    @SerializedName("productType")
    val productType: String = "",
    @SerializedName("timestamp")
    val timestamp: String = ""
)
