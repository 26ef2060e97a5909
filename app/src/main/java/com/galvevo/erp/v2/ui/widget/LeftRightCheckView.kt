package com.galvevo.erp.v2.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** Two (or more) tabs side by side, one checked; tapping a tab checks it and calls [onItemListener] with its index. */
class LeftRightCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var data: List<String> = emptyList()
        @JvmName("putData") set(v) { field = v; build() }
    var index = 0
        set(v) { field = v; paint() }
    var onItemListener: ((Int) -> Unit)? = null
        @JvmName("putOnItemListener") set

    fun setData(list: List<String>) { data = list }

    @Suppress("UNCHECKED_CAST")
    fun <T> setOnItemListener(listener: (T) -> Unit) { onItemListener = listener as (Int) -> Unit }

    private fun build() {
        removeAllViews()
        data.forEachIndexed { i, s ->
            addView(TextView(context).apply {
                text = s
                gravity = Gravity.CENTER
                setPadding(24, 8, 24, 8)
                setOnClickListener { index = i; onItemListener?.invoke(i) }
            })
        }
        paint()
    }

    private fun paint() {
        for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(if (i == index) Color.parseColor("#3370FF") else Color.parseColor("#86909C"))
    }
}
