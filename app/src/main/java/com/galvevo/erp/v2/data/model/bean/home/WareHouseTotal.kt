/*
 * Holds a warehouse summary that Gson decodes from JSON: two overall count strings, three
 * top-level WareHouseTotalItem entries, and two breakdowns, num and goods, which share the
 * WareHouseItem shape. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor. Gson then starts from these defaults, and a key missing from the JSON keeps its
 * empty string or fresh object. A key sent as an explicit null still overwrites the default, which
 * is why most properties are nullable.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

/**
 * Counts are kept as strings, so callers must parse them before doing arithmetic. The fba, local
 * and oversea properties have no annotation, so Gson matches them by their property names.
 */
data class WareHouseTotal (

    @SerializedName("all_item_count")
    var allItemCount: String = "",
    @SerializedName("all_num_count")
    var allNumCount: String = "",
    var fba: WareHouseTotalItem? = WareHouseTotalItem(),
    var local: WareHouseTotalItem? = WareHouseTotalItem(),
    var oversea: WareHouseTotalItem? = WareHouseTotalItem(),
    @SerializedName("num")
    var num: WareHouseItem? = WareHouseItem(),
    @SerializedName("goods")
    var goods: WareHouseItem? = WareHouseItem(),
    @SerializedName("currency_icon")
    var currencyIcon: String? = ""


) {

    /**
     * Awd, Fba, Local and Oversea read the same six keys. Only the type differs, which lets
     * WareHouseItem place each one under its own key.
     */
    data class Awd (
        @SerializedName("all_total_const")
        var allTotalConst: String? = "",
        @SerializedName("all_total_num")
        var allTotalNum: String? = "",
        @SerializedName("stock_total_const")
        var stockTotalConst: String? = "",
        @SerializedName("stock_total_num")
        var stockTotalNum: String? = "",
        @SerializedName("stock_total_up_const")
        var stockTotalUpConst: String? = "",
        @SerializedName("stock_up_total")
        var stockUpTotal: String? = ""
    )
    /**
     * If a key is renamed in the JSON, it must be changed here and in the three sibling classes,
     * because Gson maps each class separately.
     */
    data class Fba (
        @SerializedName("all_total_const")
        var allTotalConst: String? = "",
        @SerializedName("all_total_num")
        var allTotalNum: String? = "",
        @SerializedName("stock_total_const")
        var stockTotalConst: String? = "",
        @SerializedName("stock_total_num")
        var stockTotalNum: String? = "",
        @SerializedName("stock_total_up_const")
        var stockTotalUpConst: String? = "",
        @SerializedName("stock_up_total")
        var stockUpTotal: String? = ""
    )
    data class Local (
        @SerializedName("all_total_const")
        var allTotalConst: String? = "",
        @SerializedName("all_total_num")
        var allTotalNum: String? = "",
        @SerializedName("stock_total_const")
        var stockTotalConst: String? = "",
        @SerializedName("stock_total_num")
        var stockTotalNum: String? = "",
        @SerializedName("stock_total_up_const")
        var stockTotalUpConst: String? = "",
        @SerializedName("stock_up_total")
        var stockUpTotal: String? = ""
    )
    data class Oversea (
        @SerializedName("all_total_const")
        var allTotalConst: String? = "",
        @SerializedName("all_total_num")
        var allTotalNum: String? = "",
        @SerializedName("stock_total_const")
        var stockTotalConst: String? = "",
        @SerializedName("stock_total_num")
        var stockTotalNum: String? = "",
        @SerializedName("stock_total_up_const")
        var stockTotalUpConst: String? = "",
        @SerializedName("stock_up_total")
        var stockUpTotal: String? = ""
    )
    /**
     * Nests the four channel blocks under the keys fba, local, oversea and awd, and adds four flat
     * string totals read from the keys named in their annotations.
     */
    data class WareHouseItem (
        @SerializedName("fba")
        var fba: Fba? = Fba(),
        @SerializedName("local")
        var local: Local? = Local(),
        @SerializedName("oversea")
        var oversea: Oversea? = Oversea(),
        @SerializedName("awd")
        var awd: Awd? = Awd(),
        @SerializedName("zai_ku_shu_zhi")
        var zaiKuShuZhi: String? = "",
        @SerializedName("zai_tu_shu_zhi")
        var zaiTuShuZhi: String? = "",
        @SerializedName("zai_ku_huo_zhi")
        var zaiKuHuoZhi: String? = "",
        @SerializedName("zai_tu_huo_zhi")
        var zaiTuHuoZhi: String? = ""
    )


}
