/*
 * Acts as a suspending block that fills a caller-owned snapshot map with one width per table
 * column, keyed by column index. Each call reads the current rows from the Compose state, measures
 * text at font size 16, and writes into widthList. The scope argument is unused.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.fragment.count.widget.MeasurementUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

// Column widths come from the transposed rows, or from the headers when there is no data.
class PanelWidgetTableColumnWidgetClosure3x1x1(
    private val headerItems: List<Pair<String, *>>,
    private val currentList: State<List<Pair<*, List<String>>>?>,
    private val content: Context,
    private val widthList: SnapshotStateMap<Int, Dp>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Copies each row's strings into its own list, so transpose receives row-major data with
        // one list per row.
        val stringList = mutableListOf<List<String>>().apply {
            currentList.value?.forEach {
                add(
                    mutableListOf<String>().apply {
                        it.second.forEach { d -> add(d) }
                    }
                )
            }
        }
        // A null list and an empty list both take the header branch.
        if (currentList.value?.isNotEmpty() == true) {
            MeasurementUtils.transpose(stringList).forEachIndexed { index, list ->
                val i = MeasurementUtils.measureMaxTextWidth(content, list, fontSize = 16f)
                // The measured value is floored at 60 and used directly as dp: a measured 42
                // becomes 60.dp, while 90 stays 90.dp.
                widthList[index] = max(60f, i).dp
            }
        } else {
            headerItems.forEachIndexed { index, item ->
                val i = MeasurementUtils.measureMaxTextWidth(
                    context = content,
                    texts = listOf(item.first),
                    fontSize = 16f
                )
                widthList[index] = max(60f, i).dp
            }
        }
        // Logs the row count, or null when there is no list.
        LogUtils.e("currentList", currentList.value?.size)
    }
}
