package com.galvevo.erp.v2.data.model.bean

// Written from its callers: one warehouse's stock and in-transit quantity/value (WareHouseTotalItem).
data class HomeWhDetailBean(
    var quantityStock: String = "-",
    var valueStock: String = "-",
    var quantityTransit: String = "-",
    var valueTransit: String = "-"
)

// Written from its callers: the FBA, local and overseas warehouses of the old home's stock card.
data class HomeWhDetailBeanParent(
    var fba: HomeWhDetailBean = HomeWhDetailBean(),
    var local: HomeWhDetailBean = HomeWhDetailBean(),
    var overseas: HomeWhDetailBean = HomeWhDetailBean()
)
