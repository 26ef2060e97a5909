package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 定义一个名为Nature的数据类。
 *
 * @property ads 广告相关数据。
 * @property nature 自然类别数据。
 * @property noPro 非产品数据。
 * @property pro 产品数据。
 * @property sum 总计数据。
 * @property guangGao 广告饼图数据。
 * @property cuXiao 促销饼图数据。
 *
 * @constructor 创建一个Nature类的实例。
 */
data class Nature(
    @SerializedName("ads")
    var ads: NatAds = NatAds(),
    @SerializedName("nature")
    var nature: NatNature? = NatNature(),
    @SerializedName("no_pro")
    var noPro: NatNoPro? = NatNoPro(),
    @SerializedName("pro")
    var pro: NatPro = NatPro(),
    @SerializedName("sum")
    var sum: NatSum = NatSum(),
    @SerializedName("guang_gao")
    var guangGao: PieBean? = PieBean(),
    @SerializedName("cu_xiao")
    var cuXiao: PieBean? = PieBean()
    )
