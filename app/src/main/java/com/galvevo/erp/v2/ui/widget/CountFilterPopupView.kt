/*
 * Bottom-anchored dialog for choosing count filters: up to two product-info tags, one sort key,
 * one currency, a summary switch and, for some summary types, a today switch. In detail mode it
 * hides those sections and shows a grouped grid of sales metrics, capped at six choices. initView
 * binds the views and wires the switches and buttons, then fills each section from the constructor
 * arguments and from values cached through CountHelper. Callers supply product tags with setData
 * and register callbacks through the setter methods. Confirm writes the choices back to the caches
 * through CountHelper and CacheConfigHelper, passes them to the callbacks and dismisses.
 */
package com.galvevo.erp.v2.ui.widget

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.R
import com.galvevo.erp.common.base.BaseDialogFragment
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.common.ext.view.setDialogGravity
import com.galvevo.erp.databinding.BaseCountFilterDialogBinding
import com.galvevo.erp.v2.app.ext.dp
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.app.utils.putCacheSale
import com.galvevo.erp.v2.data.model.bean.SummaryBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.blankj.utilcode.util.LogUtils
import com.kyleduo.switchbutton.SwitchButton
import com.jalsania.common.ext.view.setBackgroundExt
import com.lx.common.adapter.basequickadapter.BaseMultiItemQuickAdapter
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder

class CountFilterPopupView(
    private var countType: CountType? = null,
    private var sumList: List<String>? = null,
    private var sortKey: String? = null,
    private var sumType: SummaryType? = null,
    private var isToday: String = "",
    private var isDetailMode: Boolean = false,
    private var saleFilterList: List<SaleFilter>? = null
) : BaseDialogFragment<BaseCountFilterDialogBinding>() {
    /**
     * Product-info adapter; stays null when countType is null, so every later use is null-safe.
     */
    private var adapter: FilAdapter? = null
    private var rvCurrency: RecyclerView? = null

    private var adapterSort: SingleFilAdapter? = null
    private var currencyAdapter: SingleFilAdapter? = null
    /**
     * Own mutable copy of the tags given to setData, kept so initProductInfo can load them even if
     * setData ran before the views existed.
     */
    private var mData: MutableList<CountFilter>? = null
    /**
     * Read only when the lifecycle initData runs, so it has an effect only if set before that
     * point.
     */
    private var onInitCallbacks: ((Boolean) -> Unit?)? = null

    /**
     * Updated only by user taps on the summary switch, not by programmatic changes.
     */
    private var isSummary: Boolean = false
    private var onSwitchListener: ((Boolean) -> Unit?)? = null
    private var onResetListener: ((Boolean) -> Unit?)? = null
    /**
     * Receives the currency name, the sort choice as (position, name) and the saved SummaryBean
     * when confirm is pressed.
     */
    private var onUnitDataListener: ((String, Pair<Int?, String?>, SummaryBean) -> Unit?)? = null
    private var onSaleCallBackListener: ((List<SaleFilter>) -> Unit?)? = null

    override fun onStart() {
        super.onStart()
        setDialogGravity(Gravity.BOTTOM)
    }

    override fun initData() {
        // This override takes no arguments; the private five-argument initData below is a separate
        // method that sets up the switches.
        onInitCallbacks?.invoke(true)
    }

    fun setInitCallbacks(initCallbacks: (Boolean) -> Unit?) {
        onInitCallbacks = initCallbacks
    }

    private var saleAdapter: SaleFilAdapter? = null
    /**
     * Fixed grid for detail mode: entries marked isTitle are group headers, the others are
     * selectable metrics identified by their second argument.
     */
    private val saleList = mutableListOf(
        SaleFilter("销售", isTitle = true), SaleFilter("销量", "volume"), SaleFilter("销售额", "amount"), SaleFilter("订单量", "order_items"),
        SaleFilter("库存", isTitle = true), SaleFilter("FBM可售", "fbmQuantity"),
        SaleFilter("广告", isTitle = true), SaleFilter("广告花费", "spend"), SaleFilter("ASOAS", "asoas"),
        SaleFilter("售后", isTitle = true), SaleFilter("退款率", "returnRate")
    )

    private fun initCurrency() {
        // Preselects the cached currency; a cached value not in currencyList gives index -1, so no
        // cell is highlighted and checkPositionName returns "".
        currencyAdapter = SingleFilAdapter(currencyList.indexOf((Companion.currency)))
        rvCurrency?.layoutManager = GridLayoutManager(context, 3)
        rvCurrency?.adapter = currencyAdapter
        currencyAdapter?.setList(currencyList)
        // Single choice: the checkPosition setter redraws the old and new cells.
        currencyAdapter?.setOnItemClickListener { _, _, position ->
            currencyAdapter?.checkPosition = position
        }
    }

    override fun initView() {

        bind?.let { binding ->
            rvCurrency = binding.rvCurrency
            binding.ivClose.clickNoRepeat {
                dismiss()
            }
            //产品信息相关
            tvTitle = binding.tvTitle
            // These fields must be assigned before initListener, which binds clicks on btnReset
            // and btnConfirm; if they were still null, the buttons would get no handlers.
            btnReset = binding.btnReset
            btnConfirm = binding.btnConfirm
            llTitle = binding.llTitle
            rvSort = binding.rvSort
            val flLine = binding.flLine
            val switchButton = binding.switchButton
            val switchTodayButton = binding.switchTodayButton
            // Listeners are attached before initData sets isChecked in code, so those programmatic
            // changes already update the switch colours.
            initListener(switchButton, switchTodayButton)

            // The product, sort and currency sections are built only when countType is set;
            // otherwise their adapters stay null and confirm skips the count branch.
            countType?.let {
                val isSummary: Boolean = CountHelper.isSummaryCache(it)
                val rvList = binding.rvList
                val llToday = binding.llToday
                initData(llToday, flLine, switchTodayButton, switchButton, isSummary)
                initProductInfo(rvList)
                initSort()
                initCurrency()
            }

            if (isDetailMode) {
                initSale()
            }
        }
    }

    /**
     * Detail mode hides the sort, product and today sections and shows only the sales metric grid.
     */
    private fun initSale() {
        bind?.layoutSort?.visibility = View.GONE
        bind?.layoutProduct?.visibility = View.GONE
        bind?.llToday?.visibility = View.GONE
        bind?.flLine?.visibility = View.GONE
        saleAdapter = SaleFilAdapter()
        // Restores earlier choices by name; a metric is checked when any entry in saleFilterList
        // has the same name.
        saleList.forEach { e ->
            val isChecked = saleFilterList?.find { it.name == e.name } != null
            if (isChecked) e.isChecked = true
        }
        saleAdapter?.setList(saleList)
        bind?.apply {
            saleLayout.visibility = View.VISIBLE
            saleAdapter?.let { rvSale.init(it) }
            rvSale.run{
                val gridManager = GridLayoutManager(this@CountFilterPopupView.context, 3)
                // Headers take the whole row of 3 spans and metrics take 1 each. For example, a
                // header followed by three metrics gives one header row, then one full row of
                // three cells.
                gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val isTitle = saleAdapter?.getItem(position)?.isTitle == true
                        return if (isTitle) 3 else 1

                    }
                }
                layoutManager = gridManager
            }
            saleAdapter?.setOnItemClickListener { _, _, position ->
                val data = saleAdapter?.data
                var checkSize = 0
                data?.forEach {
                    if (it.isChecked) {
                        checkSize ++
                    }
                }
                // Taps on headers change nothing, but the cell is still redrawn.
                if (saleAdapter?.getItem(position)?.isTitle == false) {
                    when {
                        // The limit counts checked items across the whole list. With 6 already
                        // checked, tapping an unchecked metric only shows a toast, while tapping a
                        // checked one still unchecks it.
                        checkSize == 6 && saleAdapter?.getItem(position)?.isChecked == false -> "最多选择6个内容".toast()
                        else -> {
                            saleAdapter?.getItem(position)?.apply {
                                isChecked = !isChecked
                            }
                        }
                    }
                }
                saleAdapter?.notifyItemRangeChanged(position, 1)
            }
        }
    }

    private fun initListener(switchButton: SwitchButton, switchTodayButton: SwitchButton) {
        switchButton.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                switchButton.setBackColorRes(R.color.c_b600)
            } else switchButton.setBackColorRes(R.color.c_n400)
            // isPressed is false when isChecked is set in code, as in initData or reset, so only
            // real user taps reach onSwitchListener; the colour above updates in both cases.
            if (!button.isPressed) return@setOnCheckedChangeListener
            this.isSummary = isChecked
            onSwitchListener?.invoke(isChecked)
        }
        switchTodayButton.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                switchTodayButton.setBackColorRes(R.color.c_b600)
            } else switchTodayButton.setBackColorRes(R.color.c_n400)
            if (!button.isPressed) return@setOnCheckedChangeListener
        }

        // Reset selects the first sort and currency cells and turns the today switch on, then
        // reports the current summary switch state to onResetListener.
        btnReset?.clickNoRepeat {
            adapterSort?.checkPosition = 0
            onResetListener?.invoke(switchButton.isChecked)
            currencyAdapter?.checkPosition = 0
            switchTodayButton.isChecked = true
        }
        btnConfirm?.clickNoRepeat {
            // Stays null outside detail mode, so the sale cache and sale callback are skipped
            // there.
            var result: MutableList<SaleFilter>? = null
            if (isDetailMode) {
                /* 销售额详情 selected */
                val data = saleAdapter?.data
                // Keeps the checked metrics in grid order; header entries are included only if
                // they were flagged as checked.
                result = data?.filter { e -> e.isChecked }?.toMutableList()
                CacheConfigHelper.putCacheSale(CacheType.COUNT_SALE, result)
                onSaleCallBackListener?.let { if (result != null) it(result) }
            }
            countType?.let {
                //币种
                val currencyName = currencyAdapter?.checkPositionName ?: ""
                // The summary flag and the product tags with their checked flags are saved
                // together under the current countType.
                val summaryBean = SummaryBean(
                    switchButton.isChecked,
                    adapter?.data ?: mutableListOf()
                )
                CountHelper.saveSummary(it, summaryBean)
                // The today flag is saved only when the today section could have been shown, which
                // requires isToday to equal the literal "今日" and a non-null sumType.
                if (isToday == "今日") {
                    sumType?.let {
                        CountHelper.putCheckToday(it, switchTodayButton.isChecked)
                    }
                }

                cacheCurrency(currencyAdapter?.checkPositionName ?: "")
                // Pair of (checked sort position, sort name); the name is "" when the position
                // falls outside the list.
                val unitData = adapterSort?.checkPosition to adapterSort?.checkPositionName
                onUnitDataListener?.invoke(currencyName, unitData, summaryBean)
            }

            dismiss()
        }
    }

    fun setOnUnitDataListener(onUnitDataListener: (String, Pair<Int?, String?>, SummaryBean) -> Unit?) {
        this.onUnitDataListener = onUnitDataListener
    }

    fun setOnSaleCallBackListener(onSaleCallBackListener: (List<SaleFilter>) -> Unit?) {
        this.onSaleCallBackListener = onSaleCallBackListener
    }

    private fun initProductInfo(tvList: RecyclerView) {
        adapter = FilAdapter()
        adapter?.setOnItemClickListener { _, _, position ->
            val size = adapter?.data?.filter { it.isChecked }?.size ?: 0
            when {
                // At most two tags: with two already checked, tapping a third shows a toast and
                // leaves it unchanged, while tapping a checked one unchecks it.
                size == 2 && adapter?.getItem(position)?.isChecked == false -> "最多选择2个内容".toast()
                else -> {
                    adapter?.getItem(position)?.apply {
                        isChecked = !isChecked
                    }
                }
            }
            adapter?.notifyItemRangeChanged(position, 1)
        }
        tvList.layoutManager = GridLayoutManager(context, 3)
        tvList.adapter = adapter
        // Loads tags that setData stored before this adapter existed.
        adapter?.setList(mData)
    }

    private fun initSort() {
        rvSort?.layoutManager = GridLayoutManager(context, 3)
        // A null sortKey is searched as "-". If sumList is null the index is 0; if the key is
        // absent it is -1 and no cell is highlighted. For example, sortKey "b" in ["a","b"] gives
        // 1.
        val index = sumList?.indexOf(sortKey ?: "-") ?: 0
        adapterSort = SingleFilAdapter(index)
        rvSort?.adapter = adapterSort

        adapterSort?.setOnItemClickListener { _, _, position ->
            adapterSort?.checkPosition = position
        }
        adapterSort?.setList(sumList)
    }

    private fun initData(
        llToday: LinearLayout?,
        flLine: FrameLayout?,
        switchTodayButton: SwitchButton?,
        switchButton: SwitchButton,
        isSummary: Boolean
    ) {
        // The today row and its divider appear only for the literal "今日" combined with the VOLUME,
        // AMOUNT or ORDERS summary types; every other case hides both.
        if (isToday != "今日") {
            llToday?.visibility = View.GONE
            flLine?.visibility = View.GONE
        } else {
            when (sumType) {
                SummaryType.VOLUME,
                SummaryType.AMOUNT,
                SummaryType.ORDERS -> {
                    flLine?.visibility = View.VISIBLE
                    llToday?.visibility = View.VISIBLE
                    sumType?.run {
                        val isEnableToday = CountHelper.isCheckToday(this)
                        LogUtils.e("isEnableToday", isEnableToday)
                        // The cached today state is applied in code, so the switch listener
                        // changes only the colour and triggers no callback.
                        switchTodayButton?.isChecked = isEnableToday
                        if (isEnableToday) {
                            switchTodayButton?.setBackColorRes(R.color.c_b600)
                        } else switchTodayButton?.setBackColorRes(R.color.c_n400)
                    }
                }
                else -> {
                    llToday?.visibility = View.GONE
                    flLine?.visibility = View.GONE
                }
            }
        }
        // isSummary comes from the summary cache for countType; its colour is chosen from the same
        // cache lookup.
        switchButton.isChecked = isSummary
        countType?.let {
            if (CountHelper.isSummaryCache(it)) {
                switchButton.setBackColorRes(R.color.c_b600)
            } else switchButton.setBackColorRes(R.color.c_n400)
        }


//根据countType类型 管理 switchButton 和title的显示或者隐藏

        when (countType) {
            // MSKU and SKU counts have no summary switch. The title becomes INVISIBLE, which keeps
            // its space, while the title row and divider become GONE.
            CountType.MSKU, CountType.SKU -> {
                switchButton.visibility = View.GONE
                tvTitle?.visibility = View.INVISIBLE
                llTitle?.visibility = View.GONE
                flLine?.visibility = View.GONE
            }
            else -> {
                switchButton.visibility = View.VISIBLE
                tvTitle?.visibility = View.VISIBLE
                llTitle?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Assigned in initView and null until then.
     */
    private var tvTitle: TextView? = null
    private var btnReset: TextView? = null
    private var btnConfirm: TextView? = null
    private var llTitle: View? = null
    private var rvSort: RecyclerView? = null //排序列表--排序


    fun setOnSwitchListener(onSwitchListener: (Boolean) -> Unit?) {
        this.onSwitchListener = onSwitchListener
    }

    fun setOnResetListener(onResetListener: (Boolean) -> Unit?) {
        this.onResetListener = onResetListener
    }


    /**
     * Safe both before and after the views exist: the copy is kept for initProductInfo, and an
     * existing adapter is refreshed right away.
     */
    fun setData(mData: List<CountFilter>?) {
        this.mData = mData?.toMutableList()
        adapter?.setList(mData)
    }

    companion object {
        /**
         * Order matters: position 0 is what reset selects.
         */
        private val currencyList = listOf(
            "CNY", "USD", "EUR", "JPY", "AUD",
            "CAD", "MXN", "GBP", "INR", "AED",
            "SGD", "SAR", "BRL", "SEK", "PLN",
            "TRY"
        )

        /**
         * Read from the cache on each access, so it reflects the latest cacheCurrency call.
         */
        val currency: String
            get() = CountHelper.getCacheCurrency(CacheType.CURRENCY_COUNT)

        fun cacheCurrency(currency: String) {
            CountHelper.cacheCurrency(CacheType.CURRENCY_COUNT, currency)
        }
    }

    class FilAdapter :
        BaseQuickAdapter<CountFilter, BaseViewHolder>(R.layout.item_count_filter_layout) {
        /**
         * Checked cells get a tinted background with a 4dp right radius, blue text and a visible
         * fl_checked marker; unchecked cells hide the marker.
         */
        override fun convert(helper: BaseViewHolder, item: CountFilter) {
            val tvName = helper.getView<TextView>(R.id.tv_item)
            tvName.text = item.name
            if (item.isChecked) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.c_b600))
                tvName.setBackgroundExt(
                    backColor = Color.parseColor("#1A005BF5"),
                    Color.parseColor("#1A005BF5"),
                    leftRadius = 0.dp,
                    rightRadius = 4.dp
                )
                helper.setVisible(R.id.fl_checked, true)
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.black))
                tvName.setBackgroundExt(
                    ContextCompat.getColor(context, R.color.c_n100),
                    rightRadius = 4.dp
                )
                helper.setVisible(R.id.fl_checked, false)
            }
        }
    }

    class SaleFilAdapter :
        BaseMultiItemQuickAdapter<SaleFilter, BaseViewHolder>() {
        init {
            // Two item types: type 1 reuses the normal filter cell and type 2 uses the sale header
            // layout.
            addItemType(1, R.layout.item_count_filter_layout)
            addItemType(2, R.layout.item_sale_filter_layout)
        }
        override fun convert(helper: BaseViewHolder, item: SaleFilter) {
            // Type 2 rows only show their name and keep no checked styling.
            if (item.itemType == 2) {
                helper.setText(R.id.tv_name, item.name)
                return
            }
            val tvName = helper.getView<TextView>(R.id.tv_item)
            tvName.text = item.name
            if (item.isChecked) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.c_b600))
                tvName.setBackgroundExt(
                    backColor = Color.parseColor("#1A005BF5"),
                    Color.parseColor("#1A005BF5"),
                    leftRadius = 0.dp,
                    rightRadius = 4.dp
                )
                helper.setVisible(R.id.fl_checked, true)
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.black))
                tvName.setBackgroundExt(
                    ContextCompat.getColor(context, R.color.c_n100),
                    rightRadius = 4.dp
                )
                helper.setVisible(R.id.fl_checked, false)
            }
        }
    }

    /**
     * Tracks one checked position instead of per-item flags; the item whose layoutPosition equals
     * currentChecked is drawn as selected.
     */
    class SingleFilAdapter(private var currentChecked: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_count_filter_layout) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val tvName = helper.getView<TextView>(R.id.tv_item)
            tvName.text = item
            if (helper.layoutPosition == currentChecked) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.c_b600))
                tvName.setBackgroundExt(
                    backColor = Color.parseColor("#1A005BF5"),
                    ContextCompat.getColor(context, R.color.c_n100),
                    leftRadius = 0.dp,
                    rightRadius = 4.dp
                )
                helper.setVisible(R.id.fl_checked, true)
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.black))
                tvName.setBackgroundExt(
                    ContextCompat.getColor(context, R.color.c_n100),
                    rightRadius = 4.dp
                )
                helper.setVisible(R.id.fl_checked, false)
            }
        }

        var checkPosition: Int
            get() = currentChecked
            set(value) {
                // Both the new and the previous cell are redrawn so that exactly one shows as
                // selected; setting the same position redraws it twice.
                val tmp = currentChecked
                currentChecked = value
                notifyItemRangeChanged(value, 1)
                notifyItemRangeChanged(tmp, 1)
            }

        val checkPositionName: String
            get() = data.getOrNull(currentChecked) ?: ""
    }
}
