package com.galvevo.erp

import com.galvevo.core.tools.ChartAxisLabelUtils as U
import org.junit.Assert.assertEquals
import org.junit.Test

class ChartAxisLabelUtilsTest {
    private fun bounds(v: List<Float>) = listOf(U.getAxisMinValue(v), U.getAxisMaxValue(v), U.getAxisAverageValue(v))

    @Test
    fun axisSpansZeroAndDataInRoundedSteps() {
        assertEquals(listOf(0F, 8000F, 3000F), bounds(listOf(0F, 1500F, 7300F)))
        assertEquals(listOf(-400F, 600F, 115F), bounds(listOf(-250F, 480F)))
        // the bar chart's placeholder data keeps its exact mean, which its formatter looks for
        assertEquals(listOf(-1F, 0F, -0.00001F), bounds(List(7) { -0.00001F }))
        assertEquals(listOf(0F, 0F, 0F), bounds(emptyList()))
    }
}
