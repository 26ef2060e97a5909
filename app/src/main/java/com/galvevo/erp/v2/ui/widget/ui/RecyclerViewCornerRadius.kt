// Written from its callers (the country/store pickers): rounds the list's corners by clipping what it draws.
package com.galvevo.erp.v2.ui.widget.ui

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewCornerRadius(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    private var radii = FloatArray(8)

    fun setCornerRadius(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        radii = intArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .map { it.toFloat() }.toFloatArray()
        recyclerView.invalidate()
    }

    // Runs before the rows are drawn on the same canvas, so the clip holds for them.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val rect = RectF(0f, 0f, parent.width.toFloat(), parent.height.toFloat())
        c.clipPath(Path().apply { addRoundRect(rect, radii, Path.Direction.CW) })
    }
}
