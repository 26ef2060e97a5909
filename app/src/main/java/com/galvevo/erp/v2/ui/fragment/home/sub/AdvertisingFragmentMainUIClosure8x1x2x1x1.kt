package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartViewWidget

/** Written from its caller (the 指标分析 page): the chart of the chosen indexes under the grid; its zoom opens showAdvDialog. */
internal class AdvertisingFragmentMainUIClosure8x1x2x1x1(
    private val indexAnalysisLiveData: CombinedBeanItem?,
    private val fragment: AdvertisingFragment
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        CombinedChartViewWidget(Modifier.padding(horizontal = 6.dp), indexAnalysisLiveData) {
            fragment.showAdvDialog(indexAnalysisLiveData)
        }
    }
}
