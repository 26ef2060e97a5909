/*
 * Shows a popup list anchored to a view, with a header row that selects every item, a search box
 * that filters rows by name, and a switch between single and multiple selection. Rows are matched
 * to the caller's checkedList by name, and the picker edits that list in place; the adapter
 * redraws check marks by reading it. In single mode a tap on a row or the header reports through
 * the callback listener and dismisses at once. In multiple mode taps only toggle rows, and the
 * confirm button reports. The chosen mode is saved per type in MMKV and read back in onCreate.
 */
package com.galvevo.erp.v2.ui.widget.pop

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.core.Cxt
import com.galvevo.core.tools.StringUtils
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.common.ext.view.visible
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.ext.afterTextChange
import com.galvevo.erp.v2.app.ext.dp
import com.galvevo.erp.v2.app.ext.getDp
import com.galvevo.erp.v2.app.ext.gone
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.utils.KeyboardUtils
import com.galvevo.erp.v2.data.model.bean.PopMultipleItem
import com.galvevo.erp.v2.ui.widget.ui.RecyclerViewCornerRadius
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Generic over the item type so the callback hands back the same list type the caller passed in;
 * type is the key suffix for the stored mode.
 */
class V3TopMultiplePupPicker<T : PopMultipleItem>(context: Context,
                                                  val dataList: MutableList<T>,
                                                  val checkedList: MutableList<T>,
                                                  private val type: Int) :
    PartShadowPopupView(context) {

    /**
     * Receives checkedList itself, so the caller sees the same list object the picker keeps
     * editing.
     */
    private var onCallbackListener: ((MutableList<T>) -> Unit)? = null
    /**
     * Called with true from the popup's onShow and with false from its onDismiss, as wired in
     * showPop.
     */
    private var onShowListener: ((Boolean) -> Unit)? = null

    private var adapter: MultipleItemSelectAdapter? = null
    private lateinit var rvList: RecyclerView
    private lateinit var tvConfirm: TextView
    /**
     * Rows currently shown: a copy of dataList at first, then replaced by each search result so
     * dataList itself is never filtered.
     */
    private var originData: MutableList<T> = mutableListOf()
    private lateinit var switchButton: AppCompatCheckBox
    /**
     * True means a tap finishes the selection; onCreate overwrites it from storage and the switch
     * listener overwrites it again.
     */
    private var isSingle = true
    private lateinit var bg1: View
    private lateinit var bg2: View
    private lateinit var bg3: View
    /**
     * A row whose name equals this gets the extra tag in convert; an empty value turns the tag
     * off.
     */
    private var flagName: String = ""
    private var offsetLine: View? = null

    companion object {

        /**
         * Uses the key's keyName as the type, and unlike the Int overload also enables
         * touch-through and sets a 500 ms animation.
         */
        fun <T : PopMultipleItem> showPop(
            ctx: Context,
            attachView: View,
            data: MutableList<T>,
            checkList: MutableList<T>,
            type: StoreKey,
        ): V3TopMultiplePupPicker<T> {

            val picker = V3TopMultiplePupPicker(ctx, data, checkList, type.keyName)
            XPopup.Builder(ctx)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        picker.onShowListener?.invoke(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        picker.onShowListener?.invoke(false)
                    }
                })
                .atView(attachView).isLightStatusBar(true).animationDuration(500)
                .borderRadius(8f).isClickThrough(true).isTouchThrough(true)
                .maxHeight(406.dp)
                .asCustom(picker).show()
            // The popup is already shown when this returns; listeners chained on afterwards still
            // apply, because they are only read when clicked or when the popup callbacks fire.
            return picker
        }

        /**
         * Same as the StoreKey overload but only click-through is set and the animation duration
         * stays at its default.
         */
        fun <T : PopMultipleItem> showPop(
            ctx: Context,
            attachView: View,
            data: MutableList<T>,
            checkList: MutableList<T>,
            type: Int,
        ): V3TopMultiplePupPicker<T> {

            val picker = V3TopMultiplePupPicker(ctx, data, checkList, type)
            XPopup.Builder(ctx)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        picker.onShowListener?.invoke(true)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        picker.onShowListener?.invoke(false)
                    }
                })
                .isClickThrough(true)
                .atView(attachView).isLightStatusBar(true)
                .borderRadius(8f)
                .maxHeight(406.dp)
                .asCustom(picker).show()
            return picker
        }

    }


    /**
     * Tracks whether the header's select-all check is on; setSelectAllChecked keeps it in step
     * with the header views.
     */
    private var isSelectAll = false
    private lateinit var ivChecked: ImageView
    private lateinit var tvItemName: TextView

    /**
     * Refreshes the item rows below the header.
     */
    private fun notifyAdapter() {
        // Position 0 is the header, so the range starts at 1 and skips it: with 5 rows itemCount
        // is 6 and rows 1 to 5 are redrawn.
        adapter?.notifyItemRangeChanged(1, (adapter?.itemCount ?: 1) - 1)
    }

    override fun onCreate() {
        super.onCreate()
        // Falls back to single mode when nothing was stored for this type.
        isSingle = getSelectSingleType(type, true)
        rvList = findViewById(R.id.rvList)
        tvConfirm = findViewById(R.id.tv_confirm)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val etSearch = findViewById<EditText>(R.id.et_search)
        switchButton = findViewById<AppCompatCheckBox>(R.id.ck_box)
        bg1 = findViewById<View>(R.id.ll_bg1)
        bg2 = findViewById<View>(R.id.ll_bg2)
        bg3 = findViewById<View>(R.id.ll_bg3)
        val ivSearchClear: ImageView = findViewById(R.id.ivSearchClear)
        offsetLine = findViewById(R.id.offset_line)
        if (dataList.isNotEmpty()) {
            originData.addAll(dataList)
        }
        val inflater = LayoutInflater.from(context)
        val headView = inflater.inflate(R.layout.item_store_picker_head_v3_layout, null)
        tvItemName = headView.findViewById(R.id.tv_item_name)
        ivChecked = headView.findViewById(R.id.iv_checked)
        headView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        // Compares counts only: with 3 items and 3 checked entries the header starts checked,
        // whatever those entries are.
        if (dataList.size == checkedList.size) {
            ivChecked.visible()
            isSelectAll = true
        } else {
            isSelectAll = false
            ivChecked.gone()
        }
        setSelectAllChecked(isSelectAll)
        adapter = MultipleItemSelectAdapter(null)
        adapter?.addHeaderView(headView)
        rvList.apply {
            addItemDecoration(RecyclerViewCornerRadius(this).apply {
                setCornerRadius(0, 0, this@V3TopMultiplePupPicker.getDp(8), this@V3TopMultiplePupPicker.getDp(8))
            })
        }
        rvList.init(adapter, true)
        adapter?.setList(originData)
        // The switch being checked means multiple mode, so it is the inverse of isSingle.
        switchButton.isChecked = !isSingle
        setBottomVisible()
        headView.clickNoRepeat { v ->
            if (isSingle) {
                // Single mode: the header selects every item, reports it, stores single mode and
                // closes.
                checkedList.clear()
                checkedList.addAll(dataList)
                onCallbackListener?.invoke(checkedList)
                setSelectSingleType(type, isSingle)
                dismiss()
            } else {
                // Multiple mode: the header toggles between every item checked and none, then
                // redraws rows and the count label.
                if (!isSelectAll) {
                    ivChecked.visible()
                    checkedList.clear()
                    checkedList.addAll(dataList)
                } else {
                    ivChecked.gone()
                    checkedList.clear()
                }
                notifyAdapter()
                calculatedQt()
            }
            // Flipped after either branch, and setSelectAllChecked then redraws the header to
            // match.
            isSelectAll = !isSelectAll
            setSelectAllChecked(isSelectAll)
        }
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.let { item ->
                if (isSingle) {
                    // Single mode: tapping the already-selected name clears the selection, so the
                    // callback can receive an empty list.
                    if (checkedList.filter { it.name == item.name }.isNotEmpty()) {
                        checkedList.clear()
                    } else {
                        checkedList.clear()
                        checkedList.add(item)
                    }
                    onCallbackListener?.invoke(checkedList)
                    setSelectSingleType(type, isSingle)
                    dismiss()
                } else {
                    // removeAll drops every entry with that name, including duplicates.
                    if (checkedList.filter { it.name == item.name }.isNotEmpty()) {
                        checkedList.removeAll { it.name == item.name }
                    } else {
                        checkedList.add(item)
                    }
                    // Same size rule as onCreate: once 4 of 4 items are checked, the header shows
                    // as checked.
                    if (checkedList.size == dataList.size) {
                        setSelectAllChecked(true)
                    } else {
                        setSelectAllChecked(false)
                    }
                    calculatedQt()
                }
                // Runs in both modes; in single mode this is after dismiss was requested.
                notifyAdapter()
            }
        }

        // isSingle follows the switch on every change, but the selection is only cleared for a
        // real press.
        switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            isSingle = !isChecked
            // Only reset the selection when the user toggled the switch
            if (buttonView.isPressed) {
                clearData()
                setBottomVisible()
            }
        }

        // The listener is invoked after dismiss is requested, and multiple mode is stored because
        // the confirm path is the multiple-select one.
        tvConfirm.clickNoRepeat {
            dismiss()
            onCallbackListener?.invoke(checkedList)
            setSelectSingleType(type, false)
        }
        // Sets the initial count label for entries that were checked before opening.
        calculatedQt()

        // Clears the selection and shows the full dataList again without dismissing; originData
        // and the search text are left as they are.
        tvCancel?.clickNoRepeat {
            checkedList.clear()
            val mutableListOf = mutableListOf<T>()
            mutableListOf.addAll(dataList)
            adapter?.setList(mutableListOf)
            adapter?.notifyDataSetChanged()
            setSelectAllChecked(false)
            tvConfirm.text = "确定"
        }
        // Filters the full dataList each time, not the previous result, so deleting characters
        // widens the list again; matching is case-insensitive, so "ab" matches "Cab" and "ABC".
        etSearch?.afterTextChange { str ->
            if (StringUtils.isNotEmpty(str)) {
                ivSearchClear.setVisibility(View.VISIBLE)
            } else {
                ivSearchClear.setVisibility(View.GONE)
            }

            val filter = dataList.filter {
                it.name.contains(str, true)
            }
            originData.clear()
            originData.addAll(filter)
            adapter?.setList(originData)
            // The header is hidden while a query is present, so select-all is only offered on the
            // unfiltered list.
            if (!TextUtils.isEmpty(str)) {
                headView.setVisibility(View.GONE)
            } else {
                headView.setVisibility(View.VISIBLE)
            }
        }

        // Empties the search box; the text-change handler above then restores every row and the
        // header.
        ivSearchClear.setOnClickListener{v:View ->
            etSearch?.setText("")
        }

        // Posted 50 ms later so it runs after onCreate returns, dropping focus from the search box
        // and hiding the keyboard.
        this.postDelayed({
            etSearch.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }, 50)
    }

    private fun calculatedQt() {
        // With 3 checked entries the label gets "(3)" appended; with none it shows the bare
        // confirm text.
        tvConfirm.text = if (checkedList.isNotEmpty()) "确定(${checkedList.size})" else "确定"
    }

    override fun onShow() {
        super.onShow()
        // Hides the keyboard again each time the popup is shown.
        KeyboardUtils.hideSoftInput(this)
    }

    private fun setSelectAllChecked(isAll: Boolean) {
        if (isAll) {
            tvItemName.setTextColor(Cxt.getColor(R.color.c_blue_3370FF))
            ivChecked.visible()
        } else {
            tvItemName.setTextColor(Cxt.getColor(R.color.c_font1_0B1019))
            ivChecked.gone()
        }
        // Keeps isSelectAll in step with the header so the next header tap toggles the right way.
        isSelectAll = isAll
    }


    /**
     * bg1 is shown alone in single mode and bg2 with bg3 in multiple mode.
     */
    private fun setBottomVisible() {
        if (isSingle) {
            bg1.visible()
            bg2.gone()
            bg3.gone()
        } else {
            bg1.gone()
            bg2.visible()
            bg3.visible()
        }
    }

    /**
     * Clears the selection without invoking the callback, so the caller only learns of it on the
     * next report.
     */
    private fun clearData() {
        setSelectAllChecked(false)
        checkedList.clear()
        tvConfirm.text = "确定"
        adapter?.notifyDataSetChanged()
    }

    fun setCallbackListener(onCallbackListener: (MutableList<T>) -> Unit): V3TopMultiplePupPicker<T> {
        this.onCallbackListener = onCallbackListener
        return this
    }

    fun setShowListener(onShowListener: (Boolean) -> Unit): V3TopMultiplePupPicker<T> {
        this.onShowListener = onShowListener
        return this
    }

    fun setFlagName(flagName: String): V3TopMultiplePupPicker<T> {
        this.flagName = flagName
        return this
    }

    /**
     * offsetLine is found in onCreate, so before that the safe call does nothing and the line is
     * not shown.
     */
    fun setOffset(offset: Int): V3TopMultiplePupPicker<T> {
        offsetLine?.visibility = View.VISIBLE
        return this
    }

    /**
     * Left empty, so dismissal runs no closing animation.
     */
    override fun doDismissAnimation() {
    }

    /**
     * Stores whether the picker for the given type is in single-select mode.
     */
    private fun setSelectSingleType(type: Int, isSingle: Boolean) {
        // One flag per type, stored under the shared prefix plus the type number;
        // getSelectSingleType reads the same key.
        MmkvHelper.getInstance().putBoolean("CountrySelectType$type", isSingle)
    }

    /**
     * Returns defSingle when no value has been stored for this type yet.
     */
    private fun getSelectSingleType(type: Int, defSingle: Boolean): Boolean {
        return MmkvHelper.getInstance().getBoolean("CountrySelectType$type", defSingle)
    }

    /**
     * Inner class so binding can read the picker's checkedList and flagName directly.
     */
    inner class MultipleItemSelectAdapter(val color: Int? = null) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_popwindow_multiple_layout, null) {


        override fun convert(holder: BaseViewHolder, item: T) {
            val line = holder.getView<View>(R.id.line)
            val lineTop = holder.getView<View>(R.id.line_top)
            val tvItemName = holder.getView<TextView>(R.id.tv_item_name)
            val tvNameFlag = holder.getView<TextView>(R.id.tv_name_flag)
            // Shows the tag only when flagName is set and equals this row's name.
            if (!TextUtils.isEmpty(flagName) && item.name == flagName) {
                tvNameFlag.text = "当前用户"
                tvNameFlag.visibility = View.VISIBLE
            } else {
                tvNameFlag.visibility = View.GONE
            }
            val name = item.name
            val ivChecked = holder.getView<View>(R.id.iv_checked)

            // A row counts as checked if any entry in checkedList has the same name, not the same
            // object.
            if (checkedList.filter { it.name == item.name }.isNotEmpty()) {
                holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_blue_3370FF))
                ivChecked.visible()
            } else {
                holder.setTextColor(R.id.tv_item_name, Cxt.getColor(R.color.c_font1_0B1019))
                ivChecked.gone()
            }
            tvItemName.text = if (TextUtils.isEmpty(name)) "" else name
            // Layout position 0 is the header even when it is hidden, so position 1 is the first
            // row and gets no top divider.
            if (holder.layoutPosition != 1) {
                lineTop.visibility = View.VISIBLE
            } else {
                lineTop.visibility = View.GONE
            }
            // The bottom divider is hidden on every row.
            line.visibility = View.GONE
        }
    }

    /**
     * Layout the popup inflates; the views onCreate looks up must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popwindow_multiple_top_store_v3_layout
    }
}
