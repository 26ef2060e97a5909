package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.ext.util.toDefThousandsUnit
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.data.model.bean.newhome.HomeStockInfoDill
import com.jalsania.common.base.viewmodel.BaseViewModel

/** 库存分析: the filter bar (国家, 店铺, dimension, the quantity ranked by) and the ranked products. */
class StockInventoryAnalysisViewModel : BaseViewModel() {
    val spannerDefaultLabel = mutableStateListOf("国家", "店铺", "ASIN", "可售")
    val spannerLabel = mutableStateListOf<String>().apply { addAll(spannerDefaultLabel) }
    val isUps = mutableStateListOf(false, false, false, false)

    val spanner2List = listOf("ASIN", "MSKU")
    var spanner2Index by mutableIntStateOf(0)
    val spanner3List = listOf("可售", "在途", "总库存")
    val spanner3KeyList = listOf("fulfillableQuantity", "shippedQuantity", "totalQuantity")
    var spanner3Index by mutableIntStateOf(0)

    /** The index of the quantity shown beside each product (follows the one ranked by). */
    val leftSpanner = MutableLiveData(0)
    val groupList = mutableStateListOf<AdvSubRankingItem>()

    /** The ranked products: name and the quantity ranked by. */
    fun setNewData(data: List<HomeStockInfoDill.Item>?) {
        leftSpanner.value = spanner3Index
        groupList.clear()
        groupList.addAll(data.orEmpty().map {
            val quantity = when (spanner3KeyList.getOrNull(spanner3Index)) {
                "shippedQuantity" -> it.shippedQuantity
                "totalQuantity" -> it.totalQuantity
                else -> it.fulfillableQuantity
            }
            AdvSubRankingItem(it.name.orEmpty(), "${spanner3List.getOrElse(spanner3Index) { "可售" }} ${quantity.toDefThousandsUnit()}")
        })
    }
}
