package com.galvevo.erp.v2.ui.fragment.finance.bean

import com.google.gson.annotations.SerializedName

/** 待结算: one shop's amount waiting for settlement */
data class WaitingSettlement(
    @SerializedName("name") val name: String = "",
    @SerializedName("waitingSettlementAmount") val waitingSettlementAmount: String = "",
)

/** 门店排名: one shop's transferred amount, converted and in its own currency */
data class StoreRank(
    @SerializedName("storeName") val storeName: String = "",
    @SerializedName("convertedTotalCurrencyAmount") val convertedTotalCurrencyAmount: String = "",
    @SerializedName("originalTotalCurrencyAmount") val originalTotalCurrencyAmount: String = "",
)

/** 回款 / 销售 / 冲销 of a settlement */
data class Pay(@SerializedName("amount") val amount: String = "")
data class Sale(@SerializedName("amount") val amount: String = "")
data class Refund(@SerializedName("amount") val amount: String = "")

/** 处理状态 (sent by name) */
enum class ProcessingStatus(val value: String) {
    Open("待结算"), Closed("已结算");

    companion object {
        fun fromValue(value: String?) = entries.find { it.value == value }
    }
}

/** 回款状态 (sent by name) */
enum class FundTransferStatus(val value: String) {
    Succeeded("已转账"), Processing("转账中"), Failed("失败"), Unknown("未知");

    companion object {
        fun fromValue(value: String?) = entries.find { it.value == value }
    }
}

/** The choices of the settle center's setting dialog */
data class FinanceSettingDialogStatus(
    val processingStatus: ProcessingStatus?,
    val fundTransferStatus: FundTransferStatus?,
    val currency: String,
)
