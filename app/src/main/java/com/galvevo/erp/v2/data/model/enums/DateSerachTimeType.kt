package com.galvevo.erp.v2.data.model.enums

/** The order field a period applies to (order list, "时间类型"); [type] is the list request's dateType. */
enum class DateSerachTimeType(val type: Int) {
    ORDER_CREATE_TIME(1), ORDER_DELIVER_TIME(2), LAST_UPDATE_TIME(3), PLAN_DELIVER_TIME(4), AVG_SHIPPING_TIME(5),
    LOGISTIC_SHIPMENT_TIME(6), PLAN_ARRIVAL_TIME(7), CONNECT_WARN_TIME(8), IN_WARN_TIME(9), LOGISTIC_ARRIVAL_TIME(10),
    CUSTOMS_CLEARANCE_TIME(11), CHANGE_SHELF_TIME(12)
}

/** The unit of the order list's period bar. */
enum class DateTimeType { DATE_TYPE_DAY }

/** How a period of the bar was chosen: one of its items. */
enum class DateSelectType { ITEM }

/** A period item of the bar. */
typealias DateItemType = TimeType
