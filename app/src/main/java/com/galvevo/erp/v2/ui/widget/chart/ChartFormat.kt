package com.galvevo.erp.v2.ui.widget.chart

import java.math.BigDecimal

/** An axis value as written: "12", "12.5", not "12.0". */
fun Float.toStringWithNoTrailingZeros(): String = BigDecimal(toString()).stripTrailingZeros().toPlainString()
