package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.data.model.bean.PopMultipleItem
import com.galvevo.erp.v2.data.model.bean.approval.ApprovalBench
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.callback.livedata.EventLiveData
import com.jalsania.common.ext.sendHttpRequest

/** A document type of the workbench filter. */
data class ApprovalBenchType(override var name: String, val code: String) : PopMultipleItem

/** An initiator of the workbench filter. */
data class ApprovalBenchUser(override var name: String) : PopMultipleItem

/** The workbench query: which approvals (type), done or not (dispose), the filters and the page. */
data class ApprovalBenchReq(
    var type: Int = 1, var dispose: Int? = null, var typeCodes: List<String> = emptyList(), var createBy: List<String> = emptyList(),
    var dateType: Int = 0, var startTime: String = "", var endTime: String = "",
    var likeCustomOrderSn: String = "", var likeSummary: String = "", var page: Int = 1, var pageSize: Int = 10,
)

/** The approval workbench list: the approvals of the chosen kind (to approve / started / copied), its filters and pages. */
class ApprovalWorkbenchViewModel : BaseViewModel() {
    val approvalBenchLiveData = EventLiveData<ListDataUiState<ApprovalBench>>()
    val approvalStateList: MutableList<String>? = mutableListOf("待我审批", "我发起的", "抄送我的")
    val topFilterCurrentChecked = StringObservableField()
    val currentType = IntObservableField(1)
    val tab1 = StringObservableField("待处理")
    val tab2 = StringObservableField("单据类型")
    val tab3 = StringObservableField("发起人")
    var tab1List = mutableListOf("待处理", "已处理")
    val tab2List = listOf(
        ApprovalBenchType("采购计划", "purchase_plan"), ApprovalBenchType("采购单", "purchase_order"),
        ApprovalBenchType("采购变更单", "purchase_change_order"),
    )
    var tab2Checked: List<ApprovalBenchType> = emptyList()
    var createUserList: List<ApprovalBenchUser> = emptyList()
    var createUserListChecked: List<ApprovalBenchUser> = emptyList()
    val likeCustomOrderSn = StringObservableField()
    val likeSummary = StringObservableField()
    val startTimeOb = StringObservableField()
    val endTimeOb = StringObservableField()
    val dateTypeOb = IntObservableField()
    val batchApproval = BooleanObservableField()
    private var page = 1

    /** Switches to the approvals named [title] with the filters reset; loads them unless the screen is just opening. */
    fun initToolbar(title: String, first: Boolean = false) {
        currentType.set((approvalStateList?.indexOf(title) ?: 0).coerceAtLeast(0) + 1)
        tab1List = if (currentType.get() == 1) mutableListOf("待处理", "已处理") else mutableListOf("全部")
        tab1.set(tab1List[0])
        clear()
        if (!first) approvalPage(true, buildReqData())
    }

    /** 0 waiting, 1 done (to approve only), else -1. */
    fun isDispose(): Int = if (currentType.get() == 1) tab1List.indexOf(tab1.get()) else -1

    fun buildReqData() = ApprovalBenchReq(
        currentType.get(), isDispose().takeIf { it >= 0 }, tab2Checked.map { it.code }, createUserListChecked.map { it.name },
        dateTypeOb.get(), startTimeOb.get(), endTimeOb.get(), likeCustomOrderSn.get(), likeSummary.get(),
    )

    /** Loads the first page ([isRefresh]) or the next one of [req]. */
    fun approvalPage(isRefresh: Boolean, req: ApprovalBenchReq) {
        val next = if (isRefresh) 1 else page + 1
        req.page = next
        sendHttpRequest({ apiService.auditPage(req) }, {
            page = next
            approvalBenchLiveData.postValue(ListDataUiState(
                isSuccess = true, isRefresh = isRefresh, isEmpty = it.list.isEmpty(), hasMore = next * req.pageSize < it.total,
                isFirstEmpty = isRefresh && it.list.isEmpty(), listData = it.list.toMutableList(),
            ))
        }, { approvalBenchLiveData.postValue(ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)) })
    }

    /** Loads the initiators, then [call]. */
    fun createByList(call: () -> Unit) {
        sendHttpRequest({ apiService.createByList(emptyMap()) }, { names ->
            createUserList = names.map { ApprovalBenchUser(it) }
            call()
        })
    }

    /** The period by the picker's name (今日 1, 昨日 2, 前7天 3, 自定义 4 with its dates, 前30天 5). */
    fun setCheckedTime(name: String, start: String = "", end: String = "") {
        dateTypeOb.set(listOf("今日", "昨日", "前7天", "自定义", "前30天").indexOf(name) + 1)
        startTimeOb.set(start)
        endTimeOb.set(end)
    }

    fun setBatchApproval(isBatch: Boolean) = batchApproval.set(isBatch)

    fun clear() {
        tab2Checked = emptyList()
        tab2.set("单据类型")
        createUserListChecked = emptyList()
        tab3.set("发起人")
        startTimeOb.set("")
        endTimeOb.set("")
        dateTypeOb.set(0)
        likeCustomOrderSn.set("")
        likeSummary.set("")
    }
}
