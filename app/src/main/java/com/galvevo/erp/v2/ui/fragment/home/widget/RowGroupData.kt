package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * One figure of a card's grid (RowGroup, the ads grids): its label, value and comparison ratio, with the colours of its
 * value, box fill and border (a highlighted figure has a coloured box). The ads view model builds it under the names
 * title/value/extra/valueColor/backgroundColor/borderColor/dividerWidth (second constructor; its extra is a CharSequence so that three plain strings pick the first).
 */
data class RowGroupData(
    val label: String,
    val text: String,
    val ratioValue: String,
    val fontColor: Color = Variables.N111,
    val strokeColor: Color = Color.White,
    val fillColor: Color = Color(0xFFF7F8FA),
    val strokeWidth: Dp = 0.dp,
    val isShowRate: Boolean = true,
) {
    constructor(title: String, value: String, extra: CharSequence, valueColor: Color = Variables.N111, backgroundColor: Color = Color(0xFFF7F8FA),
                borderColor: Color = Color.White, dividerWidth: Dp = 0.dp) :
            this(title, value, extra.toString(), valueColor, borderColor, backgroundColor, dividerWidth, true)

    val color get() = fontColor
    val borderColor get() = strokeColor
    val backgroundColor get() = fillColor
    val width get() = strokeWidth
}

/** The ads module's two rows: spends and ACOS first, then the other figures, empty until loaded. */
fun loadRowGroupData(first: MutableList<RowGroupData>, rest: MutableList<RowGroupData>) {
    first.addAll(listOf(RowGroupData("广告花费", "-", "-", Variables.B700), RowGroupData("ACOS", "-", "-", Variables.B700)))
    rest.addAll(listOf("广告销售额", "ACOAS", "广告订单量", "CVR").map { RowGroupData(it, "-", "-") })
}
