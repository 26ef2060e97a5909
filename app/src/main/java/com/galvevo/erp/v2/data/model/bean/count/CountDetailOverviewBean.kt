/*
 * Holds the JSON response for an overview of counted metrics, read by Gson through the
 * SerializedName keys rather than the Kotlin property names. The top level carries a currency code
 * and icon, a list of rows and one totals object. Each row nests two lists, one of Price entries
 * and one of SmallCateRank entries. Every parameter has a default, so Kotlin also emits a
 * no-argument constructor, and any key the server leaves out keeps its default of an empty string
 * or an empty list. All properties are var, so code that holds one of these objects can change it
 * after parsing.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * Top-level shape of the response. The metric objects hold no currency of their own, so
 * currencyCode and currencyIcon are the only currency fields here. If "list" is missing, list
 * stays an empty listOf() and the code reading it sees zero rows, not null. If "total_sum" is
 * missing, totalSum is a fresh TotalSum whose fields are all empty strings. This lets a partial
 * response still parse into a usable object.
 */
data class CountDetailOverviewBean(
    @SerializedName("currency_code")
    var currencyCode: String = "",
    @SerializedName("currency_icon")
    var currencyIcon: String = "",
    @SerializedName("list")
    var list: List<OverviewList> = listOf(),
    @SerializedName("total_sum")
    var totalSum: TotalSum = TotalSum()
) {
    /**
     * One row of the overview. Each metric, including counts, rates and amounts, is typed as
     * String, so the JSON value is kept as text. A row where "cvr" is absent leaves cvr as "",
     * which is not a number, so any code that parses these fields must handle the empty string
     * first. Only three properties are not strings: priceList, smallCateRank and the nested types
     * they hold. rDate is the per-row "r_date" key. The row also has fields TotalSum lacks, such
     * as avgStar, buyBoxPercentage, cateRank, logData and prevSaleRank.
     */
    data class OverviewList(
        @SerializedName("acoas")
        var acoas: String = "",
        @SerializedName("acos")
        var acos: String = "",
        @SerializedName("ad_cvr")
        var adCvr: String = "",
        @SerializedName("ad_order_quantity")
        var adOrderQuantity: String = "",
        @SerializedName("ad_sales_amount")
        var adSalesAmount: String = "",
        @SerializedName("ad_spend_rate")
        var adSpendRate: String = "",
        @SerializedName("adv_rate")
        var advRate: String = "",
        @SerializedName("afn_fulfillable_quantity")
        var afnFulfillableQuantity: String = "",
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("amount_chain_ratio")
        var amountChainRatio: String = "",
        @SerializedName("asoas")
        var asoas: String = "",
        @SerializedName("avg_custom_price")
        var avgCustomPrice: String = "",
        @SerializedName("avg_star")
        var avgStar: String = "",
        @SerializedName("avg_volume")
        var avgVolume: String = "",
        @SerializedName("b2b_amount")
        var b2bAmount: String = "",
        @SerializedName("b2b_order_items")
        var b2bOrderItems: String = "",
        @SerializedName("b2b_volume")
        var b2bVolume: String = "",
        @SerializedName("buy_box_percentage")
        var buyBoxPercentage: String = "",
        @SerializedName("cate_rank")
        var cateRank: String = "",
        @SerializedName("clicks")
        var clicks: String = "",
        @SerializedName("comment_rate")
        var commentRate: String = "",
        @SerializedName("cpc")
        var cpc: String = "",
        @SerializedName("cpm")
        var cpm: String = "",
        @SerializedName("cpo")
        var cpo: String = "",
        @SerializedName("ctr")
        var ctr: String = "",
        @SerializedName("cvr")
        var cvr: String = "",
        @SerializedName("day_avg_amount")
        var dayAvgAmount: String = "",
        @SerializedName("day_avg_order_items")
        var dayAvgOrderItems: String = "",
        @SerializedName("day_avg_sessions")
        var dayAvgSessions: String = "",
        @SerializedName("day_avg_volume")
        var dayAvgVolume: String = "",
        @SerializedName("fbm_quantity")
        var fbmQuantity: String = "",
        @SerializedName("gross_margin")
        var grossMargin: String = "",
        @SerializedName("gross_profit")
        var grossProfit: String = "",
        @SerializedName("impressions")
        var impressions: String = "",
        @SerializedName("log_data")
        var logData: String = "",
        @SerializedName("net_amount")
        var netAmount: String = "",
        @SerializedName("order_chain_ratio")
        var orderChainRatio: String = "",
        @SerializedName("order_items")
        var orderItems: String = "",
        @SerializedName("page_views")
        var pageViews: String = "",
        @SerializedName("prev_sale_rank")
        var prevSaleRank: String = "",
        @SerializedName("price_list")
        var priceList: List<Price> = listOf(),
        @SerializedName("promotion_amount")
        var promotionAmount: String = "",
        @SerializedName("promotion_discount")
        var promotionDiscount: String = "",
        @SerializedName("promotion_order_items")
        var promotionOrderItems: String = "",
        @SerializedName("promotion_volume")
        var promotionVolume: String = "",
        @SerializedName("r_date")
        var rDate: String = "",
        @SerializedName("return_count")
        var returnCount: String = "",
        @SerializedName("return_goods_count")
        var returnGoodsCount: String = "",
        @SerializedName("return_goods_rate")
        var returnGoodsRate: String = "",
        @SerializedName("return_rate")
        var returnRate: String = "",
        @SerializedName("reviews_count")
        var reviewsCount: String = "",
        @SerializedName("roas")
        var roas: String = "",
        @SerializedName("roi")
        var roi: String = "",
        @SerializedName("sessions")
        var sessions: String = "",
        @SerializedName("small_cate_rank")
        var smallCateRank: List<SmallCateRank> = listOf(),
        @SerializedName("spend")
        var spend: String = "",
        @SerializedName("volume")
        var volume: String = "",
        @SerializedName("volume_chain_ratio")
        var volumeChainRatio: String = "",
        @SerializedName("volume_cvr")
        var volumeCvr: String = ""
    ) {
        // One entry of a row's "price_list". It pairs a seller SKU with a price, a volume and its
        // own "r_date", all kept as strings. A row can hold any number of these, and an absent or
        // empty "price_list" leaves priceList with zero entries. This rDate belongs to the entry
        // and is a separate field from the enclosing row's rDate.
        data class Price(
            @SerializedName("price")
            var price: String = "",
            @SerializedName("r_date")
            var rDate: String = "",
            @SerializedName("seller_sku")
            var sellerSku: String = "",
            @SerializedName("volume")
            var volume: String = ""
        )

        // One entry of a row's "small_cate_rank" array. It carries a category string with both a
        // rank and an originalRanking, and both rankings stay as text. The JSON key is a list even
        // though the property name is singular, so a row can hold several category rankings or
        // none.
        data class SmallCateRank(
            @SerializedName("category")
            var category: String = "",
            @SerializedName("original_ranking")
            var originalRanking: String = "",
            @SerializedName("rank")
            var rank: String = ""
        )
    }

    /**
     * Aggregate object read from "total_sum". Its keys are the row keys minus nine: ad_spend_rate,
     * avg_star, buy_box_percentage, cate_rank, log_data, prev_sale_rank, price_list, r_date and
     * small_cate_rank. As a result, it has only String properties and no nested lists. Any totals
     * value the server omits keeps its empty-string default. So a totals field read as "" may mean
     * the key was missing, which is not the same as a zero total.
     */
    data class TotalSum(
        @SerializedName("acoas")
        var acoas: String = "",
        @SerializedName("acos")
        var acos: String = "",
        @SerializedName("ad_cvr")
        var adCvr: String = "",
        @SerializedName("ad_order_quantity")
        var adOrderQuantity: String = "",
        @SerializedName("ad_sales_amount")
        var adSalesAmount: String = "",
        @SerializedName("adv_rate")
        var advRate: String = "",
        @SerializedName("afn_fulfillable_quantity")
        var afnFulfillableQuantity: String = "",
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("amount_chain_ratio")
        var amountChainRatio: String = "",
        @SerializedName("asoas")
        var asoas: String = "",
        @SerializedName("avg_custom_price")
        var avgCustomPrice: String = "",
        @SerializedName("avg_volume")
        var avgVolume: String = "",
        @SerializedName("b2b_amount")
        var b2bAmount: String = "",
        @SerializedName("b2b_order_items")
        var b2bOrderItems: String = "",
        @SerializedName("b2b_volume")
        var b2bVolume: String = "",
        @SerializedName("clicks")
        var clicks: String = "",
        @SerializedName("comment_rate")
        var commentRate: String = "",
        @SerializedName("cpc")
        var cpc: String = "",
        @SerializedName("cpm")
        var cpm: String = "",
        @SerializedName("cpo")
        var cpo: String = "",
        @SerializedName("ctr")
        var ctr: String = "",
        @SerializedName("cvr")
        var cvr: String = "",
        @SerializedName("day_avg_amount")
        var dayAvgAmount: String = "",
        @SerializedName("day_avg_order_items")
        var dayAvgOrderItems: String = "",
        @SerializedName("day_avg_sessions")
        var dayAvgSessions: String = "",
        @SerializedName("day_avg_volume")
        var dayAvgVolume: String = "",
        @SerializedName("fbm_quantity")
        var fbmQuantity: String = "",
        @SerializedName("gross_margin")
        var grossMargin: String = "",
        @SerializedName("gross_profit")
        var grossProfit: String = "",
        @SerializedName("impressions")
        var impressions: String = "",
        @SerializedName("net_amount")
        var netAmount: String = "",
        @SerializedName("order_chain_ratio")
        var orderChainRatio: String = "",
        @SerializedName("order_items")
        var orderItems: String = "",
        @SerializedName("page_views")
        var pageViews: String = "",
        @SerializedName("promotion_amount")
        var promotionAmount: String = "",
        @SerializedName("promotion_discount")
        var promotionDiscount: String = "",
        @SerializedName("promotion_order_items")
        var promotionOrderItems: String = "",
        @SerializedName("promotion_volume")
        var promotionVolume: String = "",
        @SerializedName("return_count")
        var returnCount: String = "",
        @SerializedName("return_goods_count")
        var returnGoodsCount: String = "",
        @SerializedName("return_goods_rate")
        var returnGoodsRate: String = "",
        @SerializedName("return_rate")
        var returnRate: String = "",
        @SerializedName("reviews_count")
        var reviewsCount: String = "",
        @SerializedName("roas")
        var roas: String = "",
        @SerializedName("roi")
        var roi: String = "",
        @SerializedName("sessions")
        var sessions: String = "",
        @SerializedName("spend")
        var spend: String = "",
        @SerializedName("volume")
        var volume: String = "",
        @SerializedName("volume_chain_ratio")
        var volumeChainRatio: String = "",
        @SerializedName("volume_cvr")
        var volumeCvr: String = ""
    )
}
