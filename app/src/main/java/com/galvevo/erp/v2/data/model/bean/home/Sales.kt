/*
 * Pairs a ChainCompare with a CurrentAmount; both fields are nullable but default to new
 * instances.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class Sales(
    var chainCompare: ChainCompare? = ChainCompare(),
    var current: CurrentAmount? = CurrentAmount()
)
