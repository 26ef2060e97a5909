/*
 * Reloads the picker's shops while keeping the user's check marks. reloadShop passes a filtered
 * list to the callback, and the callback first records which sids were checked. It then rebuilds
 * shopItems from the new list and clears select-all and the header when a checked shop
 * disappeared. After that it calls onChange and saves the checked shops to the cache only when the
 * checked set changed.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import kotlinx.coroutines.CoroutineScope

@Suppress("DEPRECATION")
internal class PickerShopUIPickerShopUIOnRefreshDataClosure1x1x1(
    private val countryViewModel: CommonViewModel,
    private val shopItems: SnapshotStateList<ShopItem>,
    private val onChange: () -> Unit,
    private val countryCacheKey: CacheType,
    private val isCache : Boolean,
    private val isSelectAll: MutableState<Boolean>,
    private val headerItem: MutableState<ShopItem>,
    private val isMultipleChoice : MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        countryViewModel.reloadShop { fillterList ->
            try {
                throw Exception("qxc")
            } catch (e: Exception) {
                e.printStackTrace()
                // 1. 记录当前已勾选的店铺 id
                val oldCheckedSids = shopItems
                    .filter { it.isChecked }
                    .map { it.sid }
                    .toSet()
                // 但是过滤器中不存在的店铺
                // 新的店铺 id
                val newSids = fillterList.map { it.sid }.toSet()
                // 新的店铺中被删除的 id
                val removeSids = oldCheckedSids - newSids

                // 3. 恢复原有选中状态
                val updated = fillterList.map { shop ->
                    if (oldCheckedSids.contains(shop.sid)) {
                        // State is restored by sid alone. For example, old checked {1,2} and new
                        // sids {2,3} give removeSids {1}, shop 2 checked, and select-all cleared.
                        shop.copy(isChecked = true)
                    } else {
                        // Shops not previously checked keep whatever isChecked value the reload
                        // returned.
                        shop
                    }
                }
                shopItems.clear()
                shopItems.addAll(updated)

                // 4. 已勾选的店铺被移除时，取消全选状态
                if(removeSids.isNotEmpty()) {
                    isSelectAll.value = false
                    headerItem.value = headerItem.value.copy(isChecked = false)
                }

                // Runs after shopItems and the header are updated, so listeners see the restored
                // state.
                onChange()
                val newItemCheckedSids = shopItems
                    .filter { it.isChecked }
                    .map { it.sid }
                    .toSet()
                // 6. 判断状态
                if (oldCheckedSids != newItemCheckedSids) {
                    // Written only on a difference. With old {1,2} and new {2}, the cache stores
                    // the multiple flag, the header flag and the remaining checked shops;
                    // identical sets write nothing.
                    countryViewModel.setNewCheckShopItem(
                        countryCacheKey,
                        ShopCacheBean(
                            isMultipleChoice.value,
                            headerItem.value.isChecked,
                            shopItems
                                .filter { it.isChecked }
                        ),
                        isCache
                    )
                }
            }
        }
    }
}
