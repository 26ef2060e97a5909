/*
 * Provides a search screen for approval workbench items, switching between a search-history panel
 * and a paged result list. History entries come from the state view model
 * (SearchWorkbenchViewModel) into historyList and are shown as tags in a FlowLayout. When that
 * view model's keyword emits, the fragment hides the history panel and sends an approval page
 * request through ApprovalWorkbenchViewModel. The results fill ApprovalWorkbenchAdapter inside the
 * refresh layout, and tapping a row opens WebActivity with a URL built from that row. The label
 * chosen in the XPupPicker, tracked by popCurrentPosition, decides whether the input matches order
 * numbers or summaries. mTimeHandler hides the loading skeleton, fired after 10 s at startup and
 * 200 ms after each result.
 */
package com.galvevo.erp.v2.ui.fragment.approval

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galvevo.core.Cxt
import com.galvevo.core.tools.InputMethodUtils
import com.galvevo.core.tools.PhoneUtils
import com.galvevo.core.tools.StringUtils
import com.galvevo.erp.R
import com.galvevo.erp.common.adapter.SearchDataBean
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.databinding.SearchWorkbenchLayoutBinding
import com.galvevo.erp.v2.adapter.ApprovalWorkbenchAdapter
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.ext.afterTextChange
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.parseData
import com.galvevo.erp.v2.app.ext.setExpandTouchArea
import com.galvevo.erp.v2.app.web.activity.WebActivity
import com.galvevo.erp.v2.app.web.activity.decodeSnFromBase64
import com.galvevo.erp.v2.ui.widget.pop.XPupPicker
import com.galvevo.erp.v2.ui.widget.ui.common.flow.FlowLayout
import com.galvevo.erp.v2.ui.widget.ui.common.flow.TagAdapter
import com.galvevo.erp.v2.viewmodel.request.ApprovalWorkbenchViewModel
import com.galvevo.erp.v2.viewmodel.state.SearchWorkbenchViewModel
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.nav
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class SearchWorkbenchFragment : BaseErpFragment<SearchWorkbenchViewModel, SearchWorkbenchLayoutBinding>() {

    /**
     * 搜索传过来列表
     */
    val popList by lazy {
        // Read once, on first access, from the "SEARCH_TYPE" argument; these labels are what the
        // picker offers, and popCurrentPosition indexes into them.
        arguments?.getSerializable("SEARCH_TYPE") as MutableList<String>
    }
    private val currentTypeCode by lazy {
        // Nullable because the fragment may have no arguments; it defaults to 1 when the key is
        // absent. It keys the stored history and is copied into model.currentType.
        arguments?.getInt("currentType", 1)
    }

    private val isDispose by lazy {
        // Falls back to -1 both when the key is missing and when there are no arguments at all.
        arguments?.getInt("isDispose", -1) ?: -1
    }

    //搜索记录列表
    private val historyList = mutableListOf<SearchDataBean>()

    //pop 的索引
    var popCurrentPosition: Int = 0

    //searchList Adapter
    var adapter: TagAdapter<SearchDataBean>? = null

    private val model: ApprovalWorkbenchViewModel by viewModels()

    private var approvalWorkbenchAdapter: ApprovalWorkbenchAdapter? = null


    override fun createObserver() {
        // Hands each page result to parseData along with the refresh layout and adapter, then
        // posts message 1 after 200 ms so the finish callback set in initView hides the skeleton.
        model.approvalBenchLiveData.observeInFragment(this, {
            it.parseData(mDatabind.smartRefreshLayout, approvalWorkbenchAdapter)
            mTimeHandler?.sendEmptyMessageDelayed(1, 200)
        })
        // A new keyword swaps from the history panel to the result list before searching, then
        // overlays the skeleton until the handler fires.
        mViewModel.keyword.observe(this) {
            mDatabind.smartRefreshLayout.visibility = View.VISIBLE
            mDatabind.clSearch.visibility = View.GONE
            doSearch(it)
            initSkeletonScreen(
                mDatabind.smartRefreshLayout, R.layout.item_search_skeleton_approval_layout
            )
        }
        // Replaces the tag contents wholesale with the loaded history.
        mViewModel.data.observe(this) { dataBeans ->
            historyList.clear()
            historyList.addAll(dataBeans)
            adapter?.notifyDataChanged()
        }

        // Loading dialogs follow the approval request view model, not the history one.
        model.loadingChange.showDialog.observeInFragment(this) {
            showLoading()
        }

        model.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
        }
    }

    /**
     * 发送请求
     */
    private fun doSearch(it: SearchDataBean) {
        // Blank input sends no request, although the keyword observer has already switched panels.
        if (TextUtils.isEmpty(it.inputText)) {
            return
        }
        // The label "单据编号" matches on order number; any other label searches the summary. The
        // unused filter is cleared so only one is in effect, e.g. label "单据编号" with input "A123"
        // gives likeCustomOrderSn="A123" and likeSummary="".
        if (it.leftText == "单据编号") {
            model.likeCustomOrderSn.set(it.inputText)
            model.likeSummary.set("")
        } else {
            model.likeSummary.set(it.inputText)
            model.likeCustomOrderSn.set("")
        }
        val req = model.buildReqData()
        // Unlike the refresh and load-more handlers, this search clears dispose before sending;
        // true requests the first page.
        req.dispose = null
        model.approvalPage(true, req)
    }

    private fun initRv() {
        approvalWorkbenchAdapter = ApprovalWorkbenchAdapter()
        mDatabind.rvList.init(approvalWorkbenchAdapter, true)

        // Pull-to-refresh (true) reloads from the first page and load-more (false) fetches the
        // next one, each with a freshly built request from the current filters.
        mDatabind.smartRefreshLayout.setOnRefreshListener { model.approvalPage(true, model.buildReqData()) }
        mDatabind.smartRefreshLayout.setOnLoadMoreListener { model.approvalPage(false, model.buildReqData()) }

        // Null fields on the tapped row become empty strings, so the URL carries empty values
        // rather than "null".
        approvalWorkbenchAdapter?.setOnItemClickListener { _, _, i ->
            approvalWorkbenchAdapter?.getItem(i)?.apply {
                val orderSn = orderSn.orEmpty()
                val typeCode = typeCode.orEmpty()
                val businessId = businessId.orEmpty()
                val currAuditNodeId = currAuditNodeId.orEmpty()
                val auditVersion = auditVersion.orEmpty()
                val messageType = messageType.orEmpty()
                val keyword1 = keyword1.orEmpty()
                jumpWorkBenchDetail(orderSn, typeCode, businessId, currAuditNodeId, auditVersion, messageType, keyword1)
            }
        }
    }

    /**
     * 一些初始化 给View 等
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Captured once and reused by every tag view the adapter inflates.
        val inflater = LayoutInflater.from(context)
        mDatabind.vm = mViewModel

        // Shows the current label only when the list is non-empty and the index is within range.
        if (!popList.isNullOrEmpty() && popList!!.size > popCurrentPosition) mDatabind.tvASIN.text = popList!![popCurrentPosition]

        // Each history entry is rendered as one TextView showing its input text.
        adapter = object : TagAdapter<SearchDataBean>(historyList) {
            override fun getLabelView(parent: FlowLayout, position: Int, t: SearchDataBean): View {
                //填充布局
                val tv = inflater.inflate(R.layout.item_tv_search_store, mDatabind.flowLayout, false) as TextView
                //填充数据
                tv.text = t.inputText
                return tv
            }
        }
        //给 FlowLayout 设置 adapter
        mDatabind.flowLayout.adapter = adapter
        //设置 tag 点击事件
        mDatabind.flowLayout.setOnTagClickListener { view, position, parent ->
            val dataBean = historyList[position]
            // Tapping a tag restores its label and text, saves it again to history and runs
            // jumpPage1; any exception is logged and the click is still consumed.
            try {
                //改变pop
                popCurrentPosition = popList!!.indexOf(dataBean.leftText)
                mDatabind.tvASIN.text = dataBean.leftText
                mDatabind.etValue.setText(dataBean.inputText)
                if (!TextUtils.isEmpty(dataBean.inputText)) {
                    val searchDataBean = SearchDataBean()
                    if (!popList.isNullOrEmpty() && popList!!.size > popCurrentPosition) searchDataBean.leftText = popList!![popCurrentPosition]
                    searchDataBean.inputText = dataBean.inputText
                    //关闭软键盘
                    InputMethodUtils.closeSoftKeyboard(activity)
                    //重新保存一下历史记录
                    mViewModel.saveSearchStoreHistoryInfo(searchDataBean)
                    jumpPage1(dataBean)
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
            // Returning true marks the tag click as handled.
            true
        }
        initListener()
        initRv()

        // initHandler creates mTimeHandler; the 10 s message hides the skeleton even if no result
        // ever arrives.
        initHandler(this)
        mTimeHandler?.doFinishCallback {
            hideSkeleton()
        }
        mTimeHandler?.sendEmptyMessageDelayed(1, 10000)
    }

    override fun lazyLoadData() {
        // Points the history store at this type code, loads its history, and passes the type on to
        // approval requests.
        mViewModel.setSearchKey(currentTypeCode.toString())
        mViewModel.getSearchStoreHistoryInfo()
        model.currentType.set(currentTypeCode)
    }

    override fun onResume() {
        super.onResume()
        // Reloads history each time the fragment returns to the foreground, so entries saved
        // elsewhere appear.
        mViewModel.setSearchKey(currentTypeCode.toString())
        mViewModel.getSearchStoreHistoryInfo()
    }

    /**
     * Set only by the clear button, so afterTextChange can tell a button clear from the user
     * deleting text; it is reset after every text change.
     */
    var isSearchClear: Boolean = false

    /**
     * 绑定事件
     */
    fun initListener() {
        mDatabind.ivDelete.setExpandTouchArea(20)
        // Clears the stored history through the view model and empties the local list.
        mDatabind.ivDelete.clickNoRepeat {
            mViewModel.clearAllData()
            historyList.clear()
            adapter?.notifyDataChanged()
        }
        mDatabind.tvCancel.setExpandTouchArea(20)
        mDatabind.tvCancel.setOnClickListener {
            nav().navigateUp()
        }
        //删除输入框内容
        mDatabind.ivSearchClear.setOnClickListener {
            isSearchClear = true
            mDatabind.etValue.setText("")
            reLoadHistory()
        }
        //监听输入框事件
        mDatabind.etValue.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val s = mDatabind.etValue.text?.toString()
                if (StringUtils.isNotEmpty(s)) {
                    // A missing type code falls back to 0 in the saved entry.
                    val searchDataBean = SearchDataBean(currentTypeCode ?: 0)
                    if (!popList.isNullOrEmpty() && popList!!.size > popCurrentPosition) searchDataBean.leftText = popList!![popCurrentPosition]
                    searchDataBean.inputText = s.toString()
                    //关闭软键盘
                    InputMethodUtils.closeSoftKeyboard(activity)
                    //保存搜索数据到列表
                    mViewModel.saveSearchStoreHistoryInfo(searchDataBean)
                    jumpPage1(searchDataBean)
                } else {
                    //重新加载搜索记录
                    reLoadHistory()
                }
            }
            false
        }
        // Opening the picker switches the arrow to the up icon; the picker's show and cancel
        // listeners swap it again.
        mDatabind.tvASIN.clickNoRepeat {
            showPop()
            val drawableUp = Cxt.getRes().getDrawable(R.mipmap.icon_arrow_mini_up3x)
            mDatabind.tvASIN.compoundDrawablePadding = PhoneUtils.dp2px(6f)
            mDatabind.tvASIN.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null)
        }
        mDatabind.etValue.afterTextChange {
            if (StringUtils.isNotEmpty(it)) {
                mDatabind.ivSearchClear.visibility = View.VISIBLE
            } else {
                mDatabind.ivSearchClear.visibility = View.GONE
                if (isSearchClear) {
                    jumpPage2()
                }
            }
            isSearchClear = false
        }
    }

    /**
     * Empties the result list, switches back to the history panel and reloads history for the
     * current type.
     */
    private fun reLoadHistory() {
        approvalWorkbenchAdapter?.data?.clear()
        approvalWorkbenchAdapter?.notifyDataSetChanged()
        mDatabind.smartRefreshLayout.visibility = View.GONE
        mDatabind.clSearch.visibility = View.VISIBLE
        mViewModel.setSearchKey(currentTypeCode.toString())
        mViewModel.getSearchStoreHistoryInfo()
    }

    fun showPop() {
        activity?.let {
            // Anchored under the top bar, with the current label preselected.
            XPupPicker.showPop(it, mDatabind.llTop)
                .setList(popList)
                .setCurrentText(popList!![popCurrentPosition])
                .setShowListener {
                    val drawableUp = Cxt.getRes().getDrawable(R.mipmap.icon_arrow_up)
                    mDatabind.tvASIN.compoundDrawablePadding = PhoneUtils.dp2px(6f)
                    mDatabind.tvASIN.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null)
                }
                .setCallbackListener {
                    // Picking a label updates the index, and if the box already has text it saves
                    // and searches again straight away under the new label.
                    mDatabind.tvASIN.text = it
                    popCurrentPosition = popList!!.indexOf(it)
                    mDatabind.tvASIN.text = it
                    val search = mDatabind.etValue.text.toString()
                    if (StringUtils.isNotEmpty(search)) {
                        val searchDataBean = SearchDataBean(currentTypeCode ?: 0)
                        if (!popList.isNullOrEmpty() && popList!!.size > popCurrentPosition) searchDataBean.leftText = popList!![popCurrentPosition]
                        searchDataBean.inputText = search
                        //关闭软键盘
                        InputMethodUtils.closeSoftKeyboard(activity)
                        //保存搜索数据到列表
                        mViewModel.saveSearchStoreHistoryInfo(searchDataBean)
                        jumpPage1(searchDataBean)
                    }
                }
                .setCancelListener {
                    val drawableDown = Cxt.getRes().getDrawable(R.mipmap.icon_arrow_mini3x)
                    mDatabind.tvASIN.compoundDrawablePadding = PhoneUtils.dp2px(6f)
                    mDatabind.tvASIN.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)
                }
        }
    }

    private fun jumpPage1(item: SearchDataBean) {
    }

    private fun jumpPage2() {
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
        // Starts from AppContent.buildWebViewConfig() and appends each field as a query parameter.
        // keyword1 is appended twice: once after decodeSnFromBase64, with no separator added here,
        // and once raw as paramContent. For example, orderSn "SO1" and typeCode "3" give
        // "…&orderSn=SO1&typeCode=3&…".
        startActivity(Intent(activity, WebActivity::class.java).apply {
            val url = AppContent.buildWebViewConfig().append("&orderSn=").append(orderSn)
                .append("&typeCode=").append(typeCode)
                .append("&businessId=").append(businessId)
                .append("&currAuditNodeId=").append(currAuditNodeId)
                .append("&audit_version=").append(auditVersion)
                .append("&message_type=").append(messageType)
                .append(keyword1.decodeSnFromBase64())
                .append("&paramContent=").append(keyword1)
                .toString()
            putExtra("url", url)
            // The page title is "审批详情" (approval details).
            putExtra("title", "审批详情")
        })
    }
}
