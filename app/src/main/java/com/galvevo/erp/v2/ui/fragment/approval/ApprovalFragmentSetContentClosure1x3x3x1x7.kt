/*
 * Renders one lazy-list item: a 14dp spacer, then the fragment's group menu built from the shared
 * snapshot list, where a tap opens a purchase screen chosen by the tapped entry's name.
 */
package com.galvevo.erp.v2.ui.fragment.approval

import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v1.direct.approval.ui.PurchaseChangeOrderActivity
import com.galvevo.erp.v1.direct.approval.ui.PurchaseOrderActivity
import com.galvevo.erp.v1.direct.approval.ui.PurchasePlanActivity
import com.galvevo.erp.v2.viewmodel.request.ApplicationBean
import unnamed.SpacerHeight
import com.jalsania.common.util.putExtras

/**
 * Acts as the composable item content itself, so the lazy list can call it with its item scope.
 */
internal class ApprovalFragmentSetContentClosure1x3x3x1x7(
    private val fragment: ApprovalFragment,
    private val group: SnapshotStateList<ApplicationBean>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        SpacerHeight(14.dp)
        // The group list is passed as-is, so changes to the snapshot list recompose the menu; the
        // tap index goes unused.
        fragment.GroupMenu(
            Modifier.padding(start = 12.dp, end = 12.dp),
            "单据",
            group,
            onClick = { index, item ->
                when (item.name) {
                    "采购计划" -> {
                        // The purchase plan screen gets the fragment's plan audit flag under the
                        // "auditFlowAble" key.
                        fragment.startActivity(
                            Intent(fragment.context, PurchasePlanActivity::class.java).putExtras(
                                "auditFlowAble" to fragment.auditPlanFlowAble
                            )
                        )
                    }
                    "采购单" -> {
                        // The purchase order screen gets the order audit flag instead, under the
                        // same key.
                        fragment.startActivity(
                            Intent(fragment.context, PurchaseOrderActivity::class.java).putExtras(
                                "auditFlowAble" to fragment.auditOrderFlowAble
                            )
                        )
                    }
                    else -> {
                        // Any other name, including an unmatched one, opens the change-order
                        // screen with no extras.
                        fragment.startActivity(
                            Intent(fragment.context, PurchaseChangeOrderActivity::class.java).putExtras()
                        )
                    }
                }
            }
        )
    }
}
