package com.galvevo.erp.v1.direct.approval.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.databinding.ActivityPurchasePlan2Binding
import com.galvevo.erp.v1.direct.approval.adapter.ApprovalBatchOrderAdapter
import com.galvevo.erp.v1.direct.approval.model.ApprovalViewModel
import com.galvevo.erp.v2.app.network.apiService
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 采购单 on the first commit's ActivityPurchasePlan2Binding: a tab per order state over pages of purchase orders, newest first,
 * each drawn by ApprovalBatchOrderAdapter (header, products, totals; a header's tap ticks the order), and the creation-time filter.
 */
class PurchaseOrderActivity : AppCompatActivity() {
    private val bind by lazy { ActivityPurchasePlan2Binding.inflate(layoutInflater) }
    private val model: ApprovalViewModel by viewModels()
    private val tabs = listOf("全部" to null, "待审批" to 121, "待提交" to 3, "待下单" to 1, "待到货" to 2, "已完成" to 9)
    private val adapters = tabs.map { ApprovalBatchOrderAdapter(this, mutableListOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        bind.toolbar.setBackCallback { finish() }
        adapters.forEach { a ->
            a.setOnHeaderClickListener { _, _, group -> a.mGroups?.get(group)?.let { it.checked = !it.checked }; a.notifyDataChanged() }
        }
        bind.viewPager.adapter = ViewPages(tabs.size) { i -> RecyclerView(this).apply { layoutManager = LinearLayoutManager(context); adapter = adapters[i] } }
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
        val req = JSONObject().put("offset", 0).put("length", 20).put("status", status)
            .put("start_date", model.startTime).put("end_date", model.endTime)
        Observable.fromCallable { runBlocking { apiService.getOrderList(req) } }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> adapters[i].setGroups(rsp.data?.list.orEmpty().toMutableList()) }, {})
    }
}
