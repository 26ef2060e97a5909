package com.galvevo.erp.v2.ui.widget.pop

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.core.BasePopupView

/**
 * The period drop-down under a filter bar: each period with its dates (from [SpannerTime]); "自定义" opens the date
 * range picker through the confirm listener. Built as `showPop(...).setList(...).setOnConfirmListener {...}`.
 */
class TimePupPicker private constructor(private val activity: Activity, private val spannerTime: SpannerTime) : AttachPopupView(activity) {
    private var list: List<String> = emptyList()
    private var current = ""
    private var onConfirm: (TimePupPicker, String) -> Unit = { p, _ -> p.dismiss() }
    private var onItemClick: ((String) -> Unit)? = null
    private var onCancel: () -> Unit = {}

    fun setList(list: List<String>) = apply { this.list = list.toList(); rebuild() }
    fun setCurrentText(text: String) = apply { current = text; rebuild() }
    fun setOnConfirmListener(l: (TimePupPicker, String) -> Unit) = apply { onConfirm = l }
    fun setOnItemClickListenner(l: (String) -> Unit) = apply { onItemClick = l }
    fun setCancelListener(l: () -> Unit) = apply { onCancel = l }

    /** The dates that a period's name stands for, as the server labelled them. */
    private fun datesOf(name: String): String = when (TimeType.entries.firstOrNull { it.typeName == name }) {
        TimeType.TODAY -> spannerTime.today
        TimeType.YESTERDAY -> spannerTime.yesterday
        TimeType.LAST_7_DAY -> spannerTime.recent_7_days
        TimeType.LAST_30_DAT -> spannerTime.recent_30_days
        TimeType.CUR_MONTH -> spannerTime.current_month
        TimeType.PRE_MONTH -> spannerTime.last_month
        else -> ""
    }.orEmpty()

    private val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }

    init { contentContainer().addView(column) }

    private fun rebuild() {
        column.removeAllViews()
        list.forEach { name ->
            column.addView(TextView(activity).apply {
                val dates = datesOf(name)
                text = if (dates.isEmpty()) name else "$name  $dates"
                tag = name
                gravity = Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(if (name == current) Color.parseColor("#3370FF") else Color.parseColor("#0B1019"))
                setPadding(40, 24, 40, 24)
                setOnClickListener { onConfirm(this@TimePupPicker, name) } // the confirm listener does the item listener's work and more
            })
        }
    }

    override fun onDismiss() = onCancel()

    companion object {
        fun showPop(activity: Activity, attachView: View, spannerTime: SpannerTime): TimePupPicker {
            val pop = TimePupPicker(activity, spannerTime)
            XPopup.Builder(activity).atView(attachView).popupPosition(PopupPosition.Bottom).hasShadowBg(true).asCustom(pop).show()
            return pop
        }
    }
}
