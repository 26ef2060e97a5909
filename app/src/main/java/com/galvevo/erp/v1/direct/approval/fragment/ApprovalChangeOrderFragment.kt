package com.galvevo.erp.v1.direct.approval.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.base.BaseView
import com.galvevo.erp.v1.bean.ApprovalChangeOrderBean
import com.galvevo.erp.v1.bean.ApprovalEventBean
import com.galvevo.erp.v1.bean.ApprovalUpdateDataEvent
import com.galvevo.erp.v1.direct.approval.adapter.ApprovalBatchChangeOrderAdapter
import com.galvevo.erp.v1.direct.approval.model.ApprovalViewModel
import com.galvevo.erp.v1.direct.approval.persenter.ApprovalChangeOrderPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** One tab of the change orders: those of its status (-4 all) under the screen's filters; reloads when they change. */
class ApprovalChangeOrderFragment : Fragment(), BaseView {
    private val status by lazy { requireArguments().getInt("status") }
    private val model by activityViewModels<ApprovalViewModel>()
    private val presenter by lazy { ApprovalChangeOrderPresenter(context, 1000503, this) }
    private val data = mutableListOf<ApprovalChangeOrderBean.ListBean>()
    private var adapter: ApprovalBatchChangeOrderAdapter? = null

    companion object {
        fun newInstance(status: Int) = ApprovalChangeOrderFragment().apply { arguments = bundleOf("status" to status) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ApprovalBatchChangeOrderAdapter(context, data).also { this@ApprovalChangeOrderFragment.adapter = it }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    EventBus.getDefault().post(ApprovalEventBean(dy <= 0))
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = load()

    private fun load() {
        presenter.loadChangeOrder(0, 20, status, model.startTime, model.endTime, model.supplierIdsOb.value) { bean ->
            data.clear()
            data.addAll(bean?.list.orEmpty())
            adapter?.notifyDataChanged()
            model.setLoadState(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: ApprovalUpdateDataEvent) {
        if (view != null) load()
    }

    override fun loadDataFailed(code: Int, error: String?, msg: String?, type: Int) {
        model.setLoadState(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
