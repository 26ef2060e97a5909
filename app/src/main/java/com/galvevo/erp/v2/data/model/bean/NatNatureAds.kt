package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 广告推广数据数据模型类
 *
 * 该类用于存储广告推广的销售统计数据，
 * 包含订单数量、退款数量、可售退货、销售数量和销售总额等关键指标。
 *
 * @property orderQuantity - 订单数量，广告推广的总订单数量
 * @property refundQuantity - 退款数量，退款的总数量
 * @property returnTotalSellableQuantity - 可售退货数量，退货中的可重新销售数量
 * @property salesQuantity - 销售数量，广告推广的实际销售数量
 * @property salesTotal - 销售总额，广告推广的货币价值总额
 */
data class NatNatureAds(
    /**
     * 订单数量字段
     * 表示广告推广的总订单数量
     */
    @SerializedName("order_quantity")
    var orderQuantity: String = "",

    /**
     * 退款数量字段
     * 表示退款的总数量
     */
    @SerializedName("refund_quantity")
    var refundQuantity: String = "",

    /**
     * 可售退货字段
     * 表示退货中可以重新销售的产品数量
     */
    @SerializedName("return_total_sellable_quantity")
    var returnTotalSellableQuantity: String = "",

    /**
     * 销售数量字段
     * 表示广告推广的实际销售数量
     */
    @SerializedName("sales_quantity")
    var salesQuantity: String = "",

    /**
     * 销售总额字段
     * 表示广告推广产生的货币销售总额
     */
    @SerializedName("sales_total")
    var salesTotal: String = ""
)
