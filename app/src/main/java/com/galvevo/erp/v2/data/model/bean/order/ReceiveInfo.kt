/*
 * Gson model of an order's recipient and shipping address, with each property read from the JSON
 * key given in its @SerializedName.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all thirteen values; addressType is the
 * only Int, and the three address lines and doorplateNo are kept as separate fields.
 */
data class ReceiveInfo(
    @SerializedName("receiverCompanyName") val receiverCompanyName: String, // 收货人公司名称
    @SerializedName("receiverCountryName") val receiverCountryName: String, // 收货人国家名称
    @SerializedName("stateOrRegion") val stateOrRegion: String, // 省/州
    @SerializedName("city") val city: String, // 城市
    @SerializedName("district") val district: String, // 区
    @SerializedName("addressType") val addressType: Int, // 地址类型
    @SerializedName("receiverName") val receiverName: String, // 收件人姓名
    @SerializedName("postalCode") val postalCode: String, // 邮政编码
    @SerializedName("receiverMobile") val receiverMobile: String, // 收货人手机号
    @SerializedName("addressLine1") val addressLine1: String, // 地址行1
    @SerializedName("addressLine2") val addressLine2: String, // 地址行2
    @SerializedName("addressLine3") val addressLine3: String, // 地址行3
    @SerializedName("doorplateNo") val doorplateNo: String // 门牌号
)
