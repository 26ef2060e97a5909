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
)
