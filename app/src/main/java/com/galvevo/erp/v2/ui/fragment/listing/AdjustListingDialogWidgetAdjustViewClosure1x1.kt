/*
 * Invoked as a suspend lambda, it starts a coroutine that fills two Compose states and one atomic
 * reference from a single listing item.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.runtime.MutableState

import com.galvevo.erp.v2.data.model.bean.listing.ListingItem

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Copies the item's prices and currency into the dialog state on the given scope.
internal class AdjustListingDialogWidgetAdjustViewClosure1x1(
    private val scope: CoroutineScope,
    private val bean: ListingItem,
    private val currency: AtomicReference<String?>,
    private val moneyOrigin: MutableState<String>,
    private val originFavorablePrice: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        // Runs on the captured scope, not the receiver, so invoke returns before the assignments
        // happen.
        scope.launch {
            moneyOrigin.value = bean.price
            originFavorablePrice.value = bean.listingPrice
            // An AtomicReference is not Compose state, so this write alone triggers no
            // recomposition.
            currency.set(bean.icon)
        }
    }
}
