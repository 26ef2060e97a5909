package com.galvevo.erp.v2.ui.fragment.advertsing.manage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.ui.widget.country.PickerItem
import com.galvevo.erp.v2.viewmodel.request.AdvPortfolio
import kotlinx.coroutines.CoroutineScope

// Written from their calls in closure 1x1x1x2x1: the effects of the filter popup's pages.

/** The portfolio page's choices follow the portfolios loaded so far. */
internal class AdvCampaignFragmentSetContentTopFilterClosure1x1x1x2x1x4x1(
    private val portfolioData: State<List<AdvPortfolio>?>,
    private val aggregated: SnapshotStateList<PickerItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        aggregated.clear()
        aggregated.addAll(portfolioData.value.orEmpty().map { PickerItem(it.portfolioId, it.name) })
    }
}

/** The portfolio page loads the first page when it opens. */
internal class AdvCampaignFragmentSetContentTopFilterClosure1x1x1x2x1x5x1(private val fragment: AdvCampaignFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mViewModels.loadPortfolios("", true)
}

/** The period page loads the dates of its periods when it opens. */
internal class AdvCampaignFragmentSetContentTopFilterClosure1x1x1x2x1x11x1x1(
    private val loadTime: () -> Unit,
    private val spannerTime: MutableState<SpannerTime?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadTime()
}
