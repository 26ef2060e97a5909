package com.galvevo.erp.v2.ui.widget

/** The figure the statistics list shows and totals; [typeName] is its label. */
enum class SummaryType(val typeName: String) {
    VOLUME("销量"), AMOUNT("销售额"), ORDERS("订单量"), AMOUNT_VOLUME("销量/销售额")
}
