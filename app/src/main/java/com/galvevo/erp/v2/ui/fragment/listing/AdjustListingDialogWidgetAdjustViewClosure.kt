/*
 * Builds the body of a Compose listing price-adjustment dialog as a callable composable object.
 * invoke() keeps the form state (adjust amount, target price input, old and target price, time
 * range, approval and submitting flags) and passes the state holders themselves to the content
 * closure, so both sides read and write the same values. Confirm first asks
 * mViewModel.checkApproval; depending on the response it either submits at once through
 * addListingAdjust or enters an approver-selection step launched with pagerState, where a second
 * confirm submits with the checked users' uids. The left button clears the form, or in the
 * approver step goes back.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import android.text.TextUtils
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.fragment.app.FragmentManager
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.common.widget.dialog.TimePicker
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.update.UpdateTargetDialogWidget
import com.galvevo.erp.v2.viewmodel.state.ListListingViewModel
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * onCloseCall gets true from the submit callback and false when the dialog's close action fires.
 */
internal class AdjustListingDialogWidgetAdjustViewClosure(
    private val bean: ListingItem,
    private val fm: FragmentManager,
    private val mViewModel: ListListingViewModel,
    private val onCloseCall: (Boolean) -> Unit,
    private val focusManager: FocusManager,
    private val list: List<V2User>,
    private val pagerState: PagerState,
    private val focusRequester: FocusRequester,
    private val focusRequester2: FocusRequester,
    private val onItemClick: (Int, V2User) -> Unit
) : @Composable () -> Unit {

    @Suppress("AssignedValueIsNeverRead")
    @Composable
    override fun invoke() {
        // The State objects, not just their values, are handed to the hint-colour closures and the
        // content closure, so edits made there recompose this function.
        val adjustAmountState = remember { mutableStateOf("") }
        var adjustAmount by adjustAmountState                  // 调价金额
        // oldPrice and targetPrice start at "0.00" and are read-only here; they change only
        // through oldPriceState and targetPriceState, which go to the LaunchedEffect block and the
        // content.
        val oldPriceState = remember { mutableStateOf("0.00") }
        val oldPrice by oldPriceState
        val targetPriceState = remember { mutableStateOf("0.00") }
        val targetPrice by targetPriceState
        val targetPriceInputState = remember { mutableStateOf("") }
        var targetPriceInput by targetPriceInputState          // 目标售价
        val hasApprovalState = remember { mutableStateOf(false) }
        var hasApproval by hasApprovalState
        val isSubmittingState = remember { mutableStateOf(false) }
        var isSubmitting by isSubmittingState
        // Recomputed whenever oldPrice or adjustAmount changes; an empty amount yields "" so no
        // difference is shown, otherwise both strings pass through toFloatEtx into
        // UpdateTargetDialogWidget.compare.
        val amountDiff = remember {
            derivedStateOf {
                val current =
                    oldPrice.toFloatEtx()
                if (TextUtils.isEmpty(adjustAmount)) "" else
                    UpdateTargetDialogWidget.compare(
                        current, adjustAmount.toFloatEtx()
                    )
            }
        }
        // Same rule for the target price: an empty targetPriceInput gives "", otherwise
        // targetPrice and the input are compared as floats.
        val priceDiff = remember {
            derivedStateOf {
                val pRaw = targetPrice.toFloatEtx()
                if (TextUtils.isEmpty(targetPriceInput)) "" else
                    UpdateTargetDialogWidget.compare(
                        pRaw, targetPriceInput.toFloatEtx()
                    )
            }
        }

        // 提示文字的颜色
        val amountHintColor = remember {
            derivedStateOf(AdjustListingDialogWidgetAdjustViewHintColorClosure1x2x1(adjustAmountState, oldPriceState))
        }
        val priceHintColor = remember {
            derivedStateOf(AdjustListingDialogWidgetAdjustViewHintColor2Closure1x2x1(targetPriceInputState, targetPriceState))
        }
        // One holder for the icon, shared by the LaunchedEffect block and the content closure.
        val icon = AtomicReference(bean.icon)

        val scope = rememberCoroutineScope()
        val flowStarted = remember { mutableStateOf(false) }
        val flowId = remember { mutableStateOf("") }
        val startTimeState = remember { mutableStateOf("") }
        var startTime by startTimeState
        val endTimeState = remember { mutableStateOf("") }
        var endTime by endTimeState
        var isAuditStep by remember { mutableStateOf(false) }
        // The callback stores the range only when both ends are non-empty and otherwise clears
        // both, so startTime and endTime are never half set; show() receives the current range.
        val openTimePicker: () -> Unit = {
            TimePicker.Builder(
                ActivityUtils.getTopActivity(),
                fragmentManager = fm,
                isHourTime = true,
                year = 2099,
                yearEnd = 2099,
                timeCallBack = { mStartTime, mEndTime, _ ->
                    if (!mStartTime.isNullOrEmpty() && !mEndTime.isNullOrEmpty()) {
                        startTime = mStartTime
                        endTime = mEndTime
                    } else {
                        startTime = ""
                        endTime = ""
                    }
                }).setEndDate(2099, 12, 29).setVisibleTopTitle(visibleStart = true, visibleEnd = false)
                .setTitle(Cxt.getStr(R.string.time)).build().show(startTime, endTime)
        }
        // 抽出调价提交逻辑，供确定调价直接调用
        val submitAdjustLambda: (String, List<String>, Boolean) -> Unit =
            remember(mViewModel, bean, onCloseCall) {
                { fId: String, auditUids: List<String>, isHttps: Boolean ->
                    mViewModel.addListingAdjust(bean,
                        startTime, endTime, adjustAmount, targetPriceInput, fId, isHttps, auditUids) {
                        onCloseCall(true)
                    }
                }
            }
        // 重置数据lambda
        val resetDataLambda: () -> Unit = {
            adjustAmount = ""; targetPriceInput = ""; startTime = ""; endTime = ""; isSubmitting =
            false; hasApproval = false
        }
        // 是否需要审批，若需要自定义审批人，则进入选择审批人步骤
        var confirmLambda: () -> Unit = remember(
            focusManager, list,
            submitAdjustLambda,
            mViewModel,
            bean,
            scope,
            pagerState) {
            {
                focusManager.clearFocus()
                // Second confirm in the approver step: submits with the stored flowId, the uids of
                // checked users (null uids dropped) and true.
                if (isAuditStep) {
                    val uids = list.filter { it.isChecked }.mapNotNull { it.uid }
                    submitAdjustLambda(flowId.value, uids, true)
                } else {
                    // First confirm: the approval check decides the path.
                    mViewModel.checkApproval(bean, startTime, endTime, adjustAmount, targetPriceInput) { resp ->
                        if (resp.isEnable == 1) {
                            flowStarted.value = true
                            flowId.value = resp.data?.flowId ?: ""
                            // customUser == 0 means no approver choice, so it submits straight
                            // away with the returned flowId and an empty approver list.
                            if (resp.data?.customUser == 0) {
                                val uids = list.filter { it.isChecked }.mapNotNull { it.uid }
                                submitAdjustLambda(resp.data?.flowId ?: "", emptyList(), false)
                            } else {
                                // Otherwise it switches to the approver step; the next confirm
                                // takes the branch above.
                                isAuditStep = true
                                scope.launch(block = AdjustListingDialogWidgetAdjustViewConfirmClosure1x1x1x3x3(pagerState))
                            }
                        } else {
                            // Any isEnable other than 1 submits with an empty flow id and no
                            // approvers.
                            submitAdjustLambda("", emptyList(), false)
                        }
                    }
                }
            }
        }
        // With key Unit the block runs once when this composable enters composition, not on each
        // recomposition.
        LaunchedEffect(
            Unit,
            AdjustListingDialogWidgetAdjustViewClosure1x1(scope, bean, icon, oldPriceState, targetPriceState)
        )
        val scrollState = rememberScrollState()
        ListingDialogSurface(
            modifier = Modifier.fillMaxHeight(),
            title = if (isAuditStep) "选择审批人" else "调价",
            left = if (isAuditStep) "上一步" else "重置",
            right = "确定",
            enable = if (isAuditStep) {
                // In the approver step, confirm is enabled only if at least one user is checked.
                list.any { it.isChecked }
            } else if (adjustAmount.isNotEmpty() || (targetPriceInput.isNotEmpty() && startTime.isNotEmpty() && endTime.isNotEmpty() && (targetPriceInput.toDoubleOrNull() ?: 0.0) > 0.0)) {
                // Outside that step, a non-empty adjustAmount is enough; otherwise a target price
                // parsing above 0 plus both times are needed. E.g. "0" or "abc" gives 0.0, so it
                // stays disabled; either way hasApproval or isSubmitting disables it.
                if (!hasApproval) {
                    if (!isSubmitting) true else false
                } else false
            } else false,
            close = { onCloseCall(false) },
            resetClick = {
                // 如果从第一页跳到第二页需还原到第一页
                if (isAuditStep) {
                    isAuditStep = false
                    focusManager.clearFocus()
                    scope.launch(block = AdjustListingDialogWidgetAdjustViewClosure1x4x1x1(pagerState))
                } else {
                    // Outside the approver step the left button clears the amount, target price,
                    // times and both flags.
                    resetDataLambda()
                }
            },
            confirmClick = { confirmLambda() },
            // body的内容
            content = { AdjustListingDialogWidgetAdjustViewClosure1x6(
                pagerState, scrollState, icon, oldPriceState, amountDiff, amountHintColor,
                adjustAmountState, isSubmittingState, focusRequester, bean, targetPriceInputState,
                targetPriceState, priceDiff, priceHintColor, hasApprovalState, focusRequester2,
                openTimePicker, startTimeState, endTimeState, list, onItemClick
            )(this) },
        )
    }
}
