/*
 * Copies incoming country-store items via JSON, makes sure single-selection mode has one selected
 * profile, then refills the snapshot list and hands it to the view.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.galvevo.core.tools.GsonUtils
import com.galvevo.erp.common.ext.util.toJson
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.CountryStoreView
import com.galvevo.erp.v2.viewmodel.request.AdvCountryStoreItem

/**
 * 更新国家站点列表，处理单选/多选逻辑
 */
 fun updateCountryStoreList(
    list: List<AdvCountryStoreItem>?,
    enableMultipleSelection: Boolean,
    mList: SnapshotStateList<AdvCountryStoreItem>,
    mView: CountryStoreView
) {
    val tempList = ArrayList<AdvCountryStoreItem>()

    // 通过JSON深度复制
    try {
        tempList.clear()
        // Working on a copy lets the isSelect change below touch only tempList's items, not the
        // caller's objects.
        val copy =
            GsonUtils.getInstance()?.fromJsonList(list.toJson(), AdvCountryStoreItem::class.java)
        if (copy != null) {
            tempList.addAll(copy)
        }
    } catch (e: Exception) {
        // 如果复制失败，直接添加原始数据（作为备选方案）
        tempList.clear()
        // Here the items are shared, so the selection below changes the caller's objects.
        list?.let { tempList.addAll(it) }
    }

    // 单选模式，如果没有选中项则默认选中第一个站点
    if (!enableMultipleSelection) {
        // 检查列表中是否有任何选中项
        val hasSelection = tempList.any { country ->
            country.profilesInfo.any { it.isSelect }
        }

        // 如果已有选中项，直接设置列表并返回
        if (hasSelection) {
            mList.clear()
            mList.addAll(tempList)
            mView.setNewData(mList)
            return
        }

        // 如果没有选中项但列表不为空，选中第一个站点
        if (tempList.isNotEmpty() && tempList[0].profilesInfo.isNotEmpty()) {
            // Only the first country's first profile is checked; if that country has no profiles,
            // nothing gets selected.
            tempList[0].profilesInfo[0].isSelect = true
        }
    }

    // Reached in multi-select mode, or in single-select mode with no prior selection.
    mList.clear()
    mList.addAll(tempList)
    mView.setNewData(mList)
}
