/*
 * Lets the user search the warehouse list held in the activity-scoped ApprovalViewModel by name
 * and toggle each warehouse's checked flag. initView and updateData copy the view model's data
 * into originList, and each search callback rebuilds the displayed list from it by
 * case-insensitive substring match. An empty query shows no rows. Toggling a row writes it back
 * into originList and pushes the whole list to the view model. When the view model's warehouse
 * data changes, the visible results are re-filtered only if the page status last observed is 2.
 */
package com.galvevo.erp.v1.direct.approval.dialog.warehouse

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvevo.base.BaseView
import com.galvevo.base.fragment.BasePFragment
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.databinding.FragmentWareHourseSearchBinding
import com.galvevo.erp.v1.direct.approval.adapter.WarehouseSearchAdapter
import com.galvevo.erp.v1.direct.approval.model.ApprovalViewModel
import com.galvevo.erp.v1.direct.approval.persenter.HousePresenter
import com.galvevo.erp.v1.rsp.WarehouseBean
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class WarehouseSearchFragment : BasePFragment<HousePresenter>(), BaseView {

    private val bind by FragmentViewBinding(FragmentWareHourseSearchBinding::class.java, this)
    private val model by activityViewModels<ApprovalViewModel>()
    private var adapter: WarehouseSearchAdapter ?= null
    /**
     * Backing list handed to the adapter in initView, so it is cleared and refilled in place;
     * replacing the reference would detach it from the adapter.
     */
    private var list : MutableList<WarehouseBean> = arrayListOf()
    /**
     * Full copy of the view model's warehouses; every search result is filtered from here.
     */
    private var originList : MutableList<WarehouseBean> = arrayListOf()
    private var searchStr : String = ""

    /**
     * Last value seen from wareHousePageLiveData, -1 until the first emission.
     */
    private var currentStatus = -1

    override fun setLayoutId(): Int {
        return R.layout.fragment_ware_hourse_search
    }

    override fun initView() {
        // Take over the warehouse list kept in the shared view model
        if (!model.wareHouseData.isNullOrEmpty()) {
            // Clearing first keeps repeated copies from duplicating entries; null or empty view
            // model data leaves the previous contents untouched.
            originList.clear()
            originList.addAll(model.wareHouseData!!)
        }
        adapter = WarehouseSearchAdapter(R.layout.item_store_search_layout, list)
        bind.rvSearchList.layoutManager = LinearLayoutManager(Cxt.getApplication())
        bind.rvSearchList.adapter = adapter
    }

    override fun initData() {
        // Observed with this fragment as the lifecycle owner, so updates arrive only while it is
        // active.
        model.wareHouseLiveData?.observe(this) {
            updateData()
            if (currentStatus == 2) notifyData()
        }
        model.wareHousePageLiveData?.observe(this) {
            currentStatus = it
        }
    }

    private fun updateData() {
        // Take over the warehouse list kept in the shared view model
        if (!model.wareHouseData.isNullOrEmpty()) {
            originList.clear()
            originList.addAll(model.wareHouseData!!)
        }
    }

    private fun notifyData() {
        list.clear()
        // Reapplies the stored query to the fresh data; for example "ab" matches a warehouse named
        // "Main AB Store".
        if (!TextUtils.isEmpty(searchStr)) {
            list.addAll(originList.filter { it.name.contains(searchStr, ignoreCase = true) })
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initEvent() {
        bind.tSearch.setSearchCallback {
            list.clear()
            searchStr = it
            if (!TextUtils.isEmpty(it)) {
                list.addAll(originList.filter { wareHouse -> wareHouse.name.contains(searchStr, ignoreCase = true)})
            }
            adapter?.notifyDataSetChanged()
        }
        bind.tSearch.setTextChangeCall {
            list.clear()
            // A null text is stored as an empty query, which leaves the results empty.
            searchStr = it ?: ""
            if (!TextUtils.isEmpty(it)) {
                list.addAll(originList.filter { wareHouse -> wareHouse.name.contains(searchStr, ignoreCase = true)})
            }
            adapter?.notifyDataSetChanged()
        }
        bind.tSearch.setClearCallback {
            list.clear()
            adapter?.notifyDataSetChanged()
        }
        bind.tSearch.setCancelCallback {
            bind.tSearch.clear()
            val imm = Cxt.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(bind.tSearch.windowToken, 0)
            // Status 0 is posted to the view model after the query is cleared and the keyboard is
            // hidden.
            model.setWareHouseStatus(0)
        }

        adapter?.setOnItemClickListener { _, _, position ->
            if (list.isNotEmpty() && list.size > position) {
                val f = list[position]
                f.isChecked = !f.isChecked
                list[position] = f
                // 更新原列表
                val index = originList.indexOfFirst { item -> item.name == f.name && item.wid == f.wid }
                if (index != -1) {
                    originList[index] = f
                    model.setWareHouseData(originList)
                }
                // Redraws only the toggled row.
                adapter?.notifyItemRangeChanged(position,1)
            }
        }
    }

    override fun getPresenter(): HousePresenter {
        return HousePresenter(context, 1000504, this)
    }

    override fun loadDataFailed(errorCode: Int, message: String, data: String, type: Int) {

    }
}
