/*
 * Shows the listings held by ListListingViewModel as a padded, evenly spaced LazyColumn of cards.
 * It loads them in initData and records in adjusting the listing whose edit icon was tapped.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.viewmodel.state.ListListingViewModel

/** Listing 列表: one card per listing; the edit icon of a card opens its price adjustment */
class ListingFragment : BaseComposeFragment<ListListingViewModel>() {

    /** The listing whose price is being adjusted */
    var adjusting: ListingItem? = null

    @Composable
    override fun setContent() {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Keys each card by id so it keeps its place and remembered state when the list
            // changes; ids must be unique, or LazyColumn throws.
            items(mViewModel.listingList, key = { it.id }) {
                // Resolves to the card composable from ListingUi.kt through its (Modifier, bean,
                // callback) arguments, not to the bean class.
                ListingItem(Modifier, it) { bean -> adjusting = bean }
            }
        }
    }

    override fun initData() {
        mViewModel.loadListing()
    }
}
