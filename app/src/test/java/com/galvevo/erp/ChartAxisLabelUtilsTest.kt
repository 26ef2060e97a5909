package com.galvevo.erp

import com.galvevo.core.tools.ChartAxisLabelUtils as U
import org.junit.Assert.assertEquals
import org.junit.Test

class ChartAxisLabelUtilsTest {
    @Test
    fun axisSpansZeroAndDataInRoundedSteps() {
        val big = listOf(0F, 1500F, 7300F)
        assertEquals(listOf(0F, 8000F, 2000F), listOf(U.getAxisMinValue(big), U.getAxisMaxValue(big), U.getAxisAverageValue(big)))
        val mixed = listOf(-250F, 480F)
        assertEquals(listOf(-400F, 600F, 200F), listOf(U.getAxisMinValue(mixed), U.getAxisMaxValue(mixed), U.getAxisAverageValue(mixed)))
        assertEquals(listOf(0F, 0F, 0F), listOf(U.getAxisMinValue(emptyList()), U.getAxisMaxValue(emptyList()), U.getAxisAverageValue(emptyList())))
    }
}
