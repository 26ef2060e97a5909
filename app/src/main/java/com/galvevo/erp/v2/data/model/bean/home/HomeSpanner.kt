/*
 * Text, index and flag can be reassigned, while the list is read-only and each triple's third part
 * may be null.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class HomeSpanner(
    var text: String,
    var index: Int = 0,
    var isUp: Boolean = false,
    val dataList: List<Triple<String, String, Pair<String, String>?>> = emptyList()
)
