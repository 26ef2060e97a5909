package com.galvevo.erp.v2.ui.widget.pop

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition

/** A drop-down of texts under a view, the current one marked; picking one calls back, closing without a pick cancels. */
class PupPicker(private val activity: Activity) : AttachPopupView(activity) {
    private var list: List<String> = emptyList()
    private var current: String? = null
    private var pickCallback: (String) -> Unit = {}
    private var cancel: () -> Unit = {}
    private var picked = false

    fun setList(list: List<String>) = apply { this.list = list }
    fun setCurrentText(text: String?) = apply { current = text }
    fun setCallbackListener(l: (String) -> Unit) = apply { pickCallback = l }
    fun setCancelListener(l: () -> Unit) = apply { cancel = l }

    fun showAsDropDown(view: View) {
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        list.forEach { s ->
            column.addView(TextView(activity).apply {
                text = s
                setPadding(40, 24, 40, 24)
                setTextColor(if (s == current) Color.parseColor("#3370FF") else Color.parseColor("#0B1019"))
                setOnClickListener { picked = true; pickCallback(s); dismiss() }
            })
        }
        contentContainer().addView(column)
        XPopup.Builder(activity).atView(view).popupPosition(PopupPosition.Bottom).asCustom(this).show()
    }

    override fun onDismiss() { if (!picked) cancel() }
}
