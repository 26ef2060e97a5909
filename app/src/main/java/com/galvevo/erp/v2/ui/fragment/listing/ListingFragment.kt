package com.galvevo.erp.v2.ui.fragment.listing

import android.view.Gravity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.lifecycle.ViewModelProvider
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.state.ListListingViewModel

/** Listing 列表: one card per listing; the edit icon of a card opens its price adjustment (AdjustView, a bottom dialog) */
class ListingFragment : BaseComposeFragment<ListListingViewModel>() {

    /** The listing whose price is being adjusted */
    var adjusting by mutableStateOf<ListingItem?>(null)

    /** The users the adjustment's approvers are chosen from */
    private val users = mutableStateListOf<V2User>()
    private val commonViewModel by lazy { ViewModelProvider(this)[CommonViewModel::class.java] }

    @Composable
    override fun setContent() {
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(mViewModel.listingList, key = { it.id }) {
                ListingItem(Modifier, it) { bean ->
                    adjusting = bean
                    commonViewModel.loadAllUser { all -> users.clear(); users.addAll(all) }
                }
            }
        }
        adjusting?.let { bean ->
            Dialog(onDismissRequest = { adjusting = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                (LocalView.current.parent as DialogWindowProvider).window.setGravity(Gravity.BOTTOM)
                AdjustView(mViewModel, bean, users, childFragmentManager, { i, user -> users[i] = user.copy(isChecked = !user.isChecked) }) {
                    adjusting = null
                }
            }
        }
    }

    override fun initData() {
        mViewModel.loadListing()
    }
}
