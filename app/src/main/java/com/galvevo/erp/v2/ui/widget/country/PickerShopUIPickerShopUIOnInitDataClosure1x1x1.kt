/*
 * Builds the starting shop list for a shop picker and is run as a suspend block that receives a
 * coroutine scope. It first gathers shops from the checked country groups in the view model. When
 * copying data it also reads a cached selection, and it reads any shops already checked. It then
 * sets multiple-choice mode from either the live flag or the cache. Country-derived shops are used
 * directly when present; otherwise shops are loaded for the cache key and the same rules run in
 * the callback. Either way the result replaces shopItems, and the header's checked flag follows a
 * cached select-all.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 初始化：提取 初始化的逻辑
 */
@Suppress("DEPRECATION")
internal class PickerShopUIPickerShopUIOnInitDataClosure1x1x1(
    private val countryViewModel: CommonViewModel,
    private val isCopyData: Boolean,
    private val countryCacheKey: CacheType,
    private val isCache: Boolean,
    private val shopItems: SnapshotStateList<ShopItem>,
    private val isMultipleChoice: MutableState<Boolean>,
    private val headerItem: MutableState<ShopItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null when the country group data has no value; a group whose shopList is null adds no
        // shops.
        val list = countryViewModel.countryCheckedGroupLiveData.value?.flatMap { it.shopList ?: emptyList() }
        val cache = if (isCopyData) {
            // Only fetched when copying, so every cache check below falls back to false when
            // isCopyData is false.
            countryViewModel.getNewCheckShopItem(countryCacheKey)
        } else null
        // The live shop selection wins even when empty; cached items are used only when the live
        // value is null and isCopyData is true.
        val list1 = countryViewModel.shopCheckedGroupLiveData.value ?: if (isCopyData) cache?.items ?: emptyList() else emptyList()
        // The cache decides the mode when isCache is set, or when copying with no live shop
        // selection; for example isCache false, isCopyData true and an empty live list gives
        // cache?.isMultiple.
        isMultipleChoice.value = if (
            !isCache && !(isCopyData && countryViewModel.shopCheckedGroupLiveData.value.isNullOrEmpty())
        ) {
            countryViewModel.isMultipleShopChoiceLiveData.value ?: false
        } else {
            cache?.isMultiple ?: false
        }
        if (list.isNotNullList()) {
            val newList = arrayListOf<ShopItem>()
            // A cached select-all overrides per-shop restoring. Every shop is checked in multiple
            // mode and unchecked in single mode, and the header mirrors that.
            if (cache?.isSelectAll==true) {
                if (isMultipleChoice.value) {
                    list?.forEach {
                        newList.add(it.copy(isChecked = true))
                    }
                    headerItem.value = headerItem.value.copy(
                        isChecked = true
                    )
                } else {
                    list?.forEach {
                        newList.add(it.copy(isChecked = false))
                    }
                    headerItem.value = headerItem.value.copy(
                        isChecked = false
                    )
                }
            } else {
                // A shop counts as already selected only when both sid and name match an entry in
                // list1. The matched entry is added in its place, keeping its checked state.
                list?.forEach { shop ->
                    val find = list1.find { it.sid == shop.sid && it.name == shop.name }
                    find?.let {
                        newList.add(it)
                    } ?: newList.add(shop)
                }
            }

            // Clearing before adding replaces the observed snapshot list in place rather than
            // appending to it.
            shopItems.clear()
            shopItems.addAll(newList)

        } else {
            // Taken when list fails isNotNullList. The callback repeats the same select-all and
            // matching logic on the loaded shopList.
            countryViewModel.loadShopByCountryGroup(countryCacheKey) { shopList ->

                val newList = arrayListOf<ShopItem>()

                if (cache?.isSelectAll==true) {

                    if (isMultipleChoice.value) {
                        shopList.forEach {
                            newList.add(it.copy(isChecked = true))
                        }
                        headerItem.value = headerItem.value.copy(
                            isChecked = true
                        )
                    } else {
                        shopList.forEach {
                            newList.add(it.copy(isChecked = false))
                        }
                        headerItem.value = headerItem.value.copy(
                            isChecked = false
                        )
                    }

                } else {
                    shopList.forEach { shop ->
                        val find = list1.find { it.sid == shop.sid && it.name == shop.name }
                        find?.let {
                            newList.add(it)
                        } ?: newList.add(shop)

                    }
                }

                shopItems.clear()
                shopItems.addAll(newList)

            }
        }
    }
}
