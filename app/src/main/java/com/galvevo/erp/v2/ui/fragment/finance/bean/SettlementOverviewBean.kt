/*
 * Holds one settlement overview payload that Gson fills from JSON by the key in each field's
 * SerializedName annotation. Money amounts, the rate and the percentages arrive as strings, and
 * the only number is the store count. Two lists sit beside the totals: pending settlement rows and
 * the store ranking. Currency code and icon describe the selected currency.
 */
package com.galvevo.erp.v2.ui.fragment.finance.bean

import com.google.gson.annotations.SerializedName

/**
 * Because waitingSettlementList and list have no defaults, the class has no no-argument
 * constructor. Gson then creates it without running the constructor, so the "" and 0 defaults
 * apply only when Kotlin code builds it. Any key missing from the JSON leaves that field null.
 */
data class SettlementOverviewBean(
    /*退款待结算*/
    @SerializedName("waitingRefundAmount")
    val waitingRefundAmount: String = "",
    /*待结算列表*/
    @SerializedName("waitingSettlementList")
    var waitingSettlementList: List<WaitingSettlement>,
    /*待结算-合计-总金额*/
    @SerializedName("waitingSettlementTotalAmount")
    val waitingSettlementTotalAmount: String = "",
    /*汇率*/
    @SerializedName("remittanceRate")
    val remittanceRate: String = "",
    /*待结算总金额*/
    @SerializedName("totalwaitingSettlementAmount")
    val totalwaitingSettlementAmount: String = "",
    /*当前选中币种的图标*/
    @SerializedName("currencyIcon")
    val currencyIcon: String = "",
    /*门店排名*/
    @SerializedName("list")
    var list: List<StoreRank>,
    /*待结算支出*/
    @SerializedName("waitingSpendingAmount")
    val waitingSpendingAmount: String = "",
    /*门店总数*/
    @SerializedName("total")
    val total: Int = 0,
    /*当前数据日期*/
    @SerializedName("cur_date")
    val cur_date: String = "",
    /*同比昨天总金额*/
    @SerializedName("successTotalAmountY2Y")
    val successTotalAmountY2Y: String = "",
    /*待结算收入*/
    @SerializedName("waitingIncomeAmount")
    val waitingIncomeAmount: String = "",
    /*环比上一月总金额*/
    @SerializedName("successTotalAmountM2M")
    val successTotalAmountM2M: String = "",
    /*币种code*/
    @SerializedName("currencyCode")
    val currencyCode: String = "",
    /*店铺图标*/
    @SerializedName("icon")
    val icon: String = "",
    /*即时指标-店铺成交总额*/
    @SerializedName("successTotalAmount")
    val successTotalAmount: String = "",
    /*同比昨天总金额百分比*/
    @SerializedName("successTotalAmountY2YPercent")
    val successTotalAmountY2YPercent: String = "",
    /*环比上一月总金额百分比*/
    @SerializedName("successTotalAmountM2MPercent")
    val successTotalAmountM2MPercent: String = ""
)
