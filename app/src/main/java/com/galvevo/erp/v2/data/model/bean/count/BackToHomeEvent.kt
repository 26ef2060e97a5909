package com.galvevo.erp.v2.data.model.bean.count

/**
 * 返回首页
 */
data class BackToHomeEvent(
    var isBack: Boolean,
)
