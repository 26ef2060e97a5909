package com.galvevo.erp.v1.direct.approval.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.databinding.ActivityPurchasePlanBinding
import com.galvevo.erp.v1.bean.ApprovalBean
import com.galvevo.erp.v1.direct.approval.ApprovalContent
import com.galvevo.erp.v1.direct.approval.model.ApprovalModel
import com.galvevo.erp.v1.direct.approval.model.ApprovalViewModel
import com.galvevo.erp.v2.ui.fragment.approval.purchase.PurchasePlanBatchDetailActivity
import com.google.android.material.tabs.TabLayoutMediator
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 采购计划 on the first commit's ActivityPurchasePlanBinding: a tab per plan state over pages of plan batches, newest first,
 * and the creation-time filter; a batch opens its detail, and the pages reload on return.
 */
class PurchasePlanActivity : AppCompatActivity() {
    private val bind by lazy { ActivityPurchasePlanBinding.inflate(layoutInflater) }
    private val model: ApprovalViewModel by viewModels()
    private val tabs = listOf(
        "全部" to null,
        "待审批" to ApprovalContent.APPROVAL_PLAN_STATUS_WAIT_APPROVE,
        "待采购" to ApprovalContent.APPROVAL_PLAN_STATUS_WAIT_PURCHASE,
        "已驳回" to ApprovalContent.APPROVAL_PLAN_STATUS_ALREADY_REJECT,
        "已作废" to ApprovalContent.APPROVAL_PLAN_STATUS_ALREADY_VOID,
    )
    private val pages = tabs.map { mutableStateListOf<ApprovalBean.ListBean>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        bind.toolbar.setBackCallback { finish() }
        bind.viewPager.adapter = ViewPages(tabs.size) { i -> ComposeView(this).apply { setContent { Batches(pages[i]) } } }
        TabLayoutMediator(bind.tabLayout, bind.viewPager) { tab, i -> tab.text = tabs[i].first }.attach()
        bind.llTime.setOnClickListener {
            model.pickerChangeOrderTime(this, supportFragmentManager) { start, end, _ ->
                bind.tvTime.text = if (start.isNullOrEmpty()) "创建时间" else "$start~$end"
                load()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() = tabs.forEachIndexed { i, (_, status) ->
        ApprovalModel().loadPurchasePlan(status = status, search_field_time = "create_time", start_date = model.startTime, end_date = model.endTime)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> pages[i].clear(); pages[i].addAll(rsp.data?.list.orEmpty()) }, {})
    }

    @androidx.compose.runtime.Composable
    private fun Batches(batches: SnapshotStateList<ApprovalBean.ListBean>) = LazyColumn(Modifier.fillMaxSize().background(Color(0xfff5f6f8))) {
        items(batches) { b ->
            Column(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 6.dp).background(Color.White)
                .clickable { open(b.ppg_sn) }.padding(12.dp)) {
                Row { Text(b.ppg_sn, Modifier.weight(1f)); Text(b.items.orEmpty().map { it.status_text }.distinct().joinToString()) }
                Text("${b.realname}  ${b.create_time}", fontSize = 12.sp, color = Color(0xff7e7f8f))
                b.items.orEmpty().forEach { Text("${it.product_name} × ${it.quantity_plan}", fontSize = 14.sp) }
            }
        }
    }

    private fun open(ppgSn: String) =
        startActivity(Intent(this, PurchasePlanBatchDetailActivity::class.java).putExtra("ppg_sn", ppgSn))
}

/** The pages of a ViewPager2, one view each, made by [page]. */
internal class ViewPages(private val count: Int, private val page: (Int) -> View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = count
    override fun getItemViewType(position: Int) = position
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(page(viewType).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
