/*
 * Shows a statistics screen that has two list modes: a per-item list in countAdapter and an
 * aggregated summary list in countDetailAdapter, switched by mViewModel.detailMode. Every request
 * is built by buildDataReq, which first copies the current site and user selections from
 * countryViewModel into the view model. Pull-to-refresh, load-more and the reload LiveData call
 * loadAsinLists or loadSummary with that request. Observers in createObserver merge or replace
 * adapter rows, pass the result to parseData and refresh the btNav totals. A skeleton placeholder
 * shown in initView is hidden by a weak-reference Handler 80 ms after data or a dismiss event
 * arrives, and tapping a row fills the shared CountJumpViewModel before CountDetailActivity
 * starts.
 */
package com.galvevo.erp.v2.ui.fragment.count

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.TextView

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.galvevo.erp.R
import com.galvevo.erp.application.appViewModel
import com.galvevo.erp.databinding.FragmentV3CountBinding
import com.galvevo.erp.v2.adapter.V3CountHomeAdapter
import com.galvevo.erp.v2.adapter.V3CountHomeDetailAdapter
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.galvevo.erp.v2.app.ext.get
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.parseData
import com.galvevo.erp.v2.app.ext.set
import com.galvevo.erp.v2.app.ext.timeTypeIntStr
import com.galvevo.erp.v2.app.ext.toBufSpan
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.bindadapter.AbsProxyClick
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.data.model.bean.count.CountSummaryItemBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.activity.MainActivity
import com.galvevo.erp.v2.ui.activity.count.CountDetailActivity
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.galvevo.erp.v2.ui.widget.SummaryType
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.state.CountFilterViewModel
import com.galvevo.erp.v2.viewmodel.state.CountJumpViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.galvevo.erp.v2.viewmodel.state.V3CountViewModel
import com.galvevo.erp.v2.viewmodel.state.DEFAULT_COUNT_TIME
import com.blankj.utilcode.util.LogUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

import java.lang.ref.WeakReference

import me.jessyan.autosize.internal.CustomAdapt

import org.json.JSONObject

import com.jalsania.common.util.startActivity

/**
 * CustomAdapt makes AndroidAutoSize scale this screen against a 345 dp design width, because
 * getSizeInDp returns 345 and isBaseOnWidth returns true.
 */
@SensorsDataFragmentTitle(title = "统计")
class V3CountFragment : BaseErpFragment<V3CountViewModel, FragmentV3CountBinding>(),
    CustomAdapt {


    // 大页面 Adapter
    internal var countAdapter: V3CountHomeAdapter? = null

    // 聚合页面 Adapter
    private var countDetailAdapter: V3CountHomeDetailAdapter? = null

    internal var mComponentPopup: ComponentPopupWidget? = null

    /**
     * Shared view model under the key "countJumpViewModel"; doJumpDetail writes all of its fields
     * immediately before it starts CountDetailActivity.
     */
    private val jumpData by shareViewModels<CountJumpViewModel>("countJumpViewModel")

    /**
     * Created in initView and set to null in onDestroy; the only message ever posted is what 1
     * with an 80 ms delay, which hides the skeleton.
     */
    private var handler: MyHandler? = null
    /**
     * Built once by initSkeletonScreen, then shown again on later calls instead of being rebound.
     */
    private var skeletonScreen: ViewSkeletonScreen? = null
    /**
     * 时间选择
     */
    internal val dateTimePicker: DateTimePickerViewModel by activityViewModels()
    /**
     * 站点/用户选择 ViewModel
     **/
    internal val countryViewModel by activityViewModels<CommonViewModel>()
    /**
     * 聚合类型/过滤类型 ViewModel
     **/
    internal val summaryAndFilterViewModel by activityViewModels<CountFilterViewModel>()

    /**
     * 增加伴生类，生成弱引用的静态内部类
     */
    companion object {
        // When dayType is null, "current_day" takes the cached COUNT_TIME value, or
        // DEFAULT_COUNT_TIME if nothing is cached. Otherwise it takes dayType.timeVal. Example:
        // newInstance(TimeType.TODAY, true) stores TODAY.timeVal and isJumpDetail = true.
        fun newInstance(
            dayType: TimeType? = null,
            isJumpDetail: Boolean = false
        ): V3CountFragment {
            val fragment = V3CountFragment()
            val bundle = Bundle().apply {
                if (dayType == null) {
                    putInt("current_day", CacheConfigHelper.getCacheTime(CacheType.COUNT_TIME, DEFAULT_COUNT_TIME))
                } else {
                    putInt("current_day", dayType.timeVal)
                }
                putBoolean("isJumpDetail", isJumpDetail)
            }
            fragment.arguments = bundle
            return fragment
        }

        // The no-argument Handler binds to the looper of the thread that creates it, which is the
        // main thread here because initView creates it. The WeakReference keeps a delayed message
        // from holding the fragment in memory. Every message, whatever its what value, only hides
        // the skeleton if the fragment is still reachable.
        private class MyHandler(homeFragment: V3CountFragment) : Handler() {
            private val activityWeakReference: WeakReference<V3CountFragment> =
                WeakReference<V3CountFragment>(homeFragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (activityWeakReference.get() != null) {
                    activityWeakReference.get()?.skeletonScreen?.hide()
                }
            }
        }
    }

    /**
     * Read lazily from the arguments; if there are no arguments or the key is missing, it is
     * false.
     */
    private val isJumpDetail by lazy {
        arguments?.getBoolean("isJumpDetail", false) ?: false
    }
    override fun createObserver() {
        // reloadData
        mViewModel.reloadDataLiveData.observe(this) {
            countAdapter?.setCanShowToday(mViewModel.getSummaryType())
            mViewModel.isCanShowToday.set(CountHelper.isCheckToday(mViewModel.getSummaryType()))
            mViewModel.isAmountVolume.set(mViewModel.getSummaryType() == SummaryType.AMOUNT_VOLUME)
            mViewModel.loadSummary(true, buildDataReq())
            mViewModel.loadAsinLists(true, buildDataReq())
            // The two branches differ only in that the amount/volume mode also sets both chain
            // totals and isVolumeAmount = true.
            mDatabind.btNav.apply {
                if (!mViewModel.isAmountVolume.get()) {
                    value = (mViewModel.currentTotalRight.get())
                    ratioValue = (mViewModel.currentTotalLeft.get())
                    isVolumeAmount = (false)
                    isToday = (mViewModel.navTime.value == TimeType.TODAY.typeName)
                } else {
                    value = (mViewModel.currentTotalRight.get())
                    ratioValue = (mViewModel.currentTotalLeft.get())
                    totalVolumeChain = (mViewModel.totalVolumeChain.get())
                    totalAmountChain = (mViewModel.totalAmountChain.get())
                    isVolumeAmount = (true)
                    isToday = (mViewModel.navTime.value == TimeType.TODAY.typeName)
                }
            }
            LogUtils.e("createObserver" , "loadAsinLists")
        }
        // 回显数据标记
        mViewModel.countItemBeanLiveData.observe(this) {resultState ->
            LogUtils.e("countItemBeanLiveData" , "回显数据")
            val mList = arrayListOf<CountHomeItemBean>()
            if (countAdapter?.data != null && countAdapter?.data!!.isNotEmpty() && !resultState.isRefresh) {
                when (mViewModel.getAsinType()) {
                    0 -> { //asin

                        countAdapter?.let {
                            filterDifferentASINAndStore(it.data, resultState.listData)?.let { it1 ->
                                mList.addAll(
                                    it1
                                )
                            }
                        }

                    }

                    1 -> {//父asin
                        countAdapter?.let {
                            filterDifferentParentASINAndStore(
                                it.data,
                                resultState.listData
                            )?.let { it1 -> mList.addAll(it1) }
                        }
                    }

                    2 -> {//msku
                        countAdapter?.let {
                            filterDifferentMSKUNAndStore(it.data, resultState.listData)
                                ?.let { it1 -> mList.addAll(it1) }
                        }
                    }

                    else -> {
                        countAdapter?.addData(resultState.listData)
                    }
                }
                // The copied ListDataUiState keeps every flag of resultState and replaces only the
                // list, so parseData sees the filtered page with the original success, paging and
                // empty states.
                parseData(
                    ListDataUiState(
                        resultState.isSuccess,
                        resultState.errMessage,
                        resultState.isRefresh,
                        resultState.isEmpty,
                        resultState.hasMore,
                        resultState.isFirstEmpty,
                        resultState.customState,
                        mList
                    ),
                    mDatabind.smartRefreshLayout,
                    countAdapter
                )
            } else {
                parseData(resultState, mDatabind.smartRefreshLayout, countAdapter)
            }
            // ui 更新
            mDatabind.btNav.apply {
                if (!mViewModel.isAmountVolume.get()) {
                    value = (mViewModel.currentTotalRight.get())
                    ratioValue = (mViewModel.currentTotalLeft.get())
                    isVolumeAmount = (false)
                    isToday = (mViewModel.navTime.value == TimeType.TODAY.typeName)
                } else {
                    value = (mViewModel.currentTotalRight.get())
                    ratioValue = (mViewModel.currentTotalLeft.get())
                    totalVolumeChain = (mViewModel.totalVolumeChain.get())
                    totalAmountChain = (mViewModel.totalAmountChain.get())
                    isVolumeAmount = (true)
                    isToday = (mViewModel.navTime.value == TimeType.TODAY.typeName)
                }
            }

            // After the rows change, the skeleton is hidden 80 ms later through the handler.
            countAdapter?.notifyDataSetChanged()
            handler?.sendEmptyMessageDelayed(1, 80)

        }
        // 显示加载框
        countryViewModel.loadingChange.showDialog.observeInFragment(this, Observer {
            showLoading()
        })
        // 隐藏加载框
        countryViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer {
            dismissLoading()
            // A dismiss event also hides the skeleton, so the placeholder goes away even when no
            // list data arrives.
            handler?.sendEmptyMessageDelayed(1, 80)
        })

        mViewModel.summaryTypeLiveData.observe(this) {
            countAdapter?.setSummaryType(it)
        }

        mViewModel.isTodayLiveData.observe(this) {
            countAdapter?.isToday(it)
        }

        // Null beans are ignored. isTurnSummary is kept in turnOnSummaryOb, which doJumpDetail
        // later copies into jumpData.
        summaryAndFilterViewModel.summaryBeanLiveData.observe(this) {
            if (it != null) {
                countAdapter?.setSummaryBean(it)
                mViewModel.turnOnSummaryOb.set(it.isTurnSummary)
            }
        }

        // countDetailAdapter may still be null here; in that case it gets the count type when it
        // is created in the countSummaryBeanLiveData observer.
        mViewModel.countTypeLiveData.observe(this) {
            if (it != null) {
                countAdapter?.setCountType(it)
                countDetailAdapter?.setCountType(it)
            }
        }

        // Summary results are dropped unless detail mode is on; a null detailMode counts as off.
        mViewModel.countSummaryBeanLiveData.observe(this) { listData ->
            if (mViewModel.detailMode.value != true) {
                return@observe
            }

            // A missing or empty detail adapter is replaced by a new one, given the first page
            // with setList and bound to rvList. Its row click sends the summary item to
            // doJumpDetail, with the position as the rank.
            if (countDetailAdapter == null || (countDetailAdapter?.data != null && countDetailAdapter?.data!!.isEmpty())) {
                countDetailAdapter = V3CountHomeDetailAdapter().apply {
                    this.setCountType(mViewModel.getCountType())
                }
                countDetailAdapter?.setList(listData.listData)

                mDatabind.rvList.apply {
                    init(countDetailAdapter, true)
                    countDetailAdapter?.setOnItemClickListener { adapter, view, position ->
                        countDetailAdapter?.getItem(position)?.let {
                            it.priceList?.forEachIndexed { index, countSummaryPriceItemBean -> countSummaryPriceItemBean.sid }
                            doJumpDetail(position, null,it)
                        }
                    }
                }
            } else {
                // A successful load-more appends its rows, then hands parseData the adapter's
                // whole list. A refresh or a failure replaces the list with listData and passes
                // listData as it is.
                if (!listData.isRefresh && listData.isSuccess) {
                    countDetailAdapter?.addData(listData.listData)
                    parseData(
                        ListDataUiState(
                            listData.isSuccess,
                            listData.errMessage,
                            listData.isRefresh,
                            listData.isEmpty,
                            listData.hasMore,
                            listData.isFirstEmpty,
                            listData.customState,
                            countDetailAdapter?.data!!
                        ),
                        mDatabind.smartRefreshLayout,
                        countDetailAdapter
                    )
                } else {
                    countDetailAdapter?.setList(listData.listData)

                    parseData(listData, mDatabind.smartRefreshLayout, countDetailAdapter)

                }
            }
        }

        // Turning detail mode on with no detail adapter, or an empty one, requests the first
        // summary page. The summary observer then builds and binds the adapter. Otherwise the
        // existing adapter is rebound, so rows already loaded in either mode survive a switch.
        mViewModel.detailMode.observe(this) {
            if (it) {
                if (countDetailAdapter == null) {
                    mViewModel.loadSummary(true, buildDataReq())
                } else {
                    if (countDetailAdapter != null && (countDetailAdapter?.data != null && countDetailAdapter?.data!!.isEmpty())) {
                        mViewModel.loadSummary(true, buildDataReq())
                        return@observe
                    }
                    mDatabind.rvList.init(countDetailAdapter, true)
                }
            } else {
                mDatabind.rvList.init(countAdapter, true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Skeleton.bind overlays item_skeleton_count_layout on the skeletonScreen view, with shimmer
     * off, until hide() is called.
     */
    private fun initSkeletonScreen() {
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(mDatabind.skeletonScreen).load(R.layout.item_skeleton_count_layout)
                .shimmer(false)
                .angle(30)
                .color(R.color.shimmer_color)
                .show()
        } else {
            skeletonScreen?.show()
        }
    }

    /**
     * countAdapter must exist before rvList.init, setDefaultData and initListener. They reach it
     * through safe calls, so if it were created later, its listeners and summary type would be
     * skipped without an error.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 绑定 ViewModel 与点击事件
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        // 创建 adapter 实例
        countAdapter = V3CountHomeAdapter()

        if (handler == null) {
            handler = MyHandler(this)
        }

        mDatabind.rvList.init(countAdapter, true)

        // 设置数据.
        setDefaultData()
        initListener()
        initSkeletonScreen()
        // Copies the isJumpDetail argument into the view model's observable field.
        mViewModel.isJumpDetail.set(isJumpDetail)

        // Sets the status bar colour with dark icons and a white navigation bar for this fragment.
        ImmersionBar.with(this, false)
            .apply {
                statusBarColor(R.color.c_nbg)
                statusBarDarkFont(true)
                navigationBarColor(R.color.white)
                init()
            }

        // 创建顶部的 Toolbar
        initToolbar()
    }

    /**
     * 创建顶部的 Toolbar
     */
    private fun initToolbar() {
        // DisposeOnViewTreeLifecycleDestroyed disposes each Compose content when the view tree's
        // lifecycle owner is destroyed.
        mDatabind.topCompose.apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialAppTheme {
                    V3CountFragmentInitToolbarClosure1x1x1(this@V3CountFragment)()
                }
            }
        }

        mDatabind.tabLayout.apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialAppTheme {
                    V3CountFragmentInitToolbarClosure2x1x1(this@V3CountFragment)()
                }
            }
        }
    }


    /**
     * Pull-to-refresh reloads both lists from page one, and finishRefresh(2000) ends the refresh
     * animation 2 s later whether or not the responses have arrived. Load-more pages only the list
     * that is shown, chosen by detailMode.
     */
    private fun initListener() {

        mDatabind.smartRefreshLayout.setOnRefreshListener {
            // 下拉刷新
            mViewModel.loadAsinLists(true, buildDataReq())
            mViewModel.loadSummary(true, buildDataReq())
            it.finishRefresh(2000)
            LogUtils.e("loadAsinLists" , "setOnRefreshListener")
        }
        mDatabind.smartRefreshLayout.setOnLoadMoreListener {
            // 上拉加载更多
            if (mViewModel.detailMode.value != true) {
                mViewModel.loadAsinLists(false, buildDataReq())
            } else {
                mViewModel.loadSummary(false, buildDataReq())
            }
            LogUtils.e("loadAsinLists" , "setOnLoadMoreListener")
        }

        // 长按弹出文本
        countAdapter?.addChildLongClickViewIds(R.id.tv3, R.id.tv5)
        countAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            val tv: TextView
            if (view.id == R.id.tv3) {
                tv = countAdapter?.getViewByPosition(position, R.id.tv3) as TextView
                XPopup.Builder(requireActivity())
                    .atView(view)
                    .hasBlurBg(false)
                    .hasShadowBg(false)
                    .offsetX(10)
                    .popupPosition(PopupPosition.Top)
                    .asAttachList(
                        arrayOf(tv.text?.toString() ?: ""),
                        null,
                        { position, text ->
                            text.toast()
                        },
                        0,
                        R.layout.item_pop_rv_layout
                    ).show()
            } else if (view.id == R.id.tv5) {
                tv = countAdapter?.getViewByPosition(position, R.id.tv5) as TextView
                XPopup.Builder(requireActivity())
                    .atView(tv)
                    .hasBlurBg(false)
                    .hasShadowBg(false)
                    .offsetX(10)
                    .popupPosition(PopupPosition.Top)
                    .asAttachList(
                        arrayOf(tv.text?.toString() ?: ""),
                        null,
                        { position, text ->
                            text.toast()
                        },
                        0,
                        R.layout.item_pop_rv_layout
                    ).show()
            }
            // Returning true marks the long press as handled.
            return@setOnItemChildLongClickListener true
        }

        // A short tap on the same two child views opens the detail screen, just like a tap on the
        // row.
        countAdapter?.addChildClickViewIds(R.id.tv3, R.id.tv5)
        countAdapter?.setOnItemChildClickListener { adapter, view, pos ->
            countAdapter?.getItem(pos)?.let { item ->
                doJumpDetail(pos, item)
            }
        }
        // 列表点击事件
        countAdapter?.setOnItemClickListener { adapter, view, position ->
            countAdapter?.getItem(position)?.let { countHomeItemBean ->
                doJumpDetail(position, countHomeItemBean)
            }
        }
    }

    /**
     * sids come from the home item's sids, or else from the sid of each entry in the summary
     * item's priceList; with neither bean the value is null. The adapter position becomes the
     * rank. Selections, type and date range are copied from the current view model state, and then
     * buildData or buildDetailData runs for whichever bean was passed.
     */
    private fun doJumpDetail(rankParams: Int, countHomeItemBean: CountHomeItemBean? = null, countSummaryItemBean: CountSummaryItemBean? = null) {
        jumpData.apply {
            this.sids.value =
                countHomeItemBean?.sids?.toBufSpan() ?: countSummaryItemBean?.priceList?.map { it.sid }?.toBufSpan()
            this.mids.value =
                countryViewModel.getMids(CacheType.COUNT_COUNTRY, true)
            this.turnOnSummary.value = mViewModel.turnOnSummaryOb.get()
            this.typeStr.value = mViewModel.countTypeStrOb.get()
            this.rank.value = rankParams
            this.principalNames.value =
                countryViewModel.getUids(CacheType.COUNT_USER, true)
            this.countHomeDateType.value = mViewModel.dateType.get()
            this.startTime.value = mViewModel.startTime.get()
            this.endTime.value = mViewModel.endTime.get()
            countHomeItemBean?.let { it1 -> this.buildData(it1) }
            countSummaryItemBean?.let { it1 -> this.buildDetailData(it1) }
        }
        startActivity<CountDetailActivity>()
    }

    /**
     * 设置默认数据
     **/
    private fun setDefaultData() {
        // 初始化状态
        dateTimePicker.loadCacheDateCustom(
            CacheType.COUNT_TIME, DEFAULT_COUNT_TIME
        ) { timeType, _, _ ->
            mViewModel.setDateType(
                timeType.timeVal
            )
            mViewModel.navTime.set(
                (timeType.timeVal).timeTypeIntStr()
            )

            mViewModel.isTodayLiveData.postValue(timeType == TimeType.TODAY)

        }

        // Filter options load here and again in lazyLoadData and on every onStart.
        summaryAndFilterViewModel.loadData(mViewModel.getCountType())
        countAdapter?.setSummaryType(mViewModel.getSummaryType())
        countAdapter?.setCanShowToday(mViewModel.getSummaryType())
    }

    /**
     * The item list's first page is requested only when appViewModel.currentTab is 1. The today
     * and amount/volume flags are recomputed from the summary type either way.
     */
    override fun lazyLoadData() {
        // 加载筛选项
        summaryAndFilterViewModel.loadData(mViewModel.getCountType())
        
        // 当前 tab 为 1 时加载列表
        if (appViewModel.currentTab.value == 1) {
            mViewModel.apply {

                mViewModel.loadAsinLists(true, buildDataReq())
            }
        }
        
        mViewModel.apply {
            isCanShowToday.set(CountHelper.isCheckToday(getSummaryType()))
            isAmountVolume.set(getSummaryType() == SummaryType.AMOUNT_VOLUME)
        }
    }

    /**
     * Each call copies the current site mids and sids and the user uids into the view model before
     * buildReqData builds the JSON. Because of this, a request follows the latest selection even
     * when several requests are built in a row.
     */
    private fun buildDataReq(): JSONObject {
        mViewModel.midsObs.set(
            countryViewModel.getMids(
                CacheType.COUNT_COUNTRY , true
            )
        )
        mViewModel.sidsObs.set(
            countryViewModel.getSids(
                CacheType.COUNT_COUNTRY , true
            )
        )
        mViewModel.uidsObs.set(
            countryViewModel.getUids(
                CacheType.COUNT_USER , true
            )
        )
        return mViewModel.buildReqData()
    }

    /**
     * clickBack goes back when the hosting activity was started with
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT, and otherwise starts MainActivity. It does nothing when
     * there is no activity or intent.
     */
    inner class ProxyClick : AbsProxyClick() {

        fun clickBack() {
            doCall {
                activity?.let {
                    it.intent?.let { intent ->
                        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                            activity?.onBackPressed()
                        } else {
                            activity?.startActivity<MainActivity>()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the filter options each time the fragment starts, for example on returning from
     * CountDetailActivity.
     */
    override fun onStart() {
        super.onStart()
        // 加载筛选项
        summaryAndFilterViewModel.loadData(mViewModel.getCountType())
    }

    /**
     * Pending handler messages are removed, and the handler is set to null, only when the skeleton
     * was created.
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

    override fun getSizeInDp(): Float {
        return 345f;
    }

    override fun isBaseOnWidth(): Boolean {
        return true;
    }

}
