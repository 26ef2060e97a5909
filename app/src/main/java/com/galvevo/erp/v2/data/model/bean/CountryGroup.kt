package com.galvevo.erp.v2.data.model.bean

import java.io.Serializable

/**
 * A group of countries (marketplaces) in the country picker: a region such as "北美" in the Amazon mode, a platform in
 * the multi-platform mode. [isSellerAll] marks a group chosen whole; [isChecked] one with some countries chosen.
 */
data class CountryGroup(
    var name: String = "",
    var chinese: String? = "",
    var list: MutableList<CountryItem>? = ArrayList(),
    var isChecked: Boolean = false,
    var isSellerAll: Boolean = false,
    var code: Int = 0,
) : Serializable
