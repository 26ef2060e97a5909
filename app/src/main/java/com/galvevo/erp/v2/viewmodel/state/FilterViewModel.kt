/*
 * Holds the editable filter groups for a listing or order filter sheet and turns the saved choices
 * into query values. The UI edits `dataList` through `onItemClick`. `saveData` commits those edits
 * into `temp`, and `initData()` rolls `dataList` back to the last commit. `resetData` rebuilds the
 * defaults for the current mode. The two `doCall` methods read only `temp`, so unsaved edits never
 * reach a query.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.v2.data.model.bean.FilterBean
import com.galvevo.erp.v2.data.model.bean.FilterItemBean
import com.jalsania.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class FilterViewModel : BaseViewModel() {

    /**
     * Selects which default groups `resetData` builds: listing groups when true, order groups when
     * false.
     */
    var isListing by mutableStateOf(false)

    /**
     * Observable snapshot list that Compose reads; groups are replaced whole rather than mutated
     * so that each change is seen.
     */
    val dataList = mutableStateListOf<FilterBean>()

    /**
     * Last committed copy of the groups, and the only source the `doCall` methods read.
     */
    private val temp = MutableLiveData<List<FilterBean>>()
    /**
     * Holds a timestamp, so every save emits a new value even when the saved list is unchanged.
     */
    val tempLive = MutableLiveData(0L)

    /**
     * Sets `temp` with `setValue`, so this must run on the main thread; it does not touch
     * `dataList` until `initData()` is called.
     */
    fun initData(list: List<FilterBean>) {
        this.temp.value = list
    }

    /**
     * 重置列表
     */
    fun initData() {
        // Clears first so a rollback never mixes old and committed groups; if nothing was ever
        // committed, the list is left empty.
        dataList.clear()
        temp.value?.let { dataList.addAll(it.toList()) }
    }

    fun saveData() {
        // Stores a snapshot copy, so later edits to `dataList` do not change what was saved.
        this.temp.value = dataList.toList()
        // Uses `postValue`, which may be called from any thread; observers get the new timestamp
        // on a later main-thread pass.
        tempLive.postValue(System.currentTimeMillis())
    }

    fun resetData() {
        isListing = isListing
        // The rebuild runs in a coroutine, so `dataList` changes after this call returns; `temp`
        // is left as it was, so `initData()` can still restore the last saved choices.
        viewModelScope.launch {
            dataList.clear()
            if (isListing) {
                dataList.addAll(buildListingFilter())
            } else {
                dataList.addAll(buildOrderFilter())
            }
        }
    }

    /**
     * Each call builds new lists, so callers may edit the result without changing later defaults.
     * The first two groups start with their "全部" entry checked. The last two groups start with
     * nothing checked.
     */
    fun buildOrderFilter(): List<FilterBean> {
        val ret = mutableListOf<FilterBean>()
        val child = mutableListOf<FilterItemBean>()
        child.add(FilterItemBean("全部", true, true))
        child.add(FilterItemBean("FBA", false, false))
        child.add(FilterItemBean("FBM", false, false))
        ret.add(FilterBean("配送方式", true, child))

        val child2 = mutableListOf<FilterItemBean>()
        child2.add(FilterItemBean("全部", true, true))
        child2.add(FilterItemBean("推广订单", false, false))
        child2.add(FilterItemBean("自然订单", false, false))
        ret.add(FilterBean("推广类型", true, child2))

        val child3 = mutableListOf<FilterItemBean>()
        child3.add(FilterItemBean("退款订单", false, false))
        child3.add(FilterItemBean("退货订单", false, false))
        child3.add(FilterItemBean("换货订单", false, false))
        child3.add(FilterItemBean("B2B订单", false, false))
        child3.add(FilterItemBean("促销订单", false, false))
        child3.add(FilterItemBean("已换货", false, false))
        ret.add(FilterBean("订单类型 (多选)", false, child3))

        val child4 = mutableListOf<FilterItemBean>()
        child4.add(FilterItemBean("未请求", false, false))
        child4.add(FilterItemBean("请求中", false, false))
        child4.add(FilterItemBean("请求成功", false, false))
        child4.add(FilterItemBean("请求异常", false, false))
        child4.add(FilterItemBean("请求失败", false, false))
        ret.add(FilterBean("请求评论状态 (多选)", false, child4))
        return ret
    }

    /**
     * Builds three groups, each starting with its "全部" entry checked; `doCallListing` reads these
     * groups by the same label text.
     */
    fun buildListingFilter(): List<FilterBean> {
        val ret = mutableListOf<FilterBean>()
        val child = mutableListOf<FilterItemBean>()
        child.add(FilterItemBean("全部", true, true))
        child.add(FilterItemBean("FBA", false, false))
        child.add(FilterItemBean("FBM", false, false))
        ret.add(FilterBean("配送方式", true, child))

        val child2 = mutableListOf<FilterItemBean>()
        child2.add(FilterItemBean("全部", true, true))
        child2.add(FilterItemBean("是", false, false))
        child2.add(FilterItemBean("否", false, false))
        ret.add(FilterBean("重售商品", true, child2))

        val child3 = mutableListOf<FilterItemBean>()
        child3.add(FilterItemBean("全部", true, true))
        child3.add(FilterItemBean("已配对", false, false))
        child3.add(FilterItemBean("未配对", false, false))
        ret.add(FilterBean("配对状态", true, child3))
        return ret
    }

    /**
     * Rewrites one group with copied items and stores a new group at the same index, so Compose
     * sees the change.
     */
    val onItemClick = { groupPosition: Int, childPosition: Int ->
        val i = dataList[groupPosition]
        val t = i.child.toMutableList()
        if (i.isSingle) {
            // In a single-choice group, every other item is cleared. For example, tapping FBA
            // (index 1) in [全部✓, FBA, FBM] leaves only FBA checked.
            for (a in t.indices) {
                if (a != childPosition) {
                    t[a] = t[a].copy(isChecked = false)
                }
            }
            // An already checked item stays checked, so a single-choice group cannot be emptied by
            // tapping its selection again.
            if (!t[childPosition].isChecked) {
                t[childPosition] = t[childPosition].copy(isChecked = !t[childPosition].isChecked)
            }
        } else {
            // In a multi-choice group the tapped item just toggles.
            t[childPosition] = t[childPosition].copy(isChecked = !t[childPosition].isChecked)
            // If the tapped item is flagged as the "all" entry, every other item in the group
            // takes its new checked state.
            if (t[childPosition].isAll) {
                for (a in t.indices) {
                    if (a != childPosition) {
                        t[a] = t[a].copy(isChecked = t[childPosition].isChecked)
                    }
                }
            }
        }
        dataList[groupPosition] = i.copy(child = t.toMutableList())
    }

    /**
     * The callback receives the delivery mode, the resale flag and the pairing status, in that
     * order. An empty string means no filter for that group.
     */
    fun doCallListing(call: (String?, String?, String?) -> Unit) {
        viewModelScope.launch {
            temp.value?.let {
                var deliveryMode: String? = ""
                var similarGood: String? = ""
                var pairingStatus: String? = ""

                // Groups are matched by their exact label text. If several items are checked, the
                // last one in list order sets the value.
                it.filter { it1 ->
                    it1.name == "配送方式"
                }.forEach {
                    it.child.filter { t->
                        t.isChecked
                    }.forEach {
                        if (it.name.contains("全部")) {
                            deliveryMode = ""
                        } else {
                            deliveryMode = it.name
                        }
                    }
                }

                it.filter { it1 ->
                    it1.name == "重售商品"
                }.forEach {
                    it.child.filter { t->
                        t.isChecked
                    }.forEach {
                        if (it.name.contains("全部")) {
                            similarGood = ""
                        } else {
                            // "是" maps to "1"; any other non-"全部" choice maps to "2".
                            similarGood = if(it.name == "是") "1" else "2"
                        }
                    }
                }

                it.filter { it1 ->
                    it1.name == "配对状态"
                }.forEach {
                    it.child.filter { t->
                        t.isChecked
                    }.forEach {
                        if (it.name.contains("全部")) {
                            pairingStatus = ""
                        } else {
                            // "已配对" maps to "1"; any other non-"全部" choice maps to "2".
                            pairingStatus = if (it.name == "已配对") "1" else "2"
                        }
                    }
                }

                call(deliveryMode, similarGood, pairingStatus)
            }
        }
    }

    /**
     * Builds a parameter map from the saved groups. A key is set to null for "全部", and keys whose
     * options are unchecked are left out of the map. The callback runs only when something has
     * been saved.
     */
    fun doCallOrder(call: (Map<String, Any?>) -> Unit) {
        viewModelScope.launch {
            // Collects review-status codes. The order-type branch appends only an empty string, so
            // in effect this holds review codes alone.
            val type = StringBuffer()
            val map = mutableMapOf<String, Any?>()
            temp.value?.let {
                it.filter { it1 ->
                    it1.name == "配送方式"
                }.forEach {
                    it.child.filter { t->
                        t.isChecked
                    }.forEach {
                        if (it.name.contains("全部")) {
                            map["fulfillmentChannel"] = null
                        } else {
                            // FBA maps to "AFN"; any other non-"全部" choice maps to "MFN".
                            map["fulfillmentChannel"] = if(it.name == "FBA") "AFN" else "MFN"
                        }
                    }
                }

                it.filter { it1 ->
                    it1.name == "推广类型"
                }.forEach {
                    it.child.filter { t->
                        t.isChecked
                    }.forEach {
                        if (it.name.contains("全部")) {
                            map["isAssessed"] = null
                        } else {
                            // "推广订单" maps to "1"; any other non-"全部" choice maps to "0".
                            map["isAssessed"] = if (it.name == "推广订单") "1" else "0"
                        }
                    }
                }

                it.filter { it1 ->
                    it1.name == "订单类型 (多选)"
                }.forEach { types ->
                    val child = types.child.filter { t->
                        t.isChecked
                    }
                    // If a checked item's label contains "全部", all six order-type flags are sent
                    // as null instead of per-type values.
                    if (child.any { it.name.contains("全部") }) {
                        type.append("")

                        map["isReturn"] = null
                        map["isReturnOrder"] = null
                        map["isReplacementOrder"] = null
                        map["isBusinessOrder"] = null
                        map["isPromotion"] = null
                        map["isReplacedOrder"] = null
                    } else {
                        // Each checked type sets its own flag to "1"; unchecked types get no key,
                        // so several flags can be sent together.
                        child.forEach {
                            when(it.name) {
                                "退款订单" -> {
                                    map["isReturn"] = "1"
                                }
                                "已换货" -> {
                                    map["isReplacedOrder"] = "1"
                                }
                                "B2B订单" -> {
                                    map["isBusinessOrder"] = "1"
                                }
                                "促销订单" -> {
                                    map["isPromotion"] = "1"
                                }
                                "退货订单" -> {
                                    map["isReturnOrder"] = "1"
                                }
                                "换货订单" -> {
                                    map["isReplacementOrder"] = "1"
                                }
                            }
                        }
                    }
                }

                it.filter { it1 ->
                    it1.name == "请求评论状态 (多选)"
                }.forEach { reviews ->
                    val child1 = reviews.child.filter { t->
                        t.isChecked
                    }
                    if (child1.any { it.name.contains("全部") }) {
                        map["requestReviewStatus"] = null
                    } else {
                        // Joins the codes of all checked statuses with commas. For example,
                        // checking "未请求" then "请求失败" gives "0,-2,-3".
                        child1.forEachIndexed { index, it->
                            when(it.name) {
                                "未请求" -> {
                                    type.append("0")
                                }
                                "请求中" -> {
                                    type.append("2")
                                }
                                "请求失败" -> {
                                    type.append("-2,-3")
                                }
                                "请求异常" -> {
                                    type.append("-1,-4,-5,-6,-7")
                                }
                                "请求成功" -> {
                                    type.append("1")
                                }
                            }
                            // Adds a comma after every item but the last checked one. Items with
                            // no matching label add nothing but still get a comma.
                            if (index != child1.size - 1) {
                                type.append(",")
                            }
                            // Rewritten on every item, so after the loop the map holds the full
                            // joined string.
                            map["requestReviewStatus"] = type.toString()
                        }
                    }
                }

                // Runs only when `temp` has a value; otherwise the callback is never invoked.
                call(map)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
