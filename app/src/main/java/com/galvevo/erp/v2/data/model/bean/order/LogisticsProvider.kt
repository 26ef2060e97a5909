/*
 * Pairs a logistics provider's display name with its id, both strings.
 */
package com.galvevo.erp.v2.data.model.bean.order

data class LogisticsProvider(
    val logisticsProviderName: String, // 物流商文本描述
    val logisticsProviderId: String    // 物流商id
)
