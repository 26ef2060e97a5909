package com.galvevo.erp.v2.ui.compose.theme

import androidx.compose.ui.graphics.Color

/** Grey text (#666666) and border (#D9D9D9) colours. */
val appColor666 = Color(0xFF666666)
val appColorD9 = Color(0xFFD9D9D9)
