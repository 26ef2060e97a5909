package com.galvevo.erp.v2.ui.fragment.count.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.galvevo.core.tools.GsonUtils
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.databinding.ActivitySearchAsinBinding
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.viewmodel.state.CountViewModel
import com.jalsania.common.ext.nav

/**
 * The statistics search (action_navigation_main_to_countSearchASINFragment): the history of the searched field (ASIN,
 * 父ASIN or MSKU, by type_key), then the products whose field holds the value, on the tab's filters (BASE_REQ_DATA).
 */
class CountSearchASINFragment : BaseErpFragment<CountViewModel, ActivitySearchAsinBinding>() {
    private val type by lazy { arguments?.getInt("type_key") ?: 0 }
    private val historyFragment by lazy { V2CountSearchHistoryFragment.getInstance(type) }
    val listFragment by lazy { CountSearchListV3Fragment() }

    // The history of each field is kept under its own key (V2CountSearchHistoryFragment reads them).
    private val saveKey get() = when (type) { 0 -> "search_asin_history_info"; 1 -> "search_parent_asin_history_info"; else -> "search_parent_msku_history_info" }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mViewModel.searchASIN.set(when (type) { 0 -> "ASIN"; 1 -> "父ASIN"; else -> "MSKU" })
        mViewModel.searchFieldOb.set(mViewModel.dealSearchFid(mViewModel.searchASIN.get()))
        mDatabind.tvASIN.text = mViewModel.searchASIN.get()
        mDatabind.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = if (position == 0) historyFragment else listFragment
        }
        historyFragment.setOnItemClickListener(object : V2CountSearchHistoryFragment.OnItemClickListener {
            override fun onItemClick(b: CountSearchHistoryBean.DataBean?) {
                b?.let { mDatabind.etValue.setText(it.searchValue); search(it.searchValue) }
            }
        })
        mDatabind.etValue.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString().trim())
            true
        }
        mDatabind.ivSearchClear.clickNoRepeat {
            mDatabind.etValue.setText("")
            mDatabind.viewPager.currentItem = 0
        }
        mDatabind.tvCancel.clickNoRepeat { nav().popBackStack() }
    }

    private fun search(value: String) {
        if (value.isEmpty()) return
        @Suppress("DEPRECATION")
        val base = arguments?.getSerializable("BASE_REQ_DATA") as? CountSearchHistoryBean.DataBean ?: CountSearchHistoryBean.DataBean()
        val bean = base.copy(searchField = mViewModel.searchFieldOb.get(), searchValue = value)
        // the newest search last, each value once
        val history = GsonUtils.getInstance()?.fromJson(MmkvHelper.getInstance().getString(saveKey), CountSearchHistoryBean::class.java)
            ?: CountSearchHistoryBean()
        history.list = history.list.orEmpty().filter { it.searchValue != value } + bean
        MmkvHelper.getInstance().putString(saveKey, GsonUtils.getInstance()!!.toJson(history))
        mDatabind.ivSearchClear.visibility = android.view.View.VISIBLE
        mDatabind.viewPager.currentItem = 1
        listFragment.search(bean)
    }
}
