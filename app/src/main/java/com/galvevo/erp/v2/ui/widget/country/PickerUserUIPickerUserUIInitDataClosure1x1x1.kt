/*
 * Loads every user through the view model; when a non-empty list arrives, it replaces userItems
 * and sets approvalItem to the signed-in user, or null if that user is absent.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel

import kotlinx.coroutines.CoroutineScope

internal class PickerUserUIPickerUserUIInitDataClosure1x1x1(
    private val countryViewModel: CommonViewModel,
    private val userItems: SnapshotStateList<V2User>,
    private val approvalItem: MutableState<V2User?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        countryViewModel.loadAllUser(true) {
            // An empty result leaves the existing list and approvalItem as they were.
            if (it.isEmpty()) return@loadAllUser
            // The signed-in user, if present in the loaded list
            val currentUser = it.firstOrNull { item -> item.uid == AppContent.uid }
            // Clearing first replaces the list instead of appending, so a reload does not
            // duplicate users.
            userItems.clear()
            userItems.addAll(it)
            approvalItem.value = currentUser
        }
    }
}
