/*
 * Holds a logistics name and id; with no annotations, Gson matches JSON keys to the property
 * names.
 */
package com.galvevo.erp.v2.data.model.bean.order

data class Logistics(
    val logisticsName: String,
    val logisticsId: String
)
