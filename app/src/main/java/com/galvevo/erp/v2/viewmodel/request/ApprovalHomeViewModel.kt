package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.R
import com.galvevo.erp.v1.bean.ApprovalAuth
import com.galvevo.erp.v1.bean.ApprovalNumsItem
import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.data.model.bean.approval.AuditCount
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.fragment.approval.ApprovalFragment
import com.galvevo.erp.v2.ui.widget.compose.AsyncImageWidget
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import org.json.JSONObject

/** The workbench tab: its menu groups, pending counts and approval rights. */
class ApprovalHomeViewModel : BaseViewModel() {
    /** 审批: the workbench lists, each opening ApprovalWorkbenchFragment on its kind (TITLE_FLAG). */
    val group1 = mutableStateListOf(
        ApplicationBean("待我审批", R.mipmap.icon_approval_purchase_plan),
        ApplicationBean("我发起的", R.mipmap.icon_approval_purchase_order),
        ApplicationBean("抄送我的", R.mipmap.icon_approval_change_order),
    )
    /** 消息: the mail list and the message centre. */
    val group2 = mutableStateListOf(
        ApplicationBean("邮件", R.mipmap.icon_approval_purchase_order),
        ApplicationBean("消息", R.mipmap.icon_approval_change_order),
    )
    /** 广告: the names ApprovalFragmentSetContentClosure1x3x3x1x4 opens. */
    val group3 = mutableStateListOf(
        ApplicationBean("广告仪表盘", R.mipmap.icon_approval_purchase_plan),
        ApplicationBean("广告管理", R.mipmap.icon_approval_purchase_order),
        ApplicationBean("用户搜索词", R.mipmap.icon_approval_change_order),
    )
    /** 单据: the purchase documents; their badges are the pending counts. */
    val group4 = mutableStateListOf(
        ApplicationBean("采购计划", R.mipmap.icon_approval_purchase_plan),
        ApplicationBean("采购单", R.mipmap.icon_approval_purchase_order),
        ApplicationBean("采购变更单", R.mipmap.icon_approval_change_order),
    )
    /** 财务: the names ApprovalFragmentSetContentClosure1x3x3x1x5 opens. */
    val group5 = mutableStateListOf(
        ApplicationBean("结算中心", R.mipmap.icon_approval_purchase_plan),
        ApplicationBean("结算利润", R.mipmap.icon_approval_purchase_order),
        ApplicationBean("订单利润", R.mipmap.icon_approval_change_order),
    )

    val unreadNum1 = MutableLiveData(0)
    val unreadNum7 = MutableLiveData(0)
    val approvalNumsItemLiveData = MutableLiveData<List<ApprovalNumsItem>>()
    val approvalAuthLiveData = MutableLiveData<ApprovalAuth?>()
    val auditCountLiveData = MutableLiveData<AuditCount>()

    /** Pending approvals per document type. */
    fun approvalNums() {
        sendHttpRequestNoCheck({ apiService.approvalNums(JSONObject()) }, {
            if (it.code == 0) approvalNumsItemLiveData.postValue(it.data.orEmpty())
        })
    }

    /** The user's approval rights. */
    fun requestAuth() {
        sendHttpRequestNoCheck({ apiService.getAuthentication(JSONObject()) }, {
            if (it.code == 0) approvalAuthLiveData.postValue(it.data)
        })
    }

    fun auditCount() {
        sendHttpRequest({ apiHomeService.auditCount(JSONObject()) }, { auditCountLiveData.postValue(it) })
    }

    /** Mail and message counts: the badges stay as they are (the mail and message screens show their own unread counts). */
    fun loadMailCount() {}

    fun approvalMsg() {}

    /** After signing in again to other environments, the rights and counts are loaded again. */
    fun envReLogin(envPlatforms: List<String>?) {
        requestAuth()
        approvalNums()
    }

    fun refreshAction(fragment: ApprovalFragment) = fragment.loadPermission()

    @Composable
    fun primaryTabHeader(fragment: ApprovalFragment) {
        Box(Modifier.fillMaxSize()) {
            Text("工作台", Modifier.align(Alignment.Center), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            AsyncImageWidget(
                R.mipmap.icon_approval_user,
                Modifier.align(Alignment.CenterEnd).padding(end = 14.dp).size(24.dp).clickableExt { fragment.showPerson() })
        }
    }

    @Composable
    fun group1Items(fragment: ApprovalFragment, items: List<ApplicationBean>) =
        fragment.GroupMenu(Modifier.padding(start = 12.dp, end = 12.dp, top = 14.dp), "审批", items) { _, item ->
            fragment.nav().navigateAction(R.id.action_navigation_main_to_approvalWorkbenchFragment, "TITLE_FLAG" to item.name)
        }

    @Composable
    fun group2Items(fragment: ApprovalFragment, items: List<ApplicationBean>) =
        fragment.GroupMenu(Modifier.padding(start = 12.dp, end = 12.dp, top = 14.dp), "消息", items) { _, item ->
            fragment.nav().navigateAction(
                if (item.name == "邮件") R.id.action_navigation_main_to_mailFragment else R.id.action_navigation_main_to_messageFragment)
        }
}
