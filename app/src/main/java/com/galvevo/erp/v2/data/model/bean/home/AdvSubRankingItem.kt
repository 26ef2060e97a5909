package com.galvevo.erp.v2.data.model.bean.home

import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesDrillBean

/** A ranking row: its name ([label1]), its figure ([label3]) and the best seller behind it. */
data class AdvSubRankingItem(
    val label1: String,
    val label3: String,
    val item: TodayTopSalesDrillBean.Item? = null,
)
