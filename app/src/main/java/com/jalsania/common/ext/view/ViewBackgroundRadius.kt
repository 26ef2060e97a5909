package com.jalsania.common.ext.view

import android.graphics.drawable.GradientDrawable
import android.view.View

// Written from its callers (the store pickers' confirm button): a background of one colour, corners [radius], a border [strokeWidth] wide.
fun View.setBackgroundExt(backColor: Int, radius: Int = 0, strokeWidth: Int = 0) {
    background = GradientDrawable().apply {
        setColor(backColor)
        setStroke(strokeWidth, backColor)
        cornerRadius = radius.toFloat()
    }
}
