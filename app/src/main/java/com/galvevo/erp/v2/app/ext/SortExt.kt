package com.galvevo.erp.v2.app.ext

import com.galvevo.erp.v2.data.model.bean.table.RankTableBody

/** A column's next sort state: 0 as served, -1 descending, 1 ascending (SettleCenterViewModel's rule), then as served again. */
fun Int.doSortState(): Int = when (this) { 0 -> -1; -1 -> 1; else -> 0 }

@JvmName("doSortStateOf")
fun doSortState(state: Int): Int = state.doSortState()

/** The rows by the figure of their last cell: ascending for state 1, descending for -1, as they are for 0. */
fun List<List<RankTableBody>>.sorted(state: Int): List<List<RankTableBody>> {
    val figure = { row: List<RankTableBody> -> row.lastOrNull()?.text?.filter { it.isDigit() || it == '.' || it == '-' }?.toDoubleOrNull() ?: 0.0 }
    return when (state) {
        1 -> sortedBy(figure)
        -1 -> sortedByDescending(figure)
        else -> this
    }
}

/** An amount's colour: red below zero, the text colour otherwise. */
fun String?.toTrendColor(): androidx.compose.ui.graphics.Color =
    if ((this?.replace(",", "")?.toDoubleOrNull() ?: 0.0) < 0) com.galvevo.erp.v2.ui.compose.theme.Variables.NRed
    else com.galvevo.erp.v2.ui.compose.theme.Variables.N111
