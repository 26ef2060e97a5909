/*
 * Drives the after-sales statistics detail screen: a top summary, a trend line chart that switches
 * between two series, a return-reason ring pie chart with its table, and a region ranking list.
 * Observers set up in createObserver copy LiveData from the activity-scoped view model into the
 * bound views. lazyLoadData reads the shared request data and starts the view model queries, whose
 * results come back through those observers. Reloads happen on resume when the shared reload value
 * changes, on a time change after the first load, on a matching CountRefreshBean event, and when
 * the toggle or period popup changes.
 */
package com.galvevo.erp.v2.ui.fragment.count.detail

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.galvevo.core.Cxt
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.databinding.FragmentCountDetailAfterSalesLayoutBinding
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.RefreshEventBean
import com.galvevo.erp.v2.data.model.bean.count.CountRefreshBean
import com.galvevo.erp.v2.ui.fragment.count.base.AbsCountDetailFragment
import com.galvevo.erp.v2.ui.fragment.count.detail.widget.PieChartManagger
import com.galvevo.erp.v2.ui.fragment.count.detail.widget.getReturnReasonTableColors
import com.galvevo.erp.v2.ui.fragment.home.sub.showLineChartFragment
import com.galvevo.erp.v2.ui.fragment.home.widget.CommView
import com.galvevo.erp.v2.ui.widget.bottom.BottomPopDialogFragment
import com.galvevo.erp.v2.viewmodel.state.CountDetailAfterSalesViewModel
import com.galvevo.erp.v2.viewmodel.state.ShareCountViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SensorsDataFragmentTitle(title = "统计详情_售后")
class CountDetailAfterSalesFragment :
    AbsCountDetailFragment<BaseViewModel, FragmentCountDetailAfterSalesLayoutBinding>() {


    private var param1: String? = null
    private var param2: String? = null

    /**
     * Created in initSelect; until then the safe calls on it in the pie observer do nothing.
     */
    private var reasonChartManager: PieChartManagger? = null
    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model
     * instance.
     */
    private val mViewModels by activityViewModels<CountDetailAfterSalesViewModel>()
    // shared across fragments registered under the "shareCountViewModel" store
    private val shareCountViewModel by shareViewModels<ShareCountViewModel>("shareCountViewModel")


    /**
     * Stays true until lazyLoadData has run once; before that, a shared time change only posts the
     * refresh event and does not reload.
     */
    private var isFirst = true
    override fun createObserver() {

        //top
        mViewModels.orderTimeLiveDataTop.observe(this) {
            mDatabind.coAppraise.setNewData(it)
        }
        //top data
        mViewModels.orderTimeLiveData.observe(this) {
            // Index mapping of the list: element 0 gives the maximum and its date, 1 the minimum
            // and its date, 2 the average and 3 the center value; getOrNull avoids an exception
            // when the list is shorter.
            mDatabind.chart.coView.max = it.getOrNull(0)?.ov2?.text?.setDefVal().toString()
            mDatabind.chart.coView.date1 = it.getOrNull(0)?.ov3?.text?.setDefVal("").toString()
            mDatabind.chart.coView.min = it.getOrNull(1)?.ov2?.text?.setDefVal().toString()
            mDatabind.chart.coView.date2 = it.getOrNull(1)?.ov3?.text?.setDefVal("").toString()
            mDatabind.chart.coView.avg = it.getOrNull(2)?.ov2?.text?.setDefVal().toString()
            mDatabind.chart.coView.center = it.getOrNull(3)?.ov2?.text?.setDefVal().toString()
        }

        /**
         * graph
         */
        mViewModels.graphListLiveData.observe(this) {
            // The graph list is stored on the view model before the refresh event is posted, so
            // subscribers handling the event see the new list.
            mViewModels.graph = it
            EventBus.getDefault().post(RefreshEventBean(true))
        }

        // Reloads on a shared time change only after the first load, then always posts a refresh
        // event.
        shareCountViewModel.timeLiveData.observeInFragment(this) {
            if (!isFirst) {
                lazyLoadData()
            }
            //刷新分享页面
            EventBus.getDefault().post(RefreshEventBean(true))
        }


        mViewModels.orderQuantityLineChartLiveData.observe(this) {
            mDatabind.chart.lineChart.apply {
                it.drawFilled = false
                lineData = it
                isDrawMaxMinValue = true
                model = LineDataSet.Mode.LINEAR
                // The expanded chart gets the same data object, with the same fill, max/min and
                // linear-mode settings applied again.
                clickExp = {
                    showLineChartFragment(this@CountDetailAfterSalesFragment, it.apply {
                        this.drawFilled = false
                        this.isDrawMaxMinValue = true
                        this.model = LineDataSet.Mode.LINEAR
                    })
                }
            }
        }

        // Keeps the left/right toggle showing the view model's index, the same value lazyLoadData
        // uses to pick the return or refund trend query.
        mViewModels.switchCurrent.observe(this) {
            mDatabind.chart.cbLeftRight.index = it
        }
        mViewModels.countOb.observe(this) {
            mDatabind.coAppraise.totalNum = it
        }

        mViewModels.reasonPieDataLiveData.observe(this) {
            // A null or empty list shows the empty layout instead of the chart, but the chart is
            // still fed the data and its center text is reset.
            if (!it.isNullOrEmpty()) {
                mDatabind.returnReasonChart.llChart.visibility = View.VISIBLE
                mDatabind.returnReasonChart.emptyLayout.visibility = View.GONE
            } else {
                mDatabind.returnReasonChart.llChart.visibility = View.GONE
                mDatabind.returnReasonChart.emptyLayout.visibility = View.VISIBLE
            }
            reasonChartManager?.showRingPieChart(
                it, getReturnReasonTableColors(), false, false
            )
            setPieChartCenterText()
        }
        mViewModels.returnReasonLiveData.observe(this) {
            mDatabind.returnReasonChart.returnReasonTable.data = it.returnReasonVolume
        }
        // Selecting a slice puts that slice's label and data in the ring center; clearing the
        // selection goes back to the overall total.
        mDatabind.returnReasonChart.pieChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e is PieEntry) {
                    setPieChartCenterText(e)
                }
            }

            override fun onNothingSelected() {
                setPieChartCenterText()
            }
        })



        mViewModels.returnRegionRankLiveData.observe(this) {
            mDatabind.salesLeaderboardsView.listData = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModels
        // A null value is treated like false, so the top block stays visible.
        if (shareCountViewModel.isMskuOrSkuOb.get() == true) {
            mDatabind.coAppraise.visibility = View.GONE
        } else {
            mDatabind.coAppraise.visibility = View.VISIBLE
        }
        initSelect()
        // Builds the top summary after initSelect has set up the toggle, the pie manager and the
        // period popup handler.
        mViewModels.buildTopData()
        initLineChart()
    }


    /**
     * Holds the reload value seen at the last reload on resume; a null shared value is stored as
     * an empty string.
     */
    private var updateTag = ""
    override fun onResume() {
        super.onResume()
        // Reloads only when the shared reload value differs from the one recorded, so returning to
        // the screen without a change does not query again.
        if (updateTag != shareCountViewModel.isReloadDataLiveData.value) {
            lazyLoadData()
            updateTag = shareCountViewModel.isReloadDataLiveData.value ?: ""
        }
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    override fun lazyLoadData() {
        // The index_name key is dropped from the shared request data before any of these queries
        // run.
        val reqData = shareCountViewModel.reqData
        reqData.remove("index_name")
        //返品统计
        mViewModels.afterSales(reqData)
        // Index 0 loads the return trend; any other value, including null before the toggle is
        // used, loads the refund trend.
        when (mViewModels.switchCurrent.value) {
            0 -> {

                mViewModels.returnTrendGraph(reqData)
            }

            else -> {
                mViewModels.refundTrendGraph(reqData)

            }
        }

        // 退货理由
        mViewModels.queryReturnReason(reqData)

        //退货区域
        mViewModels.queryReturnRegionRank(reqData)
        // Cleared at the end, so later shared time changes trigger reloads through the observer.
        isFirst = false
    }

    override fun onRefresh() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun countRefreshBean(countRefreshBean: CountRefreshBean) {
        // Matches the last tab in either layout: position 4 of 5 tabs or position 3 of 4 tabs; any
        // other pair is ignored.
        if ((countRefreshBean.position == 4 && countRefreshBean.total == 5) || (countRefreshBean.position == 3 && countRefreshBean.total == 4)) {
            lazyLoadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here is paired with unregistering in onDestroyView, so events only reach
        // this fragment while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun newInstance() = CountDetailAfterSalesFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    private fun initSelect() {
        // Label order fixes the index: 0 is the first label and 1 the second, matching the when
        // branches below.
        mDatabind.chart.cbLeftRight.setData(listOf("退货", "退款"))
        // postValue updates the index asynchronously, so the trend query is chosen from the
        // clicked index directly instead of waiting for the observer.
        mDatabind.chart.cbLeftRight.setOnItemListener<Int> { index ->
            mViewModels.switchCurrent.postValue(index)
            val reqData = shareCountViewModel.reqData
            reqData.remove("index_name")
            when (index) {
                0 -> {

                    mViewModels.returnTrendGraph(reqData)
                }

                else -> {
                    mViewModels.refundTrendGraph(reqData)

                }
            }
        }

        reasonChartManager = PieChartManagger(mDatabind.returnReasonChart.pieChart)

        mDatabind.salesLeaderboardsView.setRightUnDownClickBack {
            // The current title's position in this list picks the highlighted item; a title not in
            // the list gives -1.
            val spanList = mutableListOf<String>("前7天", "前14天", "前28天")
            // Picking a period updates the title and the view model period, then re-queries only
            // the region ranking with the shared request data.
            showPop(
                attachView = mDatabind.salesLeaderboardsView.binding?.tv2,
                spanList,
                spanList.indexOf(mViewModels.spannerRightTitle.get()),
                show = {
                    if (!it) {
                        mDatabind.salesLeaderboardsView.setRightUpDownState(false)
                    } else {
                        mDatabind.salesLeaderboardsView.setRightUpDownState(true)
                    }
                },
                call = { spanS, position ->
                    mDatabind.salesLeaderboardsView.setRightUpDownState(false)
                    mViewModels.spannerRightTitle.set(spanS)
                    mViewModels.period = spanS
                    val reqData = shareCountViewModel.reqData
                    mViewModels.queryReturnRegionRank(reqData)
                })
            BottomPopDialogFragment().apply {
                mDatabind.salesLeaderboardsView.rightUpDown()?.let {
                    attachUpArrow(it)
                }
            }
        }
    }

    private fun setPieChartCenterText(pieEntry: PieEntry? = null) {
        // With a selected entry the text is label and data on two lines, e.g. a slice labelled A
        // with data 12 shows "A\n12"; without one it shows "全部" and the total return number.
        mDatabind.returnReasonChart.pieChart.centerText = pieEntry?.let {
            "${it.label}\n${it.data}"
        } ?: "全部\n${mViewModels.totalReturnNumber}"
        // Redraws the chart so the new center text appears at once.
        mDatabind.returnReasonChart.pieChart.invalidate()
    }


    private fun initLineChart() {
    }

    /**
     * Builds a CommView list that highlights item index and forwards the chosen text and position
     * to call; show receives true when the popup opens and false when it closes.
     */
    fun showPop(
        attachView: View? = null,
        spanList: List<String>,
        index: Int,
        show: ((Boolean) -> Unit),
        call: ((String, Int) -> Unit) = { spanS, position -> }
    ) {
        val popupWindow = CommView(
            ActivityUtils.getTopActivity(),
            spans = spanList,
            index = index
        ) { spanS, position ->
            call(spanS, position)
        }
        // Without an anchor view the list is built but no popup is shown.
        if (attachView != null)
            // The popup opens below the anchor with no blur or shadow background, shifted -20
            // horizontally and 10 vertically.
            XPopup.Builder(Cxt.getActivity(attachView))
                .hasBlurBg(false)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .atView(attachView)
                .offsetX(-20)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        show(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        show(false)
                    }
                })
                .offsetY(10)
                .asCustom(popupWindow).show()
    }


}
