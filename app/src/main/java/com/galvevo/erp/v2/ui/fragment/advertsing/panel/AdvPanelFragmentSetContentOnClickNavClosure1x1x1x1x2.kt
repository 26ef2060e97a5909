/*
 * Renders the body of a popup as a horizontal pager whose pages can't be swiped by the user, so
 * only code holding pagerStatePicker can change the page. The height is capped at 414dp. Each page
 * is drawn by AdvPanelFragmentSetContentOnClickNavClosure1x1x1x1x2x1, which gets the same captured
 * fragment, callback and state objects, plus the popup and the page index.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget

/**
 * A composable function object: the caller's state is captured in the constructor, and the popup
 * is passed in when it is invoked.
 */
internal class AdvPanelFragmentSetContentOnClickNavClosure1x1x1x1x2(
    private val pagerStatePicker: PagerState,
    private val fragment: AdvPanelFragment,
    private val loadTime: () -> Unit,
    private val isUps: SnapshotStateList<Boolean>,
    private val isShow: MutableState<Boolean>,
    private val spannerTime: MutableState<SpannerTime?>,
    private val currentIndex: Int,
) : @Composable (ComponentPopupWidget) -> Unit {
    @Composable
    override fun invoke(pop: ComponentPopupWidget) {
        HorizontalPager(
            state = pagerStatePicker,
            modifier = Modifier.heightIn(max = 414.dp),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
            pageContent = { AdvPanelFragmentSetContentOnClickNavClosure1x1x1x1x2x1(
                fragment, loadTime, pop, isUps, isShow, spannerTime, currentIndex
            )(this, it) }
        )
    }
}
