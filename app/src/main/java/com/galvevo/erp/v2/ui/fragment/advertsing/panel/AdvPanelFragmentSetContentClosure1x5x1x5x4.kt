/*
 * Renders the 广告活动Top10 card: a header with the zoom icon on its right, then a sortable table
 * whose rows come from tabData. The sort column and direction live on the fragment, so the table
 * and the zoom icon's navigation arguments read the same pair. Sorting writes that pair back to
 * the fragment, then asks the view model to reload the top ten with the matching sort.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.ui.fragment.advertsing.compont.TableColumnWidget
import com.galvevo.erp.v2.ui.widget.compose.CardHead
import com.galvevo.erp.v2.ui.widget.compose.mod
import kotlin.collections.emptyList
import unnamed.SpacerHeight

/**
 * 广告活动Top10表格
 */
internal class AdvPanelFragmentSetContentClosure1x5x1x5x4(
    private val fragment: AdvPanelFragment,
    private val tabData: List<Pair<CampaignListBean, List<String>>>?
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        SpacerHeight(4.dp)
        // rightContent is called with the header's RowScope as its receiver, which is passed on as
        // this so the zoom icon is laid out inside that row.
        CardHead(
            modifier = mod, title = "广告活动Top10", rightContent = {
                CardHeadZoomContent(fragment)(this)
            })
        // A null tabData shows an empty table body. On a sort click the index and state are saved
        // on the fragment before loadAdTop10 runs. Later reads, such as the zoom navigation, then
        // carry the order that was just requested. Row taps go to the view model's doJump.
        TableColumnWidget(
            headerItems = fragment.mViewModelLocal.headerItems,
            columnIndex = fragment.sortIndex,
            sort = fragment.sortState,
            bodyList = tabData ?: emptyList(),
            onSortClick = { sortIndex, sortState ->
                fragment.sortIndex = sortIndex
                fragment.sortState = sortState
                fragment.mViewModelLocal.loadAdTop10(
                    fragment.mViewModelLocal.getSort(sortIndex, sortState)
                )
            },
            onItemClick = {
                fragment.mViewModelLocal.doJump(it)
            }
        )
        SpacerHeight(8.dp)
    }
}
