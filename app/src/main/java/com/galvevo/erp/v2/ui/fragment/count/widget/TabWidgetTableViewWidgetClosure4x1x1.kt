/*
 * Fills widthList with one dp width per table column. Body strings are grouped into rows, turned
 * into columns and measured at size 14f, and then the header titles, measured at 12f, can only
 * widen a column.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import android.content.Context

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.Pair
import kotlin.math.max

import kotlinx.coroutines.CoroutineScope

// Measures the column widths of the table from the body rows and the header titles
internal class TabWidgetTableViewWidgetClosure4x1x1(
    private val bodyList: List<Pair<Any?, List<String>>>?,
    private val headerItems: List<Pair<String, Any?>>,
    private val content: Context,
    private val widthList: SnapshotStateMap<Int, Dp>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rows = mutableListOf<List<String>>()
        // Each pass transposes every row gathered so far, so the widths from the last pass cover
        // all body rows; a null bodyList leaves only header widths.
        bodyList?.forEachIndexed { _, item ->
            val row = mutableListOf<String>()
            item.second.forEachIndexed { _, s ->
                row.add(s)
            }
            rows.add(row)
            val tText = MeasurementUtils.transpose(rows)
            tText.forEachIndexed { index, s ->
                //60为最小宽度。超出部分才延伸
                val measureMaxTextWidth =
                    MeasurementUtils.measureMaxTextWidth(content, s,
                        14f
                    )
                // 5 is padding: text measuring 40 gives 45, which is raised to the 60 minimum.
                val init = measureMaxTextWidth + 5
                widthList[index] = max(60f, init).dp
            }
        }

        headerItems.forEachIndexed { index, s ->
            val measureMaxTextWidth1 = MeasurementUtils.measureMaxTextWidth(content, listOf(s.first), 12f)
            // A column with no body width counts as 0, so its header width and 60 decide it.
            widthList[index] = max(60f, max(measureMaxTextWidth1, widthList[index]?.value ?: 0f)).dp
        }
    }
}
