package com.galvevo.erp.common.ext.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringExtTest {
    @Test
    fun amountsGroupThousandsAndTurnIntoWanFrom100k() {
        assertEquals("$1,234.5", "1234.5".toAmountUnit("$"))
        assertEquals("$12.35万", "123456".toAmountUnit("$"))
        assertEquals("$-", "".toAmountUnit("$"))
        assertEquals("1,234", "1234.5".toThousands())
        assertEquals("∗∗∗", "***".toThousands())
        assertEquals("+5%", "5".toPercentageSigned())
        assertEquals("-", "-".toPercentage())
        assertEquals("\t1,234", "1234.5".toAmountToMUnit()) // no currency icon: spaced, not signed
    }
}
