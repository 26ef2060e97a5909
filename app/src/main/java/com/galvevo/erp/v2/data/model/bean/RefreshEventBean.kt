package com.galvevo.erp.v2.data.model.bean

/**
 * 刷新事件Bean
 * @property isRefresh 刷新状态标识
 */
data class RefreshEventBean(
    var isRefresh: Boolean
)
