package com.galvevo.erp.v2.app.ext

import com.galvevo.erp.v2.data.model.bean.table.RankTableBody

/** A column's next sort state: 0 unsorted, 1 ascending, 2 descending, then unsorted again. */
fun Int.doSortState(): Int = (this + 1) % 3

@JvmName("doSortStateOf")
fun doSortState(state: Int): Int = state.doSortState()

/** The rows by the figure of their last cell: ascending for state 1, descending for 2, as they are for 0. */
fun List<List<RankTableBody>>.sorted(state: Int): List<List<RankTableBody>> {
    val figure = { row: List<RankTableBody> -> row.lastOrNull()?.sell_Imp?.filter { it.isDigit() || it == '.' || it == '-' }?.toDoubleOrNull() ?: 0.0 }
    return when (state) {
        1 -> sortedBy(figure)
        2 -> sortedByDescending(figure)
        else -> this
    }
}
