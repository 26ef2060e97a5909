/*
 * Handles a click in the platform picker by toggling check states in the shared state list and
 * keeping the header's check state in step. A row click (index not -1) toggles one entry: in multi
 * mode it only flips that entry, and in single mode it also unchecks every other entry. An index
 * of -1 takes the header path, which applies the toggle to all entries, or only to those matching
 * the search text. Single mode calls onConfirm(true) on either path, and onChange is called last
 * in every case.
 */
package com.galvevo.erp.v2.ui.widget.country

import android.text.TextUtils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.galvevo.erp.v2.data.model.bean.PlatformItem
import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 点击平台列表
 */
internal class PickerPlatformUIPickerPlatformUIOnPlatformItemCallClosure1x1x1(
    private val platformItems: SnapshotStateList<PlatformItem>,
    private val item: PlatformItem,
    private val index: Int,
    private val onConfirm: (Boolean) -> Unit,
    private val onChange: () -> Unit,
    private val isMultipleChoice: MutableState<Boolean>,
    private val searchTextField: MutableState<String>,
    private val headerItem: MutableState<PlatformItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // index is only compared with -1. The position actually written is found by matching name
        // and code in the current list.
        val indexInAll = platformItems.indexOfFirst { it.name == item.name && it.code == item.code }
        // The new state is the inverse of the captured item's flag, not of the list entry's
        // current flag.
        val isChecked = !item.isChecked

        if (index != -1) {
            // 更新当前项目的选中状态
            if (indexInAll != -1) {
                // Exceptions from the list writes are logged and swallowed, and the header update
                // and callbacks still run.
                try {
                    if (isMultipleChoice.value) {
                        platformItems[indexInAll] = platformItems[indexInAll].copy(isChecked = isChecked)
                    } else {
                        // 单选时取消其他项目选中
                        for (i in 0 until platformItems.size) {
                            if (i != indexInAll) {
                                platformItems[i] = platformItems[i].copy(isChecked = false)
                            } else {
                                platformItems[i] = platformItems[i].copy(isChecked = isChecked)
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }

            // 更新全选状态
            headerItem.value = if (platformItems.size > 1) {
                // The header is checked only when more than one entry exists and every entry is
                // checked and also contains the search text. For example, with three checked items
                // and search "ab" matching two, 2 ≠ 3 leaves the header unchecked. An empty search
                // matches every name.
                if (platformItems.size == platformItems.filter { it.isChecked }
                        .filter { it.name.contains(searchTextField.value, ignoreCase = true) }.size
                ) headerItem.value.copy(isChecked = true)
                else headerItem.value.copy(isChecked = false)
            } else headerItem.value.copy(isChecked = false)

            // 单选模式下自动触发确认
            if (!isMultipleChoice.value) {
                onConfirm(true)
            }
        } else {
            // With non-empty search text, only names containing it are changed. For example,
            // search "sh" flips matching names and leaves the others as they were.
            if (isMultipleChoice.value) {
                // 全选或取消全选时
                for (i in 0 until platformItems.size) {
                    // 只处理符合搜索条件的项
                    if (!TextUtils.isEmpty(searchTextField.value)) {
                        if (platformItems[i].name.contains(
                                searchTextField.value, ignoreCase = true
                            )
                        ) {
                            platformItems[i] = platformItems[i].copy(isChecked = isChecked)
                        }
                    } else {
                        platformItems[i] = platformItems[i].copy(isChecked = isChecked)
                    }
                }
            } else {
                // 单选时
                for (i in 0 until platformItems.size) {
                    // In single mode this path clears every entry, regardless of isChecked.
                    platformItems[i] = platformItems[i].copy(isChecked = false)
                }
            }

            // 更新全选项
            headerItem.value = headerItem.value.copy(isChecked = isChecked)

            // 如果不是多选模式，执行确认
            if (!isMultipleChoice.value) {
                // The header takes the toggled state directly, without recounting the entries.
                onConfirm(true)
            }
        }
        // 通知数据已更改
        onChange()
    }
}
