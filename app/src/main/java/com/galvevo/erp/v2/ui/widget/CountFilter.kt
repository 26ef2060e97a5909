package com.galvevo.erp.v2.ui.widget

/** A product-info column of the statistics list (SKU, 品名, MSKU, 国家/店铺 ...) and whether it is shown. */
data class CountFilter(var name: String, var isChecked: Boolean = false) : java.io.Serializable
