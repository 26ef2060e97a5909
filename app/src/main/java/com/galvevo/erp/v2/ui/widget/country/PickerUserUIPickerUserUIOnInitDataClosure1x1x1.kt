/*
 * Loads all users through the view model and fills the picker state inside the load callback. The
 * previous selection is taken from the view model's live data, or from the cached UserCacheBean
 * when isCopyData is set. The multiple-choice mode is restored first, because the select-all
 * branch below reads isMultipleChoice. The rebuilt rows then replace userItems, and approvalItem
 * is set to the row for the current user.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 用户属性弹窗-数据初始化
 */
internal class PickerUserUIPickerUserUIOnInitDataClosure1x1x1(
    private val countryViewModel: CommonViewModel,
    private val isCopyData: Boolean,
    private val userCacheKey: CacheType,
    private val isCache: Boolean,
    private val userItems: SnapshotStateList<V2User>,
    private val isMultipleChoice: MutableState<Boolean>,
    private val headerItem: MutableState<V2User>,
    private val approvalItem: MutableState<V2User?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the loaded list is empty the callback returns early, so userItems, the header and the
        // mode all keep their old values.
        countryViewModel.loadAllUser { groupList ->
            //没有拉到用户不继续往下走
            if (groupList.isEmpty()) return@loadAllUser
            // 从本地复制缓存的数据
            val countryCacheBean =
                if (isCopyData) countryViewModel.getNewCheckUserItem(userCacheKey) else null

            // Live data wins whenever it is non-null, even when it is an empty list. Cached items
            // are used only when live data is null and copying is on; otherwise the result is an
            // empty list.
            val newUserChecked =
                countryViewModel.userCheckedGroupLiveData.value
                    ?: if (isCopyData && countryCacheBean != null) countryCacheBean.items
                        ?: listOf() else emptyList()

            //记住上次的数据
            val isMultiple =
                if (isCache
                    || (isCopyData && countryViewModel.userCheckedGroupLiveData.value.isNullOrEmpty())
                ) countryCacheBean?.isMultiple ?: false
                else countryViewModel.isMultipleUserChoiceLiveData.value ?: false

            // The mode comes from the cache bean when isCache is set, or when copying while live
            // data is null or empty. Otherwise it comes from isMultipleUserChoiceLiveData, and a
            // missing value gives false. For example, isCache false, isCopyData true and empty
            // live data take isMultiple from the cache.
            isMultipleChoice.value = isMultiple

            val copyList = mutableListOf<V2User>()
            // Cached select-all applies only if a bean was read. It then checks every row and the
            // header in multiple mode, or clears them all in single mode.
            if (countryCacheBean?.isSelectAll == true) {
                if (isMultipleChoice.value) {
                    groupList.forEach {
                        copyList.add(
                            it.copy(
                                isChecked = true
                            )
                        )
                    }
                    headerItem.value = headerItem.value.copy(
                        isChecked = true
                    )
                } else {
                    groupList.forEach {
                        copyList.add(
                            it.copy(
                                isChecked = false
                            )
                        )
                    }
                    headerItem.value = headerItem.value.copy(
                        isChecked = false
                    )
                }
            } else {
                // Rows are matched by name, not uid, and the first match is used. A matched old
                // entry replaces the fresh one whole, and previously checked users missing from
                // groupList are dropped.
                groupList.forEach { new ->
                    val old = newUserChecked.firstOrNull { it.name == new.name }
                    old?.let {
                        copyList.add(old)
                    } ?: copyList.add(new)
                }
            }
            userItems.clear()
            userItems.addAll(copyList)
            // This is null when the current AppContent.uid is not in the list.
            approvalItem.value = userItems.firstOrNull { it.uid == AppContent.uid }
        }
    }
}
