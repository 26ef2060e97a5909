/*
 * Describes one logistics entry read from JSON, each property bound to its snake_case key by
 * SerializedName; LogisticsBeanResp carries a list of these.
 */
package com.galvevo.erp.v2.data.model.bean.platform

import com.google.gson.annotations.SerializedName

/**
 * Number-typed fields keep the parser's own numeric object, so convert them, for example with
 * toInt(), before comparing; Gson can leave absent keys null despite non-null types.
 */
data class LogisticsItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("logistics_type_name")
    val logisticsTypeName: String,
    @SerializedName("logistics_provider_id")
    val logisticsProviderId: String,
    @SerializedName("logistics_provider_name")
    val logisticsProviderName: String,
    @SerializedName("logistics_type_is_used")
    val logisticsTypeIsUsed: Number,
    @SerializedName("logistics_provider_is_used")
    val logisticsProviderIsUsed: Number,
    @SerializedName("type")
    val type: Number,
    @SerializedName("warehouse_type")
    val warehouseType: Number,
    @SerializedName("wid")
    val wid: Number,
    @SerializedName("supplier_id")
    val supplierId: Number,
    @SerializedName("channel_type")
    val channelType: Number,
    @SerializedName("relate_olt_id")
    val relateOltId: String
)
