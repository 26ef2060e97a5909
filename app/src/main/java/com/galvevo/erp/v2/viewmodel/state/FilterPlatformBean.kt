/*
 * Holds order search text and filter choices as mutable fields that all default to empty; list
 * fields carry several selected values, while string fields carry one.
 */
package com.galvevo.erp.v2.viewmodel.state

data class FilterPlatformBean(
    var searchFieldDisplayText: String = "",
    var searchValue: String = "",
    var logisticsTypeIds: List<String> = emptyList(), // 物流渠道
    var orderStatus: List<String> = emptyList(), //订单状态
    var tagNos: List<String> = emptyList(), //订单标签
    var orderTypes: List<String> = emptyList(), //订单类型
    var orderFrom: String = "", //订单来源
    var buyerNoteStatus: String = "", //买家留言
    var addressType: String = "", //地址类型
    var orderCustomerServiceNotes: String = "", //客服备注

    )
