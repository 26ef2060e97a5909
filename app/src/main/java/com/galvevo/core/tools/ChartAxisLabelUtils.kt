package com.galvevo.core.tools

import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * Value-axis bounds for a chart's data: the axis spans 0 and the data in [STEPS] equal label steps,
 * each rounded up to a whole 1000, 100 or 10 (or 1) by its size. The average is the data's mean,
 * from 1000 up rounded to whole thousands (callers then show values as "k").
 */
object ChartAxisLabelUtils {
    private const val STEPS = 6

    fun getAxisAverageValue(values: List<Float>?): Float {
        if (values.isNullOrEmpty()) return 0F
        val mean = values.sumOf { it.toDouble() } / values.size
        return if (mean >= 1000) (mean / 1000).roundToLong() * 1000F else mean.toFloat()
    }

    private fun step(values: List<Float>): Float {
        val range = (values.maxOrNull() ?: 0F).coerceAtLeast(0F) - (values.minOrNull() ?: 0F).coerceAtMost(0F)
        if (range <= 0F) return 0F
        val step = range / STEPS
        val unit = when {
            step >= 1000F -> 1000F
            step >= 100F -> 100F
            step >= 10F -> 10F
            else -> 1F
        }
        return ceil(step / unit) * unit
    }

    fun getAxisMaxValue(values: List<Float>?): Float {
        val max = values.orEmpty().maxOrNull() ?: 0F
        val step = step(values.orEmpty())
        return if (max <= 0F || step == 0F) 0F else ceil(max / step) * step
    }

    fun getAxisMinValue(values: List<Float>?): Float {
        val min = values.orEmpty().minOrNull() ?: 0F
        val step = step(values.orEmpty())
        return if (min >= 0F || step == 0F) 0F else -ceil(-min / step) * step
    }
}
