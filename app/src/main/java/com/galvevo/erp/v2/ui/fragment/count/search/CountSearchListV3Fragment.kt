package com.galvevo.erp.v2.ui.fragment.count.search

import android.os.Bundle
import com.galvevo.erp.databinding.FragmentCountSearchListV3Binding
import com.galvevo.erp.v2.adapter.V3CountHomeAdapter
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.parseData
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.viewmodel.state.V3CountViewModel

/** The products the count search found, with their totals below; pulls for a fresh search and pages on. */
class CountSearchListV3Fragment : BaseErpFragment<V3CountViewModel, FragmentCountSearchListV3Binding>() {
    val adapter = V3CountHomeAdapter()
    private var req: CountSearchHistoryBean.DataBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        adapter.setCountType(mViewModel.getCountType())
        adapter.setSummaryType(mViewModel.getSummaryType())
        adapter.setCanShowToday(mViewModel.getSummaryType())
        adapter.isToday(mViewModel.isTodayLiveData.value == true)
        mDatabind.recyclerView.init(adapter, true)
        mDatabind.refreshLayout.setOnRefreshListener { req?.let { r -> mViewModel.searchAsinLists(true, r) } }
        mDatabind.refreshLayout.setOnLoadMoreListener { req?.let { r -> mViewModel.searchAsinLists(false, r) } }
        req?.let { mViewModel.searchAsinLists(true, it) }
    }

    override fun createObserver() {
        mViewModel.countItemBeanLiveData.observe(viewLifecycleOwner) {
            parseData(it, mDatabind.refreshLayout, adapter)
            mDatabind.btNav.value = mViewModel.currentTotalRight.get()
            mDatabind.btNav.ratioValue = mViewModel.currentTotalLeft.get()
        }
    }

    /** Searches [bean] (its field and value on the statistics tab's filters). */
    fun search(bean: CountSearchHistoryBean.DataBean) {
        req = bean
        if (view != null) mViewModel.searchAsinLists(true, bean)
    }
}
