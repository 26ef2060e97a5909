/*
 * Shows saved search-history entries in a two-column grid, newest first, for one of three history
 * kinds chosen by fragmentType. The kind comes from the argument set in getInstance and can later
 * be switched by a RefreshSearchAsinData event, which reloads the list on the main thread. The
 * list is reloaded from MMKV, where it is stored as JSON, on every onResume. The clean button
 * empties both the grid and the stored value under the same key. Taps on an entry are forwarded to
 * the listener given to setOnItemClickListener.
 */
package com.galvevo.erp.v2.ui.fragment.count.search

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.recyclerview.widget.GridLayoutManager
import com.galvevo.core.tools.ClicksUtils
import com.galvevo.core.tools.GsonUtils
import com.galvevo.core.tools.PhoneUtils
import com.galvevo.core.tools.StringUtils
import com.galvevo.core.widegt.RecyclerViewItemDecoration
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.databinding.FragmentCountSearchHistoryBinding
import com.galvevo.erp.v1.event.RefreshSearchAsinData
import com.galvevo.erp.v2.adapter.CountSearchStoreHistoryAdapter
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.viewmodel.state.CountViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述：搜索历史界面
 */
@SensorsDataFragmentTitle(title = "统计搜索历史")
@SensorsDataIgnoreTrackAppViewScreen
class V2CountSearchHistoryFragment:BaseErpFragment<CountViewModel, FragmentCountSearchHistoryBinding>() {

    var adapter: CountSearchStoreHistoryAdapter? = null
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Selects the MMKV key: 0 means the ASIN history, 1 the parent ASIN history, any other value
     * the parent MSKU history. The same mapping is written out in both the clean handler and
     * getSearchStoreHistoryInfo, so a change must be made in both places.
     */
    var fragmentType = 0

    override fun initView(savedInstanceState: Bundle?) {
        if (arguments !=null){
            // Without arguments the type stays 0, the ASIN history.
            fragmentType = arguments!!.getInt(TYPE_KEY)
        }
        mDatabind.recyclerView.layoutManager = GridLayoutManager(context,2)
        adapter = CountSearchStoreHistoryAdapter(ArrayList())
        mDatabind.recyclerView.adapter = adapter
        val decoration = RecyclerViewItemDecoration(
                PhoneUtils.dp2px(5f),
                0,
                PhoneUtils.dp2px(5f),
                PhoneUtils.dp2px(10f))
        mDatabind.recyclerView.addItemDecoration(decoration)
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this@V2CountSearchHistoryFragment)
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up entries saved while this fragment was not visible.
        getSearchStoreHistoryInfo()
    }

    fun initEvent() {
        ClicksUtils.setOnclickListener(mDatabind.tvClean, object : OnClickListener {
            override fun onClick(v: View?) {
                var saveKey = ""
                when(fragmentType){
                    0->{
                        saveKey = "search_asin_history_info"
                    }
                    1->{
                        saveKey = "search_parent_asin_history_info"
                    }
                    else->{
                        saveKey = "search_parent_msku_history_info"
                    }
                }
                // The stored value is set to an empty string, so the next load takes the empty
                // branch and shows an empty grid.
                adapter?.setNewData(ArrayList())
                MmkvHelper.getInstance().putString(saveKey,"")
            }
        })

        // Does nothing when no listener has been set.
        adapter?.setOnItemClickListener { _, _, position ->
            itemClickListener?.onItemClick(adapter?.data?.get(position))
        }
    }


    private fun getSearchStoreHistoryInfo(){
        //搜索历史-key
        var saveKey = ""
        when(fragmentType){
            0->{
                saveKey = "search_asin_history_info"
            }
            1->{
                saveKey = "search_parent_asin_history_info"
            }
            else->{
                saveKey = "search_parent_msku_history_info"
            }
        }

        val saveValue = MmkvHelper.getInstance().getString(saveKey)
        // Missing or empty stored text clears the grid.
        if (StringUtils.isNotEmpty(saveValue)){
            val countSearchHistoryBean = GsonUtils.getInstance()?.fromJson(
                saveValue,
                CountSearchHistoryBean::class.java
            )
            // If the parsed JSON has no list, the adapter keeps whatever it showed before.
            countSearchHistoryBean?.list?.let {
                // Reversed for display, so a stored list [a, b, c] is shown as c, b, a.
                adapter?.setNewData(it.reversed().toMutableList())
            }
        }else{
            adapter?.setNewData(ArrayList())
        }
    }
    override fun createObserver() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSearchAsin(data: RefreshSearchAsinData) {
        // Overwrites the type taken from the arguments, so a later clean also uses the new key.
        fragmentType = data.type
        getSearchStoreHistoryInfo()
    }

    override fun lazyLoadData() {

    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        // Only one listener is kept, and a later call replaces it.
        this.itemClickListener = itemClickListener
    }

    /**
     * 搜索历史条目点击回调
     */
    interface OnItemClickListener {
        fun onItemClick(b: CountSearchHistoryBean.DataBean?)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@V2CountSearchHistoryFragment)
    }

    companion object {

        /**
         * The type is passed as an argument, so it is read in initView.
         */
        fun getInstance(type:Int): V2CountSearchHistoryFragment {
            val args = Bundle()
            args.putInt(TYPE_KEY, type)
            val fragment = V2CountSearchHistoryFragment()
            fragment.arguments = args
            return fragment
        }
        private const val  TYPE_KEY = "type_key"
    }
}
