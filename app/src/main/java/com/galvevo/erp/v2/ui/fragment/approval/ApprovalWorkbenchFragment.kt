/*
 * Shows a paged list of approval items with filter tabs, a status filter, search and a
 * batch-approval entry, and opens a tapped item's detail in a web page. The view model holds the
 * filter state; every filter change clears the search text and reloads page one through
 * refreshData. Results come back through approvalBenchLiveData, which fills the adapter, decides
 * whether the batch bar is visible and ends the loading skeleton. onResume reapplies the white
 * system bars, installs a Back key handler and reloads. With homeJump set, leaving the screen also
 * posts tab and theme events for the home screen.
 */
package com.galvevo.erp.v2.ui.fragment.approval

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.R
import com.galvevo.erp.application.appViewModel
import com.galvevo.erp.common.adapter.SearchDataBean
import com.galvevo.erp.common.utils.LogUtils
import com.galvevo.erp.databinding.FragmentApprovalWorkbenchBinding
import com.galvevo.erp.v2.adapter.ApprovalWorkbenchAdapter
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.onClick
import com.galvevo.erp.v2.app.ext.parseData
import com.galvevo.erp.v2.app.ext.setDownState
import com.galvevo.erp.v2.app.ext.setUpState
import com.galvevo.erp.v2.app.ext.setVisible
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.app.web.activity.WebActivity
import com.galvevo.erp.v2.app.web.activity.decodeSnFromBase64
import com.galvevo.erp.v2.data.bindadapter.AbsProxyClick
import com.galvevo.erp.v2.data.model.bean.PopMultipleItem
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.approval.ApprovalBench
import com.galvevo.erp.v2.data.model.bean.approval.JumpThemeEvent
import com.galvevo.erp.v2.data.model.event.ApprovalThemeEvent
import com.galvevo.erp.v2.data.model.event.ThemeType
import com.galvevo.erp.v2.ui.widget.TopUpDownView
import com.galvevo.erp.v2.ui.widget.pop.ApprovalMultiplePupPicker
import com.galvevo.erp.v2.ui.widget.pop.PupPicker
import com.galvevo.erp.v2.viewmodel.request.ApprovalWorkbenchViewModel
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.state.V3TimePickerViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import org.greenrobot.eventbus.EventBus

/**
 * 审批
 */
@SensorsDataFragmentTitle(title = "审批列表")
class ApprovalWorkbenchFragment : BaseErpFragment<ApprovalWorkbenchViewModel, FragmentApprovalWorkbenchBinding>() {
    /**
     * Null when the fragment has no arguments, and "" when arguments exist but lack TITLE_FLAG;
     * only a non-null value gets passed to initToolbar in initView.
     */
    private val topTitle by lazy { arguments?.getString("TITLE_FLAG", "") }
    /**
     * False both when the flag is absent and when there are no arguments at all.
     */
    private val homeJump by lazy { arguments?.getBoolean("HOME_JUMP", false) ?: false }

    private val v3TimePickerViewModel by viewModels<V3TimePickerViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    private var approvalWorkbenchAdapter: ApprovalWorkbenchAdapter? = null
    override fun createObserver() {
        // Each result first goes through parseData (list and refresh state), then the batch bar is
        // re-checked against the new adapter data, so the check always sees the latest list.
        mViewModel.approvalBenchLiveData.observeInFragment(this) {
            parseData(it, mDatabind.smartRefreshLayout, approvalWorkbenchAdapter)
            checkedCanBatch()
            // Posts the same message 1 that initView posts with a 10 s delay; initView registers
            // hideSkeleton as this handler's finish callback, so a result ends the skeleton about
            // 200 ms later.
            mTimeHandler?.sendEmptyMessageDelayed(1, 200L)
        }
    }

    /**
     * Only one search field is active at a time: label "单据编号" fills the order-number filter and
     * clears the summary one, and any other label does the reverse. Empty input does nothing and
     * keeps the current list.
     */
    private fun doSearch(it: SearchDataBean) {
        if (TextUtils.isEmpty(it.inputText)) return
        if (it.leftText == "单据编号") {
            mViewModel.likeCustomOrderSn.set(it.inputText)
            mViewModel.likeSummary.set("")
        } else {
            mViewModel.likeSummary.set(it.inputText)
            mViewModel.likeCustomOrderSn.set("")
        }
        mViewModel.approvalPage(true, mViewModel.buildReqData())
    }

    /**
     * Running sum of vertical scroll deltas; 0 means the list is at its starting position, which
     * decides whether the header divider shows.
     */
    private var headerOffset = 0;
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        mViewModel.topFilterCurrentChecked.set(topTitle)
        topTitle?.let {
            mViewModel.initToolbar(it, true)
            hideBatch()
        }
        // Only the data already loaded into the adapter is handed to the batch screen; an empty
        // list gives a toast and no navigation.
        mDatabind.llBatch.onClick {
            approvalWorkbenchAdapter?.data?.let {
                if (it.size == 0) {
                    "无审批数据".toast()
                } else {
                    nav().navigateAction(
                        R.id.action_approvalWorkbenchFragment_to_batchApprovalFragment,
                        "dataList" to it
                    )
                }
            }

        }
        approvalWorkbenchAdapter = ApprovalWorkbenchAdapter()
        mDatabind.rvList.init(approvalWorkbenchAdapter, true)
        approvalWorkbenchAdapter?.setOnItemClickListener { adapter, view, position ->
            approvalWorkbenchAdapter?.getItem(position)?.run {
                // Null fields become "" here, so the detail URL gets an empty value (for example
                // "&orderSn=") in place of the text "null".
                val orderSn = orderSn ?: ""
                val typeCode = typeCode ?: ""
                val businessId = businessId ?: ""
                val currAuditNodeId = currAuditNodeId ?: ""
                val auditVersion = auditVersion ?: ""
                val messageType = messageType ?: ""
                val keyword1 = keyword1 ?: ""
                jumpWorkBenchDetail(orderSn, typeCode, businessId, currAuditNodeId, auditVersion, messageType, keyword1)
            }
        }
        mDatabind.smartRefreshLayout.setOnRefreshListener {
            refreshData()
            // Ends the pull-to-refresh animation after 5000 ms, whether or not the request has
            // returned by then.
            it.finishRefresh(5000)
        }
        mDatabind.smartRefreshLayout.setOnLoadMoreListener {
            // false asks the view model for the next page rather than reloading page one.
            mViewModel.approvalPage(false, mViewModel.buildReqData())
            it.finishRefresh(5000)
        }
        // Starts with no selected time, the same reset clickFilter does after a status change.
        v3TimePickerViewModel.setCurrentSelectTime("")

        initHandler(this)
        // The skeleton stays until message 1 is handled: after 10 s at most, or sooner once data
        // arrives (see createObserver).
        initSkeletonScreen(mDatabind.clRoot, R.layout.item_skeleton_approval_layout)
        mTimeHandler?.doFinishCallback {
            hideSkeleton()
        }
        mTimeHandler?.sendEmptyMessageDelayed(1, 10000L)

        mDatabind.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is negative when scrolling back up, so the sum returns to 0 at the top; for
                // example +120 then -120 leaves 0 and hides the line.
                headerOffset += dy
                LogUtils.e("rvList222", headerOffset)
                updateHeaderState()
            }
        })
    }

    private fun hideBatch() {
        // Only hides; showing the bar again is left to checkedCanBatch, which also needs a
        // non-empty list.
        if (mViewModel.currentType.get() != 1 || mViewModel.tab1.get() != "待处理") {
            //不是待处理tab
            mDatabind.llMultipleDeal.setVisible(false)
        }
    }

    /**
     * 校验是否可以批量
     *
     */
    private fun checkedCanBatch() {
        // Visible only when currentType is 1, tab1 is "待处理" and the adapter holds at least one
        // item; a null adapter counts as empty.
        mDatabind.llMultipleDeal.setVisible(
            mViewModel.currentType.get() == 1 && mViewModel.tab1.get() == "待处理" && !approvalWorkbenchAdapter?.data.isNullOrEmpty()
        )
    }

    private fun updateHeaderState(){
        LogUtils.e("rvList333", headerOffset)
        if (headerOffset==0){
            mDatabind.line.visibility = View.GONE
        }else{
            mDatabind.line.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        setTheme()
        dealBack()
        refreshData()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // A view keeps a single key listener, so this one, set after dealBack's, is the one that
        // handles Back: on key down it posts the home or approval theme event by homeJump, pops
        // the back stack and consumes the key.
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (homeJump) {
                    EventBus.getDefault().post(ApprovalThemeEvent(ThemeType.HomeTheme))
                } else {
                    EventBus.getDefault().post(ApprovalThemeEvent(ThemeType.ApprovalTheme))
                }
                nav().popBackStack()
                true
            } else {
                false
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again its bars are reapplied; isAdded guards against a call
        // while detached.
        if (!hidden && isAdded) {
            setTheme()
        }
    }

    private fun setTheme() {
        // White status and navigation bars with dark status-bar icons.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            init()
        }
    }

    private fun changeBatchModel(isBatch: Boolean) {
        mViewModel.setBatchApproval(isBatch)
    }

    private var isShowDialog = false

    /**
     * isShowDialog works as a toggle: a call while it is set only clears it and returns, so a
     * second tap on an open tab does nothing and the next tap opens the picker again. The show
     * listener flips the tab arrow to the open state on show; on dismiss it restores the arrow and
     * clears the flag.
     */
    fun <T : PopMultipleItem> showPop(
        view: TopUpDownView,
        originList: List<T>,
        checkList: List<T>,
        call: (List<T>) -> Unit
    ) {
        context?.let {
            if (isShowDialog) {
                isShowDialog = false
                return
            }
            isShowDialog = true
            ApprovalMultiplePupPicker.showPop(it, view, originList, checkList)
                .setCallbackListener { data ->
                    call(data)
                    isShowDialog = false
                }.setShowListener {
                    if (it) {
                        view.setState(false)
                    } else {
                        view.setState(true)
                        isShowDialog = false
                    }
                }
        }
    }

    /**
     * Same isShowDialog toggle as showPop. Picking a value writes it as the tab label before the
     * caller's callback runs, and both pick and cancel restore the arrow and clear the flag.
     */
    fun showPicker(
        view: TopUpDownView,
        originList: List<String> = ArrayList(),
        currentText: String = "",
        onCallbackListener: ((String) -> Unit)
    ) {
        activity?.let {
            if (isShowDialog) {
                isShowDialog = false
                return
            }
            isShowDialog = true
            view.setState(false)
            PupPicker(it).setList(originList).setCurrentText(currentText).setCallbackListener { s ->
                view.setLabel(s)
                onCallbackListener(s)
                isShowDialog = false
                view.setState(true)
            }.setCancelListener {
                view.setState(true)
                isShowDialog = false
                view.setState(true)
            }.showAsDropDown(view)
        }
    }

    /**
     * Of the four callbacks, the first stores a preset choice, the second stores a custom range
     * under "自定义" with its start and end, and the third clears start, end and date type (0); each
     * of these three reloads page one. The last only restores the arrow.
     */
    fun pickerTime(
        view: TopUpDownView,
        spannerTime: SpannerTime
    ) {
        view.setState(false)
        context?.let { context ->
            v3TimePickerViewModel.pickerTimeDay30(context, childFragmentManager, view, spannerTime, {
                mViewModel.setCheckedTime(it)
                view.setState(true)
                refreshData()
            }, { startTime, endTime ->
                mViewModel.setCheckedTime("自定义", startTime, endTime)
                view.setState(true)
                refreshData()
                LogUtils.e(startTime.toString(), endTime.toString())
            }, {
                mViewModel.startTimeOb.set("")
                mViewModel.endTimeOb.set("")
                mViewModel.dateTypeOb.set(0)
                view.setState(true)
                refreshData()
            }, {
                view.setState(true)
            })
        }
    }

    /**
     * Clearing both search fields first means any filter change drops an active search; the reload
     * always starts at page one.
     */
    private fun refreshData() {
        //搜索
        mViewModel.likeSummary.set("")
        mViewModel.likeCustomOrderSn.set("")
        //刷新
        mViewModel.approvalPage(true, mViewModel.buildReqData())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model when the fragment itself is destroyed.
        mViewModel.clear()
    }

    inner class ProxyClick : AbsProxyClick() {
        fun clickBack(){
            // With homeJump, the tab value 2 and JumpThemeEvent are posted before popping, and
            // then a theme event chosen by homeJump.
            doCall {
              if (homeJump) {
                  appViewModel.currentTab.postValue(2)
                  EventBus.getDefault().post(JumpThemeEvent())
              }
              nav().popBackStack()
              if (homeJump){
                  EventBus.getDefault().post(ApprovalThemeEvent(ThemeType.HomeTheme))
              }else{
                  EventBus.getDefault().post(ApprovalThemeEvent(ThemeType.ApprovalTheme))
              }
            }
        }
        fun clickFilter(){
            doCall {
                setUpState(mDatabind.imageView3, false)
                activity?.let {
                    // A null state list shows an empty picker. The chosen status rebuilds the
                    // toolbar, may hide the batch bar and resets the selected time; cancel only
                    // restores the arrow.
                    PupPicker(it).setList(mViewModel.approvalStateList ?: ArrayList())
                        .setCurrentText(mViewModel.topFilterCurrentChecked.get())
                        .setCallbackListener { data ->
                            mViewModel.topFilterCurrentChecked.set(data)
                            mViewModel.initToolbar(data)
                            hideBatch()
                            v3TimePickerViewModel.setCurrentSelectTime("")
                            setDownState(mDatabind.imageView3, false)
                        }.setCancelListener {
                            setDownState(mDatabind.imageView3, false)
                        }
                        .showAsDropDown(mDatabind.tv1)
                }
            }
        }
        /**
         * Passes the two search labels doSearch(SearchDataBean) expects, plus the current type and
         * isDispose flag, to the search screen.
         */
        fun doSearch(){
            nav().navigateAction(
                R.id.action_approvalWorkbenchFragment_to_searchWorkbenchFragment,
                "SEARCH_TYPE" to mutableListOf("单据编号", "摘要"),
                "currentType" to mViewModel.currentType.get(),
                "isDispose" to mViewModel.isDispose()
            )
        }
        fun clickNav1(){
            doCall {
                showPicker(
                    mDatabind.tab1,
                    mViewModel.tab1List,
                    mViewModel.tab1.get()
                ) {
                    mViewModel.tab1.set(it)
                    hideBatch()
                    refreshData()
                }
            }
        }
        fun clickNav2(){
            doCall {
                showPop(
                    mDatabind.tab2,
                    mViewModel.tab2List,
                    mViewModel.tab2Checked
                ) {
                    mViewModel.tab2Checked = it
                    // The label shows the selection count, for example three types give "类型(3)";
                    // an empty selection restores "单据类型".
                    if (it.size > 0) {
                        mViewModel.tab2.set("类型(${it.size})")
                    } else {
                        mViewModel.tab2.set("单据类型")
                    }
                    refreshData()
                }
            }
        }
        fun clickNav3(){
            // When currentType is 2 the third tab opens the time picker anchored on tab4;
            // otherwise the creator list is loaded first and the multi-select opens in its
            // callback.
            if (mViewModel.currentType.get() == 2) {
                commonViewModel.loadBeijingTime("", "") {
                    pickerTime(mDatabind.tab4, it)
                }
            } else {
                mViewModel.createByList {
                    showPop(
                        mDatabind.tab3,
                        mViewModel.createUserList,
                        mViewModel.createUserListChecked
                    ) {
                        mViewModel.createUserListChecked = it
                        // Same count labelling as clickNav2: two creators give "发起人(2)", none
                        // gives "发起人".
                        if (it.size > 0) {
                            mViewModel.tab3.set("发起人(${it.size})")
                        } else {
                            mViewModel.tab3.set("发起人")
                        }
                        refreshData()
                    }
                }
            }
        }
        fun clickNav4(){
            doCall {
                // The picker opens only after loadBeijingTime returns its SpannerTime.
                commonViewModel.loadBeijingTime("", "") {
                    pickerTime(mDatabind.tab4, it)
                }
            }

        }
    }

    private fun dealBack() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Reacts on key up; with homeJump it posts tab 0 and JumpThemeEvent and consumes the key.
        // onResume replaces this listener right after calling dealBack.
        view?.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (homeJump) {
                    appViewModel.currentTab.postValue(0)
                    EventBus.getDefault().post(JumpThemeEvent())
                }
                true
            } else {
                false
            }
        }
    }

    private fun jumpWorkBenchDetail(
        orderSn: String,
        typeCode: String,
        businessId: String,
        currAuditNodeId: String,
        auditVersion: String,
        messageType: String,
        keyword1: String
    ) {
        // Query parameters are appended to the base from AppContent.buildWebViewConfig; for
        // orderSn "A1" and typeCode "T" the URL gets "&orderSn=A1&typeCode=T". The
        // decodeSnFromBase64 result of keyword1 follows message_type's value with no separator of
        // its own, and paramContent carries keyword1 unchanged.
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra(
            "url",
            AppContent.buildWebViewConfig()
                .append("&orderSn=").append(orderSn)
                .append("&typeCode=").append(typeCode)
                .append("&businessId=").append(businessId)
                .append("&currAuditNodeId=").append(currAuditNodeId)
                .append("&audit_version=").append(auditVersion)
                .append("&message_type=").append(messageType).append(keyword1.decodeSnFromBase64())
                .append("&paramContent=").append(keyword1).toString()
        )
        intent.putExtra("title", "审批详情")
        startActivity(intent)
    }

    /**
     * Left empty; loading happens through refreshData in onResume.
     */
    override fun lazyLoadData() {

    }

}
