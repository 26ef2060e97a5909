package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.ext.loadCacheDate
import com.galvevo.erp.v2.app.network.apiOrderService
import com.galvevo.erp.v2.data.model.bean.order.Logistics
import com.galvevo.erp.v2.data.model.bean.order.LogisticsProvider
import com.galvevo.erp.v2.data.model.bean.order.OrderCountBean
import com.galvevo.erp.v2.data.model.bean.order.OrderListItem
import com.galvevo.erp.v2.data.model.bean.order.TagType
import com.galvevo.erp.v2.data.model.bean.order.Warehouse
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.DateSerachTimeType
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONArray
import org.json.JSONObject

/** The platform order list: its filters (platforms, shops, filter page, period), pages, tab counts and filter properties. */
class ListOrderPlatformViewModel : BaseViewModel() {
    private val pageSize = 20
    private var offset = 0
    private var filterBean = FilterPlatformBean()
    private var cDateType = 0
    private var openDateStart = ""
    private var openDateEnd = ""
    private var statusTab = -1 // the status tab tapped (0 待出库, 1 待上传); none at first
    private var searchTimeType = 0 // the order time the period is of (DateSerachTimeType.type; 0: its creation)
    private val selectedShip = mutableStateOf(false)

    val platformsOb = MutableLiveData<List<String>>(emptyList())
    val pSidOb = MutableLiveData<List<String>>(emptyList())
    val pStoreId = MutableLiveData<List<String>>(emptyList())

    val orderItemsLiveData = MutableLiveData<List<OrderListItem>>()
    val tabCountLiveData = MutableLiveData<OrderCountBean>()
    val warehouseList = MutableLiveData<List<Warehouse>>()
    val tagTypeList = MutableLiveData<List<TagType>>()
    val logisticsProviderList = MutableLiveData<List<LogisticsProvider>>()
    val logisticsList = MutableLiveData<List<Logistics>>()
    val tabSelectedIndex = mutableIntStateOf(0)
    val spannerLabel = mutableStateListOf("前30天", "时间类型", "平台", "店铺")
    val spannerDefaultLabel = listOf(
        "订单创建日期", "订单创建时间", "订单发货日期", "订单发货时间", "更新日期", "更新时间", "预计发货日期", "预计发货时间",
        "亚马逊发货时间", "交运时间", "预计到货时间", "交接入仓时间", "入仓日期", "入仓时间", "到货时间", "清关时间", "上架时间"
    )
    var isEmptyView by mutableStateOf(false)
    var isSkeleton by mutableStateOf(true)
    var isLastPage = false

    fun isSelectedShip(): State<Boolean> = selectedShip
    fun setFilterBean(bean: FilterPlatformBean) { filterBean = bean }
    fun setCDateType(type: Int) { cDateType = type }
    fun setOpenDateStart(date: String) { openDateStart = date }
    fun setOpenDateEnd(date: String) { openDateEnd = date }

    /** The time type of 时间类型: the list is of the orders whose time of that type lies in the period; a delivery type shows their delivery times. */
    fun setSearchTimeType(type: Int) {
        searchTimeType = type
        selectedShip.value = type == DateSerachTimeType.ORDER_DELIVER_TIME.type
    }

    private fun request() = JSONObject()
        .put("platformCodes", JSONArray(platformsOb.value.orEmpty()))
        .put("sids", JSONArray(pSidOb.value.orEmpty()))
        .put("storeIds", JSONArray(pStoreId.value.orEmpty()))
        .put("searchField", filterBean.searchFieldDisplayText)
        .put("searchValue", filterBean.searchValue)
        .put("logisticsTypeIds", JSONArray(filterBean.logisticsTypeIds))
        .put("orderStatus", JSONArray(filterBean.orderStatus))
        .put("tagNos", JSONArray(filterBean.tagNos))
        .put("orderTypes", JSONArray(filterBean.orderTypes))
        .put("orderFrom", filterBean.orderFrom)
        .put("buyerNoteStatus", filterBean.buyerNoteStatus)
        .put("addressType", filterBean.addressType)
        .put("orderCustomerServiceNotes", filterBean.orderCustomerServiceNotes)
        .put("dateType", cDateType)
        .put("searchTimeType", searchTimeType)
        .put("startDate", openDateStart)
        .put("endDate", openDateEnd)
        .put("statusTab", statusTab)

    /** A status tab: its orders. */
    fun selectTab(index: Int) {
        tabSelectedIndex.intValue = index
        statusTab = index
        reloadData()
    }

    /** Reloads with the period the page shows (the period bar's and the filter page's, kept as [CacheType.ORDER_TIME_MPT]). */
    fun reloadData() {
        loadCacheDate(CacheType.ORDER_TIME_MPT) { time, start, end ->
            cDateType = time.timeVal; openDateStart = start; openDateEnd = end; spannerLabel[0] = time.typeName
        }
        loadOrderList(true)
        sendHttpRequest({ apiOrderService.loadOrderCount(request()) }, { tabCountLiveData.value = it })
    }

    fun loadOrderList(isRefresh: Boolean) {
        if (isRefresh) offset = 0
        sendHttpRequest({ apiOrderService.loadOrderList(request().put("offset", offset).put("length", pageSize)) }, {
            val list = (if (isRefresh) emptyList() else orderItemsLiveData.value.orEmpty()) + it.list
            offset = list.size
            isLastPage = list.size >= it.total
            isEmptyView = list.isEmpty()
            isSkeleton = false
            orderItemsLiveData.value = list
        }, { isSkeleton = false; isEmptyView = orderItemsLiveData.value.isNullOrEmpty() })
    }

    fun loadOrderPropertyList() {
        sendHttpRequest({ apiOrderService.loadOrderProperty() }, {
            warehouseList.value = it.warehouseList
            tagTypeList.value = it.tagTypeList
            logisticsProviderList.value = it.logisticsProviderList
            logisticsList.value = it.logisticsList
        })
    }
}
