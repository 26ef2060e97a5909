package com.galvevo.erp.v1.direct.approval.ui

import android.app.AlertDialog
import android.app.Dialog
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.base.BaseView
import com.galvevo.erp.R
import com.galvevo.erp.common.base.MyBasePActivity
import com.galvevo.erp.databinding.DialogApprovalBatchResultBinding
import com.galvevo.erp.v1.bean.ApprovalChangeOrderBean
import com.galvevo.erp.v1.bean.ApprovalUpdateDataEvent
import com.galvevo.erp.v1.direct.approval.adapter.ApprovalBatchChangeOrderAdapter
import com.galvevo.erp.v1.direct.approval.persenter.ApprovalChangeOrderPresenter
import com.galvevo.erp.v1.rsp.ChangeOrderError
import com.galvevo.erp.v2.app.ext.toast
import org.greenrobot.eventbus.EventBus

/** Batch approval of change orders: the orders of one status under the list's filters; tick some, then pass or reject them. */
class BatchOptApprovalChangeOrderActivity : MyBasePActivity<ApprovalChangeOrderPresenter>(), BaseView {
    private val data = mutableListOf<ApprovalChangeOrderBean.ListBean>()
    private lateinit var adapter: ApprovalBatchChangeOrderAdapter
    private val status by lazy { intent.getIntExtra("currentStatus", 0) }

    override fun setLayoutId() = R.layout.activity_batch_opt_approval_change_order
    override fun getPresenter() = ApprovalChangeOrderPresenter(this, 1000505, this)

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = intent.getStringExtra("TITLE")
        adapter = ApprovalBatchChangeOrderAdapter(this, data)
        adapter.setOnHeaderClickListener { _, _, group ->
            data[group].checked = !data[group].checked
            adapter.notifyDataChanged()
        }
        findViewById<RecyclerView>(R.id.rv_list)!!.apply { layoutManager = LinearLayoutManager(context); adapter = this@BatchOptApprovalChangeOrderActivity.adapter }
    }

    override fun initData() {
        mPresenter.loadChangeOrder(0, 100, status, intent.getStringExtra("startTime"), intent.getStringExtra("endTime"),
            intent.getStringArrayListExtra("supplierIds")) {
            data.clear()
            data.addAll(it?.list.orEmpty())
            adapter.notifyDataChanged()
        }
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_reject)!!.setOnClickListener {
            withReason("驳回") { sns, reason -> mPresenter.batchReject(sns, reason) { showResult(sns.size, it.data?.error.orEmpty()) } }
        }
        findViewById<TextView>(R.id.tv_pass)!!.setOnClickListener {
            withReason("通过") { sns, reason -> mPresenter.batchPass(sns, reason) { showResult(sns.size, it.data?.error.orEmpty()) } }
        }
    }

    /** Asks for the reason, then acts on the ticked orders. */
    private fun withReason(action: String, act: (List<String>, String) -> Unit) {
        val sns = data.filter { it.checked }.map { it.orderSn }
        if (sns.isEmpty()) return "请选择变更单".toast()
        val input = EditText(this).apply { hint = "${action}原因" }
        AlertDialog.Builder(this).setTitle("批量$action").setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> act(sns, input.text.toString()) }
            .show()
    }

    /** The outcome: how many succeeded, and each order that did not with why; closing it goes back to the reloaded list. */
    private fun showResult(total: Int, errors: List<ChangeOrderError>) {
        val dialog = Dialog(this)
        val bind = DialogApprovalBatchResultBinding.inflate(layoutInflater)
        bind.tvTitle.text = "处理完成"
        bind.tvSubtitle.text = "成功${total - errors.size}条，失败${errors.size}条"
        bind.rvFailResults.layoutManager = LinearLayoutManager(this)
        bind.rvFailResults.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = errors.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "${errors[position].orderSn}  ${errors[position].detail}"
            }
        }
        bind.btnConfirm.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().post(ApprovalUpdateDataEvent(status))
            finish()
        }
        dialog.setContentView(bind.root)
        dialog.show()
    }

    override fun loadDataFailed(code: Int, error: String?, msg: String?, type: Int) = msg.toast()
}
