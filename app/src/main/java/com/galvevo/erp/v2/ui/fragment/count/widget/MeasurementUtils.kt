package com.galvevo.erp.v2.ui.fragment.count.widget

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue

/** Column measures of the scrollable tables: rows turned into columns, and the widest text of a column in dp */
object MeasurementUtils {
    fun transpose(rows: List<List<String>>): List<List<String>> =
        (0 until (rows.maxOfOrNull { it.size } ?: 0)).map { i -> rows.mapNotNull { it.getOrNull(i) } }

    fun measureMaxTextWidth(context: Context, texts: List<String>, fontSize: Float): Float {
        val metrics = context.resources.displayMetrics
        val paint = Paint().apply { textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, metrics) }
        return (texts.maxOfOrNull { paint.measureText(it) } ?: 0f) / metrics.density
    }
}
