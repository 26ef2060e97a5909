/*
 * Renders one lazy-list item: a 14 dp gap, then the fragment's GroupMenu headed "广告" over the
 * shared group list. A tap opens a screen that is chosen by the tapped item's name, through the
 * fragment's navigation controller.
 */
package com.galvevo.erp.v2.ui.fragment.approval

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.viewmodel.request.ApplicationBean
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import unnamed.SpacerHeight

internal class ApprovalFragmentSetContentClosure1x3x3x1x4(
    private val fragment: ApprovalFragment,
    private val group: SnapshotStateList<ApplicationBean>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        SpacerHeight(14.dp)
        // Taps deliver both index and item, but routing looks only at the item's name, compared as
        // an exact string.
        fragment.GroupMenu(
            Modifier.padding(start = 12.dp, end = 12.dp),
            "广告",
            group,
            onClick = { index, item ->
                when (item.name) {
                    "广告仪表盘" -> {
                        fragment.nav().navigateAction(R.id.action_navigation_main_to_advPanelFragment)
                    }
                    "广告管理" -> {
                        fragment.nav().navigateAction(R.id.action_navigation_main_to_advCampaignFragment)
                    }
                    else -> {
                        // Any name other than the two matched above lands here, including a
                        // renamed or newly added entry, so the user keywords screen acts as the
                        // fallback.
                        fragment.nav().navigateAction(R.id.action_navigation_main_to_userKeywordsFragment)
                    }
                }
            }
        )
    }
}
