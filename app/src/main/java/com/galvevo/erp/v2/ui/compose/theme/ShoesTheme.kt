package com.galvevo.erp.v2.ui.compose.theme

// Written from its caller LabelGroupWidget (ProfitAnalysisFragmentKt.kt): the body text styles it names.

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ShoesTheme {
    val typography = ShoesTypography()
}

/** Body text (13sp): R regular, Sb semibold; the suffix names the colour (negative red, positive green, N400 grey). */
class ShoesTypography(
    val bodyR: TextStyle = TextStyle(fontSize = 13.sp, color = Variables.N800),
    val bodyRnN400: TextStyle = bodyR.copy(color = Variables.N600),
    val bodySbRed2: TextStyle = bodyR.copy(fontWeight = FontWeight.SemiBold, color = Variables.NRed),
    val bodySbGreen1: TextStyle = bodyR.copy(fontWeight = FontWeight.SemiBold, color = Variables.NGreen),
)
