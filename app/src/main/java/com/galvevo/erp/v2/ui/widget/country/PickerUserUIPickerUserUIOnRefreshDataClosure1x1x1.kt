/*
 * Reloads the user list with operator = true and carries the current check marks over to it by
 * uid. If a checked user is gone from the new list, select-all and the header are cleared. The
 * callback then updates approvalItem and calls onChange, and writes a new cache bean only when the
 * set of checked uids has changed.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.shop.UserCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 数据刷新后重新读取缓存
 *
 * @param userItems 用户列表集合
 * @param isCache 是否缓存
 * @param isSelectAll 是否全选
 * @param headerItem 标题
 * @param approvalItem 审批人
 * @param isMultipleChoice 是否多选
 */
internal class PickerUserUIPickerUserUIOnRefreshDataClosure1x1x1(
    private val countryViewModel: CommonViewModel,
    private val userItems: SnapshotStateList<V2User>,
    private val onChange: () -> Unit,
    private val userCacheKey: CacheType,
    private val isCache: Boolean,
    private val isSelectAll: MutableState<Boolean>,
    private val headerItem: MutableState<V2User>,
    private val approvalItem: MutableState<V2User?>,
    private val isMultipleChoice: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        countryViewModel.loadAllUser(operator = true) { groupList ->
            val oldChecked = userItems.filter { it.isChecked }.map { it.uid }.toSet()
            // These are the checked uids that are missing from the reload. Checked {1,2} with
            // fresh {1,3} gives {2}.
            val notExist = oldChecked - groupList.map { it.uid }.toSet()

            // Previously checked uids are forced to checked. Other fresh rows keep whatever
            // isChecked value they arrived with.
            val list = groupList.map { new ->
                if (oldChecked.contains(new.uid)) {
                    new.copy(
                        isChecked = true
                    )
                } else {
                    new
                }
            }
            userItems.clear()
            userItems.addAll(list)

            if (notExist.isNotEmpty()) {
                isSelectAll.value = false
                headerItem.value = headerItem.value.copy(
                    isChecked = false
                )
            }

            approvalItem.value = userItems.firstOrNull { it.uid == AppContent.uid }
            // onChange runs only after the rows, the header and approvalItem are all updated.
            onChange()

            val newChecked = userItems.filter { it.isChecked }
            // The comparison uses sets of uids. In the example, {1,2} against {1} differs, so the
            // cache is rewritten with the header's select-all flag; equal sets skip the write.
            if (oldChecked != newChecked.map { it.uid }.toSet()) {
                countryViewModel.setNewCheckUserItem(
                    userCacheKey,
                    UserCacheBean(
                        isMultiple = isMultipleChoice.value,
                        isSelectAll = headerItem.value.isChecked,
                        items = newChecked
                    ),
                    isCache
                )
            }
        }
    }
}
