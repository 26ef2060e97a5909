package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.ui.fragment.home.sub.profit.FilterMenuGroup
import kotlinx.coroutines.CoroutineScope

/** Written from its caller (CommonFilteringFragment): the dialog starts from copies of the groups and the sort it was given. */
internal class CommonFilteringFragmentComposeContentClosure1x1x1(
    private val fragment: CommonFilteringFragment,
    private val modelCached: SnapshotStateList<FilterMenuGroup>,
    private val sortBy: MutableState<FilterMenuGroup?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(fragment) {
        modelCached.clear()
        modelCached.addAll(originListOrigin.copyData())
        sortBy.value = sortItemOrigin.copy()
    }
}
