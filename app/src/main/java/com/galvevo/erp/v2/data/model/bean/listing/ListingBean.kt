/*
 * Listing row without Gson annotations; imageUrl is typed Any so it can hold a resource id,
 * defaulting to R.mipmap.img_default, and child holds string pairs.
 */
package com.galvevo.erp.v2.data.model.bean.listing

import com.galvevo.erp.R

data class ListingBean(
    val imageUrl: Any? = R.mipmap.img_default,
    val productName: String,
    val asin: String,
    val msku: String,
    val state: Int,
    val stateOpt: Int,
    val label: String,
    val moneyLeft: String,
    val moneyRight: String,
    val child: List<Pair<String, String>>,
)
