package com.galvevo.erp.v2.ui.widget.pop

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.galvevo.erp.v2.data.model.bean.PopMultipleItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition

/** A drop-down with a check box per item under a filter tab; 重置 clears, 确定 calls back with the checked items. */
class ApprovalMultiplePupPicker<T : PopMultipleItem> private constructor(context: Context, list: List<T>, checkList: List<T>) :
    AttachPopupView(context) {
    private val checked = checkList.toMutableList()
    private var pickCallback: (List<T>) -> Unit = {}
    private var showListener: (Boolean) -> Unit = {}

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        val boxes = list.map { item ->
            CheckBox(context).apply {
                text = item.name
                isChecked = item in checked
                setOnCheckedChangeListener { _, on -> if (on) checked.add(item) else checked.remove(item) }
            }.also { column.addView(it) }
        }
        val buttons = LinearLayout(context)
        buttons.addView(TextView(context).apply {
            text = "重置"; setPadding(40, 24, 40, 24)
            setOnClickListener { boxes.forEach { it.isChecked = false } }
        })
        buttons.addView(TextView(context).apply {
            text = "确定"; setPadding(40, 24, 40, 24)
            setOnClickListener { pickCallback(checked.toList()); dismiss() }
        })
        column.addView(buttons)
        contentContainer().addView(column)
    }

    fun setCallbackListener(l: (List<T>) -> Unit) = apply { pickCallback = l }

    /** [l] hears true now (the drop-down is open) and false when it closes. */
    fun setShowListener(l: (Boolean) -> Unit) = apply { showListener = l; l(true) }

    override fun onDismiss() = showListener(false)

    companion object {
        fun <T : PopMultipleItem> showPop(context: Context, view: View, originList: List<T>, checkList: List<T>) =
            ApprovalMultiplePupPicker(context, originList, checkList).also {
                XPopup.Builder(context).atView(view).popupPosition(PopupPosition.Bottom).asCustom(it).show()
            }
    }
}
