package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.LineDataBean

/** The page's content: the index switch (销量/销售额/净销售额) and the table of the period (total, then one row a day). */
@Suppress("UNUSED_PARAMETER")
internal class PerformanceTrendsFragmentMainUIClosure5x1x5x1x1(
    private val tabIndex: Int,
    private val labels: List<String>,
    private val onSwitchClick: (Int) -> Unit,
    private val time: MutableState<String?>,
    private val combinedChartData: CombinedBeanItem?,
    private val fragment: PerformanceTrendsFragment,
    private val lineChart: LineDataBean?,
    private val mTableHead: SnapshotStateList<TableHead>,
    private val bodyList: SnapshotStateList<List<@JvmSuppressWildcards TableBody>>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(Modifier.padding(12.dp).fillMaxWidth().background(Color.White).padding(12.dp)) {
            Row(Modifier.fillMaxWidth()) {
                labels.forEachIndexed { i, label ->
                    Text(
                        label,
                        Modifier.weight(1f).testTag("trend_switch_$i").clickableExt { onSwitchClick(i) },
                        if (i == tabIndex) Variables.B600 else Variables.N700, 14.sp
                    )
                }
            }
            Row(Modifier.fillMaxWidth().padding(top = 12.dp).background(Variables.N100).padding(8.dp)) {
                mTableHead.forEach { head ->
                    Text(head.text, Modifier.weight(head.weight), style = TextStyle(color = head.color, fontSize = 12.sp, textAlign = head.textAlign))
                }
            }
            bodyList.forEachIndexed { i, row ->
                Row(Modifier.fillMaxWidth().padding(8.dp).testTag("trend_row_$i")) {
                    row.forEachIndexed { j, cell ->
                        Text(
                            cell.text, Modifier.weight(cell.weight),
                            style = TextStyle(color = Variables.N111, fontSize = 13.sp, fontWeight = FontWeight(cell.fontWeight), textAlign = mTableHead.getOrNull(j)?.textAlign ?: androidx.compose.ui.text.style.TextAlign.Start)
                        )
                    }
                }
            }
        }
    }
}
