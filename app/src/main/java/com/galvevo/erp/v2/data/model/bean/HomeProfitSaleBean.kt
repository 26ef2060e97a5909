package com.galvevo.erp.v2.data.model.bean

import androidx.databinding.BaseObservable

/**
 * Description :  利润与销售额
 */
data class HomeProfitSaleBean(
    // 销售额
    var profitSaleIncome:String="-",
    // 销售额环比
    var profitSaleIncomePc:String="-",
    // 销售额环比 是否上涨
    var profitSaleIncomeIsUp:Boolean=false,

    // 总支出
    var profitSaleOut:String="-",
    // 总支出环比
    var profitSaleOutPc:String="-",
    // 总支出 环比是否上涨
    var profitSaleOutIsUp:Boolean=false,

    // 毛利率
    var profitSaleGrossMargin:String="-",
    // 毛利率环比
    var profitSaleGrossMarginPc:String="-",
    // 毛利率 是否上涨
    var profitSaleGrossMarginIsUp:Boolean=false,
): BaseObservable()
