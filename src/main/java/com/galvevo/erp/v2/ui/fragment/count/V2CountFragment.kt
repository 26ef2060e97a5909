/*
 * Shows a statistics list screen: a paged list of rows grouped by ASIN, parent ASIN or MSKU, with
 * filters for country, store, date range, grouping and sort order, plus a global-summary switch.
 * Filter changes are written into CountViewModel, and a reload (reloadDataLiveData, or a direct
 * loadAsinLists call with buildReqData) requests the first page. Results come back through
 * countHomeItemBeanLiveData, which either replaces the adapter rows or merges them with the
 * existing ones before parseData renders them. A skeleton placeholder covers the root view from
 * initView until a handler message hides it. That message is posted 50 ms after list data arrives
 * or the loading dialog closes.
 */
package com.galvevo.erp.v2.ui.fragment.count

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.fragment.app.viewModels
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.application.appViewModel
import com.galvevo.erp.common.ext.view.setExpandTouchArea
import com.galvevo.erp.databinding.FragmentV2CountBinding
import com.galvevo.erp.v2.adapter.CountListAdapter
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.app.ext.get
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.parseData
import com.galvevo.erp.v2.app.ext.setDownState
import com.galvevo.erp.v2.app.ext.setUpState
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.bindadapter.AbsProxyClick
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.data.model.bean.DataType
import com.galvevo.erp.v2.data.model.event.ApprovalThemeEvent
import com.galvevo.erp.v2.data.model.event.ThemeType
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.activity.count.CountDetailActivity
import com.galvevo.erp.v2.ui.widget.pop.PupPicker
import com.galvevo.erp.v2.ui.widget.pop.StoreMultiplePupPicker
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.state.CountJumpViewModel
import com.galvevo.erp.v2.viewmodel.state.CountViewModel
import com.galvevo.erp.v2.viewmodel.state.V3TimePickerViewModel
import com.blankj.utilcode.util.LogUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import unnamed.startActivity

/**
 * The annotation supplies the page title that the analytics SDK records for this fragment; the
 * class binds CountViewModel to the FragmentV2CountBinding layout through BaseErpFragment.
 */
@SensorsDataFragmentTitle(title = "统计")
class V2CountFragment :
    BaseErpFragment<CountViewModel, FragmentV2CountBinding>() {

    /**
     * Created in initView and read by nearly every listener and observer, so each use is
     * null-safe.
     */
    private var countAdapter: CountListAdapter? = null
    /**
     * Open flag shared by the country and store popups, so a second tap while one popup is flagged
     * open closes the flag instead of opening another picker.
     */
    private var isShowDialog = false
    /**
     * Tint flag passed to every arrow setUpState and setDownState call in this class.
     */
    private var isTintColor = false

    /**
     * Fragment-scoped time picker state; setDefaultData seeds it with the label of the starting
     * date range, and other() opens the picker through it.
     */
    private val model: V3TimePickerViewModel by viewModels<V3TimePickerViewModel>()

    //详情跳转共享 view model
    private val jumpData: CountJumpViewModel by shareViewModels("countJumpViewModel")

    //common vm
    private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Missing key gives 1 (today); missing arguments give null, which matches no branch in
     * setDefaultData.
     */
    private val dataType by lazy { arguments?.getInt("current_day", 1) }

    //是否是进入的detail详情的统计
    private val isJumpDetail by lazy { arguments?.getBoolean("isJumpDetail", false) ?: false }

    /**
     * 骨架屏
     */
    private var skeletonScreen: ViewSkeletonScreen? = null
    /**
     * Posts delayed hide requests for the skeleton screen; created once in initView and cleared in
     * onDestroy.
     */
    private var handler: MyHandler? = null

    /**
     * Wires view-model and app-level LiveData to the UI; list results, loading-dialog events and
     * tab switches all end in either a reload or a skeleton hide.
     */
    override fun createObserver() {
        // Keeps the switch in step with the stored summary state; a programmatic setChecked does
        // not count as a user press, so the listener in initListener does not reload for it.
        mViewModel.turnOnSummaryLiveData.observe(this) {
            mDatabind.switchButton.setChecked(it)
        }

        // INVISIBLE rather than GONE keeps the switch's space in the layout when it is hidden.
        mViewModel.turnOnSummaryShowLiveData.observe(this) {
            mDatabind.switchButton.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        // 重新加载列表
        mViewModel.reloadDataLiveData.observeInFragment(this) {
            // Every reload starts from page one (refresh = true) with request data rebuilt from
            // the current filters.
            mViewModel.loadAsinLists(true, mViewModel.buildReqData())
        }

        // Collects rows for the non-refresh merge path; it stays empty if asinType is not 0, 1 or
        // 2.
        mViewModel.countHomeItemBeanLiveData.observeInFragment(this) {
            val newMore = arrayListOf<CountHomeItemBean>()
            when {
                //列表无数据或第一页请求刷新以新数据为准直接渲染
                countAdapter?.data.isNullOrEmpty() || it.isRefresh -> {
                    // Replaces the rows outright, since there is nothing to merge with or the
                    // first page was requested.
                    it.parseData(mDatabind.smartRefreshLayout, countAdapter)
                }
                //有数据 将首页新增的数据集成到之前的列表上，再重新渲染一次列表
                !countAdapter?.data.isNullOrEmpty() -> {
                    // 0, 1 and 2 follow the picker order ASIN, 父ASIN, MSKU in clickAsin.
                    when (mViewModel.asinType) {
                        0 -> {
                            countAdapter?.data?.let { data ->
                                filterDifferentASINAndStore(data, it.listData)
                            }?.let { it1 ->
                                newMore.addAll(it1)
                            }
                        }

                        1 -> {
                            countAdapter?.data?.let { data ->
                                filterDifferentParentASINAndStore(data, it.listData)
                            }?.let { it1 ->
                                newMore.addAll(it1)
                            }
                        }

                        2 -> {
                            countAdapter?.data?.let { data ->
                                filterDifferentMSKUNAndStore(data, it.listData)
                            }?.let { it1 ->
                                newMore.addAll(it1)
                            }
                        }
                    }

                    //以之后的首页分组数据再集合全新的更多显示
                    ListDataUiState(
                        isSuccess = it.isSuccess,
                        errMessage = it.errMessage,
                        isRefresh = it.isRefresh,
                        listData = newMore,
                        hasMore = it.hasMore,
                        isEmpty = it.isEmpty,
                        isFirstEmpty = it.isFirstEmpty,
                        customState = it.customState
                    ).parseData(mDatabind.smartRefreshLayout, countAdapter)
                }
                else -> {
                    // Fallback that renders the incoming state unchanged.
                    it.parseData(mDatabind.smartRefreshLayout, countAdapter)
                }
            }
            // Hides the skeleton 50 ms after rendering; the message what value is ignored by
            // MyHandler.
            if (handler != null) {
                handler!!.sendEmptyMessageDelayed(1, 50)
            }
        }

        // Loading events come from commonViewModel, which other() uses for its time-range request.
        commonViewModel.loadingChange.showDialog.observeInFragment(this) {
            showLoading()
        }

        // Closing the loading dialog also hides the skeleton, so it goes away even when the
        // time-range request produces no list update.
        commonViewModel.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
            if (handler != null) {
                handler!!.sendEmptyMessageDelayed(1, 50)
            }
        }

        //切换到统计tab时刷新列表
        appViewModel.currentTab.observe(this) {
            if (it == 1) {
                mViewModel.loadAsinLists(true, mViewModel.buildReqData())
                setTheme()
            }
        }
    }

    /**
     * Binds the skeleton only on the first call; later calls reuse the same screen and just show
     * it again.
     */
    private fun initSkeletonScreen() {
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(mDatabind.clRoot)
                .load(R.layout.item_skeleton_count_layout)
                .shimmer(false)
                .angle(30)
                .color(R.color.shimmer_color)
                .show()
        } else {
            skeletonScreen?.show()
        }
    }

    /**
     * Order matters: the adapter and handler must exist before setDefaultData, initListener and
     * the observers touch them, and the skeleton is shown last over the bound views.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        countAdapter = CountListAdapter()

        if (handler == null) {
            handler = MyHandler(this)
        }
        // The adapter starts with summary off; initTurnSummary then sets the switch, whose
        // listener pushes the real value into the adapter.
        countAdapter?.isTurnOnSummary(false)
        countAdapter?.setType(mViewModel.asinFilterCurrentChecked.get())
        mDatabind.rvList.init(countAdapter, true)

        //初始化全球汇总开关ui
        mViewModel.initTurnSummary {
            mDatabind.switchButton.setChecked(it)
        }
        // Enlarges the tap area of this small icon.
        mDatabind.imageView4.setExpandTouchArea()
        setDefaultData()
        initListener()
        // Passes the launch argument into the view model, which reads it through its isJumpDetail
        // observable.
        mViewModel.isJumpDetail.set(isJumpDetail)

        initSkeletonScreen()
    }

    /**
     * Sets pull-to-refresh, load-more, the summary switch and row and child click handling on the
     * list.
     */
    private fun initListener() {
        mDatabind.smartRefreshLayout.setOnRefreshListener {
            mViewModel.loadAsinLists(true, mViewModel.buildReqData())
            // The refresh indicator closes after 2000 ms whether or not the request has finished.
            it.finishRefresh(2000)
        }

        mDatabind.smartRefreshLayout.setOnLoadMoreListener {
            // Load-more asks for the next page (refresh = false) with the same filters, and the
            // result goes through the merge path in createObserver.
            mViewModel.loadAsinLists(false, mViewModel.buildReqData())
        }

        //全球汇总开关
        mDatabind.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            countAdapter?.isTurnOnSummary(isChecked)
            // The adapter and view model are updated on every change, including programmatic ones
            // from the observers.
            mViewModel.turnOnSummaryOb.set(isChecked)

            // Only a real touch reloads and shows a toast; setChecked calls from observers arrive
            // with isPressed false, so restoring state does not trigger a second request.
            if (buttonView.isPressed) {
                mViewModel.reloadDataLiveData.postValue(isChecked)
                if (isChecked) {
                    "全球汇总已开启".toast()
                } else {
                    "全球汇总已关闭".toast()
                }
            }

            // Checked uses the dark-blue text on a light-blue background; unchecked uses grey text
            // on a light-grey background.
            if (isChecked) {
                mDatabind.switchButton.setTextColor(Cxt.getColor(R.color.c_dark_blue_133C9A))
                mDatabind.switchButton.setBackColor(ColorStateList.valueOf(Cxt.getColor(R.color.c_ebf1ff)))
            } else {
                mDatabind.switchButton.setTextColor(Cxt.getColor(R.color.c_font4_888C94))
                mDatabind.switchButton.setBackColor(ColorStateList.valueOf(Cxt.getColor(R.color.c_f5f7fa)))
            }
            // Reports the switch change to analytics as a view click.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // Joins the row's sids with commas before opening the detail; for sids a, b, c the size is
        // 3, so a comma follows index 0 and 1 (2 > index), giving a,b,c. A null or empty list
        // gives an empty string.
        countAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = countAdapter?.getItem(position)
            bean?.let {
                val sId = StringBuilder()
                if (!it.sids.isNullOrEmpty()) {
                    it.sids?.forEachIndexed { index, s ->
                        sId.append(s)
                        if ((it.sids?.size ?: 0) - 1 > index) sId.append(",")
                    }
                }
                doJumpDetail(sId, position, it)
            }
        }

        // Child clicks fire only for these two ids, which the when block below matches.
        countAdapter?.addChildClickViewIds(R.id.tv_store, R.id.tv_country)

        // Rows with a null or empty sellerStoreCountries show no popup.
        countAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = countAdapter?.data?.get(position)
            // Only the first country entry is shown in the popup, even when the row has several.
            bean?.sellerStoreCountries?.takeIf { it.isNotEmpty() }?.let { countries ->
                when (view.id) {
                    R.id.tv_store -> {
                        //店铺名称
                        context?.let {
                            // Single-entry attach list above the tapped view; tapping the entry
                            // toasts its text, and a null seller name shows as an empty entry.
                            XPopup.Builder(it)
                                .atView(view)
                                .hasBlurBg(false)
                                .hasShadowBg(false)
                                .offsetX(10)
                                .popupPosition(PopupPosition.Top)
                                .asAttachList(arrayOf(countries[0].sellerName ?: ""), null) { pos, text ->
                                    text.toast()
                                }
                                .show()
                        }
                    }

                    R.id.tv_country -> {
                        //国家
                        context?.let {
                            // Same popup as for the store, showing the first entry's country
                            // instead.
                            XPopup.Builder(it)
                                .atView(view)
                                .hasBlurBg(false)
                                .hasShadowBg(false)
                                .offsetX(10)
                                .popupPosition(PopupPosition.Top)
                                .asAttachList(arrayOf(countries[0].country ?: ""), null) { pos, text ->
                                    text.toast()
                                }
                                .show()
                        }
                    }

                }
            }
        }
    }


    /**
     * 跳转详情数据
     */
    private fun doJumpDetail(sidsBuf: StringBuilder, rank: Int, it: CountHomeItemBean) {
        // Writes all filters into the shared view model registered as countJumpViewModel before
        // the activity starts, so the values are in place when CountDetailActivity opens; rank is
        // the adapter position of the tapped row.
        jumpData.sids.value = sidsBuf.toString()
        jumpData.mids.value = mViewModel.midsObs.get()
        jumpData.turnOnSummary.value = mViewModel.turnOnSummaryOb.get()
        jumpData.typeStr.value = mViewModel.asinFilterCurrentChecked.get()
        jumpData.rank.value = rank
        jumpData.principalNames.value = ""
        jumpData.countHomeDateType.value = mViewModel.dateType.get()
        jumpData.startTime.value = mViewModel.startTime.get()
        jumpData.endTime.value = mViewModel.endTime.get()
        // Item-specific fields come from the tapped row through buildData, after the filter fields
        // are set.
        jumpData.buildData(it)
        startActivity<CountDetailActivity>()
    }

    /**
     * Maps the launch argument to the starting date range. For example,
     * newInstance(DataType.Yesterday) stores 5, which sets date type 5, the label 昨日, no today
     * marker on the adapter and isTodaySum false; 4 (OtherData) and null change nothing.
     */
    private fun setDefaultData() {
        when (dataType) {
            //今日
            1 -> {
                countAdapter?.isToday(true)
                mViewModel.setDateType(1)
                mViewModel.nav3.set("今日")
                model.setCurrentSelectTime("今日")
                mViewModel.isTodaySum.set(true)
            }
            //昨日
            5 -> {
                countAdapter?.isToday(false)
                mViewModel.setDateType(5)
                mViewModel.nav3.set("昨日")
                model.setCurrentSelectTime("昨日")
                mViewModel.isTodaySum.set(false)
            }
            //最近7日
            2 -> {
                countAdapter?.isToday(false)
                mViewModel.setDateType(2)
                mViewModel.nav3.set("前7天")
                model.setCurrentSelectTime("前7天")
                mViewModel.isTodaySum.set(false)
            }
            //最近30日
            3 -> {
                countAdapter?.isToday(false)
                mViewModel.setDateType(3)
                mViewModel.nav3.set("前30天")
                model.setCurrentSelectTime("前30天")
                mViewModel.isTodaySum.set(false)
            }
            else -> {
            }
        }
    }

    /**
     * Only applies when tab 1 is current, so another tab's bars are not overwritten by an event or
     * observer firing in the background.
     */
    private fun setTheme() {
        if (appViewModel.currentTab.get() == 1) {
            // White status and navigation bars with dark status-bar icons.
            val immersionBar = ImmersionBar.with(this, false)
            immersionBar.statusBarColor(R.color.white)
            immersionBar.statusBarDarkFont(true)
            immersionBar.navigationBarColor(R.color.white)
            immersionBar.init()
        }
    }

    /**
     * First load, run only when the statistics tab is current; it also sends the behavior counter
     * request with the tab label.
     */
    override fun lazyLoadData() {
        if (appViewModel.currentTab.get() == 1) {
            mViewModel.loadAsinLists(true, mViewModel.buildReqData())
            mViewModel.requestBehaviorCounterUrl("统计")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Removes queued hide messages and drops the handler once a skeleton screen exists, so no
     * delayed message arrives after destruction; any exception is only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (skeletonScreen != null) {
                handler?.removeCallbacksAndMessages(null)
                handler = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentInvisible()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
    }

    /**
     * Registration in onStart is paired with unregistration in onStop, so theme events arrive only
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because setTheme changes the system bars.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTheme(approvalThemeEvent: ApprovalThemeEvent) {
        // Other theme types are ignored here.
        if (approvalThemeEvent.themeType == ThemeType.CountTheme) {
            setTheme()
        }
    }

    /**
     * Click handlers bound through the layout's click variable; each body runs inside doCall.
     */
    inner class ProxyClick : AbsProxyClick() {

        fun clickBack() {
            doCall {
                activity?.intent?.let { intent ->
                    if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                        activity?.onBackPressed()
                    } else {
                        activity?.startActivity<MainActivity>()
                    }
                }
            }
        }

        /**
         * 点击选择asin
         */
        fun clickAsin() {
            doCall {
                activity?.let {
                    // The arrow points up while the picker is open and back down on selection or
                    // cancel.
                    mDatabind.imageView3.setUpState(isTintColor)
                    PupPicker(it)
                        .setList(mutableListOf("ASIN", "父ASIN", "MSKU"))
                        .setCurrentText(mViewModel.asinFilterCurrentChecked.get())
                        .setCallbackListener {
                            mViewModel.asinFilterCurrentChecked.set(it)
                            // The adapter layout follows the new grouping before the reload
                            // arrives.
                            countAdapter?.setType(mViewModel.asinFilterCurrentChecked.get())
                            mDatabind.imageView3.setDownState(isTintColor)
                            //刷新统计为
                            mViewModel.updateTurnOnSummaryOb()
                            // The summary state is recomputed for the new grouping, then a full
                            // reload runs through reloadDataLiveData.
                            mViewModel.reloadDataLiveData.postValue(true)
                        }
                        .setCancelListener {
                            mDatabind.imageView3.setDownState(isTintColor)
                        }
                        .showAsDropDown(mDatabind.tv1)
                }
            }
        }

        /**
         * 点击排序
         */
        fun salseClick() {
            doCall {
                activity?.let {
                    // Lists the sort options from the view model, or an empty list when there are
                    // none, with the current choice preselected; picking one reloads from page
                    // one.
                    PupPicker(it)
                        .setList(mViewModel.countSortList.get() ?: arrayListOf())
                        .setCurrentText(mViewModel.countSort.get())
                        .setCallbackListener {
                            mViewModel.countSort.set(it)
                            mViewModel.reloadDataLiveData.postValue(true)
                        }
                        .setCancelListener {

                        }
                        .showAsDropDown(mDatabind.imageView5)
                }
            }
        }

        /**
         * 点击搜索
         */
        fun doSearch() {
            doCall {
                activity?.let {
                    LogUtils.e("uiType1", mViewModel.asinFilterCurrentChecked.get())
                    // Opens the search screen with the current filters. turnOnSummary is always
                    // passed as false, and isToday is true only when the date type is 1.
                    nav().navigateAction(
                        R.id.action_navigation_main_to_countSearchASINFragmentV2,
                        "BASE_REQ_DATA" to mViewModel.buildSearchBaseData(),
                        "type_key" to mViewModel.asinType,
                        "uiType" to mViewModel.asinFilterCurrentChecked.get(),
                        "isToday" to (mViewModel.dateType.get() == 1),
                        "turnOnSummary" to false,
                        "mids" to mViewModel.midsObs.get(),
                        "sids" to mViewModel.sidsObs.get(),
                        "typeStr" to (mViewModel.asinFilterCurrentChecked.get()),
                        "countHomeDateType" to mViewModel.dateType.get(),
                        "startTime" to mViewModel.startTime.get(),
                        "endTime" to mViewModel.endTime.get(),
                    )
                }
            }
        }


        /**
         * 点击国家筛选
         */
        fun countryClick() {
            doCall {
                // dealCountry hands over the current and original store lists; mode 3 is passed to
                // the picker here, while shopClick passes 4.
                mViewModel.dealCountry { currentStoreList, originCurrentStoreList ->
                    context?.let {
                        // A repeated tap while the flag is set only clears it and returns.
                        if (isShowDialog) {
                            isShowDialog = false
                            return@dealCountry
                        }
                        isShowDialog = true
                        StoreMultiplePupPicker
                            .showPop(it, mDatabind.t1, currentStoreList, originCurrentStoreList, 3)
                            .setCallbackListener { selectArr ->
                                mViewModel.currentSellerCount.set(selectArr)
                                // Choosing three countries sets the label to 国家(3) and passes them
                                // as mids; an empty choice resets to 全部国家 with mids null.
                                if (!mViewModel.currentSellerCount.get().isNullOrEmpty()) {
                                    mViewModel.nav1.set("国家(${mViewModel.currentSellerCount.get()?.size})")
                                    mViewModel.setMids(mViewModel.currentSellerCount.get())
                                } else {
                                    mViewModel.nav1.set("全部国家")
                                    mViewModel.setMids(null)
                                }
                                // Any country change resets the store filter to all stores,
                                // because stores depend on the chosen countries.
                                mViewModel.nav2.set("全部店铺")
                                mViewModel.setSids(null)
                                isShowDialog = false
                            }
                            .setShowListener { isShow ->
                                if (isShow) {
                                    mDatabind.iv1.setUpState(isTintColor)
                                } else {
                                    mDatabind.iv1.setDownState(isTintColor)
                                    isShowDialog = false
                                }
                            }
                    }
                }
            }
        }

        /**
         * 点击店铺筛选
         */
        fun shopClick() {
            doCall {
                // Same flow as countryClick for stores; a selection changes only sids and the
                // store label, leaving the country filter as it is.
                mViewModel.dealShop { currentStoreList, originCurrentStoreList ->
                    context?.let {
                        if (isShowDialog) {
                            isShowDialog = false
                            return@dealShop
                        }
                        isShowDialog = true
                        StoreMultiplePupPicker
                            .showPop(it, mDatabind.t2, currentStoreList, originCurrentStoreList, 4)
                            .setCallbackListener { selectArr ->
                                mViewModel.currentSellerStore.set(selectArr)
                                // Two stores give the label 店铺(2); an empty choice resets to 全部店铺
                                // with sids null.
                                if (!mViewModel.currentSellerStore.get().isNullOrEmpty()) {
                                    mViewModel.nav2.set("店铺(${mViewModel.currentSellerStore.get()?.size})")
                                    mViewModel.setSids(mViewModel.currentSellerStore.get())
                                } else {
                                    mViewModel.nav2.set("全部店铺")
                                    mViewModel.setSids(null)
                                }
                                isShowDialog = false
                            }
                            .setShowListener {
                                if (it) {
                                    mDatabind.iv2.setUpState(isTintColor)
                                } else {
                                    mDatabind.iv2.setDownState(isTintColor)
                                    isShowDialog = false
                                }
                            }
                    }
                }
            }
        }

        /**
         * 点击时间筛选
         */
        fun other() {
            // Time-range picker: the arrow points up first, then loadHomeList fetches time data
            // for the current mids and sids, and the picker opens with that data.
            doCall {
                mDatabind.iv3.setUpState(isTintColor)
                context?.let {
                    commonViewModel.loadHomeList(mViewModel.midsObs.get(), mViewModel.sidsObs.get()) { spTime ->
                        model.pickerTimeDay30(
                            it, childFragmentManager, mDatabind.t3, spTime, { time ->
                                countAdapter?.data?.clear()
                                countAdapter?.isToday(time == "今日")
                                mViewModel.isTodaySum.set(time == "今日")
                                countAdapter?.notifyDataSetChanged()
                                mViewModel.nav3.set(time)
                                mDatabind.iv3.setDownState(false)
                                mViewModel.updateTimeType(time)
                            }, { it1, it2 ->
                                countAdapter?.data?.clear()
                                countAdapter?.notifyDataSetChanged()
                                countAdapter?.isToday(false)
                                mViewModel.nav3.set("自定义 $it1$it2")
                                mDatabind.iv3.setDownState(false)
                                mViewModel.updateTimeType("自定义", it1, it2)
                                mViewModel.isTodaySum.set(false)
                            }
                        ) {
                            // Dismissing without a choice only resets the arrow.
                            mDatabind.iv3.setDownState(false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Encodes the date range as the current_day int read by setDefaultData: Today 1, Yesterday
         * 5, Last7Day 2, Last30Day 3, OtherData 4.
         */
        fun newInstance(
            dayType: DataType = DataType.Today("今日"),
            isJumpDetail: Boolean = false
        ): V2CountFragment {
            val fragment = V2CountFragment()
            val bundle = Bundle()
            when (dayType) {
                is DataType.Today -> bundle.putInt("current_day", 1)    //今日
                is DataType.Yesterday -> bundle.putInt("current_day", 5)    //昨日
                is DataType.Last7Day -> bundle.putInt("current_day", 2)  //近7天
                is DataType.Last30Day -> bundle.putInt("current_day", 3) //近30天
                is DataType.OtherData -> bundle.putInt("current_day", 4) //其他天数
            }
            bundle.putBoolean("isJumpDetail", isJumpDetail)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Holds the fragment only weakly, so a pending message does not keep a destroyed fragment
         * in memory; any message hides the skeleton if the fragment is still reachable.
         */
        private class MyHandler(homeFragment: V2CountFragment) : Handler() {
            private val activityWeakReference: WeakReference<V2CountFragment> = WeakReference<V2CountFragment>(homeFragment)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (activityWeakReference.get() != null) {
                    activityWeakReference.get()?.skeletonScreen?.hide()
                }
            }
        }
    }
}
