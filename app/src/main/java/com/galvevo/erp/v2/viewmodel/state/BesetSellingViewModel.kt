package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toDefThousandsUnit
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesDrillBean
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getData
import com.jalsania.common.base.viewmodel.BaseViewModel

/**
 * 畅销榜: the dimension (ASIN, 父ASIN, MSKU, SKU) and the index (the home spanner's RankIndex, or RankIndexNoOrder for
 * MSKU/SKU, which have no order count) the list is ranked by, and the ranked rows.
 */
class BesetSellingViewModel : BaseViewModel() {
    val spanner2List = listOf("ASIN", "父ASIN", "MSKU", "SKU")
    private val spanner2KeyList = listOf("asin", "parent_asin", "msku", "sku")
    var spanner2Index by mutableIntStateOf(0)

    private var spanner3Items = HomeCacheKey.RankIndex.getData().dataList
    var spanner3List = spanner3Items.map { it.first }
    var spanner3Index by mutableIntStateOf(0)

    /** Which filter of the bar (国家, 店铺, 维度, 指标, 时间) is open. */
    val isUps = mutableStateListOf(false, false, false, false, false)
    val refreshLiveData = MutableLiveData<Any>()
    val groupList = mutableStateListOf<AdvSubRankingItem>()

    val dimension: String get() = spanner2KeyList.getOrElse(spanner2Index) { "asin" }
    val indexName: String get() = spanner3Items.getOrNull(spanner3Index)?.second ?: "amount"

    fun setDimension(key: String) {
        spanner2Index = spanner2KeyList.indexOf(key).coerceAtLeast(0)
    }

    /** A dimension and index chosen: MSKU and SKU rank without the order count. */
    fun doSpannerCat(dimensionIndex: Int, index: Int) {
        spanner2Index = dimensionIndex
        spanner3Items = (if (dimensionIndex > 1) HomeCacheKey.RankIndexNoOrder else HomeCacheKey.RankIndex).getData().dataList
        spanner3List = spanner3Items.map { it.first }
        spanner3Index = index.coerceIn(0, spanner3List.size - 1)
    }

    fun indexKeyToIndex(key: String) {
        spanner3Index = spanner3Items.indexOfFirst { it.second == key }.coerceAtLeast(0)
    }

    /** The ranked rows: name and the figure of the index. */
    fun setNewData(data: List<TodayTopSalesDrillBean.Item>?) {
        groupList.clear()
        groupList.addAll(data.orEmpty().map {
            val figure = when (indexName) {
                "amount" -> it.amount.toAmountDecimal(it.currencyIcon)
                "volume" -> it.volume.toDefThousandsUnit()
                else -> it.orderItems.toDefThousandsUnit()
            }
            AdvSubRankingItem(it.name.orEmpty(), figure, it)
        })
    }
}
