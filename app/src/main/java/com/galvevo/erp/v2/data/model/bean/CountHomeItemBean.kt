package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import com.lx.common.adapter.basequickadapter.entity.MultiItemEntity

data class CountHomeItemBean(

    //String 否  fba可销售数
    @SerializedName("afn_fulfillable_quantity")
    var afnFulfillableQuantity: String? = "",
    //String 否  销售额
    @SerializedName("amount")
    var amount: String? = "",
    //String 否  销售链比
    @SerializedName("amount_chain_ratio")
    var amountChainRatio: String? = "",
    //array 否  Asin 集合
    @SerializedName("asins")
    var asins: List<Asin> = emptyList(),
    //String 否  货币代码
    @SerializedName("currency_code")
    var currencyCode: String? = "",
    //String 否  货币符号
    @SerializedName("currency_icon")
    var currencyIcon: String? = "",

    //String 否  订单数
    @SerializedName("order_items")
    var orderItems: String? = "",
    //String 否   订单链比
    @SerializedName("order_items_chain")
    var orderItemsChain: String? = "",
    //array 否  父 Asin 集合
    @SerializedName("parent_asins")
    var parentAsins: List<ParentAsin> = emptyList(),
    //array 否  价格集合
    @SerializedName("price_list")
    var priceList: List<Price> = emptyList(),
    //array 否  主体名称
    @SerializedName("principal_names")
    var principalNames: List<String>? = ArrayList(),

    //array 否  店铺所属国家
    @SerializedName("seller_store_countries")
    var sellerStoreCountries: List<SellerStoreCountry> = ArrayList(),
    //array 否  店铺 ID 集合
    @SerializedName("sids")
    var sids: List<String>? = ArrayList(),
    //String 否  产品图片均连接地址
    @SerializedName("small_image_url")
    var smallImageUrl: String? = "",

    //String 否  交易量
    @SerializedName("volume")
    var volume: String? = "",
    //String 否  交易链比
    @SerializedName("volume_chain_ratio")
    var volumeChainRatio: String? = "",

    var text: String? = "",
    var firstNumber: String = "",
    var secondNumber: String = "",
    var countryImageUrl: Any? = null,
    var storeName: String? = "",
    var isShowCountry: Boolean,
    var subText: List<String>? = null,
    override var itemType: Int = 1,
    // the row as the list shows it: its code, country flag and shop, and its product columns
    var asin: String? = "",
    var countryFlag: Int? = null,
    var countryName: String? = null,
    var isCountryStore: Boolean = false,
    var turnSummary: List<String> = emptyList(),

) : MultiItemEntity, java.io.Serializable {

    data class Asin(

        //String 否  Asin 编码
        @SerializedName("asin")
        var asin: String? = ""

    ) : java.io.Serializable


    data class ParentAsin(

        //String 否  父 Asin 编码
        @SerializedName("parent_asin")
        var parentAsin: String? = ""

    ) : java.io.Serializable

    data class Price(

        //String 否  产品标题
        @SerializedName("local_name")
        var localName: String? = "",
        //String 否  本地产品编码
        @SerializedName("local_sku")
        var localSku: String? = "",

        //String 否  平台产品编码
        @SerializedName("seller_sku")
        var sellerSku: String? = ""

    ) : java.io.Serializable

    data class SellerStoreCountry(

        //String 否  所属店铺国家
        @SerializedName("country")
        var country: String? = "",

        //String 否  店铺名称
        @SerializedName("seller_name")
        var sellerName: String? = ""

    ) : java.io.Serializable
}
