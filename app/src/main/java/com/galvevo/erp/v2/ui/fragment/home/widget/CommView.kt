package com.galvevo.erp.v2.ui.fragment.home.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView

/**
 * The drop-down list of a spanner (index or period menu): one line per entry, the chosen one in blue;
 * picking a line calls [call] with its text and position and closes the list.
 */
class CommView(
    context: Context,
    private val spans: List<String>,
    private val index: Int,
    private val call: (String, Int) -> Unit,
) : AttachPopupView(context) {

    override fun onCreate() {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        spans.forEachIndexed { i, text ->
            column.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(if (i == index) Color.parseColor("#3370FF") else Color.parseColor("#0B1019"))
                setPadding(40, 24, 40, 24)
                setOnClickListener {
                    call(text, i)
                    dismiss()
                }
            })
        }
        contentContainer().addView(column)
    }
}
