package com.galvevo.erp.v2.data.model.bean.home

import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesDrillBean

/**
 * A ranking row: its name ([label1]), its figure ([label3]) and the best seller behind it; an ad ranking row (HomeAdvViewModel)
 * names its product ([title], [titleProjectNumber] the asin, [imageUrl]), its shop ([storeName], [storeImageUrl] the flag)
 * and its figures ([list]: label to value).
 */
data class AdvSubRankingItem(
    val label1: String = "",
    val label3: String = "",
    val item: TodayTopSalesDrillBean.Item? = null,
    val imageUrl: String = "",
    val title: String = "",
    val titleProjectNumber: String = "",
    val tag: String = "",
    val profileId: String = "",
    val storeName: String = "",
    val storeImageUrl: Int = 0,
    val list: List<Pair<String, String>> = emptyList(),
)
