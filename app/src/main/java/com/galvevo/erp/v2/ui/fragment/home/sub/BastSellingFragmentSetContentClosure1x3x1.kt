/*
 * Suspend block that writes the country and store texts into the first two slots of spannerLabel,
 * which must therefore already hold at least two entries.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class BastSellingFragmentSetContentClosure1x3x1(
    private val spannerLabel: SnapshotStateList<String>,
    private val countryOb: String,
    private val storeOb: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        spannerLabel[0] = countryOb
        spannerLabel[1] = storeOb
    }
}
