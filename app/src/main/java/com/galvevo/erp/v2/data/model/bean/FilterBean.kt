package com.galvevo.erp.v2.data.model.bean

/**
 * 筛选条件通用模型
 */
data class FilterBean(
    // 名称
    val name: String,
    // 是否单选
    var isSingle: Boolean,
    // 子选项
    val child: List<FilterItemBean>
)
