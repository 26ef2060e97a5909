package com.galvevo.erp.v2.ui.fragment.finance.bean

import com.google.gson.annotations.SerializedName

data class SettlementSummaryBean(
    @SerializedName("originalTotalCurrencyCode")
    val originalTotalCurrencyCode: String = "",//原总货币代码
    @SerializedName("traceId")
    val traceId: String = "",//追踪ID
    @SerializedName("reconciliationResult")
    val reconciliationResult: String = "",//核对结果
    @SerializedName("convertedTotalCurrencyCode")
    val convertedTotalCurrencyCode: String = "",//转换后的总货币代码
    @SerializedName("accountType")
    val accountType: String = "",//帐户类型
    @SerializedName("fundTransferStatus")
    val fundTransferStatus: String = "",//资金转移状态
    @SerializedName("pay")
    val pay: Pay,//回款
    @SerializedName("convertedTotalCurrencyAmountToOrigin")
    val convertedTotalCurrencyAmountToOrigin: String = "",//转换后的总货币金额（原始）
    @SerializedName("sid")
    val sid: Int = 0,
    @SerializedName("customerCountryCode")
    val customerCountryCode: String = "",//客户国家代码
    @SerializedName("financialEventGroupEndLocale")
    val financialEventGroupEndLocale: String = "",//财务事件集团结束
    @SerializedName("processingStatus")
    val processingStatus: String = "",//处理状态
    @SerializedName("sale")
    val sale: Sale,//销售
    @SerializedName("countryCode")
    val countryCode: String = "",//国家代码
    @SerializedName("originalTotalCurrencyAmount")
    val originalTotalCurrencyAmount: String = "",//原总货币金额
    @SerializedName("storeName")
    val storeName: String = "",//商店名称
    @SerializedName("id")
    val id: String = "",//ID
    @SerializedName("financialEventGroupStartLocale")
    val financialEventGroupStartLocale: String = "",//财务事件集团语言环境开始
    @SerializedName("fundTransferDateLocale")
    val fundTransferDateLocale: String = "",//资金转移日期语言环境
    @SerializedName("refund")
    val refund: Refund,//冲销
    // the summary page's record: kind (SettleCenterViewModel.TYPE_REMITTANCE or one order), its period or order number,
    // the rate to CNY and the amount paid out in CNY
    @SerializedName("type") val type: Int = 0,
    @SerializedName("startDate") val startDate: String = "",
    @SerializedName("endDate") val endDate: String = "",
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("exchangeRate") val exchangeRate: String = "",
    @SerializedName("actualAmount") val actualAmount: String = "",
) {
    /** The settled total in the requested currency */
    fun getCI() = convertedTotalCurrencyAmountToOrigin
}
