/*
 * Holds the states and callbacks of a listing-adjustment dialog and draws one pager page each time
 * it is invoked. Page 0 is a scrolling column of white cards with 8 dp corners: bid input,
 * favorable price with a date range, item detail and item summary. Page 1 is a user list. The
 * input cards get plain values read from the State and MutableState holders, and hand edits back
 * through lambdas that write to those same holders, so the next recomposition shows the new
 * values. The caller owns every holder and invokes this from a pager's page content with the page
 * index.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.compose.theme.shape

import kotlin.jvm.internal.Ref

import unnamed.SpacerHeight

/**
 * Every parameter is shared with the caller, not copied. currency is a plain Ref.ObjectRef, not a
 * Compose state, so reading currency.element does not subscribe to changes and a new value only
 * appears on a recomposition that something else triggers.
 */
internal class AdjustListingDialogPagerContent(
    private val scrollState: ScrollState,
    private val currency: Ref.ObjectRef<String>,
    private val moneyOrigin: MutableState<String>,
    private val hintText: State<String>,
    private val hintColor: State<Color>,
    private val currentBid: MutableState<String>,
    private val isOutMoney: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val bean: ListingItem,
    private val favorablePrice: MutableState<String>,
    private val originFavorablePrice: MutableState<String>,
    private val hintListingPrice: State<String>,
    private val hintColor2: State<Color>,
    private val isOut: MutableState<Boolean>,
    private val focusRequester2: FocusRequester,
    private val onPickDate: () -> Unit,
    private val startTime: MutableState<String>,
    private val endTime: MutableState<String>,
    private val list: List<V2User>,
    private val onItemClick: (Int, V2User) -> Unit
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // There is no else branch, so a page index other than 0 or 1 emits nothing.
        when (page) {
            0 -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Using the caller's ScrollState keeps the scroll position under the caller's
                // control across recompositions instead of resetting it.
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Surface(
                        shape = shape(8),
                        modifier = Modifier,
                        color = Color.White
                    ) {
                        // The three callbacks write to moneyOrigin, currentBid and isOutMoney, the
                        // same holders whose values are passed in above, so each edit is shown on
                        // the next recomposition.
                        BidInputCard(
                            currency = currency.element,
                            moneyOrigin = moneyOrigin.value,
                            hintString = hintText.value,
                            hintColor = hintColor.value,
                            currentBid = currentBid.value,
                            isOutMoney = isOutMoney.value,
                            focusRequester = focusRequester,
                            bean = bean,
                            onChange = {
                                moneyOrigin.value = it
                            },
                            onCurrentBidChange = {
                                currentBid.value = it
                            },
                            onOutMoneyChange = {
                                isOutMoney.value = it
                            }
                        )
                    }
                    // Each pair of cards is separated by 8 dp.
                    SpacerHeight(height = 8.dp)
                    Surface(
                        shape = shape(8),
                        modifier = Modifier,
                        color = Color.White
                    ) {
                        // The card's moneyOrigin comes from originFavorablePrice, while edits
                        // through onChange go to favorablePrice. This class never writes
                        // originFavorablePrice, startTime or endTime, so date changes made via
                        // onPickDate must update those holders from outside.
                        FavorablePriceCard(
                            favorablePrice = favorablePrice.value,
                            currency = currency.element,
                            moneyOrigin = originFavorablePrice.value,
                            hintString = hintListingPrice.value,
                            hintColor = hintColor2.value,
                            isOut = isOut.value,
                            focusRequester = focusRequester2,
                            bean = bean,
                            onChange = { price ->
                                favorablePrice.value = price
                            },
                            onPickDate = onPickDate,
                            start = startTime.value,
                            end = endTime.value,
                            onIsOutChange = {
                                isOut.value = it
                            },
                        )
                    }
                    SpacerHeight(height = 8.dp)
                    Surface(
                        shape = shape(8),
                        modifier = Modifier,
                        color = Color.White
                    ) {
                        // The detail and summary cards only read bean and have no callbacks.
                        ItemDetailCard(bean = bean)
                    }
                    SpacerHeight(height = 8.dp)
                    Surface(
                        shape = shape(8),
                        modifier = Modifier,
                        color = Color.White
                    ) {
                        ItemSummaryCard(bean = bean)
                    }
                    // 16 dp rather than 8 dp ends the column below the last card.
                    SpacerHeight(height = 16.dp)
                }
            }
            // The preselected entry is the first element whose uid equals AppContent.uid. It is
            // null when the list is empty or has no match, and with duplicate uids only the
            // earliest one is chosen.
            1 -> Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The signed-in user is passed as the preselected entry
                ListingUserWidget(
                    list,
                    onItemClick,
                    list.firstOrNull(){ it.uid == AppContent.uid },
                )
            }
        }
    }
}
