/*
 * Rebuilds the observable platform list when the picker initialises, restoring earlier check
 * states and the multi-choice flag. Previous selections come from the view model's live checked
 * group, or from cached check data when isCopyData is true. If the view model already holds
 * platforms, the list is rebuilt right away. Otherwise the same rebuild runs inside the
 * loadPlatforms callback on the platforms that callback receives. isMultipleChoice is set before
 * either rebuild, and the select-all branch reads it.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.galvevo.erp.v2.data.model.bean.PlatformItem
import com.galvevo.erp.v2.data.model.bean.shop.PlatformCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.viewmodel.request.CommonPlatformViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * 初始化平台列表
 */
internal class PickerPlatformUIPickerPlatformUIOnInitDataClosure1x1x1(
    private val platformViewModel: CommonPlatformViewModel,
    private val isCopyData: Boolean,
    private val cacheKey: CacheType,
    private val platformItems: SnapshotStateList<PlatformItem>,
    private val isMultipleChoice: MutableState<Boolean>,
    private val headerItem: MutableState<PlatformItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null live value becomes an empty list, which sends control to loadPlatforms instead of
        // the immediate rebuild.
        val platforms = platformViewModel.platformLiveData.value.orEmpty()
        val checkPlatformData: PlatformCacheBean? = if (isCopyData) {
            // The cache is only read when isCopyData is true. Otherwise checkPlatformData stays
            // null, so neither isSelectAll nor isMultiple can come from the cache.
            platformViewModel.getCheckPlatformData(cacheKey)
        } else null

        // The live checked group wins whenever it is non-null, even when it is an empty list. The
        // cached items are used only when that value is null.
        val previouslySelectedItems = platformViewModel.platformCheckedGroupLiveData.value
            ?: checkPlatformData?.items.orEmpty()

        // Precedence is the cached isMultiple, then the view model's live flag, then false.
        val isMultiple = checkPlatformData?.isMultiple
            ?: (platformViewModel.isMultiplePlatformChoiceLiveData.value ?: false)
        isMultipleChoice.value = isMultiple

        if (platforms.isNotEmpty()) {
            val updatedList = mutableListOf<PlatformItem>()

            // When the cache says select-all, multi mode marks every platform and the header as
            // checked. Single mode instead clears every platform and the header.
            if (checkPlatformData?.isSelectAll == true) {
                val newHeader: PlatformItem
                if (isMultipleChoice.value) {
                    // 多选时，全部项目设置为选中状态
                    platforms.forEach { platform ->
                        updatedList.add(platform.copy(isChecked = true))
                    }
                    newHeader = headerItem.value.copy(isChecked = true)
                } else {
                    // 单选时，全部项目设置为未选中状态
                    platforms.forEach { platform ->
                        updatedList.add(platform.copy(isChecked = false))
                    }
                    newHeader = headerItem.value.copy(isChecked = false)
                }
                headerItem.value = newHeader
            } else {
                // 处理部分选中状态
                platforms.forEach { currentPlatform ->
                    val previousItem = previouslySelectedItems.find {
                        // A match needs both code and name to be equal. For example, a previous
                        // list of [B checked] against platforms [A, B] yields [A, B checked]. An
                        // entry whose name differs falls back to the fresh platform.
                        it.code == currentPlatform.code && it.name == currentPlatform.name
                    }

                    if (previousItem != null) {
                        updatedList.add(previousItem)
                    } else {
                        updatedList.add(currentPlatform)
                    }
                }
            }

            // The state list is cleared and refilled in one pass, so its contents always mirror
            // updatedList.
            platformItems.clear()
            platformItems.addAll(updatedList)
        } else {
            // This is the same rebuild as above, run on the list passed to the callback.
            // isMultipleChoice is read at the time the callback runs.
            platformViewModel.loadPlatforms { updatedPlatforms ->
                val updatedList = mutableListOf<PlatformItem>()
                if (checkPlatformData?.isSelectAll == true) {
                    val newHeader: PlatformItem
                    if (isMultipleChoice.value) {
                        // 多选时，全部项目设置为选中状态
                        updatedPlatforms.forEach { platform ->
                            updatedList.add(platform.copy(isChecked = true))
                        }
                        newHeader = headerItem.value.copy(isChecked = true)
                    } else {
                        // 单选时，全部项目设置为未选中状态
                        updatedPlatforms.forEach { platform ->
                            updatedList.add(platform.copy(isChecked = false))
                        }
                        newHeader = headerItem.value.copy(isChecked = false)
                    }
                    headerItem.value = newHeader
                } else {
                    // 处理部分选中状态
                    updatedPlatforms.forEach { currentPlatform ->
                        val previousItem = previouslySelectedItems.find {
                            it.code == currentPlatform.code && it.name == currentPlatform.name
                        }

                        if (previousItem != null) {
                            updatedList.add(previousItem)
                        } else {
                            updatedList.add(currentPlatform)
                        }
                    }
                }

                platformItems.clear()
                platformItems.addAll(updatedList)
            }
        }
    }
}
