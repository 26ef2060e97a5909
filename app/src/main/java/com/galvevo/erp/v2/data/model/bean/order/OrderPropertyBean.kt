package com.galvevo.erp.v2.data.model.bean.order

/**
 * 订单列表属性数据
 *
 */
data class OrderPropertyBean(
    val warehouseList: List<Warehouse>,
    val tagTypeList: List<TagType>,
    val logisticsProviderList: List<LogisticsProvider>,
    val logisticsList: List<Logistics>,
)
