/*
 * Shows a two-pane country picker in a popup anchored to a view. The left list holds country
 * groups under an "all" header row; the right list holds the items of the chosen group, or of
 * every group, filtered by the search text, under a select-all header row. The selection lives in
 * checkedList and the per-group select-all flags in checkedState; each click handler edits these
 * and then redraws both adapters, whose convert methods read them. A checkbox switches between
 * single mode, where a tap reports the choice at once and closes, and multiple mode, where taps
 * toggle items until confirm. The mode is stored per type, and confirm also stores the chosen
 * items.
 */
package com.galvevo.erp.v2.ui.widget.ui.common.country

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.core.Cxt
import com.galvevo.core.tools.StringUtils
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.afterTextChange
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.common.ext.view.visible
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.ext.getDp
import com.galvevo.erp.v2.app.ext.gone
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.utils.KeyboardUtils
import com.galvevo.erp.v2.data.model.bean.CountryGroup
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.ui.widget.country.StoreList
import com.galvevo.erp.v2.ui.widget.ui.RecyclerViewCornerRadius
import com.blankj.utilcode.util.ScreenUtils
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The constructor's checkedListOb is only copied into checkedList in onCreate, so later edits
 * never touch the caller's list; type is used only to build the storage key for the
 * single/multiple mode.
 */
@SuppressLint("ViewConstructor")
class CountryMultiplePupPicker(
    context: Context, dataList: List<CountryGroup>,
    val checkedListOb: List<CountryItem>, private val type: Int,
) : PartShadowPopupView(context) {
    private val dataList: MutableList<CountryGroup> =
        dataList.toMutableList() //全部的列表，左右都用
    private lateinit var rvLeftList: RecyclerView
    private lateinit var rvList: RecyclerView
    private lateinit var tvConfirm: TextView
    private lateinit var etSearch: EditText
    private lateinit var switchButton: AppCompatCheckBox
    /**
     * Read at the moment of each selection event, so a listener set by chaining after showPop
     * still receives results.
     */
    private var onCallbackListener: ((List<CountryItem>) -> Unit)? = null
    private var originData = mutableListOf<CountryGroup>()//这个是原始list，用来存左侧list
    private lateinit var tvItemName: TextView
    private lateinit var ivChecked: ImageView
    /**
     * True means single mode. onCreate loads it from storage, and the switch listener flips it;
     * the adapters, corners and bottom bars all read it.
     */
    private var isSingle: Boolean = true
    private var leftAdapter: HeadSelectAdapter? = null
    private var rightAdapter: MultipleItemSelectAdapter? = null
    /**
     * The live selection. Item taps match entries by name, while the header and dot logic compare
     * by equality or by group.
     */
    private val checkedList = ArrayList<CountryItem>()
    private var leftCornerRadius: RecyclerViewCornerRadius? = null
    private var rightCornerRadius: RecyclerViewCornerRadius? = null
    /**
     * -1 means the "all" header row is chosen; otherwise it is an index into originData, not an
     * adapter position.
     */
    private var leftCheckPosition = -1
    /**
     * Key -1 is the "all" row and other keys are group indexes; a missing key is read as false
     * everywhere through ?: false.
     */
    private var checkedState = mutableMapOf<Int, Boolean>() // 存储每个item的选中状态
    private lateinit var bg1: View
    private lateinit var bg2: View
    private lateinit var bg3: View
    private var offsetLine: View? = null
    private lateinit var ivSearchClear: ImageView

    //单选时是否隐藏右侧的全部
    private var isHideAll = true

    companion object {
        /**
         * Builds and shows the popup, then returns it so the caller can chain setCallbackListener,
         * setShowListener or setOffset.
         */
        fun showPop(
            ctx: Context,
            attachView: View,
            data: List<CountryGroup>,
            checkList: List<CountryItem>,
            type: Int
        ): CountryMultiplePupPicker {
            val pupView = CountryMultiplePupPicker(ctx, data, checkList, type)

            // The popup callback forwards show and dismiss to onShowListener as true and false.
            val asCustom = XPopup.Builder(ctx)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        pupView.onShowListener?.invoke(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        pupView.onShowListener?.invoke(false)
                    }
                })
                .atView(attachView)
                .isLightStatusBar(true)
            val maxH = ScreenUtils.getScreenHeight()
            asCustom
                .maxHeight(0)
                .asCustom(pupView)
                .show()
            // The same instance that was passed to asCustom, so chained setters configure the
            // popup being shown.
            return pupView
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwindow_multiple_country_layout
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        // Clearing first keeps a second onCreate from adding the initial selection twice.
        checkedList.clear()
        checkedList.addAll(checkedListOb)
        // Defaults to single mode when nothing has been stored yet for this type.
        isSingle = getSelectSingleType(type, true)
        rvList = findViewById(R.id.rvList)
        rvLeftList = findViewById(R.id.rvLeftList)
        tvConfirm = findViewById(R.id.tv_confirm)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        etSearch = findViewById(R.id.et_search)
        switchButton = findViewById(R.id.ck_box)
        bg1 = findViewById(R.id.ll_bg1)
        bg2 = findViewById(R.id.ll_bg2)
        bg3 = findViewById(R.id.ll_bg3)
        ivSearchClear = findViewById(R.id.ivSearchClear)
        offsetLine = findViewById(R.id.offset_line)
        // originData feeds the left adapter and getChildList; dataList is still used for the group
        // indexes in selectAll and the first-entry loop.
        if (dataList.isNotEmpty()) {
            originData.addAll(dataList)
        }

        // Inflated with a null parent and added as a header, so it sits at adapter position 0 of
        // the left list.
        val headView = LayoutInflater.from(context)
            .inflate(R.layout.item_store_picker_left_head_layout, null)
        val tvLeftLeftHeadName = headView.findViewById<TextView>(R.id.tv_item_name)
        val llLeftBg = headView.findViewById<View>(R.id.ll_bg)
        //右侧全选
        val rightHeadView = LayoutInflater.from(context)
            .inflate(R.layout.item_home_store_picker_head_layout, null)
        tvItemName = rightHeadView.findViewById(R.id.tv_item_name)
        ivChecked = rightHeadView.findViewById(R.id.iv_checked)
        // Set before the change listener is attached below, so it does not clear data or track a
        // click.
        switchButton.isChecked = !isSingle
        // 首次进入处理
        if (isSingle) {
            // Only sizes are compared: with leftCheckPosition at -1, getChildList returns every
            // item across all groups.
            if (getChildList().size == checkedList.size) {//如果已经选中全部
                selectAll(false)
                checkedState[-1] = true
            } else {
                checkedState[-1] = false
                // Marks a group as fully selected when every one of its items is in checkedList.
                // For example, with groups {A,B} and {C} and checkedList [A,B], group 0 becomes
                // true and group 1 false.
                dataList.forEachIndexed { index, groupBean ->
                    if (groupBean.list != null) {
                        // With exactly one checked item no group flag is written, so every group
                        // reads as not fully selected.
                        if (checkedList.size != 1) {//单选的里面已经有一半的了
                            checkedState[index] = checkedList.containsAll(groupBean.list!!)
                        }
                    }
                }
            }
        } else {
            // Selecting every item in multiple mode sets the "all" flag and every group flag to
            // true.
            if (getChildList().size == checkedList.size) {//多选全部了
                selectAll(true)
            }
        }

        initCorner()

        // 创建adapter对象并给左侧列表设置adapter
        leftAdapter = HeadSelectAdapter().apply {
            // The header is added after setList, but the adapter still places it before the data
            // rows.
            rvLeftList.init(adapter = this)
            setList(originData)
            addHeaderView(headView)
        }
        llLeftBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // The right header is the select-all row; notifyAdapter skips it by starting at position
        // 1.
        rightAdapter = MultipleItemSelectAdapter().apply {
            addHeaderView(rightHeadView)
            rvList.init(adapter = this)
        }

        rightAdapter?.setList(getChildList())
        // 设置左侧菜单点击监听事件
        leftAdapter?.setOnItemClickListener { adapter, view, position ->
            leftCheckPosition = position
            // Redraws every left row, because the rounded backgrounds of the rows next to the
            // chosen one also change.
            adapter.notifyDataSetChanged()
            // Group 0 sits right below the "all" header, so the header gets the bottom-right
            // rounded background, just as HeadSelectAdapter gives to the row above the chosen one.
            if (leftCheckPosition == 0) {
                llLeftBg.setBackgroundResource(R.drawable.bg_f5f5f5_radius8_bottom_right)
            } else {
                llLeftBg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_f5f5f5))
            }
            rightAdapter?.setList(getChildList())
            // Restores this group's select-all mark from checkedState instead of recomputing it
            // from checkedList.
            setSelectAllChecked(checkedState[leftCheckPosition] ?: false)

            // isHideAll stays true in this class, so the select-all row is shown only in multiple
            // mode after a group tap.
            if (isSingle && isHideAll) {//单选
                rightHeadView.visibility = View.GONE
            } else {//多选
                rightHeadView.visibility = View.VISIBLE
            }
            // Stores the current mode each time a group is chosen.
            setSelectSingleType(type, isSingle)
        }

        // 设置右侧菜单点击监听事件
        rightAdapter?.setOnItemClickListener { adapter, view, position ->
            val i = rightAdapter?.getItem(position)
            if (i != null) {
                // In single mode a tap reports the selection and closes at once; nothing is
                // written under "storeBean".
                if (isSingle) {
                    if (checkedList.contains(i)) {//已经选中了
                        // When everything was selected, tapping a checked item narrows the
                        // selection to it; otherwise tapping the one checked item clears it.
                        if (checkedState[-1] == true) {//已经是全选了
                            checkedList.clear()
                            checkedList.add(i)
                            onCallbackListener?.invoke(checkedList)
                        } else {
                            checkedList.clear()
                            onCallbackListener?.invoke(checkedList)
                        }
                    } else {//未选中
                        checkedList.clear()
                        checkedList.add(i)
                        onCallbackListener?.invoke(checkedList)
                    }
                    // Stores single mode before closing, so the next opening starts in single
                    // mode.
                    setSelectSingleType(type, true)
                    dismiss()
                } else {
                    // Toggles by name. For example, with checkedList [A,B], tapping B leaves [A];
                    // tapping C gives [A,B,C].
                    val singleList = ArrayList<CountryItem>()
                    singleList.addAll(checkedList.filter { it.name == i.name })
                    if (singleList.size > 0) { // 有设置选中 则清空
                        //移除
                        checkedList.removeAll { it.name == i.name }
                    } else {
                        checkedList.add(i)
                    }
                    // The group's flag is recomputed against the filtered child list, so during a
                    // search it reflects only the visible items.
                    checkedState[leftCheckPosition] =
                        checkedList.containsAll(getChildList())
                    setSelectAllChecked(checkedState[leftCheckPosition] ?: false)
                    calculatedQt()
                }
                // Redraws the left list so each group's dot shows whether it still holds any
                // checked item.
                leftAdapter?.notifyDataSetChanged()
                notifyAdapter()
            }
        }

        // isPressed is true only for a user tap, so programmatic changes keep the selection and
        // only switch mode, corners and bottom bars.
        switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                clearData() // 只有需要清除并且当前动作为点击事件触发的情况 才需要情况数据并且通知数据刷新
            }
            // A checked switch means multiple mode.
            isSingle = !isChecked
            initCorner()
            setBottomVisible()
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        //全部
        tvLeftLeftHeadName?.clickNoRepeat {
            // The "all" row always shows the select-all header, even in single mode.
            rightHeadView.visibility = View.VISIBLE
            leftCheckPosition = -1
            llLeftBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            leftAdapter?.notifyDataSetChanged()
            rightAdapter?.setList(getChildList())
            setSelectAllChecked(checkedState[-1] ?: false)
        }
        //切换全选
        rightHeadView.clickNoRepeat {
            // Flips the flag of the current group, or of the "all" entry when leftCheckPosition is
            // -1.
            val isCheck = !(checkedState[leftCheckPosition] ?: false)
            checkedState[leftCheckPosition] = isCheck
            // 更新 checkedList 并刷新 adapter
            val isAll = checkedState[leftCheckPosition] ?: false
            // From the "all" row, selectAll pushes the same value to every group; from a single
            // group, the "all" flag is cleared.
            if (leftCheckPosition == -1) {
                selectAll(isAll)
            } else {
                checkedState[-1] = false
            }
            // An unchecked switch is single mode: the whole visible list, or nothing, becomes the
            // result, is reported and the popup closes.
            if (!switchButton.isChecked) {
                setSelectSingleType(type, true)
                if (isAll) {//如果是全选
                    checkedList.clear()
                    var singleList = ArrayList<CountryItem>()
                    singleList.addAll(getChildList())
                    checkedList.addAll(singleList)
                    onCallbackListener?.invoke(singleList)
                    dismiss()
                } else {
                    checkedList.clear()
                    onCallbackListener?.invoke(checkedList)
                    dismiss()
                }
            } else {
                // Removing the visible items first and then adding them back keeps them from
                // appearing twice in checkedList.
                if (isAll) {
                    ivChecked.visible()
                    checkedList.removeAll { getChildList().contains(it) }
                    checkedList.addAll(getChildList())
                } else {
                    ivChecked.gone()
                    checkedList.removeAll { getChildList().contains(it) }
                }
                notifyAdapter()
                calculatedQt()
            }
            setSelectAllChecked(isAll)
        }

        // Resets the selection and shows every item, but leaves the popup open and calls no
        // listener.
        tvCancel?.clickNoRepeat {
            leftCheckPosition = -1
            selectAll(false)
            setSelectAllChecked(false)
            checkedList.clear()
            rightAdapter?.setList(getChildList())
            rightAdapter?.notifyDataSetChanged()
            tvConfirm.text = "确定"
        }

        //搜索
        etSearch.afterTextChange { s ->
            if (StringUtils.isNotEmpty(s)) {
                ivSearchClear.visibility = View.VISIBLE
            } else {
                ivSearchClear.visibility = View.GONE
            }
            // Refilters on every text change, since getChildList reads the search text itself.
            rightAdapter?.setList(getChildList())
        }

        ivSearchClear.setOnClickListener {
            etSearch.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Stores false as the mode for this type, reports checkedList itself rather than a copy,
        // and saves it under "storeBean".
        tvConfirm.clickNoRepeat {
            setSelectSingleType(type, false)
            dismiss()
            onCallbackListener?.invoke(checkedList)
            saveBean(checkedList)
        }

        calculatedQt()
        setBottomVisible()
        // Delayed so the focus and keyboard are dropped after layout.
        postDelayed({
            etSearch.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }, 50)

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapter() {
        // Starts at 1 to skip the header row. For example, a header plus 5 items gives itemCount
        // 6, so rows 1 to 5 are redrawn.
        rightAdapter?.notifyItemRangeChanged(1, rightAdapter?.itemCount!! - 1)
    }

    private fun selectAll(isAll: Boolean) {
        checkedState[-1] = isAll
        // Every group index gets the same flag as the "all" entry.
        dataList.forEachIndexed { index, groupBean ->
            checkedState[index] = isAll
        }
        // The header mark is shown whether isAll is true or false; callers that pass false then
        // call setSelectAllChecked(false) or reset the mark from checkedState.
        setSelectAllChecked(true)
    }

    private fun initCorner() {
        // Single mode rounds the inner corners of both lists; multiple mode removes those
        // decorations.
        if (isSingle) {
            if (leftCornerRadius == null) {
                leftCornerRadius = RecyclerViewCornerRadius(rvLeftList)
            }
            leftCornerRadius!!.setCornerRadius(0, 0, 0, getDp(8))
            rvLeftList.addItemDecoration(leftCornerRadius!!)
            if (rightCornerRadius == null) {
                rightCornerRadius = RecyclerViewCornerRadius(rvList)
            }
            rightCornerRadius!!.setCornerRadius(0, 0, getDp(8), getDp(0))
            rvList.addItemDecoration(rightCornerRadius!!)
        } else {
            leftCornerRadius?.let {
                rvLeftList.removeItemDecoration(it)
            }
            rightCornerRadius?.let {
                rvList.removeItemDecoration(it)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        KeyboardUtils.hideSoftInput(this)
    }


    /**
     * Builds the right list from the current group, or all groups at -1, then keeps the items
     * whose name contains the search text, ignoring case; an empty search keeps every item.
     */
    private fun getChildList(): List<CountryItem> {
        val list = ArrayList<CountryItem>()
        if (leftCheckPosition == -1) {//全部
            originData.forEach {
                if (it.list != null)
                    list.addAll(it.list!!)
            }
        } else {//某个区域的
            // An index past the end of originData yields an empty list instead of throwing.
            if (originData.size < leftCheckPosition + 1) {
                return ArrayList()
            }
            if (originData[leftCheckPosition].list != null)
                list.addAll(originData[leftCheckPosition].list!!)
        }
        //返回过滤
        return list.filter { it.name.contains(etSearch.text.toString(), true) }.toMutableList()
    }

    //计算一下当前选中了几个
    private fun calculatedQt() {
        // For example, three checked items show "确定(3)" and none shows "确定".
        tvConfirm.text = if (checkedList.isNotEmpty()) "确定(${checkedList.size})" else "确定"
    }

    /**
     * Colours and ticks the select-all header row; it never changes checkedList.
     */
    private fun setSelectAllChecked(b: Boolean) {
        if (b) {
            tvItemName.setTextColor(Cxt.getColor(R.color.c_blue_3370FF))
            ivChecked.visible()
        } else {
            tvItemName.setTextColor(Cxt.getColor(R.color.c_font1_0B1019))
            ivChecked.gone()
        }
    }

    private fun setBottomVisible() {
        // Single mode shows bg1 only, and multiple mode shows bg2 and bg3.
        if (isSingle) {
            bg1.visible()
            bg2.gone()
            bg3.gone()
        } else {
            bg1.gone()
            bg2.visibility = View.VISIBLE
            bg3.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the offset line and returns this for chaining.
     */
    fun setOffset(offset: Int): CountryMultiplePupPicker {
        offsetLine?.visibility = View.VISIBLE
        return this
    }

    private fun clearData() {
        selectAll(false)
        setSelectAllChecked(false)
        checkedList.clear()
        tvConfirm.text = "确定"
        rightAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns this so it can be chained after showPop.
     */
    fun setCallbackListener(onCallbackListener: (List<CountryItem>) -> Unit): CountryMultiplePupPicker {
        this.onCallbackListener = onCallbackListener
        return this
    }

    /**
     * Called with true on show and false on dismiss by the callback set up in showPop.
     */
    private var onShowListener: ((Boolean) -> Unit)? = null

    fun setShowListener(onShowListener: (Boolean) -> Unit): CountryMultiplePupPicker {
        this.onShowListener = onShowListener
        return this
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * The key includes type, so pickers with different types remember their modes separately.
     */
    private fun setSelectSingleType(type: Int, isSingle: Boolean) {
        MmkvHelper.getInstance().putBoolean("CountrySelectType${type}", isSingle)
    }

    private fun getSelectSingleType(type: Int, default: Boolean): Boolean {
        return MmkvHelper.getInstance().getBoolean("CountrySelectType${type}", default)
    }

    /**
     * Wraps the list in StoreList and stores it under the fixed key "storeBean", which each
     * confirm overwrites.
     */
    private fun saveBean(mutableList: List<CountryItem>) {
        val list = StoreList(mutableList)
        MmkvHelper.getInstance().putObject("storeBean", list)
    }

    /**
     * 左边的 区域
     */
    inner class HeadSelectAdapter(val color: Int? = null) :
        BaseQuickAdapter<CountryGroup, BaseViewHolder>(R.layout.item_store_picker_left_head_layout) {

        /**
         * Colours each group row from leftCheckPosition and shows a dot when any checked item
         * belongs to the group.
         */
        override fun convert(holder: BaseViewHolder, item: CountryGroup) {
            val tvItem = holder.getView<TextView>(R.id.tv_item_name)
            val llBg = holder.getView<View>(R.id.ll_bg)
            val dot = holder.getView<View>(R.id.iv_dot)
            // layoutPosition minus 1 skips the header. For example, with leftCheckPosition 2, row
            // 2 is white, row 1 gets the bottom-right rounded background and row 3 the top-right
            // one; with -1, row 0 gets the top-right one below the "all" header.
            if (leftCheckPosition == holder.layoutPosition - 1) {
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else if (leftCheckPosition - 1 == holder.layoutPosition - 1) {
                llBg.setBackgroundResource(R.drawable.bg_f5f5f5_radius8_bottom_right)
            } else if (leftCheckPosition + 1 == holder.layoutPosition - 1) {
                llBg.setBackgroundResource(R.drawable.bg_f5f5f5_radius8_top_right)
            } else {
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_f5f5f5))
            }
            tvItem.text = if (!TextUtils.isEmpty(item.chinese)) item.chinese else ""
            val singleList = ArrayList<CountryItem>()
            // Matches a checked item's group field against the group's name, not its shown chinese
            // text.
            singleList.addAll(checkedList.filter { it.group == item.name })
            if (singleList.size > 0) { // checkedList 包含了 当前区域的item
                dot.visibility = View.VISIBLE
            } else {
                dot.visibility = View.INVISIBLE
            }
            // In single mode, several checked items mean a whole-selection state, so no group
            // shows a dot.
            if (isSingle && checkedList.size > 1) {
                dot.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 右边
     */
    inner class MultipleItemSelectAdapter(val color: Int? = null) :
        BaseQuickAdapter<CountryItem, BaseViewHolder>(R.layout.item_popwindow_multiple_v2_layout) {

        /**
         * Ticks an item when checkedList holds an entry with the same name.
         */
        override fun convert(holder: BaseViewHolder, item: CountryItem) {
            val tvItem = holder.getView<TextView>(R.id.tv_item_name)
            val value = item.name
            val ivChecked = holder.getView<View>(R.id.iv_checked)
            val singleList = ArrayList<CountryItem>()
            singleList.addAll(checkedList.filter { it.name == item.name })
            if (singleList.size > 0) { // checkedList 包含了 当前选中的item
                // In multiple mode every match is ticked; in single mode a match is ticked only
                // when it is the sole checked item.
                if (!isSingle) {
                    holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_blue_3370FF))
                    ivChecked.visible()
                } else if (1 == checkedList.size) {
                    holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_blue_3370FF))
                    ivChecked.visible()
                } else {
                    holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_font1_0B1019))
                    ivChecked.gone()
                }
            } else {
                holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_font1_0B1019))
                ivChecked.gone()
            }
            tvItem.text = if (TextUtils.isEmpty(value)) "" else value
        }
    }
}
