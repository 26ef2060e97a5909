/*
 * Draws each bar of an MPAndroidChart bar chart as a rounded rectangle, using the radius and
 * top-only setting that the two setters store for every later drawBar call.
 */
package com.galvevo.erp.v2.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.galvevo.erp.v2.app.ext.dip
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/** Bars with rounded corners (radius in dp), all four or only the top two. */
open class MyBarChartRenderer(chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {

    private var radius = 0F
    private var onlyTop = false

    fun setBarRadius(radius: Float) {
        // Kept already multiplied by 1.dip, so drawBar uses it as it is.
        this.radius = radius * 1.dip
    }

    fun isOnlyTopRadius(onlyTop: Boolean) {
        this.onlyTop = onlyTop
    }

    override fun drawBar(c: Canvas, set: IBarDataSet, rect: RectF, paint: Paint) {
        if (rect.height() <= 0F) return
        // The radius is capped at half the bar width, so a radius of 12 on a bar 10 wide becomes
        // 5.
        val r = minOf(radius, rect.width() / 2)
        if (!onlyTop) return c.drawRoundRect(rect, r, r, paint)
        val save = c.save()
        c.clipRect(rect)
        // The shape runs r below the bar and is clipped to the bar, so the bottom corners come out
        // square; restoreToCount removes the clip before later bars are drawn.
        c.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom + r, r, r, paint)
        c.restoreToCount(save)
    }
}
