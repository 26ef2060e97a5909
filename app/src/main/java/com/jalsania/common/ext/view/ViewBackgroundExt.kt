package com.jalsania.common.ext.view

import android.graphics.drawable.GradientDrawable
import android.view.View

/** A rounded background of [backColor] with a 1px border of [strokeColor]; the left and right corners have their own radius. */
fun View.setBackgroundExt(backColor: Int, strokeColor: Int = backColor, leftRadius: Int = 0, rightRadius: Int = 0) {
    background = GradientDrawable().apply {
        setColor(backColor)
        setStroke(1, strokeColor)
        val l = leftRadius.toFloat()
        val r = rightRadius.toFloat()
        cornerRadii = floatArrayOf(l, l, r, r, r, r, l, l)
    }
}
