/*
 * Holds a warehouse as an integer id, wid, paired with its name.
 */
package com.galvevo.erp.v2.data.model.bean.order

data class Warehouse(
    val wid: Int,
    val name: String
)
