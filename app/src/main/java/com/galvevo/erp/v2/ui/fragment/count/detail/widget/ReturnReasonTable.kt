package com.galvevo.erp.v2.ui.fragment.count.detail.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.galvevo.erp.v2.data.model.bean.count.ReturnReasonVolume

private val reasonColors = listOf("#4079FF", "#57D6FF", "#FFB54C", "#FF7D6B", "#8C6BFF", "#3CC99B", "#C9CDD4")

/** The colours of the return reasons, in the order of the pie's slices and the table's rows. */
fun getReturnReasonTableColors(): List<Int> = reasonColors.map { Color.parseColor(it) }

/** The return reasons: one row each with its colour mark, the reason, the units returned and their share. */
class ReturnReasonTableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init { orientation = VERTICAL }

    var data: List<ReturnReasonVolume> = emptyList()
        set(list) {
            field = list
            removeAllViews()
            val colors = getReturnReasonTableColors()
            list.forEachIndexed { i, r ->
                addView(TextView(context).apply {
                    text = "● ${r.reason}  ${r.quantity}  ${r.ratio}"
                    setTextColor(colors[i % colors.size])
                    setPadding(8, 6, 8, 6)
                })
            }
        }
}
