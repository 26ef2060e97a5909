/*
 * Holds one site's platform, region, currency and marketplace identifiers as a single record.
 */
package com.galvevo.erp.v2.data.model.bean

/**
 * Every field is a var, so instances can be changed in place; name implements the property
 * declared by PopMultipleItem.
 */
data class SiteItem(
    var id:Int,
    var mid:Int,
    var site:String,
    var platformCode:String,
    var siteCode:String,
    override var name: String,
    var areaCode:String,
    var currencyCode:String,
    var isoCode:String,
    var siteText:String,
    var siteUrl:String,
    var currencyIcon: String,
    var marketplaceId: String
) : PopMultipleItem
