/*
 * Wraps a mutable Graph list that starts empty, so callers can append without a null check.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class SaleAnalysis(
    var graph: MutableList<Graph> = mutableListOf()
)
