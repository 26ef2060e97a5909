/*
 * Serializable pair of tag name and value, with a mutable isShow flag that defaults to true.
 */
package com.galvevo.erp.v2.data.model.bean.count

import java.io.Serializable

data class SortMenuBean(
    val tagName: String, // 标签名
    val tagValue: String,
    var isShow: Boolean = true,
    ): Serializable
