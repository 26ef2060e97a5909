package com.galvevo.erp.v2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvevo.erp.R

/** A filter tab of a list's top bar: its label and an arrow that points up while its drop-down is open. */
class TopUpDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val label = TextView(context).apply { textSize = 13f }
    private val arrow = ImageView(context).apply { setImageResource(R.mipmap.icon_arrow_solid_black_down) }

    init {
        gravity = Gravity.CENTER
        addView(label)
        addView(arrow)
    }

    fun setLabel(text: String?) { label.text = text }

    /** true: closed (arrow down); false: open (arrow up). */
    fun setState(down: Boolean) {
        arrow.setImageResource(if (down) R.mipmap.icon_arrow_solid_black_down else R.mipmap.icon_arrow_solid_black_up)
    }
}
