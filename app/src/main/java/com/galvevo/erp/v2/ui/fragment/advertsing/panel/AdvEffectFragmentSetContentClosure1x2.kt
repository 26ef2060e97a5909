/*
 * Renders the Top10 campaign card for AdvEffectFragment as a composable: a white header card
 * followed by a sortable, scrollable table of campaign rows. The header columns and the current
 * sort state are read from the fragment and its AdvPanelViewModel. A sort click reloads the Top10
 * data, using the sort built from the clicked column and order. A row click navigates to the
 * campaign detail screen, then puts the clicked campaign and its profile id into shared view model
 * channels.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.ui.fragment.advertsing.compont.ScrollableTables
import com.galvevo.erp.v2.ui.widget.compose.CardHead
import com.galvevo.erp.v2.viewmodel.request.AdvMenuType
import com.galvevo.erp.v2.viewmodel.request.AdvPanelViewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import kotlin.collections.emptyList
import kotlin.collections.listOf
import kotlin.text.contains

/**
 * Holds the fragment and the row data so this content can be passed wherever a composable lambda
 * is expected. A null tabData is shown as an empty table.
 */
internal class AdvEffectFragmentSetContentClosure1x2(
    private val fragment: AdvEffectFragment,
    private val tabData: List<Pair<CampaignListBean, List<String>>>?,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
            Column(
            ) {
                CardHead(
                    modifier = Modifier.background(Color.White),
                    title = "广告活动Top10",
                    rightContent = { AdvEffectFragmentSetContentClosure1x2x1x1(fragment)(this) }
                )
                // Both callbacks are wrapped in remember keyed on fragment, so the same lambda
                // instances are reused across recompositions until the fragment changes.
                ScrollableTables(
                    headerItems = (fragment.mViewModel as AdvPanelViewModel).headerItems,
                    columnIndex = fragment.sortIndex,
                    sort = fragment.sortState,
                    bodyList = tabData ?: emptyList(),
                    onSortClick = remember(fragment) {
                        { column, order ->
                            (fragment.mViewModel as AdvPanelViewModel).loadAdTop10(
                                    (fragment.mViewModel as AdvPanelViewModel).getSort(column, order)
                            )
                        }
                    },
                    onItemClick = remember(fragment) {
                        {
                            // The menu type comes from case-insensitive matching on adsType,
                            // checked in this order: "SP" gives AdvSpCampaign, "sb" gives
                            // AdvSbCampaign, and any other value, including null, gives
                            // AdvSdCampaign.
                            fragment.nav().navigateAction(
                                    R.id.AdvEffectFragment_to_advCampaignDetailFragment,
                                    "title" to "广告活动", "advMenuType" to if (it.adsType?.contains("sp", true) == true) {
                                        AdvMenuType.AdvSpCampaign
                                    } else if (it.adsType?.contains("sb", true) == true) {
                                        AdvMenuType.AdvSbCampaign
                                    } else {
                                        AdvMenuType.AdvSdCampaign
                                    }, "campaignMarkers" to (it.campaignMarkers.setDefVal(""))
                            )
                            // Runs after the navigation call. The profiles channel receives a
                            // one-element list holding this row's profileId.
                            fragment.shareViewModel.getChannel<CampaignListBean>("AdvCampaignFragment").value = it
                            fragment.shareViewModel.getChannel("profiles").value = listOf(it.profileId)
                        }
                    }

                )

            }
    }
}
