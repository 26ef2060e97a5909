package com.galvevo.erp.v2.data.model.bean

// Written from its caller PendingOrderUI (HomeCardTodaySale.kt): the pending-order counts it shows.
data class PendingOrderBean(
    val pendingTotal: String? = null,
    val unpaid: String? = null,
    val waitForProcess: String? = null,
    val waitDeliveryQuantity: String? = null,
    val logisticsQuantity: String? = null,
    val printQuantity: String? = null,
    val deliveryQuantity: String? = null,
)
