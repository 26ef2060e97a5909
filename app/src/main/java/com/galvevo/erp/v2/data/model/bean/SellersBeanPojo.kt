/*
 * Wraps a mutable list of V2SellersBean, empty by default, as Serializable.
 */
package com.galvevo.erp.v2.data.model.bean

import java.io.Serializable

data class SellersBeanPojo(
    val list:MutableList<V2SellersBean> = mutableListOf()
) : Serializable
