package com.galvevo.erp.v1.direct.approval.model

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvevo.erp.v1.rsp.SupplierBean
import com.galvevo.erp.v1.rsp.WarehouseBean
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel

/** The filters that a v1 approval screen shares with its tab pages: shops, creation time, suppliers, warehouses. */
class ApprovalViewModel : ViewModel() {
    /** What changed: 0 shops (mids), 1 stores (sids), 2 time, 3 suppliers. */
    class UpdateData(val type: Int, val mids: String? = null, val sids: String? = null, val startTime: String? = null,
                     val endTime: String? = null, val search_field_time: String? = null)

    private val updateData = MutableLiveData<UpdateData>()
    private val loading = MutableLiveData<Boolean>()
    val supplierData = MutableLiveData<List<SupplierBean>>()
    val supplierIdsOb = MutableLiveData<List<String>>()
    var startTime: String? = null
    var endTime: String? = null

    /** The warehouses to pick from (ticked ones picked), and the warehouse picker's page: 0 the list, 2 the search. */
    var wareHouseData: MutableList<WarehouseBean>? = null
        private set
    val wareHouseLiveData = MutableLiveData<List<WarehouseBean>>()
    val wareHousePageLiveData = MutableLiveData<Int>()

    fun setWareHouseData(list: MutableList<WarehouseBean>) {
        wareHouseData = list
        wareHouseLiveData.value = list
    }

    fun setWareHouseStatus(page: Int) { wareHousePageLiveData.value = page }

    fun doUpdateData(): LiveData<UpdateData> = updateData
    fun loadState(): LiveData<Boolean> = loading
    fun setLoadState(isLoading: Boolean) { loading.value = isLoading }

    fun setSupplierData(list: List<SupplierBean>) { supplierData.value = list }

    fun updateSupplierData(ids: List<String>?) {
        supplierIdsOb.value = ids ?: emptyList()
        updateData.value = UpdateData(3)
    }

    /** Picks the creation time range; an empty range clears it. */
    fun pickerChangeOrderTime(context: Context, fm: FragmentManager, call: (String?, String?, Boolean) -> Unit) {
        DateTimePickerViewModel().pickerTime(context, fm) { start, end, isLeft ->
            startTime = start
            endTime = end
            updateData.value = UpdateData(2, startTime = start, endTime = end, search_field_time = "create_time")
            call(start, end, isLeft)
        }
    }
}
