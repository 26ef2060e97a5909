package com.galvevo.erp.v2.data.model.bean

/**
 * Description :  今日与昨日的销量和销售额
 */
data class HomeSalesAndAmount(
    // 销量
    val todaySales:String="",
    // 销售额
    val todaySaleAmount:String="",
    // 昨日销量
    val yesterdaySales:String="",
    // 昨日销售额
    val yesterdaySalesAmount:String="",
)
