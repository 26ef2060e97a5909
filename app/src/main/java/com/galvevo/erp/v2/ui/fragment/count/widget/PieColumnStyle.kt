package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.data.PieEntry

// Written from its callers (PieChartWidget): how a pie legend's value column aligns, and the slices of its beans.

/** AlignStart: the value after the name; AlignEnd: value and share at both ends. */
enum class PieColumnStyle { AlignStart, AlignEnd }

/** Puts the beans' slice entries and colours into [pieEntrys] and [colors]. */
fun fillPieData(dataList: List<PieChartGroupBean>, colors: SnapshotStateList<Int>, pieEntrys: SnapshotStateList<PieEntry>) {
    colors.clear(); colors.addAll(dataList.map { it.color.toArgb() })
    pieEntrys.clear(); pieEntrys.addAll(dataList.map { it.entry })
}
