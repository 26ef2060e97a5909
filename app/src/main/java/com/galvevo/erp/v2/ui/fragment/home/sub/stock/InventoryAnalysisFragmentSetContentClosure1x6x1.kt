/*
 * Sets slots 2 and 3 of spannerLabel from the items picked by two indexes into two lists. The
 * writes happen in a new coroutine, so invoke returns without waiting for them, and spannerLabel
 * needs at least four entries.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InventoryAnalysisFragmentSetContentClosure1x6x1(
   private val scope: CoroutineScope,
   private val spannerLabel: SnapshotStateList<String>,
   private val spanner2List: List<String>,
   private val spanner2Index: Int,
   private val spanner3List: List<String>,
   private val spanner3Index: Int
) : suspend (CoroutineScope) -> Unit {

    // Launches on the captured scope, not on the caller's one.
    override suspend  fun invoke(callerScope: CoroutineScope) {
        scope.launch {
            // An index outside a list's range, such as -1 or the list's size, falls back to the
            // fixed default label.
            spannerLabel[2] = spanner2List.getOrNull(spanner2Index) ?: "ASIN"
            spannerLabel[3] = spanner3List.getOrNull(spanner3Index) ?: "销量"
        }
    }
}
