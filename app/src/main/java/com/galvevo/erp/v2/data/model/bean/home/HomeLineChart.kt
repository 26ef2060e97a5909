/*
 * Holds float chart values alongside string time and label lists.
 */
package com.galvevo.erp.v2.data.model.bean.home

data class HomeLineChart(
    val dataList: List<Float>,
    val timeList: List<String>,
    val labelList: List<String>,
)
