package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.ui.fragment.home.sub.profit.FilterMenuGroup
import kotlinx.coroutines.CoroutineScope

/** Written from its caller (CommonFilteringFragment): the count of ticked items, for the 确定(n) button. */
internal class CommonFilteringFragmentComposeContentClosure1x2x1(
    private val modelCached: SnapshotStateList<FilterMenuGroup>,
    private val checkedCount: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { modelCached.sumOf { g -> g.items.count { it.isChecked } } }.collect { checkedCount.intValue = it }
    }
}
