/*
 * Holds one order's shipping details read from JSON by Gson: channel, warehouse, tracking and
 * waybill numbers, package sizes, and estimated versus settled weights and freight costs. Every
 * value, amounts included, is a String, so callers must parse numbers themselves.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a property in code keeps the JSON key
 * unchanged.
 */
data class LogisticsInfo(
    @SerializedName("costCurrencyCode")
    val costCurrencyCode: String, // 运费结算币种
    @SerializedName("markNo")
    val markNo: String, // 轨迹号
    @SerializedName("logisticsTypeName")
    val logisticsTypeName: String, // 物流渠道名称
    @SerializedName("pkgFeeWeight")
    val pkgFeeWeight: String, // 运费重量
    @SerializedName("costAmount")
    val costAmount: String, // 运费结算金额
    @SerializedName("prePackageSize")
    val prePackageSize: String, // 建议发货规格
    @SerializedName("weight")
    val weight: String, // 重量
    @SerializedName("packageSize")
    val packageSize: String, // 规格
    @SerializedName("warehouseName")
    val warehouseName: String, // 仓库
    @SerializedName("preCostAmount")
    val preCostAmount: String, // 预估物流费用
    @SerializedName("customerShippingName")
    val customerShippingName: String, // 客户物流渠道名称
    @SerializedName("trackingNo")
    val trackingNo: String, // 跟踪号
    @SerializedName("preFeeWeight")
    val preFeeWeight: String, // 按费重量
    @SerializedName("preWeight")
    val preWeight: String, // 预估重量
    @SerializedName("waybillNo")
    val waybillNo: String// 物流订单号
)
