/*
 * A shop with ids, a required name and a mutable checked flag.
 */
package com.galvevo.erp.v2.data.model.bean

data class ShopItem(
    val sid:String = "",
    override var name: String,
    var isChecked: Boolean = false,
    val storeId:String? = ""
) : PopMultipleItem
