package com.galvevo.erp.v2.ui.widget.pop

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition

/**
 * A drop-down of texts under a view, the current one marked. A pick goes to the item listener (which closes the
 * picker itself) or else to the callback, which closes it; closing without a pick cancels.
 */
class XPupPicker private constructor(context: Context) : AttachPopupView(context) {
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
    private var list: List<String> = emptyList()
    private var current: String? = null
    private var onItem: ((XPupPicker, String) -> Unit)? = null
    private var pickCallback: (String) -> Unit = {}
    private var cancel: () -> Unit = {}
    private var picked = false

    init { contentContainer().addView(column) }

    fun setList(list: List<String>?) = apply { this.list = list.orEmpty(); rebuild() }
    fun setCurrentText(text: String?) = apply { current = text; rebuild() }
    fun setOnItemClickListener(l: (XPupPicker, String) -> Unit) = apply { onItem = l }
    fun setCallbackListener(l: (String) -> Unit) = apply { pickCallback = l }
    fun setCancelListener(l: () -> Unit) = apply { cancel = l }

    /** [l] runs now: the picker is open. */
    fun setShowListener(l: () -> Unit) = apply { l() }

    private fun rebuild() {
        column.removeAllViews()
        list.forEach { s ->
            column.addView(TextView(context).apply {
                text = s
                setPadding(40, 24, 40, 24)
                setTextColor(if (s == current) Color.parseColor("#3370FF") else Color.parseColor("#0B1019"))
                setOnClickListener {
                    picked = true
                    onItem?.invoke(this@XPupPicker, s) ?: run { pickCallback(s); dismiss() }
                }
            })
        }
    }

    override fun onDismiss() { if (!picked) cancel() }

    companion object {
        fun showPop(context: Context, view: View) = XPupPicker(context).also {
            XPopup.Builder(context).atView(view).popupPosition(PopupPosition.Bottom).asCustom(it).show()
        }
    }
}
