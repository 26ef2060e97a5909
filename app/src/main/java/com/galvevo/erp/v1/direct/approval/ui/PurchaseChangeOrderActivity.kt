/*
 * Shows purchase change orders in tabs, with one ApprovalChangeOrderFragment per status code, and
 * keeps the filter values that the shared ApprovalViewModel reports back. initView registers with
 * EventBus and builds the tabs. initData loads suppliers through the presenter and observes the
 * view model. initEvent wires the toolbar and the time, supplier and batch buttons. The time and
 * supplier filters post an ApprovalUpdateDataEvent carrying mStatus, and EventBus events drive the
 * bottom menu and the async task handling. The registration made in initView is undone in
 * onDestroy.
 */
package com.galvevo.erp.v1.direct.approval.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.galvevo.core.Cxt
import com.galvevo.core.common.FragmentAdapter
import com.galvevo.erp.R
import com.galvevo.erp.common.base.MyBasePActivity
import com.galvevo.erp.common.ext.setNumberStyle
import com.galvevo.erp.common.ext.util.setOnclick
import com.galvevo.erp.common.ext.view.gone
import com.galvevo.erp.common.ext.view.visible
import com.galvevo.erp.common.ext.view.visibleOrGone
import com.galvevo.erp.common.utils.AnimationUtil
import com.galvevo.erp.databinding.ActivityPurchaseChangeOrderBinding
import com.galvevo.erp.v1.bean.ApprovalChangeOrderBean
import com.galvevo.erp.v1.bean.ApprovalEventBean
import com.galvevo.erp.v1.bean.ApprovalUpdateDataEvent
import com.galvevo.erp.v1.bean.LoadingEvent
import com.galvevo.erp.v1.direct.approval.ApprovalContent
import com.galvevo.erp.v1.direct.approval.contract.ApprovalContract
import com.galvevo.erp.v1.direct.approval.dialog.warehouse.SupperDialogFragment
import com.galvevo.erp.v1.direct.approval.fragment.ApprovalChangeOrderFragment
import com.galvevo.erp.v1.direct.approval.model.ApprovalViewModel
import com.galvevo.erp.v1.direct.approval.persenter.ApprovalChangeOrderPresenter
import com.galvevo.erp.v1.rsp.SellersRsp
import com.galvevo.erp.v2.app.base.BaseSearchActivity
import com.galvevo.erp.v2.app.base.SearchType
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.data.model.bean.approval.AsyncMessageEvent
import com.galvevo.erp.v2.viewmodel.request.ApprovalAsyncViewModel
import com.galvevo.net.BaseRsp
import com.google.android.material.tabs.TabLayout
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SensorsDataIgnoreTrackAppViewScreen
class PurchaseChangeOrderActivity : MyBasePActivity<ApprovalChangeOrderPresenter>(),
    ApprovalContract.ApprovalUnReadView, ApprovalContract.ApprovalSeller {

    override fun setLayoutId() = R.layout.activity_purchase_change_order
    private val bind: ActivityPurchaseChangeOrderBinding by ActivityViewBinding(
        ActivityPurchaseChangeOrderBinding::class.java,
        this
    )
    /**
     * Holds the rows from the latest MutableList event. The currentData subscriber replaces its
     * contents wholesale on each post.
     */
    private val currentData = mutableListOf<ApprovalChangeOrderBean.ListBean>()

    private var fragments: MutableList<Fragment>? = null
    private var titles: MutableList<String>? = null
    /**
     * Starts at -4, the code of the first tab that is selected when the screen opens.
     * onTabSelected rewrites it from the tab position, and it is sent to the batch screen and
     * inside every ApprovalUpdateDataEvent.
     */
    private var mStatus = -4
    /**
     * These filter values stay null until the view model reports an update of the matching type in
     * initData. The batch button forwards them as extras.
     */
    private var mids: String? = null
    private var sids: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var searchFieldTime: String? = null
    private var supplierIds: List<String>? = null

    private val model: ApprovalViewModel by viewModels()
    /**
     * Defaults to true when the extra is missing. When true there are four tabs, including the one
     * for status 0. When false there are only three.
     */
    private val auditFlowAble: Boolean by lazy {
        intent.getBooleanExtra("auditFlowAble", true)
    }

    private val approvalAsyncViewModel: ApprovalAsyncViewModel by viewModels()


    override fun initView() {
        // Registered here and unregistered in onDestroy. Every subscriber below runs on the main
        // thread.
        EventBus.getDefault().register(this)
        initFragment()
        // Messages from the async approval task end up as toasts. Both the success branch and the
        // failure branch show msg, but only when it is non-null.
        approvalAsyncViewModel.asyncMessageLiveData.observeInActivity(this) { errorContent ->
            approvalAsyncViewModel.dealResponse(errorContent) { isSuccess, msg ->
                when {
                    !isSuccess -> {
                        msg?.toast()
                    }
                    else -> {
                        msg?.toast()

                    }
                }

            }

        }
    }

    override fun initData() {
        // A null supplier list is ignored. A non-null list is handed to the view model, which the
        // supplier dialog's selection later updates.
        mPresenter.loadSupperList {
            it?.let { list ->
                model.setSupplierData(list)

            }
        }
        // The update type picks which filter fields are copied. For example, type 2 copies the
        // start time, the end time and the search field time. Type 3 reads supplierIdsOb and falls
        // back to an empty list, so after a type 3 update supplierIds is never null.
        model.doUpdateData().observe(this) {
            if (it.type == 0) {
                mids = it.mids
            }
            if (it.type == 1) {
                sids = it.sids
            }
            if (it.type == 2) {
                startTime = it.startTime
                endTime = it.endTime
                searchFieldTime = it.search_field_time
            }
            if (it.type == 3) {
                supplierIds = model.supplierIdsOb.value ?: ArrayList<String>()
            }
        }
        // The view model's loading flag maps directly onto the activity's loading dialog: true
        // shows it, false dismisses it.
        model.loadState().observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        bind.toolbar.setBackCallback { finish() }
        bind.toolbar.setSearchCallback {
            // The labels list the fields the search screen offers for this search type. Results
            // open in SearchPurchaseChangeOrderActivity.
            BaseSearchActivity.doSearch(
                this,
                SearchType.PURCHASE_CHANGE_ORDER,
                mutableListOf(
                    Cxt.getStr(R.string.purchase_change_order_no),
                    Cxt.getStr(R.string.purchase_order_no),
                    Cxt.getStr(R.string.buyer),
                    Cxt.getStr(R.string.creator),
                    Cxt.getStr(R.string.product_name),
                    Cxt.getStr(R.string.sku),
                    Cxt.getStr(R.string.remark),
                ),
                SearchPurchaseChangeOrderActivity::class.java
            )
        }
        // One click handler serves all three views and tells them apart by identity.
        arrayOf<View>(bind.llTime, bind.llMultipleDeal, bind.llSupplier).setOnclick {
            when (it) {
                bind.llSupplier -> {
                    doSupper()
                }
                bind.llTime -> {
                    doCreateTime()
                }
                bind.llMultipleDeal -> {
                    // The batch screen receives the same filters and status that this screen
                    // currently holds.
                    val intent = Intent(this, BatchOptApprovalChangeOrderActivity::class.java)
                    intent.putExtra("mids", mids)
                    intent.putExtra("sids", sids)
                    intent.putExtra("startTime", startTime)
                    intent.putExtra("endTime", endTime)
                    intent.putExtra("search_field_time", searchFieldTime)
                    supplierIds?.let {
                        // The list is wrapped in an ArrayList because Intent has no extra overload
                        // for a plain List.
                        intent.putExtra("supplierIds", ArrayList(it))
                    }
                    intent.putExtra("currentStatus", mStatus)
                    // The batch screen's title comes from the presenter's text for the current
                    // status code.
                    intent.putExtra("TITLE", mPresenter.getChangeOrderStatusStr(mStatus))
                    startActivity(intent)
                }
            }
        }

    }

    override fun getPresenter(): ApprovalChangeOrderPresenter {
        return ApprovalChangeOrderPresenter(this, 1000502, this)
    }

    override fun loadUnReadSuccessful(rsp: BaseRsp?) {
        dismissLoading()
    }

    private fun initFragment() {
        // The fragments and titles lists run in parallel: title i labels fragment i. onTabSelected
        // must map each position to the same status code that the fragment at that position was
        // built with.
        if (auditFlowAble) {
            fragments = mutableListOf(
                ApprovalChangeOrderFragment.newInstance(-4),
                ApprovalChangeOrderFragment.newInstance(0),
                ApprovalChangeOrderFragment.newInstance(1),
                ApprovalChangeOrderFragment.newInstance(-1)
            )
            titles = mutableListOf(
                Cxt.getStr(R.string.all),
                Cxt.getStr(R.string.un_expense),
                Cxt.getStr(R.string.deal_with),
                Cxt.getStr(R.string.has_been_rejected)
            )
        } else {
            fragments = mutableListOf(
                ApprovalChangeOrderFragment.newInstance(-4),
                ApprovalChangeOrderFragment.newInstance(1),
                ApprovalChangeOrderFragment.newInstance(-1)
            )
            titles = mutableListOf(
                Cxt.getStr(R.string.all),
                Cxt.getStr(R.string.deal_with),
                Cxt.getStr(R.string.has_been_rejected)
            )
        }

        supportFragmentManager.run {
            // The adapter gets its own copy of the fragment list.
            val adapter = FragmentAdapter(this, ArrayList(this@PurchaseChangeOrderActivity.fragments!!))
            // Passing false for autoRefresh means the tabs are not rebuilt automatically when the
            // adapter's data changes.
            bind.tabLayout.setupWithViewPager(bind.viewPager, false)
            bind.tabLayout.tabRippleColor = ColorStateList.valueOf(Color.WHITE)
            bind.viewPager.adapter = adapter
            titles?.let {
                if (auditFlowAble) {
                    // setNumberStyle receives one starting count of zero per title, so the count
                    // list must be as long as the titles list.
                    bind.tabLayout.setNumberStyle(bind.viewPager, it, mutableListOf(0, 0, 0, 0))
                } else {
                    bind.tabLayout.setNumberStyle(bind.viewPager, it, mutableListOf(0, 0, 0))
                }
                bind.tabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (auditFlowAble) {
                            tab?.let {
                                // Example: with four tabs, position 2 sets mStatus to 1. In the
                                // three-tab layout, position 1 sets the same code, because the
                                // status 0 tab is absent.
                                when (tab.position) {
                                    0 -> {
                                        mStatus = -4
                                    }
                                    1 -> {
                                        mStatus = 0
                                    }
                                    2 -> {
                                        mStatus = 1
                                    }
                                    3 -> {
                                        mStatus = -1
                                    }
                                }
                                // The batch button is shown or hidden again for the new status,
                                // and the bottom menu is forced back into view.
                                changeBottomMenu()
                            }
                        } else {
                            tab?.let {
                                when (tab.position) {
                                    0 -> {
                                        mStatus = -4
                                    }
                                    1 -> {
                                        mStatus = 1
                                    }
                                    2 -> {
                                        mStatus = -1
                                    }
                                }
                                changeBottomMenu()
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

    override fun loadSellerListSuccessful(seller: SellersRsp?) {
        // loadSellerList runs on an IO coroutine. dismissLoading below is called at once and does
        // not wait for that coroutine to finish.
        CoroutineScope(Dispatchers.IO).launch {
            loadSellerList(seller, this@PurchaseChangeOrderActivity)
        }
        dismissLoading()

    }

    override fun loadDataFailed(code: Int, error: String?, msg: String?, type: Int) {
        dismissLoading()
    }

    /**
     * The batch button appears only for status -1 or 0, and only when
     * ApprovalContent.approvalPurchaseChangeApproval is true. After that, isShow slides the whole
     * menu in or out.
     */
    private fun bottomMenu(isShow: Boolean) {
        if (mStatus == -1 || mStatus == 0) {
            bind.llMultipleDeal.visibleOrGone(ApprovalContent.approvalPurchaseChangeApproval)
        } else {
            bind.llMultipleDeal.gone()
        }
        if (isShow) {
            showViews()
        } else {
            hideViews()
        }
    }

    /**
     * Applies the same batch button rule as bottomMenu. Unlike bottomMenu, it always shows the
     * menu, with no animation.
     */
    private fun changeBottomMenu() {

        if (mStatus == -1 || mStatus == 0) {
            bind.llMultipleDeal.visibleOrGone(ApprovalContent.approvalPurchaseChangeApproval)
        } else {
            bind.llMultipleDeal.gone()
        }
        bind.llMenu.visible()
    }

    private fun hideViews() {
        // Nothing happens when the menu is already hidden, so repeated hide events do not re-apply
        // the exit animation.
        if (bind.llMenu.isVisible) {
            bind.llMenu.gone()
            bind.llMenu.animation = AnimationUtil.moveToViewBottom()
        }
    }

    private fun showViews() {
        // Only a GONE menu is animated in, so repeated show events do not restart the slide.
        if (bind.llMenu.visibility == View.GONE) {
            bind.llMenu.startAnimation(AnimationUtil.moveToViewLocation())
            bind.llMenu.visible()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(bean: ApprovalEventBean) {
        // Whether the bottom menu should show comes from the posted ApprovalEventBean.
        bottomMenu(bean.isShow)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun currentData(currentData: MutableList<ApprovalChangeOrderBean.ListBean>) {
        // Clearing first keeps the list equal to the latest post instead of accumulating rows from
        // earlier ones.
        this.currentData.clear()
        this.currentData.addAll(currentData)
    }


    private fun doSupper() {
        val fragment = SupperDialogFragment.newInstance()
        fragment
            .setConfirmListener {
                // The selection reaches the view model even when it is null or empty.
                model.updateSupplierData(it)
                // The icon and label turn to the highlight color only when at least one supplier
                // is selected. Both a null selection and an empty one fall back to the neutral
                // color.
                it?.let { data ->
                    if (data.isNotEmpty()) {
                        bind.ivSupplier.setImageResource(R.mipmap.icon_supplier_nor3x)
                        bind.ivSupplier.imageTintList =
                            ColorStateList.valueOf(Cxt.getColor(R.color.c_0867e8))
                        bind.tvSupplier.setTextColor(Cxt.getColor(R.color.c_0867e8))
                    } else {
                        bind.ivSupplier.setImageResource(R.mipmap.icon_supplier_nor3x)
                        bind.ivSupplier.imageTintList =
                            ColorStateList.valueOf(Cxt.getColor(R.color.c_1a1a1a))
                        bind.tvSupplier.setTextColor(Cxt.getColor(R.color.c_1a1a1a))
                    }
                } ?: run {
                    bind.ivSupplier.setImageResource(R.mipmap.icon_supplier_nor3x)
                    bind.ivSupplier.imageTintList =
                        ColorStateList.valueOf(Cxt.getColor(R.color.c_1a1a1a))
                    bind.tvSupplier.setTextColor(Cxt.getColor(R.color.c_1a1a1a))
                }

                // The event carries the current tab's status, and a loading dialog is shown before
                // the dialog closes.
                EventBus.getDefault().post(ApprovalUpdateDataEvent(mStatus))
                showLoading()
                fragment.dismiss()
            }.show(supportFragmentManager, "supperDialog")
    }

    private fun doCreateTime() {
        // The time filter is highlighted only when both ends are non-empty. For example, a start
        // time with an empty end time resets the icon and the text to neutral. The loading dialog
        // and the update event follow in every case.
        model.pickerChangeOrderTime(this, supportFragmentManager) { startTime, endTime, b ->
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                bind.ivTime.setImageResource(R.mipmap.icon_filter_time_copy)
                bind.tvTime.setTextColor(Cxt.getColor(R.color.c_0867e8))
            } else {
                bind.ivTime.setImageResource(R.mipmap.icon_filter_time)
                bind.tvTime.setTextColor(Cxt.getColor(R.color.c_1a1a1a))
            }
            showLoading()
            EventBus.getDefault().post(ApprovalUpdateDataEvent(mStatus))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregistration matches the EventBus registration made in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun asyncMessageEvent(event: AsyncMessageEvent) {
        // The event's task number, type and action are copied into the view model before asyncTask
        // is called. Its messages come back through asyncMessageLiveData, which initView turns
        // into toasts.
        approvalAsyncViewModel.taskNo.set(event.taskNo)
        approvalAsyncViewModel.taskType.set(event.type)
        approvalAsyncViewModel.actionType.set(event.actionType)
        approvalAsyncViewModel.asyncTask()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadingEvent(loadingEvent: LoadingEvent) {
    }
}
