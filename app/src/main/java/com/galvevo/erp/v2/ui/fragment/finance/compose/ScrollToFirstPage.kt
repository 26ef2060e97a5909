/*
 * Animates the given pager to page index 0, suspending until the scroll finishes.
 */
package com.galvevo.erp.v2.ui.fragment.finance.compose

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstPage(pageState: PagerState) {
    pageState.animateScrollToPage(0)
}
