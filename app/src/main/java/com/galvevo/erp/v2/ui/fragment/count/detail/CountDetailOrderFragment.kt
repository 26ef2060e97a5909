/*
 * Shows the order statistics detail page: a two-slice ring chart for ad versus natural (or
 * promotion versus non-promotion) orders, a region sales leaderboard, order-time figures with a
 * quantity line chart, and a time distribution. Data flows one way: netReq fetches it, the
 * fragment forwards each raw response into mOrderViewModel's setters, and that view model's
 * derived LiveData and observable fields drive the bound views. Loads start from lazyLoadData on
 * resume, from shared time changes after the first load, and from CountRefreshBean events on
 * EventBus. Event-driven reloads go through loadAllData, which only requests while this page is
 * the selected tab. Dropdown popups from showPop change one setting and reload only the section it
 * affects.
 */
package com.galvevo.erp.v2.ui.fragment.count.detail

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galvevo.core.Cxt
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.databinding.FragmentCountDetailOrderLayoutBinding
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.bindadapter.AbsProxyClick
import com.galvevo.erp.v2.data.model.bean.RefreshEventBean
import com.galvevo.erp.v2.data.model.bean.count.CountRefreshBean
import com.galvevo.erp.v2.ui.fragment.count.base.AbsCountDetailFragment
import com.galvevo.erp.v2.ui.fragment.count.detail.widget.PieChartManagger
import com.galvevo.erp.v2.ui.fragment.home.sub.showLineChartFragment
import com.galvevo.erp.v2.ui.fragment.home.widget.CommView
import com.galvevo.erp.v2.ui.widget.bottom.BottomPopDialogFragment
import com.galvevo.erp.v2.viewmodel.request.CountDetailOrderReqViewModel
import com.galvevo.erp.v2.viewmodel.state.CountDetailOrderViewModel
import com.galvevo.erp.v2.viewmodel.state.ShareCountViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.github.mikephil.charting.data.LineDataSet
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Title reported to Sensors Data for this fragment's screen-view tracking.
 */
@SensorsDataFragmentTitle(title = "统计详情_订单")
class CountDetailOrderFragment : AbsCountDetailFragment<BaseViewModel, FragmentCountDetailOrderLayoutBinding>(), CustomAdapt {
    companion object {

        fun newInstance(): CountDetailOrderFragment {
            // 要传参数时，自己改
            val fragment = CountDetailOrderFragment()
            // The instance was just constructed, so param1 and param2 are still null when they are
            // put into the arguments.
            val args = Bundle()
            args.putString("param1", fragment.param1)
            args.putString("param2", fragment.param2)
            fragment.arguments = args
            return fragment
        }
    }

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Stays null until initFlow runs, and the pie observer calls it with ?., so pie data delivered
     * before initView is not drawn.
     */
    private var pieChartManagger: PieChartManagger? = null //占比圆环
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Every request takes its parameters from this model's getReqData(), so the time range and tab
     * state are shared with the sibling count pages.
     */
    private val shareCountViewModel by shareViewModels<ShareCountViewModel>("shareCountViewModel")
    /**
     * Scoped to the activity through activityViewModels, so its state outlives this fragment's
     * view and is shared by any fragment in the same activity that asks for this type.
     */
    private val mOrderViewModel: CountDetailOrderViewModel by activityViewModels()//配置viewModel
    /**
     * Holds the raw responses and the loading signals; also activity-scoped, so cached results
     * such as natureLiveData persist across view recreation.
     */
    private val netReq by activityViewModels<CountDetailOrderReqViewModel>()


    override fun createObserver() {
        // List positions are read as 0 = maximum with its date, 1 = minimum with its date, 2 =
        // average, 3 = center value; getOrNull keeps a shorter list from throwing.
        mOrderViewModel.orderTimeLiveData.observe(this) {
            mDatabind.includeOrderAnalyze.coView.apply {
                max = "${it.getOrNull(0)?.ov2?.text?.setDefVal()}"
                date1 = "${it.getOrNull(0)?.ov3?.text?.setDefVal("")}"

                min = "${it.getOrNull(1)?.ov2?.text?.setDefVal()}"
                date2 = "${it.getOrNull(1)?.ov3?.text?.setDefVal("")}"

                avg = "${it.getOrNull(2)?.ov2?.text?.setDefVal()}"
                center = "${it.getOrNull(3)?.ov2?.text?.setDefVal()}"
            }
        }
        mOrderViewModel.salesRankLivaData.observe(this) {
            mDatabind.salesLeaderboardsView.apply {
                listData = it
            }
        }

        //网络请求配置
        netReq.loadingChange.showDialog.observeInFragment(this) {
            showLoading()
        }
        // Each time a load finishes, a RefreshEventBean(true) is posted on the default EventBus.
        netReq.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
            EventBus.getDefault().post(RefreshEventBean(true))
        }
        //订单数量:
        netReq.natureLiveData.observe(this) {
            mOrderViewModel.setNature(it)
        }

        netReq.regionLiveData.observe(this) {
            mOrderViewModel.setRegion(it)
        }

        netReq.timeDistributionLiveData.observe(this) {
            mOrderViewModel.setTimeDistribution(it)
        }
        // isFirst stays true until lazyLoadData runs, so a time emission that arrives before the
        // first full load does not trigger a second, duplicate load.
        shareCountViewModel.timeLiveData.observeInFragment(this) {
            // 时间改变，统计数据： 订单，流量，广告，供应链， 店铺
            if( !isFirst ){
                loadAllData() //看得到才请求数据
            }

        }

        // Two colours, one per slice: the left (ad or promotion) share and the right share.
        mOrderViewModel.pieDataLiveData.observe(this) {
            pieChartManagger?.showRingPieChart(it, mutableListOf(
                Color.parseColor("#57D6FF"),
                Color.parseColor("#4079FF")
            ), false, false)
        }

        // clickExp applies the same no-fill, max/min-marker and linear settings to the data before
        // opening the full-size chart, so the expanded chart draws like the inline one.
        mOrderViewModel.orderQuantityLineChartLiveData.observe(this) {
            mDatabind.includeOrderAnalyze.apply {
                it.drawFilled = false
                lineChart.lineData = it
                lineChart.isDrawMaxMinValue = true
                lineChart.model = LineDataSet.Mode.LINEAR
                lineChart.clickExp = {
                    it.apply {
                        drawFilled = false
                        isDrawMaxMinValue = true
                        model = LineDataSet.Mode.LINEAR
                    }
                    showLineChartFragment(this@CountDetailOrderFragment, it)
                }
            }

        }

        netReq.orderQuantityLineChartLiveDataFail.observe(this) {
        }
    }


    //饼图的数据配置
    private fun initFlow() {
        // Must run before pie data arrives, because the pie observer draws through this manager.
        pieChartManagger = PieChartManagger(mDatabind.cazFlow.pieChart)
        // Tab index 0 selects the ad split and index 1 the promotion split; the labels below
        // follow that index.
        mDatabind.cazFlow.cbLeftRight.data = listOf("广告", "促销")
        mDatabind.cazFlow.cbLeftRight.onItemListener = {
            mOrderViewModel.isOrderAdOb.set(it == 0)
            if (it == 0) {
                mOrderViewModel.apply {
                    adsLeft.set("广告订单量")
                    adsRight.set("自然订单量")
                    adsLeftTab.set("广告订单")
                    adsRightTab.set("自然订单")
                }
            } else {
                mOrderViewModel.apply {
                    adsLeft.set("促销订单量")
                    adsRight.set("非促销订单量")
                    adsLeftTab.set("促销订单")
                    adsRightTab.set("非促销订单")
                }
            }
            netReq.natureLiveData.value?.let { mOrderViewModel.setNature(it) } ?: kotlin.run {
                netReq.loadOrderNature(shareCountViewModel.getReqData())
            }
        }
        // Seeds an even 50/50 ring with "-" labels so the chart has something to show before the
        // first response.
        mOrderViewModel.buildPieData(50f, 50f, "-", "-")
    }

    override fun onResume() {
        super.onResume()
        // Forces portrait each time the page resumes, for example after returning from the
        // full-size line chart.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Reloads only when the shared reload marker differs from the last one seen; for example,
        // with updateTag "" and a marker of "a" it loads and stores "a", and the next resume with
        // "a" skips the load.
        if (updateTag != shareCountViewModel.isReloadDataLiveData.value) {
            lazyLoadData()
            updateTag = shareCountViewModel.isReloadDataLiveData.value ?: ""
        }
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // vm and click are bound before initFlow, because the tab listener and the pie seed write
        // into mOrderViewModel.
        mDatabind.vm = mOrderViewModel
        mDatabind.click = ProxyClick()
        initFlow()
        initListener()
        initLineChart()
    }

    /**
     * 初始化所有点击事件
     */
    private fun initListener() {
        //客源地刷新范围
        mDatabind.salesLeaderboardsView.apply {
            // Options come from spannerLocalIndexTrend and the current title marks the selection;
            // indexOf gives -1 when the title is not in the list. Choosing an option sets the
            // region sort field and reloads the region data with the current period and sort
            // field.
            leftUnDownClickBack = {
                mOrderViewModel.spannerLocalIndexTrend.get()?.let { timeList ->
                    showPop(
                        attachView = mDatabind.salesLeaderboardsView.getBinding()?.tv1,
                        spanList = timeList,
                        index = timeList.indexOf(mOrderViewModel.spannerLeftTitle.get()),
                        show = {
                            if (!it) {
                                mDatabind.salesLeaderboardsView.leftUpDownState = false
                            } else {
                                mDatabind.salesLeaderboardsView.leftUpDownState = true
                            }
                        },
                        call = { s, i ->
                            mDatabind.salesLeaderboardsView.leftUpDownState = false
                            mOrderViewModel.setSortFieldRegion(s)

                            netReq.loadOrderRegion(
                                shareCountViewModel.getReqData(),
                                mOrderViewModel.periodOb.get(),
                                mOrderViewModel.regionSortField.get()
                            )
                        },
                    )
                }
            }

            // The period list is fixed to two entries, previous 7 days and previous 28 days.
            // Choosing one updates the title and period, then reloads the region data without a
            // sort-field argument.
            rightUnDownClickBack = {
                val list = mutableListOf("前7天", "前28天")

                showPop(
                    attachView = mDatabind.salesLeaderboardsView.getBinding()?.tv2,
                    spanList = list,
                    index = list.indexOf(mOrderViewModel.spannerRightTitle.get()),
                    show = {
                        if (!it) {
                            mDatabind.salesLeaderboardsView.rightUpDownState = false
                        } else {
                            mDatabind.salesLeaderboardsView.rightUpDownState = true
                        }
                    },
                    call = { s, i ->
                        mDatabind.salesLeaderboardsView.rightUpDownState = false

                        mOrderViewModel.spannerRightTitle.set(s)
                        mOrderViewModel.setPeriod(s)
                        netReq.loadOrderRegion(shareCountViewModel.getReqData(), mOrderViewModel.periodOb.get())
                    },
                )

                val bottomPopDialogFragment = BottomPopDialogFragment()
                mDatabind.salesLeaderboardsView.rightUpDown()
                    ?.let {
                        bottomPopDialogFragment.attachUpArrow(it)
                    }
            }
        }

        //订单数量右上角点击
        mDatabind.includeOrderAnalyze.udOrderQt.onClickCallback = {
            mDatabind.includeOrderAnalyze.udOrderQt.setUp()
            //展开
            mOrderViewModel.spannerIndexTrend.get()?.let { timeList: List<String> ->
                showPop(
                    attachView = mDatabind.includeOrderAnalyze.udOrderQt,
                    spanList = timeList,
                    index = timeList.indexOf(mOrderViewModel.spannerIndexTrendTimeIndex.get()),
                    show = {
                        if (!it) {
                            // The header arrow follows the popup: up while it shows, down once it
                            // closes. The request sends timeDistributionTimeType, not the chosen
                            // label.
                            mDatabind.includeOrderAnalyze.udOrderQt.setDown()
                        } else {
                            mDatabind.includeOrderAnalyze.udOrderQt.setUp()
                        }
                    },
                    call = { s, i ->
                        mDatabind.includeOrderAnalyze.udOrderQt.setDown()
                        mOrderViewModel.spannerIndexTrendTimeIndex.set(s)
                        //网络请求
                        netReq.loadOrderTimeDistribution(shareCountViewModel.getReqData(), mOrderViewModel.timeDistributionTimeType.get())
                    },
                )
            }
        }

        //订单时间分布右上角点击
        mDatabind.includeOrderAnalyze.upDownTime.onClickCallback = {
            val list = mutableListOf("小时", "星期")
            showPop(
                attachView = mDatabind.includeOrderAnalyze.upDownTime,
                spanList = list,
                index = list.indexOf(mOrderViewModel.timeDistributionTimeSpanner.get()),
                show = {
                    if (!it) {
                        // Choosing "小时" maps to time type 0 and any other entry ("星期") to 1; that
                        // type goes with the time distribution request.
                        mDatabind.includeOrderAnalyze.upDownTime.setDown()
                    } else {
                        mDatabind.includeOrderAnalyze.upDownTime.setUp()
                    }
                },
                call = { s, i ->
                    mOrderViewModel.timeDistributionTimeSpanner.set(s)
                    mOrderViewModel.timeDistributionTimeType.set(if (s == "小时") 0 else 1)
                    mDatabind.includeOrderAnalyze.upDownTime.setDown()

                    netReq.loadOrderTimeDistribution(shareCountViewModel.getReqData(), mOrderViewModel.timeDistributionTimeType.get())
                },
            )
        }
    }


    /**
     * Set false by the first lazyLoadData and never set back to true.
     */
    private var isFirst = true //防止和时间观察者重复刷
    /**
     * Last value of isReloadDataLiveData for which a load ran; a null marker is stored as "".
     */
    private var updateTag = ""
    /**
     * One combined request for every order section; it then enables time-driven reloads by
     * clearing isFirst.
     */
    override fun lazyLoadData() {
        netReq.loadAllOrder(shareCountViewModel.getReqData())
        isFirst = false
    }

    /**
     * 监听 刷新
     *
     * @param countRefreshBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun countRefreshBean(countRefreshBean: CountRefreshBean) {
        // && binds tighter than ||, so this reloads for position 2 when there are 5 tabs or
        // position 1 when there are 4, which is where this page sits in each layout.
        if (countRefreshBean.position == 2 && countRefreshBean.total == 5 || countRefreshBean.position == 1 && countRefreshBean.total == 4) {
            //刷新
            loadAllData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here and unregistering in onDestroyView ties the subscription to the view,
        // so a recreated view registers again without a duplicate registration.
        EventBus.getDefault().register(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun loadAllData() {
        // Same tab mapping as the event handler, checked against currentTab_2: index 1 of 4 tabs
        // or index 2 of 5.
        if (shareCountViewModel.tabSize.get() == 4 && shareCountViewModel.currentTab_2 == 1 ||
            shareCountViewModel.tabSize.get() == 5 && shareCountViewModel.currentTab_2 == 2
        ) {
            // One request snapshot is shared by the three section loads, so all of them use the
            // same parameters; region uses the current period and time distribution the current
            // hour/week type.
            val req = shareCountViewModel.getReqData()
            netReq.loadOrderNature(req)
            netReq.loadOrderRegion(req, mOrderViewModel.periodOb.get())
            netReq.loadOrderTimeDistribution(req, mOrderViewModel.timeDistributionTimeType.get())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Opens a list popup under attachView, shifted 20 left and 10 down; nothing opens when
     * attachView is null. show receives true when the popup appears and false when it closes, and
     * call receives the chosen text and its index.
     */
    fun showPop(
        attachView: View? = null,
        spanList: List<String>,
        index: Int,
        show: (Boolean) -> Unit,
        call: (String, Int) -> Unit = { _, _ -> }
    ) {
        // Built against the top activity, with index marking the preselected entry and call fired
        // on selection.
        val commView = CommView(ActivityUtils.getTopActivity(), spanList, index, call)
        attachView?.let {
            XPopup.Builder(Cxt.getActivity(it))
                .hasBlurBg(false)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .atView(attachView).offsetX(-20).setPopupCallback(object : SimpleCallback() {
                    // 弹窗显示/消失时回调展开状态
                    override fun onShow(popupView: BasePopupView?) {
                        show(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        show(false)
                    }
                }).offsetY(10)
                .asCustom(commView)
                .show()
        }
    }

    private fun initLineChart() {
    }

    // widthDp  sizeInDp： 两者必有一个赋值
    override fun getSizeInDp(): Float {
        // AutoSize design size: layouts are scaled as if the screen were 375 dp wide.
        return 375f
    }

    /**
     * true makes the 375 value apply to screen width rather than height.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun onRefresh() {

    }

    /**
     * Bound to the layout as click in initView; clickBack runs its handler through doCall.
     */
    inner class ProxyClick : AbsProxyClick() {
        fun clickBack() {

            doCall {
                //返回按钮
            }
        }

        fun pickTime() {

        }
    }
}
