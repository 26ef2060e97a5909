/*
 * Shows stored search history as tags in a flow layout and hands a tapped entry to a
 * caller-supplied callback. History is requested from the workbench view model on lazy load and
 * again on every resume. Results arrive through the observed data, are copied into a local list,
 * and the tag adapter is notified to redraw. The delete icon clears the stored history and empties
 * the list at once.
 */
package com.galvevo.erp.v2.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galvevo.erp.R
import com.galvevo.erp.common.adapter.SearchDataBean
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.databinding.SearchFlowHistoryLayoutBinding
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.ui.widget.ui.common.flow.FlowLayout
import com.galvevo.erp.v2.ui.widget.ui.common.flow.TagAdapter
import com.galvevo.erp.v2.viewmodel.state.SearchEventViewModel
import com.galvevo.erp.v2.viewmodel.state.SearchWorkbenchViewModel
import android.widget.TextView

class SearchFlowHistoryFragment :
    BaseErpFragment<SearchWorkbenchViewModel, SearchFlowHistoryLayoutBinding>() {

    companion object {
        private const val TYPE_KEY = "type_key"
        /**
         * Creates the fragment with the given type stored in its arguments under TYPE_KEY.
         */
        fun getInstance(type: Int): SearchFlowHistoryFragment {
            val args = Bundle()
            args.putInt(TYPE_KEY, type)
            val fragment = SearchFlowHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val mSearchEventViewModel: SearchEventViewModel by activityViewModels()

    /**
     * The adapter and the tag click handler both read this list, so it is always changed in place
     * and never reassigned.
     */
    private val historyList = ArrayList<SearchDataBean>()
    /**
     * Stays null until setItemClickListener is called, so taps before then do nothing.
     */
    private var call: ((SearchDataBean) -> Unit)? = null
    var adapter: TagAdapter<SearchDataBean>? = null

    override fun createObserver() {
        mSearchEventViewModel.keyword.observe(this) {
        }
        mViewModel.data.observe(this) {
            // Clear and refill rather than replace, because the adapter was built around this same
            // list instance.
            historyList.clear()
            historyList.addAll(it)
            adapter?.notifyDataChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        adapter = object : TagAdapter<SearchDataBean>(historyList) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                text: SearchDataBean?
            ): View {
                // Passing false returns the inflated view without attaching it to the flow layout.
                val view = inflater.inflate(
                    R.layout.item_flow_layout, mDatabind.flowLayout, false
                )
                view.findViewById<TextView>(R.id.tv_text)!!.text = text?.inputText
                return view
            }
        }
        mDatabind.flowLayout.adapter = adapter
        mDatabind.flowLayout.setOnTagClickListener { view, position, parent ->
            val data = historyList[position]
            call?.invoke(data)
            true
        }
        initListener()
    }

    fun setItemClickListener(call: ((SearchDataBean) -> Unit)) {
        this.call = call
    }

    override fun lazyLoadData() {
        mViewModel.getSearchStoreHistoryInfo()
    }

    override fun onResume() {
        super.onResume()
        // Refetching here keeps the tags current after returning from another screen.
        mViewModel.getSearchStoreHistoryInfo()
    }

    fun initListener() {
        mDatabind.ivDelete.clickNoRepeat {
            mViewModel.clearAllData()
            // The local list is emptied right away instead of waiting for the observer to deliver
            // an empty result.
            historyList.clear()
            adapter?.notifyDataChanged()
        }
    }
}
