/*
 * The page's widgets edit Compose state: the search field, three picker lists and the option
 * groups. Nothing reaches the order list until confirmFilter turns the checked items into a new
 * FilterPlatformBean on filterBean. initTabOrderStatus pins the status to the list's tab, and
 * handleReset restores that pinned status rather than clearing it. The logistics and tag pickers
 * stay empty until setLogisticsPikerList and setTagTypePikerList receive the loaded order
 * properties.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.data.model.bean.order.Logistics
import com.galvevo.erp.v2.data.model.bean.order.TagType
import com.galvevo.erp.v2.ui.widget.country.PickerItem
import com.jalsania.common.base.viewmodel.BaseViewModel

/** The order filter page's choices (search, logistics, status, tags, option groups), handed to the order list as a [FilterPlatformBean]. */
class FilterPlatformViewModel : BaseViewModel() {
    /**
     * Replaced as a whole by confirmFilter; observers see only the read-only view below.
     */
    private val _filterBean = MutableLiveData(FilterPlatformBean())
    val filterBean: LiveData<FilterPlatformBean> = _filterBean

    /**
     * Display label paired with request field. confirmFilter maps the shown label back to its
     * field, and a label missing from this list yields "".
     */
    val searchFieldPair = listOf("订单号" to "global_order_no", "MSKU" to "msku", "ASIN" to "asin", "SKU" to "sku", "买家姓名" to "buyer_name", "跟踪号" to "tracking_no")
    val searchFieldDisplayText = mutableStateOf(searchFieldPair[0].first)
    val searchValue = mutableStateOf("")
    val spannerLabelDef = listOf("物流方式", "订单状态", "订单标签", "前七天")
    val logisticsMulti = true
    val orderStatusMulti = true
    val tagTypeMulti = true

    /**
     * Code and name. Codes "5" and "6" are the tab statuses, and "1" and "8" are queried by the
     * checks below.
     */
    private val orderStatuses = listOf("1" to "同步中", "3" to "未付款", "4" to "待审核", "5" to "待发货", "6" to "已发货", "7" to "不发货", "8" to "异常", "9" to "平台发货", "100" to "已冻结")
    val logisticsPickerList = mutableStateOf<List<PickerItem>>(emptyList())
    val tagTypePickerList = mutableStateOf<List<PickerItem>>(emptyList())
    val orderStatusPickerList = mutableStateOf(orderStatuses.map { PickerItem(it.first, it.second) })
    val buttonDataList = mutableStateListOf<FilterBean>()
    /**
     * Null until initTabOrderStatus runs; while null, isOrderStatusEnable reports the status
     * picker as editable.
     */
    private var tabStatus: String? = null

    fun setLogisticsPikerList(list: List<Logistics>) {
        logisticsPickerList.value = list.map { PickerItem(it.logisticsId, it.logisticsName) }
    }

    fun setTagTypePikerList(list: List<TagType>) {
        tagTypePickerList.value = list.map { PickerItem(it.tagTypeId, it.tagName) }
    }

    /** The list's tab fixes the status: 待出库 = awaiting shipment, 待上传 = shipped. */
    fun initTabOrderStatus(tab: Int) {
        // Tab 0 gives "5"; every other tab gives "6". For example, tab 1 leaves only 已发货 checked.
        tabStatus = if (tab == 0) "5" else "6"
        // Overwrites earlier checks, so only the status whose code matches tabStatus stays
        // checked.
        orderStatusPickerList.value = orderStatusPickerList.value.map { it.copy(isChecked = it.code == tabStatus) }
    }

    fun initFilterData() {
        // The guard keeps the groups, and the user's choices in them, when the page is opened
        // again.
        if (buttonDataList.isNotEmpty()) return
        // The first item of each group, 全部, starts checked and is marked isAll. confirmFilter
        // reads the groups by position 0 to 4, so their order here fixes which request field each
        // one fills.
        fun group(name: String, vararg items: String) = FilterBean(name, true, items.mapIndexed { i, s -> FilterItemBean(s, mutableStateOf(i == 0), i == 0) })
        buttonDataList.addAll(listOf(
            group("订单类型", "全部", "普通订单", "预售订单"), group("订单来源", "全部", "平台同步", "手工创建"),
            group("买家留言", "全部", "有留言", "无留言"), group("地址类型", "全部", "住宅", "商业"), group("客服备注", "全部", "有备注", "无备注")
        ))
    }

    private fun checked(list: List<PickerItem>) = list.filter { it.isChecked }
    /**
     * Joins the names of checked items with commas, for example "UPS,DHL". With none checked it
     * returns the spinner's default label.
     */
    private fun label(list: List<PickerItem>, def: String) = checked(list).let { if (it.isEmpty()) def else it.joinToString(",") { p -> p.name } }
    /**
     * Each parse method stores the picker's returned list as the new state and returns the spinner
     * text.
     */
    fun parseLogisticsList(list: List<PickerItem>): String { logisticsPickerList.value = list; return label(list, spannerLabelDef[0]) }
    fun parseOrderStatusList(list: List<PickerItem>): String { orderStatusPickerList.value = list; return label(list, spannerLabelDef[1]) }
    fun parseTagTypeList(list: List<PickerItem>): String { tagTypePickerList.value = list; return label(list, spannerLabelDef[2]) }

    /**
     * Reads the current picker state, so these checks reflect edits made before confirmFilter.
     */
    private fun statusChecked(code: String) = checked(orderStatusPickerList.value).any { it.code == code }
    fun isOrderStatusEnable() = tabStatus == null
    fun isOrderStatusWaitForOms() = statusChecked("1")
    fun isOrderStatusException() = statusChecked("8")

    /**
     * Reset does not publish filterBean; the list changes only after confirmFilter.
     */
    fun handleReset() {
        searchValue.value = ""
        searchFieldDisplayText.value = searchFieldPair[0].first
        logisticsPickerList.value = logisticsPickerList.value.map { it.copy(isChecked = false) }
        tagTypePickerList.value = tagTypePickerList.value.map { it.copy(isChecked = false) }
        // Checks the tab's pinned status again. When tabStatus is null, no status stays checked.
        orderStatusPickerList.value = orderStatusPickerList.value.map { it.copy(isChecked = it.code == tabStatus) }
        // Each group returns to having only its 全部 item checked.
        buttonDataList.forEach { g -> g.child.forEach { it.isChecked.value = it.isAll } }
    }

    fun confirmFilter() {
        // Returns the checked names of group i, leaving out 全部, so 全部 alone gives an empty list. A
        // missing group also gives empty. For example, 平台同步 and 手工创建 become "平台同步,手工创建" for
        // orderFrom, while orderTypes stays a list.
        fun group(i: Int) = buttonDataList.getOrNull(i)?.child?.filter { it.isChecked.value && !it.isAll }?.map { it.name }.orEmpty()
        _filterBean.value = FilterPlatformBean(
            searchFieldDisplayText = searchFieldPair.firstOrNull { it.first == searchFieldDisplayText.value }?.second.orEmpty(),
            searchValue = searchValue.value,
            logisticsTypeIds = checked(logisticsPickerList.value).map { it.code },
            orderStatus = checked(orderStatusPickerList.value).map { it.code },
            tagNos = checked(tagTypePickerList.value).map { it.code },
            orderTypes = group(0),
            orderFrom = group(1).joinToString(","),
            buyerNoteStatus = group(2).joinToString(","),
            addressType = group(3).joinToString(","),
            orderCustomerServiceNotes = group(4).joinToString(","),
        )
    }
}
