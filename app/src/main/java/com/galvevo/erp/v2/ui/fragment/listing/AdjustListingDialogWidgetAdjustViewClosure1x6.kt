package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

// Written from AdjustView's call: the dialog body, a pager of the price page (0) and the approver page (1).
internal class AdjustListingDialogWidgetAdjustViewClosure1x6(
    private val pagerState: PagerState,
    private val scrollState: ScrollState,
    private val icon: AtomicReference<String>,
    private val oldPrice: MutableState<String>,
    private val amountDiff: State<String>,
    private val amountHintColor: State<Color>,
    private val adjustAmount: MutableState<String>,
    private val isSubmitting: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val bean: ListingItem,
    private val targetPriceInput: MutableState<String>,
    private val targetPrice: MutableState<String>,
    private val priceDiff: State<String>,
    private val priceHintColor: State<Color>,
    private val hasApproval: MutableState<Boolean>,
    private val focusRequester2: FocusRequester,
    private val openTimePicker: () -> Unit,
    private val startTime: MutableState<String>,
    private val endTime: MutableState<String>,
    private val list: List<V2User>,
    private val onItemClick: (Int, V2User) -> Unit,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        val currency = Ref.ObjectRef<String>().apply { element = icon.get() }
        val content = AdjustListingDialogPagerContent(
            scrollState, currency, oldPrice, amountDiff, amountHintColor, adjustAmount, isSubmitting, focusRequester, bean,
            targetPriceInput, targetPrice, priceDiff, priceHintColor, hasApproval, focusRequester2, openTimePicker,
            startTime, endTime, list, onItemClick
        )
        HorizontalPager(state = pagerState, userScrollEnabled = false, verticalAlignment = Alignment.Top) { page ->
            content(this, page)
        }
    }
}
