/*
 * Plain pair of a tag's id and its display name.
 */
package com.galvevo.erp.v2.data.model.bean.order

data class TagType(
    val tagTypeId: String,     // 标签id
    val tagName: String        // 标签名称
)
