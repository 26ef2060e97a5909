/*
 * Shows a two-pane country picker in an XPopup part-shadow popup: country groups on the left, the
 * items of the chosen group (or of every group) on the right, filtered by a search box. The user
 * edits a working copy of the passed-in selection, and the mode checkbox switches between single
 * and multiple choice. A select-all header row and a per-group map of "fully selected" flags keep
 * the header, the left dots and the confirm count in step. Single picks report and close at once.
 * Confirm reports the list, a display label and comma-joined mids through the callback, and stores
 * the list in MMKV.
 */
package com.galvevo.erp.v2.ui.widget.country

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
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.widget.ui.RecyclerViewCornerRadius
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * The mode flag is kept in MMKV per countryKeySub.cacheName, but it is written only when
 * isCacheDate is true; it is read in every case.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class CountryMultiplePupPickerHelper(
    context: Context,
    dataList: MutableList<CountryGroup>,
    private val checkedListOb: MutableList<CountryItem>,
    private val countryKeySub: CacheType,
    val isCacheDate: Boolean
) : PartShadowPopupView(context) {

    companion object {
        /**
         * 参数说明
         * @param attachView 目标View
         * @param data 国家分组列表
         * @param checkList 已选中的国家列表
         */
        fun showPop(
            ctx: Context, attachView: View, data: MutableList<CountryGroup>,
            checkList: MutableList<CountryItem>, countryKeySub: CacheType,
            isCacheDate: Boolean = true,
        ): CountryMultiplePupPickerHelper {
            val helper =
                CountryMultiplePupPickerHelper(ctx, data, checkList, countryKeySub, isCacheDate)
            // The show and dismiss events are passed on to the helper's onShowListener, so a
            // listener set later by chaining still gets them because it is read at call time.
            val builder = XPopup.Builder(ctx).setPopupCallback(
                object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        helper.onShowListener?.invoke(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        helper.onShowListener?.invoke(false)
                    }
                }
            ).atView(attachView).isLightStatusBar(true).animationDuration(300).isClickThrough(true)
            ScreenUtils.getScreenHeight()
            // The popup is anchored to attachView and allows clicks through; the helper is
            // returned so callers can chain setCallbackListener, setShowListener and setOffset.
            builder.maxHeight(0).asCustom(helper).show()
            return helper
        }
    }


    private lateinit var switchButton: AppCompatCheckBox
    private lateinit var bg1: View
    private lateinit var bg2: View
    private lateinit var bg3: View
    private lateinit var tvConfirm: TextView
    private lateinit var etSearch: EditText
    private lateinit var tvItemName: TextView
    private lateinit var ivChecked: ImageView
    private var offsetLine: View? = null
    /**
     * The callback gets the checked items, the label built by doClick and the mids string built by
     * setMids.
     */
    private var onCallbackListener: ((List<CountryItem>, String, String) -> Unit)? = null
    private var onShowListener: ((Boolean) -> Unit)? = null
    private var leftAdapter: HeadSelectAdapter? = null
    private var rightAdapter: MultipleItemSelectAdapter? = null
    /**
     * This is the working copy of the selection; it is refilled from checkedListOb in onCreate and
     * is the list passed to the callback.
     */
    private var checkedList: MutableList<CountryItem> = ArrayList()
    private val dataList: MutableList<CountryGroup>
    private var originData: MutableList<CountryGroup> = ArrayList()

    /**
     * True means single choice; the checkbox shows the opposite, so checked means multiple choice.
     */
    private var isSingle = true
    /**
     * -1 stands for the "all" entry above the groups, and any other value is an index into
     * originData. The same -1 key in checkedState means every item is selected.
     */
    private var leftCheckPosition = -1

    /**
     * 分组选中的原数据
     */
    private val checkedState: MutableMap<Int, Boolean> = mutableMapOf()

    //刷新下adapter
    private fun notifyAdapter() {
        // Starts at 1 so the select-all header at adapter position 0 is skipped; the count
        // itemCount - 1 then covers every data row.
        rightAdapter?.notifyItemRangeChanged(1, (rightAdapter?.itemCount ?: 1) - 1)
    }

    private fun selectAll(isSelect: Boolean) {
        // Sets the "all" flag and the flag of every group index to the same value, so later group
        // clicks read a consistent header state.
        checkedState[-1] = isSelect
        dataList.forEachIndexed { index, _ ->
            checkedState[index] = isSelect
        }
        setSelectAllChecked(isSelect = true)
    }

    private lateinit var rvList: RecyclerView
    private lateinit var rvLeftList: RecyclerView

    init {
        // The constructor list is copied, so later edits here do not change the caller's list.
        this.dataList = dataList.toMutableList()
    }

    /**
     * This flag is never changed here, so the select-all header stays hidden on group clicks in
     * single mode.
     */
    private var isHideAll = true

    override fun onCreate() {
        super.onCreate()
        // Edits go to this copy only; the caller's checkedListOb is left untouched.
        checkedList.clear()
        checkedList.addAll(checkedListOb)
        // Defaults to single mode when nothing has been cached for this cacheName.
        isSingle = getSelectSingleType(countryKeySub.cacheName, true)
        rvList = findViewById(R.id.rvList)
        rvLeftList = findViewById(R.id.rvLeftList)
        tvConfirm = findViewById(R.id.tv_confirm)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        etSearch = findViewById(R.id.et_search)
        switchButton = findViewById(R.id.ck_box)
        bg1 = findViewById(R.id.ll_bg1)
        bg2 = findViewById(R.id.ll_bg2)
        bg3 = findViewById(R.id.ll_bg3)
        val ivSearchClear = findViewById<ImageView>(R.id.ivSearchClear)
        offsetLine = findViewById(R.id.offset_line)
        // originData must be filled before childList is first read below, because childList builds
        // its items from originData and the search text.
        if (!this.dataList.isNullOrEmpty()) {
            originData.addAll(this.dataList)
        }
        //顶部汇总
        val allItemView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_store_picker_left_head_layout, null)
        val tvName = allItemView.findViewById<TextView>(R.id.tv_item_name)
        val llBg = allItemView.findViewById<View>(R.id.ll_bg)
        //右侧全选头部
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_home_store_picker_head_layout, null)
        tvItemName = view.findViewById(R.id.tv_item_name)
        ivChecked = view.findViewById(R.id.iv_checked)

        // This is set before the change listener is attached, so it does not trigger clearData or
        // the persistence in that listener.
        switchButton.isChecked = !isSingle
        if (isSingle) {
            // Sizes are compared, not contents. If the selection is as large as the full list,
            // only the "all" flag is set; otherwise each group whose items are all checked is
            // flagged.
            if (childList.size == checkedList.size) {
                selectAll(false)
                checkedState[-1] = true
            } else {
                checkedState[-1] = false
                dataList.forEachIndexed { i, group ->
                    val list = group.list
                    // When exactly one item is checked, no group is flagged, so a single pick is
                    // not shown as a whole-group selection.
                    if (list != null && checkedList.size != 1) {
                        checkedState[i] = checkedList.containsAll(list)
                    }
                }
            }
        } else {
            // In multiple mode a full-size selection marks "all" and every group as selected.
            if (childList.size == checkedList.size) {
                selectAll(true)
            }
        }

        initCorner()
        leftAdapter = HeadSelectAdapter()
        // The left list shows originData with the "all" row added as a header; the right list gets
        // its own select-all header before its data.
        rvLeftList.init(leftAdapter, true)
        leftAdapter?.let {
            it.setList(originData)
            it.addHeaderView(allItemView)
        }

        llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        rightAdapter = MultipleItemSelectAdapter()
        rightAdapter?.addHeaderView(view)
        rvList.init(rightAdapter, true)
        rightAdapter?.setList(childList)
        //左侧点击全部 校验是否全选
        leftAdapter?.setOnItemClickListener { adapter, _, position ->
            leftCheckPosition = position
            // The whole left list is redrawn so the selected row and its neighbours pick up the
            // new backgrounds.
            adapter.notifyDataSetChanged()
            // When the first group is chosen, the "all" header sits just above it and gets the
            // bottom-rounded background; otherwise it is grey.
            if (leftCheckPosition == 0) {
                llBg.setBackgroundResource(R.drawable.bg_f5f5f5_radius8_bottom_right)
            } else {
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_n150))
            }
            // childList now returns only the chosen group's items, still filtered by the search
            // text.
            rightAdapter?.setList(childList)
            val boolean = checkedState[leftCheckPosition] ?: false
            setSelectAllChecked(isSelect = boolean)
            // In single mode the select-all header is hidden for a single group, so only
            // individual items can be picked.
            if (isSingle && isHideAll) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
        // In single mode a tap decides the selection, reports it and closes. In multiple mode it
        // toggles the item and updates the group flag and the confirm count.
        rightAdapter?.setOnItemClickListener { adapter, _, position ->
            rightAdapter?.getItem(position)?.let { item ->
                if (isSingle) {
                    //单选
                    if (checkedList.contains(item)) {
                        // If the item was already checked while "all" was set, the selection
                        // shrinks to just this item. If it was checked alone, the tap clears it
                        // and an empty list is reported.
                        if (checkedState[-1] == true) {
                            checkedList.clear()
                            checkedList.add(item)
                            doClick()
                        } else {
                            checkedList.clear()
                            doClick()
                        }
                    } else {
                        checkedList.clear()
                        checkedList.add(item)
                        doClick()
                    }
                    // The single mode is saved after doClick has run, and the popup closes without
                    // the confirm button.
                    setSelectSingleType(countryKeySub.cacheName, true)
                    dismiss()
                } else {
                    //多选
                    val checkedListOther = checkedList.filter { it.name == item.name != false }
                    // Items are matched by name, not by identity, so every entry with the same
                    // name is removed together.
                    if (checkedListOther.isNotEmpty()) {
                        checkedList.removeAll { it.name == item.name != false }
                    } else {
                        checkedList.add(item)
                    }
                    // Example: a group of 3 items with 2 checked gives false; checking the third
                    // gives true and lights the header.
                    checkedState[leftCheckPosition] = checkedList.containsAll(childList)
                    setSelectAllChecked(isSelect = checkedState[leftCheckPosition] ?: false)
                    calculatedQt()
                }
                leftAdapter?.notifyDataSetChanged()
                notifyAdapter()
            }
        }
        //单、多选切换
        switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // isPressed limits the clearing to toggles made by the user's touch.
                clearData()
            }
            isSingle = !isChecked
            initCorner()
            setBottomVisible()
            // In single mode the header is hidden while a group is chosen and shown on "all";
            // multiple mode always shows it.
            if (isSingle) {
                if (leftCheckPosition != -1) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
            } else {
                view.visibility = View.VISIBLE
            }
            LogUtils.e("isSingle", isSingle, "leftCheckPosition", leftCheckPosition)
            setSelectAllChecked(isSelect = checkedState[leftCheckPosition] ?: false)
            notifyData()
            setSelectSingleType(countryKeySub.cacheName, isSingle)
        }

        // Tapping the "all" row goes back to index -1, so the right list shows every group's items
        // and the header reads the -1 flag.
        tvName?.clickNoRepeat {
            view.visibility = View.VISIBLE
            leftCheckPosition = -1
            llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            leftAdapter?.notifyDataSetChanged()
            rightAdapter?.setList(childList)
            setSelectAllChecked(isSelect = checkedState[-1] ?: false)
        }
        //全选头部点击
        view.clickNoRepeat {
            // The flag for the current position is toggled. On "all" the new value is spread to
            // every group; on a group it clears the "all" flag.
            val select = checkedState[leftCheckPosition] ?: false
            checkedState[leftCheckPosition] = !select
            val boolean = checkedState[leftCheckPosition] ?: false
            if (leftCheckPosition == -1) {
                selectAll(isSelect = boolean)
            } else {
                checkedState[-1] = false
            }
            // An unchecked box means single mode. A select-all there replaces the selection with
            // the visible items, or empties it, then reports and closes at once.
            if (!switchButton.isChecked) {// 单选模式点击全选
                setSelectSingleType(countryKeySub.cacheName, true)
                if (boolean) {
                    checkedList.clear()
                    val list: MutableList<CountryItem> = ArrayList()
                    list.addAll(childList)
                    checkedList.addAll(list)
                    doClick()
                    dismiss()
                } else {
                    checkedList.clear()
                    doClick()
                    dismiss()
                }
                //选中分组时
                if (leftCheckPosition >= 0) {
                    // These lines run after dismiss and only reset the header look when a group
                    // was chosen.
                    ivChecked.gone()
                    tvItemName.setTextColor(Cxt.getColor(R.color.c_font1_0B1019))
                }
            } else { // 多选模式点击全选
                if (boolean) {
                    ivChecked.visible()
                    // Removing the visible items before adding them back prevents duplicates. Only
                    // items that match the current search are added or removed.
                    checkedList.removeAll { childList.contains(it) }
                    checkedList.addAll(childList)
                } else {
                    tvItemName.setTextColor(Cxt.getColor(R.color.c_font1_0B1019))
                    ivChecked.gone()
                    checkedList.removeAll { childList.contains(it) }
                }
                notifyAdapter()
                calculatedQt()
            }
            setSelectAllChecked(boolean)
        }
        //重置
        tvCancel?.clickNoRepeat {
            // Reset returns to "all", clears every flag and the selection, and puts the confirm
            // label back without its count.
            leftCheckPosition = -1
            selectAll(false)
            setSelectAllChecked(isSelect = false)
            checkedList.clear()
            val list: MutableList<CountryItem> = ArrayList()
            list.addAll(childList)
            rightAdapter?.setList(list)
            rightAdapter?.notifyDataSetChanged()
            leftAdapter?.notifyDataSetChanged()
            setSelectAllChecked(isSelect = checkedState[leftCheckPosition] ?: false)
            tvConfirm.text = "确定"
        }
        //搜索
        etSearch.afterTextChange {
            // StringUtils.isNotEmpty decides whether the clear icon is shown; the right list is
            // then rebuilt from the filtered childList.
            if (StringUtils.isNotEmpty(it)) {
                ivSearchClear.visibility = View.VISIBLE
            } else {
                ivSearchClear.visibility = View.GONE
            }
            rightAdapter?.setList(childList)
        }
        //清空搜索
        ivSearchClear.setOnClickListener {
            etSearch.setText("")
        }
        //确定
        tvConfirm.clickNoRepeat {
            // Confirm saves multiple mode, reports the selection and then stores it with saveBean.
            setSelectSingleType(countryKeySub.cacheName, false)
            dismiss()
            doClick()
            saveBean(checkedList)
        }
        calculatedQt()
        setBottomVisible()
        // The short delay lets the popup finish laying out before focus is dropped and the
        // keyboard is hidden.
        postDelayed({
            etSearch.clearFocus()
            KeyboardUtils.hideSoftInput(this@CountryMultiplePupPickerHelper)
        }, 50)
    }

    private fun doClick() {
        // The label starts as the plain default and stays that way when nothing is checked.
        var platformName = "国家"
        if (checkedList.isNotEmpty()) {
            // The persisted mode is read here, not isSingle, so the label follows whatever
            // setSelectSingleType last stored. In cached single mode, more than one item keeps the
            // default label.
            val selectSingleType = getSelectSingleType(countryKeySub.cacheName, false)
            val size = checkedList.size
            if (selectSingleType) {
                if (size == 1) {
                    val next = checkedList.first()
                    platformName =
                        if (TextUtils.isEmpty(next.name) || next.name == "国家") "国家(1)" else
                            "${next.name}"
                }
            } else {
                platformName = if (size == 1) {
                    val next = checkedList.first()
                    if (TextUtils.isEmpty(next.name) || next.name == "国家") "国家(1)" else "${next.name}"
                } else {
                    "国家($size)"
                }
            }
        }
        // Example: three checked items in multiple mode give the label with (3) and a mids string
        // such as "a,b,c".
        val setMids = setMids(checkedList)
        onCallbackListener?.invoke(checkedList, platformName, setMids)
    }

    private fun setMids(list: List<CountryItem>?): String {
        val stringBuilder = StringBuilder()
        // Each mid is trimmed, and a comma is added between items but not after the last one.
        list?.forEachIndexed { index, item ->
            stringBuilder.append(item.mid?.trim())
            if (index < list.size - 1) {
                stringBuilder.append(",")
            }
        }
        // An empty or null list gives an empty string.
        return if (!list.isNullOrEmpty()) stringBuilder.toString() else ""
    }

    fun notifyData() {
        leftCheckPosition = leftCheckPosition
        // Public refresh: it redraws the left list, rebuilds the right list for the current
        // position and syncs the header.
        leftAdapter?.notifyDataSetChanged()
        rightAdapter?.setList(childList)
        setSelectAllChecked(isSelect = checkedState[leftCheckPosition] ?: false)
    }

    private var leftCornerRadius: RecyclerViewCornerRadius? = null
    private var rightCornerRadius: RecyclerViewCornerRadius? = null
    private fun initCorner() {
        // Rounded decorations are created once and reused. In single mode they are added to both
        // lists; in multiple mode they are removed.
        if (isSingle) {
            //左侧圆角
            if (leftCornerRadius == null) {
                leftCornerRadius = RecyclerViewCornerRadius(rvLeftList)
            }
            leftCornerRadius?.setCornerRadius(0, 0, 0, getDp(8))
            leftCornerRadius?.let { rvLeftList.addItemDecoration(it) }
            //右侧圆角
            if (rightCornerRadius == null) {
                rightCornerRadius = RecyclerViewCornerRadius(rvList)
            }
            rightCornerRadius?.setCornerRadius(0, 0, getDp(8), getDp(0))
            rightCornerRadius?.let { rvList.addItemDecoration(it) }
        } else {
            leftCornerRadius?.let { rvLeftList.removeItemDecoration(it) }
            rightCornerRadius?.let { rvList.removeItemDecoration(it) }
        }
    }

    override fun onShow() {
        super.onShow()
        // The keyboard is hidden again each time the popup is shown.
        KeyboardUtils.hideSoftInput(this)
    }


    private val childList: MutableList<CountryItem>
        get() {
            // Each access builds a new list, so callers can hand it to setList without sharing it
            // with the adapter.
            val list: MutableList<CountryItem> = ArrayList()
            if (leftCheckPosition == -1) {
                for (group in originData) {//全部
                    group.list?.let { list.addAll(it) }
                }
            } else {
                // A position past the end of originData gives an empty list instead of throwing.
                if (originData.size < leftCheckPosition + 1) {
                    return ArrayList()
                }
                val listTemp = originData[leftCheckPosition].list
                listTemp?.let { list.addAll(it) }
            }

            val temp = mutableListOf<CountryItem>()
            for (item in list) {
                // The match ignores case and looks for the search text anywhere in the name; an
                // empty search keeps every item.
                if (item.name.contains(etSearch.text.toString(), true)) {
                    temp.add(item)
                }
            }
            return temp
        }

    private fun calculatedQt() {
        // Example: four checked items give the label with (4), and an empty selection drops the
        // count.
        tvConfirm.text = if (checkedList.isNotEmpty()) "确定(${checkedList.size})" else "确定"
    }

    private fun setSelectAllChecked(isSelect: Boolean) {
        // In single mode the header always looks unselected, whatever isSelect is.
        if (isSingle) {
            tvItemName.setTextColor(Cxt.getColor(R.color.c_font1_0B1019))
            ivChecked.gone()
        } else {
            if (isSelect) {
                tvItemName.setTextColor(Cxt.getColor(R.color.c_blue_3370FF))
                ivChecked.visible()
            } else {
                tvItemName.setTextColor(Cxt.getColor(R.color.c_font1_0B1019))
                ivChecked.gone()
            }
        }
    }

    private fun setBottomVisible() {
        // bg1 is shown only in single mode, and bg2 and bg3 only in multiple mode.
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

    fun setOffset(offsetValue: Int): CountryMultiplePupPickerHelper {
        // offsetLine is found in onCreate, so before that this call changes nothing; it returns
        // this for chaining.
        offsetLine?.visibility = View.VISIBLE
        return this
    }

    /**
     * Draws a group row from the outer picker state, such as leftCheckPosition and checkedList, so
     * it must be redrawn whenever they change.
     */
    inner class HeadSelectAdapter(val color: Int? = null) :
        BaseQuickAdapter<CountryGroup, BaseViewHolder>(R.layout.item_store_picker_left_head_layout) {

        override fun convert(holder: BaseViewHolder, item: CountryGroup) {
            val tvName = holder.getView<TextView>(R.id.tv_item_name)
            val llBg = holder.getView<View>(R.id.ll_bg)
            // layoutPosition - 1 skips the "all" header. The chosen row is white, the row above
            // gets a bottom-rounded background, the row below a top-rounded one, and all others
            // are grey. Example: leftCheckPosition 2 styles rows 1, 2 and 3.
            val ivChecked = holder.getView<View>(R.id.iv_dot)

            //背景 处理只有在未满足时设置不同的背景颜色
            if (leftCheckPosition == holder.layoutPosition - 1) {
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else if (leftCheckPosition - 1 == holder.layoutPosition - 1) {
                llBg.setBackgroundResource(R.drawable.bg_f5f5f5_radius8_bottom_right)
            } else if (leftCheckPosition + 1 == holder.layoutPosition - 1) {
                llBg.setBackgroundResource(R.drawable.bg_f5f5f5_radius8_top_right)
            } else {
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_n150))
            }

            val chinese = item.chinese
            tvName.text = if (TextUtils.isEmpty(chinese)) "" else chinese
            // The dot shows when any checked item's group equals this group's name.
            val checkedListItem = checkedList.filter { it.group == item.name }
            if (checkedListItem.isNotEmpty()) {
                ivChecked.visibility = View.VISIBLE
            } else {
                ivChecked.visibility = View.INVISIBLE
            }
            // In single mode the dots are hidden while more than one item is selected.
            if (isSingle && checkedList.size > 1) {
                ivChecked.visibility = View.INVISIBLE
            }
        }

    }


    /**
     * Draws an item row as checked when any selected item has the same name.
     */
    inner class MultipleItemSelectAdapter(val color: Int? = null) :
        BaseQuickAdapter<CountryItem, BaseViewHolder>(R.layout.item_popwindow_multiple_v2_layout) {

        override fun convert(holder: BaseViewHolder, item: CountryItem) {
            val tvName = holder.getView<TextView>(R.id.tv_item_name)
            val platformName = item.name
            val ivChecked = holder.getView<View>(R.id.iv_checked)
            val checkedListItem = checkedList.filter { item.name == it.name }
            if (checkedListItem.isNotEmpty()) {
                if (!isSingle) {
                    holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_blue_3370FF))
                    ivChecked.visible()
                } else {
                    // In single mode the check mark appears only when exactly one item is
                    // selected, so a select-all in single mode shows no marks.
                    if (1 == checkedList.size) {
                        holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_blue_3370FF))
                        ivChecked.visible()
                    } else {
                        holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_font1_0B1019))
                        ivChecked.gone()
                    }
                }
            } else {
                holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_font1_0B1019))
                ivChecked.gone()
            }
            tvName.text =
                if (TextUtils.isEmpty(platformName)) "" else platformName
        }

    }


    /**
     * Returns this so it can be chained after showPop.
     */
    fun setCallbackListener(onCallbackListener: (List<CountryItem>, String, String) -> Unit): CountryMultiplePupPickerHelper {
        this.onCallbackListener = onCallbackListener
        return this
    }

    /**
     * The listener gets true on show and false on dismiss, through the callback set in showPop.
     */
    fun setShowListener(onShowListener: (Boolean) -> Unit): CountryMultiplePupPickerHelper {
        this.onShowListener = onShowListener
        return this
    }

    private fun clearData() {
        // Called when the user flips the mode: every flag and the selection are cleared and the
        // confirm label loses its count.
        selectAll(false)
        setSelectAllChecked(isSelect = false)
        checkedList.clear()
        tvConfirm.text = "确定"
        rightAdapter?.notifyDataSetChanged()
    }

    override fun doDismissAnimation() {
        // 不执行关闭动画
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    private fun setSelectSingleType(type: String, isSingle: Boolean) {
        // With isCacheDate false, the mode change lasts only for this popup.
        if (isCacheDate)
            MmkvHelper.getInstance().putBoolean("CountrySelectType$type", isSingle)
    }

    private fun getSelectSingleType(type: String, default: Boolean): Boolean {
        // The key joins a fixed prefix with the cache name, so each CacheType keeps its own mode.
        return MmkvHelper.getInstance()
            .getBoolean("CountrySelectType$type", default)
    }

    /**
     * 保存或更新列表数据
     */
    private fun saveBean(mutableList: List<CountryItem>) {
        // The list is stored under one fixed key, not per cacheName, so each confirm replaces the
        // previously stored list.
        val list = StoreList(mutableList)
        MmkvHelper.getInstance()
            .putObject("storeBean", list)
    }

    /**
     * This layout must contain every id looked up in onCreate, because those views are lateinit
     * and accessed without null checks.
     */
    override fun getImplLayoutId(): Int = R.layout.popwindow_multiple_country_layout
}
