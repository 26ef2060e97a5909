/*
 * Shows the details of one warning, either a stock warning or a financial one. Launch extras
 * choose the layout and the log adapter. They also supply the keys for `requestDetail`, which runs
 * on open, on pull-to-refresh, on load-more and on a tap of the empty view. The view-model
 * observers fill the header fields and the shared `rvLogs` list. Each list state's `isRefresh` and
 * `hasMore` flags decide whether rows are replaced or appended and whether load-more stays
 * enabled.
 */
package com.galvevo.erp.v2.ui.activity.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvevo.erp.R
import com.galvevo.erp.databinding.ActivityWarningDetailBinding
import com.galvevo.erp.v2.adapter.WarningFinancialLogAdapter
import com.galvevo.erp.v2.adapter.WarningStockLogAdapter
import com.galvevo.erp.v2.app.base.BaseErpDbActivity
import com.galvevo.erp.v2.viewmodel.state.WarningDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.common.ext.util.setDefVal

class WarningDetailActivity : BaseErpDbActivity<WarningDetailViewModel, ActivityWarningDetailBinding>() {

    /**
     * Every extra falls back to an empty string when absent, so a missing type sends the screen
     * down the finance branch.
     */
    private val warningType by lazy { intent.getStringExtra(EXTRA_WARNING_TYPE).orEmpty() }
    private val warningTitle by lazy { intent.getStringExtra(EXTRA_TITLE).orEmpty() }
    private val warningTime by lazy { intent.getStringExtra(EXTRA_TIME).orEmpty() }
    private val modelKey by lazy { intent.getStringExtra(EXTRA_MODEL_KEY).orEmpty() }
    private val monitorType by lazy { intent.getStringExtra(EXTRA_MONITOR_TYPE).orEmpty() }
    private val productType by lazy { intent.getStringExtra(EXTRA_PRODUCT_TYPE).orEmpty() }
    private val batchId by lazy { intent.getStringExtra(EXTRA_BATCH_ID).orEmpty() }
    private val ruleId by lazy { intent.getStringExtra(EXTRA_RULE_ID).orEmpty() }
    private val monitorTime by lazy { intent.getStringExtra(EXTRA_MONITOR_TIME).orEmpty() }
    private val messageId by lazy { intent.getStringExtra(EXTRA_MESSAGE_ID).orEmpty() }

    /**
     * Only one of the two adapters is attached to `rvLogs`, chosen by `warningType` in `initView`.
     */
    private val stockAdapter by lazy { WarningStockLogAdapter() }
    private val financeAdapter by lazy { WarningFinancialLogAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { finish() }
        mDatabind.tvTitle.text = warningTitle
        mDatabind.tvTime.text = warningTime

        mDatabind.rvLogs.layoutManager = LinearLayoutManager(this)
        val emptyDataView = getEmptyDataView()
        stockAdapter.setEmptyView(emptyDataView)
        // Each adapter gets its own inflated empty view, because an Android View can have only one
        // parent at a time.
        financeAdapter.setEmptyView(getEmptyDataView())

        mDatabind.smartRefresh.setOnRefreshListener {
            requestDetail(true)
            // The 2000 ms delay ends the indicator even if no list state arrives; the observers
            // close it sooner when a response comes.
            it.finishRefresh(2000)
        }
        mDatabind.smartRefresh.setOnLoadMoreListener {
            requestDetail(false)
            it.finishLoadMore(2000)
        }

        // Any type other than `TYPE_STOCK`, including `TYPE_FINANCE` or an empty string, shows the
        // finance layout.
        if (warningType == TYPE_STOCK) {
            mDatabind.layoutStock.visibility = View.VISIBLE
            mDatabind.layoutFinance.visibility = View.GONE
            mDatabind.rvLogs.adapter = stockAdapter
        } else {
            mDatabind.layoutStock.visibility = View.GONE
            mDatabind.layoutFinance.visibility = View.VISIBLE
            mDatabind.rvLogs.adapter = financeAdapter
        }

        // The first load passes `true`, so its page replaces rather than appends to the adapter's
        // rows.
        requestDetail(true)
    }

    override fun createObserver() {
        mViewModel.stockDetailLiveData.observe(this) { detail ->
            mDatabind.tvStockProductType.text = detail.productTypeStr.setDefVal()
            mDatabind.tvStockMetric.text = detail.monitorTypeStr.setDefVal()
            mDatabind.tvStockCount.text = detail.count.setDefVal()
        }
        mViewModel.financialDetailLiveData.observe(this) { detail ->
            mDatabind.tvFinanceReport.text = detail.applyReportFrom.setDefVal()
            mDatabind.tvFinanceMetric.text = detail.profitMetric.setDefVal()
            mDatabind.tvFinanceCount.text = detail.total.setDefVal()
        }

        // On success, a refresh replaces the rows and a load-more appends them. When `hasMore` is
        // false, load-more is locked. A later refresh that has more unlocks it again. A failed
        // refresh clears the list so the empty view shows, while a failed load-more keeps the rows
        // already loaded.
        mViewModel.stockListLiveData.observe(this) { state ->
            mDatabind.smartRefresh.finishRefresh()
            mDatabind.smartRefresh.finishLoadMore()
            if (state.isSuccess) {
                if (state.isRefresh) {
                    stockAdapter.setList(state.listData.toMutableList())
                } else {
                    stockAdapter.addData(state.listData.toMutableList())
                }
                if (!state.hasMore) {
                    mDatabind.smartRefresh.finishLoadMoreWithNoMoreData()
                    mDatabind.smartRefresh.setNoMoreData(true)
                } else if (state.isRefresh) {
                    mDatabind.smartRefresh.setNoMoreData(false)
                }
            } else if (state.isRefresh) {
                stockAdapter.setList(arrayListOf())
            }
        }

        // Same paging rules as the stock list, applied to the finance adapter.
        mViewModel.financialListLiveData.observe(this) { state ->
            mDatabind.smartRefresh.finishRefresh()
            mDatabind.smartRefresh.finishLoadMore()
            if (state.isSuccess) {
                if (state.isRefresh) {
                    financeAdapter.setList(state.listData.toMutableList())
                } else {
                    financeAdapter.addData(state.listData.toMutableList())
                }
                if (!state.hasMore) {
                    mDatabind.smartRefresh.finishLoadMoreWithNoMoreData()
                    mDatabind.smartRefresh.setNoMoreData(true)
                } else if (state.isRefresh) {
                    mDatabind.smartRefresh.setNoMoreData(false)
                }
            } else if (state.isRefresh) {
                financeAdapter.setList(arrayListOf())
            }
        }
    }

    /**
     * Runs on every resume, before `super`: white status and navigation bars with dark status-bar
     * icons.
     */
    override fun onResume() {
        //初始化沉浸式
        ImmersionBar.with(this, false).run {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            init()
        }
        super.onResume()
    }
    private fun getEmptyDataView(): View {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.item_layout_no_bg_empty, null)
        val layoutNoData = inflate.findViewById<View>(R.id.layoutNoData)
        layoutNoData?.visibility = View.VISIBLE
        // Tapping the empty view retries as a full refresh rather than a load-more.
        inflate.setOnClickListener {
            requestDetail(true)
        }
        return inflate
    }


    /**
     * A stock request sends five keys from the extras, while a finance request needs only the
     * message and rule ids. `isRefresh` is passed through for paging.
     */
    private fun requestDetail(isRefresh: Boolean) {
        if (warningType == TYPE_STOCK) {
            mViewModel.loadStockDetail(batchId, modelKey, productType, monitorType, monitorTime, isRefresh)
        } else {
            mViewModel.loadFinancialDetail(messageId, ruleId, isRefresh)
        }
    }

    companion object {
        /**
         * Only `TYPE_STOCK` is compared in this class; `TYPE_FINANCE` is the value a caller would
         * pass to get the finance branch.
         */
        const val TYPE_STOCK = "4"
        const val TYPE_FINANCE = "6"

        /**
         * Launchers must put these keys as string extras, since each is read with
         * `getStringExtra`.
         */
        const val EXTRA_WARNING_TYPE = "warning_type"
        const val EXTRA_TITLE = "warning_title"
        const val EXTRA_TIME = "warning_time"
        const val EXTRA_MODEL_KEY = "warning_model_key"
        const val EXTRA_MONITOR_TYPE = "warning_monitor_type"
        const val EXTRA_PRODUCT_TYPE = "warning_product_type"
        const val EXTRA_BATCH_ID = "warning_batch_id"
        const val EXTRA_RULE_ID = "warning_rule_id"
        const val EXTRA_MONITOR_TIME = "warning_monitor_time"
        const val EXTRA_MESSAGE_ID = "warning_message_id"

    }
}
