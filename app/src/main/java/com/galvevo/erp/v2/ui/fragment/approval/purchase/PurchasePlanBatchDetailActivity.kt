/*
 * Shows one purchase-plan batch on a Compose screen hosted inside a data-binding activity. The
 * activity asks its view model for the batch by serial number and stores the observed result in
 * one Compose state field, which every recomposition reads. The screen stacks a top bar, a
 * scrolling list (creator card, one expandable card per plan, optional approval flow) and, only in
 * the waiting status, an approve/reject bar. Each action (delete, void, approve, reject) gathers
 * the plan serials of the current batch and passes them to the view model with onResult as
 * callback. onResult shows the message and reloads the batch when the code is 0.
 */
package com.galvevo.erp.v2.ui.fragment.approval.purchase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.utils.LogUtils
import com.galvevo.erp.v1.direct.approval.ApprovalContent
import com.galvevo.erp.v2.data.model.bean.OpTypes
import com.galvevo.erp.v2.data.model.bean.PlanDetailInfo
import com.galvevo.erp.v2.data.model.bean.PurchasePlanBatchBean
import com.galvevo.erp.v2.ui.compose.components.pop.DropdownMenuItem

import java.util.ArrayList
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.galvevo.erp.databinding.ActivityPurchasePlanBatchDetailBinding
import com.galvevo.erp.v2.app.base.BaseErpDbActivity
import com.galvevo.erp.v2.ui.widget.ApprovalFlowUI
import com.galvevo.erp.v2.viewmodel.request.PurchasePlanBatchDetailViewModel
import android.widget.Toast

/**
 * 采购计划批次详情: the plans of batch `ppg_sn`, with approve/reject at the bottom while it waits (121), and delete/void in the menu.
 */
class PurchasePlanBatchDetailActivity :
    BaseErpDbActivity<PurchasePlanBatchDetailViewModel, ActivityPurchasePlanBatchDetailBinding>() {
    /**
     * A missing extra becomes an empty string, so loadData is still called, with "".
     */
    private val ppgSn by lazy { intent.getStringExtra("ppg_sn").orEmpty() }
    /**
     * Compose state rather than a plain var: assigning it from the LiveData observer is what makes
     * the setContent block recompose with the new batch.
     */
    private var bean by mutableStateOf<PurchasePlanBatchBean?>(null)

    override fun initView(savedInstanceState: Bundle?) {
        // The UI is built once here; from then on only changes to bean redraw it, so the first
        // frame is drawn with bean == null.
        mDatabind.content.setContent {
            Column(Modifier.fillMaxSize().background(colorResource(R.color.c_f5f6f8))) {
                // Read into a local once, so that the smart casts and null checks below all see
                // the same snapshot of bean within this composition.
                val b = bean
                // The menu callback tells the two actions apart only by comparing the label with
                // the localized delete string; TopBar offers no other label than delete or void,
                // so anything that is not delete is treated as void.
                TopBar(b?.status, b?.op_types, { finish() }) { menu ->
                    val sns = planSns()
                    if (menu == Cxt.getStr(R.string.delete)) {
                        mViewModel.planApprovalBatchDel(supportFragmentManager, sns, true, ::onResult)
                    } else {
                        mViewModel.planApprovalDoVoid(supportFragmentManager, sns, isDetailOp = true, call = ::onResult)
                    }
                }
                // weight(1f) gives the list all height left over after the top and bottom bars,
                // which keeps BottomBar pinned at the bottom while the list scrolls.
                LazyColumn(Modifier.weight(1f)) {
                    item { CreatorInfoColumn(b) }
                    items(b?.list.orEmpty()) { ProductInfoItem(it) }
                    // The approval flow card is added only when the batch carries a flow.
                    b?.flow?.let { item { ApprovalFlowUI(it) } }
                }
                // Needs both the waiting status and the global audit flag; a batch in any other
                // status, or a user without the audit flag, gets no bottom bar.
                if (b?.status == ApprovalContent.APPROVAL_PLAN_STATUS_WAIT_APPROVE && ApprovalContent.approvalPurchasePlanAudit) {
                    // Argument order is reject first, approve second, matching BottomBar's
                    // parameters, so the left button passes false and the right one passes true.
                    BottomBar({ passOrReject(false) }, { passOrReject(true) })
                }
            }
        }
        // Loading starts after setContent is set up; the result arrives through createObserver.
        mViewModel.loadData(ppgSn)
    }

    override fun createObserver() {
        // Each response replaces bean wholesale, including after a successful action reload.
        mViewModel.approvalDetailResp.observe(this) { bean = it }
    }

    /**
     * Every plan in the batch is sent, so each action applies to the whole batch rather than to a
     * single plan.
     */
    private fun planSns() = bean?.list.orEmpty().map { it.plan_sn }

    private fun passOrReject(isApproval: Boolean) {
        // Only the dialog title string differs between the two branches; the flag itself is passed
        // on to the view model unchanged.
        val title = Cxt.getStr(if (isApproval) R.string.reject_approval_pass else R.string.reject_approval_reject)
        mViewModel.planApprovalPassOrReject(supportFragmentManager, planSns(), isApproval, title, isDetailOp = true, call = ::onResult)
    }

    /**
     * Shared callback for all four actions: the message is always shown, and only code 0 triggers
     * a reload, so a failed action leaves the screen as it was.
     */
    private fun onResult(code: Int, msg: String) {
        // Toast and the reload request are posted to the UI thread, so this callback can be
        // invoked from any thread.
        runOnUiThread {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            if (code == 0) mViewModel.loadData(ppgSn)
        }
    }
}

@Composable
private fun DividerLine() {
    // A full-width 1 dp line, used between the header rows and above each plan card.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
    )
}

@Composable
private fun CreatorInfoColumn(bean: PurchasePlanBatchBean?) {
    // A null batch or null status maps to 0, which falls into the else branch of
    // getApprovalColorId and gets the neutral pair.
    val approvalColorId = getApprovalColorId(bean?.status ?: 0)
    //创建人信息
    Column(
        modifier = Modifier
            .padding(horizontal = 14.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.white))
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 第一行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Header row: the batch serial on the left, and on the right a status badge that
            // appears only when status_text is not null.
            Text(
                text = bean?.ppg_sn.setDefVal(),
                fontSize = 16.sp,
                color = colorResource(R.color.c_c111111)
            )
            // 显示审批结果
            bean?.status_text?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier
                        .background(
                            colorResource(approvalColorId.first),
                            RoundedCornerShape(2.dp)
                        )
                        .align(Alignment.CenterVertically)
                        .padding(4.dp),
                    color = colorResource(approvalColorId.second), fontSize = 12.sp
                )
            }
        }

        // 使用自定义的 DividerLine()
        DividerLine()

        // 第二行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each of the following rows pairs a grey label with a dark value spread to opposite
            // ends by SpaceBetween, and each value goes through setDefVal.
            Text(
                text = "创建人:",
                modifier = Modifier.height(20.dp),
                color = colorResource(R.color.c_c7e7f8f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = bean?.create_uname.setDefVal(),
                modifier = Modifier.height(20.dp),
                color = colorResource(R.color.c_c111111), fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

        // 第三行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "创建时间:",
                modifier = Modifier.height(20.dp),
                color = colorResource(R.color.c_c7e7f8f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = bean?.create_time.setDefVal(),
                modifier = Modifier.height(20.dp),
                color = colorResource(R.color.c_c111111),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

        // 第四行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "备注:",
                modifier = Modifier.height(20.dp),
                color = colorResource(R.color.c_c7e7f8f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = bean?.remark.setDefVal(),
                modifier = Modifier.height(20.dp),
                color = colorResource(R.color.c_c111111), fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Returns (background colour, text colour) resource ids for the status badge. 3 and 121 share one
 * pair, 122 has its own, and every other code, including the 0 used for a missing status, gets the
 * fallback pair.
 */
fun getApprovalColorId(it: Int): Pair<Int, Int> {
    return when (it) {
        3 -> {
            Pair(R.color.c_e5f7e8, R.color.c_00b71b)
        }

        121 -> {
            Pair(R.color.c_e5f7e8, R.color.c_00b71b)
        }

        122 -> {
            Pair(R.color.c_ffecec, R.color.c_ff4343)
        }

        else -> {
            Pair(R.color.c_eeeeee, R.color.c_666666)
        }
    }
}

@Composable
fun ProductInfoItem(planDetailInfo: PlanDetailInfo) {
    // One card per plan; the outer padding is applied before the background, so the 14 dp side
    // margins stay outside the white area and the 16 dp inner padding sits inside it.
    Column(
        modifier = Modifier
            .padding(start = 14.dp, end = 14.dp)
            .background(colorResource(R.color.white))
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //展开收起 状态
        var expanded by remember { mutableStateOf(false) }

        // The arrow animates between 90° (collapsed) and -90° (expanded), a 180° turn on each
        // toggle.
        val rotation by animateFloatAsState(
            targetValue = if (expanded) -90f else 90f
        )

        DividerLine() //分割线占位

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 12.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = planDetailInfo.product_name,
                modifier = Modifier.height(20.dp),
                color = colorResource(R.color.c_c111111),
                fontSize = 14.sp
            )

            // Only the arrow is clickable, so tapping elsewhere on the card does not expand it;
            // the expanded flag lives in this item's remember and is not saved in bean.
            AsyncImage(
                model = R.drawable.ic_large_arrows,
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotation)
                    .size(20.dp)
                    .clickable { expanded = !expanded }
            )
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An empty pic_url falls back to the default mipmap, so the 72 dp slot is never left
            // without a model.
            AsyncImage(
                model = planDetailInfo.pic_url.ifEmpty { R.mipmap.img_default },
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
            )

            Column(
                modifier = Modifier.padding(start = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "SKU: ${planDetailInfo.sku}",
                    modifier = Modifier.height(18.dp),
                    color = colorResource(R.color.c_c7e7f8f)
                )
                Text(
                    text = "采购方: ${planDetailInfo.purchaser_name}",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(18.dp),
                    color = colorResource(R.color.c_c7e7f8f)
                )
                Text(
                    text = "计划采购量: ${planDetailInfo.quantity_plan}",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(18.dp),
                    color = colorResource(R.color.c_c7e7f8f)
                )
            }
        }

        // 内容区域
        AnimatedVisibility(visible = expanded) {
            // Detail panel shown only while expanded; AnimatedVisibility animates it in and out
            // instead of letting it jump.
            Column(
                modifier = Modifier
                    .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorResource(R.color.c_101e70fc))
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty msku is shown as "-"; anything else goes through toString.
                val mskuStr = if (planDetailInfo.msku.isEmpty()) "-" else planDetailInfo.msku.toString()
                InfoRow("店铺", planDetailInfo.seller_name)
                InfoRow("国家", planDetailInfo.marketplace)
                InfoRow("MSKU", mskuStr)
                InfoRow("FNSKU", planDetailInfo.fnsku)
                InfoRow("供应商", planDetailInfo.supplier_name)
                InfoRow("仓库", planDetailInfo.warehouse_name)
                InfoRow("单箱数量", planDetailInfo.quantity_per_case.toString())
                InfoRow("箱数", planDetailInfo.cases_num.toString())
                InfoRow("期望到货时间", planDetailInfo.expect_arrive_time)
                InfoRow("采购员", planDetailInfo.cg_opt_username)
                InfoRow("备注", planDetailInfo.remark)
                InfoRow("计划编号", planDetailInfo.plan_sn)
            }
        }
    }
}

/**
 * Label and value on one row, each fixed at 18 dp high; the value, which may be null, goes through
 * setDefVal like the header fields.
 */
@Composable
fun InfoRow(label: String, value: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "$label: ",
            modifier = Modifier.height(18.dp),
            color = colorResource(R.color.c_c111111)
        )
        Text(
            text = value.setDefVal(),
            modifier = Modifier.height(18.dp),
            color = colorResource(R.color.c_c111111)
        )
    }
}

@Composable
private fun TopBar(
    statusCode: Int?,
    types: OpTypes?,
    onBack: () -> Unit,
    onMoreOperate: (menuStr: String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = R.mipmap.icon_back,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 14.dp)
                .size(20.dp)
                .align(Alignment.CenterStart)
                .clickable { onBack() }
        )
        Text(
            text = "采购计划批次详情",
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.c_1a1a1a),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // Start from the global permission flags; only the waiting status with per-batch op_types
        // narrows them below.
        var isVoidedPermission: Boolean = ApprovalContent.approvalPurchasePlanCancel
        var isDeletePermission: Boolean = ApprovalContent.approvalPurchasePlanDel

        // In the waiting status each action also needs its op_types flag equal to 1. Example: both
        // globals true, cancel = 1, del = 0 gives void allowed and delete not allowed.
        if (statusCode==ApprovalContent.APPROVAL_PLAN_STATUS_WAIT_APPROVE && types!=null){
            isVoidedPermission = (types.cancel == 1 && ApprovalContent.approvalPurchasePlanCancel)
            isDeletePermission = (types.del == 1 && ApprovalContent.approvalPurchasePlanDel)
        }

        LogUtils.d("isVoidedPermission:${isVoidedPermission}   isDeletePermission:${isDeletePermission}")

        // Decides whether the more icon appears at all: waiting needs at least one of the two
        // actions, the already-rejected status needs delete (from the global flag alone, since the
        // narrowing above does not apply), and any other status shows no menu.
        val permission = when {
            (statusCode == ApprovalContent.APPROVAL_PLAN_STATUS_WAIT_APPROVE) -> {
                isDeletePermission || isVoidedPermission
            }

            (statusCode == ApprovalContent.APPROVAL_PLAN_STATUS_ALREADY_REJECT) -> {
                isDeletePermission
            }

            else -> {
                false
            }
        }

        // The expanded flag is remembered only inside this branch, so when permission turns false
        // the menu's open state is dropped along with it.
        if (permission) {
            var expanded by remember { mutableStateOf(false) }

            Box(
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                    .align(Alignment.CenterEnd),
                contentAlignment = Alignment.TopStart // 菜单锚点在左上角
            ) {
                AsyncImage(
                    model = R.mipmap.icon_title_more,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                        .size(20.dp)
                        .clickable { expanded = true }
                )

                statusCode?.let { status ->
                    val opList: ArrayList<String> = arrayListOf()

                    // The menu contents mirror the permission rule: waiting lists only the allowed
                    // actions, in the order delete then void. The else branch is reached only in
                    // the rejected status, where permission already required delete.
                    if (status == ApprovalContent.APPROVAL_PLAN_STATUS_WAIT_APPROVE) {
                        if (isDeletePermission) {
                            opList.add(Cxt.getStr(R.string.delete))
                        }

                        if (isVoidedPermission) {
                            opList.add(Cxt.getStr(R.string.tv_do_voided))
                        }
                    } else {
                        opList.add(Cxt.getStr(R.string.delete))
                    }

                    // The menu is anchored to the Box's top-start and dismisses on outside tap;
                    // choosing an entry closes it before forwarding the label.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false }
                    ) {
                        opList.forEach { menu ->
                            DropdownMenuItem(
                                { Text(menu) },
                                { expanded = false; onMoreOperate(menu) }
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun BottomBar(
    onReject: () -> Unit,
    onApprove: () -> Unit
) {
    // Two equal-weight buttons separated by 12 dp; clickable sits before the padding, so the whole
    // 14 dp vertical padding area responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "驳回",
            modifier = Modifier
                .weight(1f)
                .background(
                    colorResource(R.color.c_f5f6f8),
                    RoundedCornerShape(4.dp)
                )
                .clickable { onReject() }
                .padding(vertical = 14.dp),
            color = colorResource(R.color.c_1a1a1a),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = "通过",
            modifier = Modifier
                .weight(1f)
                .background(
                    colorResource(R.color.c_0867e8),
                    RoundedCornerShape(4.dp)
                )
                .clickable { onApprove() }
                .padding(vertical = 14.dp),
            color = colorResource(R.color.c_ffffff),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
