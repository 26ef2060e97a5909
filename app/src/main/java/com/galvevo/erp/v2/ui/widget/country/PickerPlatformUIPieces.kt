package com.galvevo.erp.v2.ui.widget.country

// PickerPlatformUI's steps and rows, written from its calls (the load and click steps are its closures 1x1x1).

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.galvevo.erp.v2.data.model.bean.PlatformItem
import com.galvevo.erp.v2.data.model.bean.shop.PlatformCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.viewmodel.request.CommonPlatformViewModel
import kotlinx.coroutines.coroutineScope

/** 确定: saves the checked platforms (and whether all are) for the cache key, hands them on and closes. */
suspend fun confirmPlatformSelection(
    isConfirmed: Boolean,
    platformItems: SnapshotStateList<PlatformItem>,
    platformViewModel: CommonPlatformViewModel,
    cacheKey: CacheType,
    callDismiss: () -> Unit,
    isExpanded: MutableState<Boolean>,
    isMultipleChoice: MutableState<Boolean>,
    allItem: MutableState<PlatformItem>,
    onConfirm: ((List<PlatformItem>) -> Unit)?
) {
    if (!isConfirmed) return
    val checked = platformItems.filter { it.isChecked }
    platformViewModel.setCheckPlatformData(
        cacheKey,
        PlatformCacheBean(isMultipleChoice.value, allItem.value.isChecked, checked)
    )
    isExpanded.value = false
    platformViewModel.setPickerPlatformData(cacheKey, checked, isMultipleChoice.value, callDismiss, {})
    onConfirm?.invoke(checked)
}

suspend fun loadPlatformItemsData(
    platformViewModel: CommonPlatformViewModel,
    isInitialLoad: Boolean,
    cacheKey: CacheType,
    platformItems: SnapshotStateList<PlatformItem>,
    isMultipleChoice: MutableState<Boolean>,
    selectAllItem: MutableState<PlatformItem>
) = coroutineScope {
    PickerPlatformUIPickerPlatformUIOnInitDataClosure1x1x1(
        platformViewModel, isInitialLoad, cacheKey, platformItems, isMultipleChoice, selectAllItem
    )(this)
}

/** The platforms again, none checked (on switching 多选 and on 重置). */
suspend fun initPlatformItemsData(platformViewModel: CommonPlatformViewModel, platformItems: SnapshotStateList<PlatformItem>) =
    platformViewModel.loadPlatforms { list ->
        platformItems.clear()
        platformItems.addAll(list.map { it.copy(isChecked = false) })
    }

suspend fun onPlatformItemClickData(
    platformItems: SnapshotStateList<PlatformItem>,
    item: PlatformItem,
    index: Int,
    onConfirmChanged: (Boolean) -> Unit,
    selectAll: () -> Unit,
    isMultipleChoice: MutableState<Boolean>,
    searchText: MutableState<String>,
    selectAllItem: MutableState<PlatformItem>
) = coroutineScope {
    PickerPlatformUIPickerPlatformUIOnPlatformItemCallClosure1x1x1(
        platformItems, item, index, onConfirmChanged, selectAll, isMultipleChoice, searchText, selectAllItem
    )(this)
}

/** The 全选 row of the multiple choice (index -1). */
@Composable
fun MultiPlatformHeaderContent(onPlatformItemCall: (Int, PlatformItem) -> Unit, allItem: MutableState<PlatformItem>) =
    CheckAllRow(allItem.value.name, allItem.value.isChecked) { onPlatformItemCall(-1, allItem.value) }

/** The 全部 row of the single choice (index -1). */
@Composable
fun SinglePlatformHeaderContent(onPlatformItemCall: (Int, PlatformItem) -> Unit, allItem: MutableState<PlatformItem>) =
    SpannerListItem(Modifier.clickableExt { onPlatformItemCall(-1, allItem.value) }, allItem.value)

@Composable
fun PlatformItemRowContent(items: List<PlatformItem>, index: Int, onPlatformItemCall: (Int, PlatformItem) -> Unit) =
    SpannerListItem(Modifier.clickableExt { onPlatformItemCall(index, items[index]) }, items[index])
