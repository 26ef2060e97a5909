package com.galvevo.erp.common.widget.chart.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.galvevo.erp.v2.app.ext.dip

/** The ring drawn on a line at the highlighted x: white, edged in the colour of series [type] (bar sets first, then lines). */
class LineRoundMarker(context: Context) {
    private var colors: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var type = 0
    val width = 8.dip

    fun setColors(colors: List<Int>) {
        this.colors = colors
    }

    /** Draws the ring in the square whose top left is (posX, posY). */
    fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val r = width / 2F
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawCircle(posX + r, posY + r, r, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2.dip.toFloat()
        paint.color = colors.getOrNull(type) ?: Color.GRAY
        canvas.drawCircle(posX + r, posY + r, r - paint.strokeWidth / 2, paint)
    }
}
