/*
 * Page of platform orders plus overall total; serializing it requires every OrderListItem to be
 * Serializable.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderBeanPlatformResp(
    @SerializedName("total")
    val total: Int, // 列表相关数据量
    @SerializedName("list")
    val list: List<OrderListItem>, // 内容
) : Serializable
