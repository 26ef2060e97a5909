/*
 * Shows a bottom-anchored filter dialog where the user picks a sort entry and checks items in the
 * filter groups, then returns both through a confirm callback. The Compose content keeps its
 * working state in remembered holders: a list of groups, the chosen sort and a checked-item count.
 * Two effects keyed on Unit run once when the content enters composition, and the button label and
 * enabled state are derived from that state. Show and dismiss report visibility through an
 * optional listener.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.FragmentManager
import com.galvevo.erp.common.ext.view.setDialogGravity
import com.galvevo.erp.v2.app.base.BaseComposeDialogFragment
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.fragment.home.sub.profit.FilterMenuGroup
import com.galvevo.erp.v2.ui.fragment.listing.ListingDialogSurface
import com.blankj.utilcode.util.ScreenUtils

/**
 * 通用的筛选录弹窗
 */
class CommonFilteringFragment(
    internal val sortItemOrigin: FilterMenuGroup,
    internal val originListOrigin: List<FilterMenuGroup>,
    internal val isBorderBackground:Boolean = true,
) : BaseComposeDialogFragment() {

    fun interface ConfirmClickListener {
        fun onConfirmInfo(sort: FilterMenuGroup, list: List<FilterMenuGroup>)
    }

    /**
     * Set by setOnItemClickListener; while it is null, confirming only dismisses the dialog.
     */
    private var mConfirmClickListener: ((FilterMenuGroup?, List<FilterMenuGroup>) -> Unit)? = null


    override fun onStart() {
        super.onStart()
        // Portrait fills the width; landscape uses 65% of the screen width, e.g. 2000 px gives
        // (2000 * 0.65).toInt() = 1300 px.
        val width = if (ScreenUtils.isPortrait()) {
            WindowManager.LayoutParams.MATCH_PARENT
        } else {
            (ScreenUtils.getScreenWidth()  * 0.65f).toInt()
        }
        // Set in onStart rather than at creation, so the sizing is applied on every start; the
        // height wraps the content.
        setDialogGravity(Gravity.BOTTOM, width, WindowManager.LayoutParams.WRAP_CONTENT)

    }

    override fun dismiss() {
        super.dismiss()
        // Reports hidden after dismissing, so the visibility listener follows programmatic closes.
        onShowOrDismissCall?.invoke(false)
    }

    override fun initData() {

    }

    override fun createObserver() {
    }

    @Composable
    override fun ComposeContent() {
        MaterialAppTheme {
            // The groups that the content closure renders and edits; the same list is handed to
            // the confirm callback.
            val modelCached = remember { mutableStateListOf<FilterMenuGroup>() }
            rememberCoroutineScope()
            // Null until a sort entry is set, so the callback may receive null.
            val sortBy = remember { mutableStateOf<FilterMenuGroup?>(null) }

            // The Unit key makes this run only once per entry into composition, not on each
            // recomposition.
            LaunchedEffect(
                Unit,
                CommonFilteringFragmentComposeContentClosure1x1x1(this@CommonFilteringFragment, modelCached, sortBy)
            )

            val checkedCount = remember { mutableIntStateOf(0) }

            LaunchedEffect(Unit, CommonFilteringFragmentComposeContentClosure1x2x1(modelCached, checkedCount))

            // Below one checked item the right label is plain; e.g. 3 checked gives "确定(3)".
            // Confirm is enabled only while at least one item in any group is checked, and reset
            // only closes.
            ListingDialogSurface(
                close = { dismiss() },
                resetClick = { dismiss() },
                confirmClick = { mConfirmClickListener?.invoke(sortBy.value, modelCached);dismiss() },
                title = "自定义指标",
                left = "取消",
                right = if (checkedCount.intValue < 1) "确定" else "确定(${checkedCount.intValue})",
                enable = modelCached.flatMap { it.items }.any { it.isChecked },
                content = { CommonFilteringFragmentComposeContentClosure1x7(
                    modelCached,
                    this@CommonFilteringFragment,
                    sortBy,
                    checkedCount
                )(this) }
            )
        }
    }

    private var onShowOrDismissCall: ((Boolean) -> Unit)? = null

    /**
     * Also reports hidden when the dialog closes by any other route, such as back or an outside
     * tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onShowOrDismissCall?.invoke(false)
    }

    fun setOnItemClickListener(itemConfirmListener: (FilterMenuGroup?, List<FilterMenuGroup>) -> Unit) {
        mConfirmClickListener = itemConfirmListener
    }

    /**
     * Reports shown first; if the fragment is already added, the call closes it instead, so
     * repeated calls toggle it.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        onShowOrDismissCall?.invoke(true)
        if (isAdded) dismiss() else super.show(manager, tag)
    }

    fun setDialogShowListener(onShowOrDismissCall: (isShow: Boolean) -> Unit) {
        this.onShowOrDismissCall = onShowOrDismissCall
    }

    /**
     * Builds a new list holding each group's copy() result, in the same order.
     */
    internal fun List<FilterMenuGroup>.copyData(): List<FilterMenuGroup> = map { it.copy() }

}
