package com.galvevo.erp.v2.viewmodel.state

import com.galvevo.erp.v2.data.model.bean.CountryItem

/** Which screen's country label is wanted. */
enum class CountryType(val defName: String) { CountCountry("国家") }

/** The label of the chosen countries: the default when none, the name of one, else "first等N个". */
fun dealCountry(list: List<CountryItem>, type: CountryType): String = when {
    list.isEmpty() -> type.defName
    list.size == 1 -> list[0].name
    else -> "${list[0].name}等${list.size}个"
}

/** The label of a shop choice: all shops, the one shop, or the first and how many. */
fun List<com.galvevo.erp.v2.data.model.bean.ShopItem>.delShop(): String = when {
    isEmpty() -> "全部店铺"
    size == 1 -> this[0].name
    else -> "${this[0].name}等${size}个"
}
