/*
 * Builds the listing-adjust composable by creating pager and focus state once per composition,
 * then passing it with the caller's listing, users, fragment manager and callbacks into a closure
 * whose result is invoked inside MaterialAppTheme.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel

import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.viewmodel.state.ListListingViewModel

@Composable
fun AdjustView(
    model: ListListingViewModel = viewModel(),
    bean: ListingItem,
    list: List<V2User>,
    fm: FragmentManager,
    onItemClick: (Int, V2User) -> Unit,
    onCloseCall: (Boolean) -> Unit,
) {
    // The page-count lambda returns a fixed 2, so the pager has exactly two pages.
    val pagerState = rememberPagerState { 2 }
    val focusRequester = remember { FocusRequester() }
    // Both requesters are remembered, so the same instances survive recomposition.
    val focusRequester2 = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Arguments are positional, so their order must match the closure's parameter list.
    MaterialAppTheme(
        content = { AdjustListingDialogWidgetAdjustViewClosure(
            bean,
            fm,
            model,
            onCloseCall,
            focusManager,
            list,
            pagerState,
            focusRequester,
            focusRequester2,
            onItemClick
        )() }
    )
}
