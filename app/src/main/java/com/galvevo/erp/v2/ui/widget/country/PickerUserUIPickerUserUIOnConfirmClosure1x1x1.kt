/*
 * Saves the user picker's confirmed selection and reports it back. When isSubmit is true, it first
 * resets every row's check flag if select-all is on, then builds a UserCacheBean from the rows
 * that remain checked. It hands that bean to the view model under userCacheKey, and only after
 * that passes the checked rows to the listener.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.shop.UserCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 确认选择，保存选中的用户并回调
 *
 * @param isSubmit 是否是提交
 * @param userItems 用户列表
 * @param isCache 是否使用缓存
 * @param isSelectAll 是否全选
 * @param isMultipleChoice 是否多选
 * @param headerItem 标题数据
 */
internal class PickerUserUIPickerUserUIOnConfirmClosure1x1x1(
    private val isSubmit: Boolean,
    private val userItems: SnapshotStateList<V2User>,
    private val countryViewModel: CommonViewModel,
    private val userCacheKey: CacheType,
    private val isCache: Boolean,
    private val onFinishListener: ((List<V2User>) -> Unit)?,
    private val isSelectAll: MutableState<Boolean>,
    private val isMultipleChoice: MutableState<Boolean>,
    private val headerItem: MutableState<V2User>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When isSubmit is false the call does nothing at all: no cache write and no callback.
        if (isSubmit) {
            //是全选
            if (isSelectAll.value) {
                // With select-all in multiple mode every row becomes checked, but in single mode
                // every row is cleared, so a single-choice submit with select-all on saves an
                // empty item list.
                if (isMultipleChoice.value) {
                    userItems.indices.forEach {
                        userItems[it] = userItems[it].copy(isChecked = true)
                    }
                } else {
                    userItems.indices.forEach {
                        userItems[it] = userItems[it].copy(isChecked = false)
                    }
                }
            }

            // Select-all is worked out by comparing counts. With 5 users and 5 checked it is true,
            // with 5 users and 4 checked it is false, and an empty list gives 0 == 0, which is
            // true.
            val countryCacheBean = if (isMultipleChoice.value) {
                val fastCount = userItems.size
                val calCount = userItems.filter { it.isChecked }.size
                UserCacheBean(
                    isMultiple = true,
                    isSelectAll = fastCount == calCount,
                    items = userItems.filter { it.isChecked }
                )
            } else {
                // In single mode the select-all flag is copied from the header row instead of
                // being counted, and isMultiple is always false here.
                UserCacheBean(
                    isMultiple = isMultipleChoice.value,
                    isSelectAll = headerItem.value.isChecked,
                    items = userItems.filter { it.isChecked }
                )
            }

            countryViewModel.setNewCheckUserItem(
                userCacheKey,
                countryCacheBean,
                isCache
            )

            // The listener gets its own checked list, filtered again after the cache write; a null
            // listener skips the callback.
            onFinishListener?.invoke(userItems.filter { it.isChecked })

        }
    }
}
