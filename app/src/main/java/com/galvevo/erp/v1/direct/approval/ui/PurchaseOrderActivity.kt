package com.galvevo.erp.v1.direct.approval.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.databinding.ActivityPurchaseOrderDetailLayoutBinding
import com.galvevo.erp.databinding.ActivityPurchasePlan2Binding
import com.galvevo.erp.databinding.ItemPurchaseOrderDetailLayoutBinding
import com.galvevo.erp.v1.bean.PurchaseChildBean
import com.galvevo.erp.v1.bean.PurchaseOrderDetailBean
import com.galvevo.erp.v1.direct.approval.ApprovalContent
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
 * A product's tap opens the order (this screen with its order_sn) on the first commit's ActivityPurchaseOrderDetailLayoutBinding.
 */
class PurchaseOrderActivity : AppCompatActivity() {
    private val bind by lazy { ActivityPurchasePlan2Binding.inflate(layoutInflater) }
    private val model: ApprovalViewModel by viewModels()
    private val tabs = listOf(
        "全部" to null,
        "待审批" to ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_APPROVE,
        "待提交" to ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_SUBMIT,
        "待下单" to ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_ORDER,
        "待到货" to ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_ARRIVAL_GOODS,
        "已完成" to ApprovalContent.APPROVAL_ORDER_STATUS_FINISH,
    )
    private val adapters = tabs.map { ApprovalBatchOrderAdapter(this, mutableListOf()) }

    private val orderSn by lazy { intent.getStringExtra("order_sn") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderSn?.let { return detail(it) }
        setContentView(bind.root)
        bind.toolbar.setBackCallback { finish() }
        adapters.forEach { a ->
            a.setOnHeaderClickListener { _, _, group -> a.mGroups?.get(group)?.let { it.checked = !it.checked }; a.notifyDataChanged() }
            a.setOnChildClickListener { _, _, group, _ ->
                startActivity(Intent(this, PurchaseOrderActivity::class.java).putExtra("order_sn", a.mGroups!![group].orderSn))
            }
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
        if (orderSn == null) load()
    }

    /** The order [sn]: state, supplier and terms, amounts, people and times, then its products. */
    private fun detail(sn: String) {
        val d = ActivityPurchaseOrderDetailLayoutBinding.inflate(layoutInflater)
        setContentView(d.root)
        d.ivBack.setOnClickListener { finish() }
        d.rvShop.layoutManager = LinearLayoutManager(this)
        Observable.fromCallable { runBlocking { apiService.getOrderInfo(JSONObject().put("order_sn", sn)) } }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> rsp.data?.let { show(d, it) } }, {})
    }

    private fun show(d: ActivityPurchaseOrderDetailLayoutBinding, o: PurchaseOrderDetailBean) {
        d.tvNo.text = o.customOrderSn.ifEmpty { o.orderSn }
        mapOf(
            ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_APPROVE to d.tvWaitApproval,
            ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_SUBMIT to d.tvWaitSubmit,
            ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_ORDER to d.tvWaitOrder,
            ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_ARRIVAL_GOODS to d.tvWaitArrivalGoods,
            ApprovalContent.APPROVAL_ORDER_STATUS_FINISH to d.tvFinish,
            ApprovalContent.APPROVAL_ORDER_STATUS_REJECT to d.tvRejected,
        )
            .forEach { (status, v) -> v.isVisible = o.status == status }
        d.tvVoided.isVisible = o.status == ApprovalContent.APPROVAL_ORDER_STATUS_VOID || o.status == ApprovalContent.APPROVAL_ORDER_STATUS_APPROVAL_VOID
        d.tvSupplier.text = o.supplierName
        d.tvLinkman.text = o.contactPerson
        d.buyWarehouse.text = o.wareHouseName
        d.tvBuyer.text = o.optRealname
        d.tvBalanceStyle.text = o.settlementMethodText
        d.tvPaymentMethod.text = o.paymentMethodText
        d.tvYunfei.text = o.shippingCurrencyIcon + o.shippingPrice
        d.tvOtherFee.text = o.otherCurrencyIcon + o.otherFee
        d.tvPurchaseMoney.text = o.purchaseCurrencyIcon + o.totalPrice
        d.tvRemark.text = o.remark
        d.tvOpName.text = o.createRealname
        d.tvOpTime.text = o.createTime
        d.tvGoodsCatNum.text = "共${o.list.size}种产品"
        d.rvShop.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = o.list.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemPurchaseOrderDetailLayoutBinding.inflate(layoutInflater, parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val p: PurchaseChildBean = o.list[position]
                ItemPurchaseOrderDetailLayoutBinding.bind(holder.itemView).apply {
                    tvTitle.text = p.productName
                    tvSku.text = "SKU：${p.sku}"
                    tvFnsku.text = "FNSKU：${p.fnsku}"
                    tvStore.text = "店铺：${p.seller.joinToString { it.sellerName }}"
                    tvMoney.text = o.purchaseCurrencyIcon + p.price
                    tvNum.text = "×${p.quantityReal}"
                    tvPurchaseMoney.text = "金额：${o.purchaseCurrencyIcon}${p.amount}"
                }
            }
        }
    }

    private fun load() = tabs.forEachIndexed { i, (_, status) ->
        val req = JSONObject().put("offset", 0).put("length", 20).put("status", status)
            .put("start_date", model.startTime).put("end_date", model.endTime)
        Observable.fromCallable { runBlocking { apiService.getOrderList(req) } }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> adapters[i].setGroups(rsp.data?.list.orEmpty().toMutableList()) }, {})
    }
}
