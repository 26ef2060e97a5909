/*
 * Gson model of a tag with its number, name and category code.
 */
package com.galvevo.erp.v2.data.model.bean.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets instances pass through Java serialization.
 */
data class TagTypeDeal(
    @SerializedName("tagNo") val tagNo: String, // 标签编号
    @SerializedName("tagName") val tagName: String, // 标签名称
    @SerializedName("tagCategory") val tagCategory: Int // 标签类别
) : Serializable
