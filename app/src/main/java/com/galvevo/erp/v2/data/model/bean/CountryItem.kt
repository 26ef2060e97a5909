/*
 * Holds one country entry for a multi-select popup, with its shop list and checked state.
 */
package com.galvevo.erp.v2.data.model.bean

data class CountryItem(
    var group:String?="",
    var mid: String?="0",
    var site: String?="0",
    override var name: String,
    var platform:Int=-1,
    var shopList: MutableList<ShopItem>?=ArrayList(),
    var isChecked:Boolean=false
    ) : PopMultipleItem
