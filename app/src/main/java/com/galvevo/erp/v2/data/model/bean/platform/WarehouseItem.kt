package com.galvevo.erp.v2.data.model.bean.platform

import com.google.gson.annotations.SerializedName

/**
 * 仓库列表
 */
data class WarehouseItem(
    @SerializedName("wid") val wid: Number,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: Number,
    @SerializedName("sub_type") val subType: Number,
    @SerializedName("is_own") val isOwn: Number,
    @SerializedName("zid") val zid: Number,
    @SerializedName("is_delete") val isDelete: Number,
    @SerializedName("sid") val sid: Number,
    @SerializedName("is_supplier") val isSupplier: Number,
    @SerializedName("warehouse_type") val warehouseType: Number
)
