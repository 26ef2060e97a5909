/*
 * Suspend block that restores the ranking filter labels from cached choices and then pushes the
 * home-country mids and sids into the fragment's netReq holders. Each label slot is located by the
 * index of its default text in spannerDefaultLabel, so both lists must share order, and a missing
 * default gives index -1, which the list setter rejects.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getData
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeName
import kotlinx.coroutines.CoroutineScope

internal class BastSellingFragmentSetContentClosure1x2x1(
    private val spannerLabel: SnapshotStateList<String>,
    private val spannerDefaultLabel: SnapshotStateList<String>,
    private val fragment: BastSellingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = fragment.vm
        spannerLabel[spannerDefaultLabel.indexOf("前7天")] = getTimeName(HomeCacheKey.RankTime)

        spannerLabel[spannerDefaultLabel.indexOf("ASIN")] = vm.spanner2List[vm.spanner2Index]

        // A spanner2Index of 2 or more reads the RankIndexNoOrder cache, 0 or 1 reads RankIndex;
        // spanner3Index becomes that text's position in spanner3List, or -1 if absent.
        if (vm.spanner2Index > 1) {
            val text = getData(HomeCacheKey.RankIndexNoOrder).text
            vm.spanner3Index = vm.spanner3List.indexOf(text)
            spannerLabel[spannerDefaultLabel.indexOf("销量")] = text
        } else {
            val text = getData(HomeCacheKey.RankIndex).text
            vm.spanner3Index = vm.spanner3List.indexOf(text)
            spannerLabel[spannerDefaultLabel.indexOf("销量")] = text
        }

        fragment.netReq.midOb.value = fragment.countryViewModel.getMids(CacheType.HOME_COUNTRY, false)
        fragment.netReq.sidsOb.value = fragment.countryViewModel.getSids(CacheType.HOME_COUNTRY, false)
    }
}
