package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.ui.graphics.Color
import com.github.mikephil.charting.data.PieEntry

/** One slice of a pie with its legend line: name, share, icon, the slice's entry and colour, the value, and whether the value shows. */
data class PieChartGroupBean(
    val countryName: String,
    val countryProportion: String,
    val icon: Int,
    val entry: PieEntry,
    val color: Color,
    val atValue: String,
    val isShowValue: Boolean,
    val firstColor: Color = Color(0xFF111111),
) {
    // the count pie widgets' names: title and share, the value and whether the share follows it
    constructor(title: String, prior: String, entry: PieEntry, color: Color, firstValue: String, isSecondValue: Boolean) :
        this(title, prior, 0, entry, color, firstValue, isSecondValue)
    val label get() = countryName
    val secondValue get() = countryProportion
    val firstValue get() = atValue
    val isSecondValue get() = isShowValue
}
