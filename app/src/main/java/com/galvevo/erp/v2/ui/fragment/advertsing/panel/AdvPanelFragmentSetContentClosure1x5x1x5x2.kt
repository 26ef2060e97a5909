/*
 * Draws one advertising panel section inside a Compose column: a 4 dp gap, a card header, then a
 * combined chart built from the two datasets given at construction. The class is itself a
 * composable function of ColumnScope, so an instance can be passed wherever column content is
 * expected.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.CombinedChartWidget
import com.galvevo.erp.v2.ui.fragment.home.sub.showFullScreenCombinedChart
import com.galvevo.erp.v2.ui.widget.compose.CardHead
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.request.CombinedDataSet
import unnamed.SpacerHeight

internal class AdvPanelFragmentSetContentClosure1x5x1x5x2(

    private val advAdTransData: CombinedDataSet,     //合并统计指标

    private val advLineTranLiveData: List<AdViewBean>,      //广告点击转化指标

    private val fragment: AdvPanelFragment,

) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {

        SpacerHeight(4.dp)



        CardHead(mod, "广告转化")



        // Only the combined dataset goes to the full-screen view, together with the fragment; the
        // click-conversion list appears only in this inline chart.
        CombinedChartWidget(

            advAdTransData,

            advLineTranLiveData,

            clickExp = {

                // 全屏显示组合图表

                showFullScreenCombinedChart(

                    fragment,

                    advAdTransData

                )

            },

        )

    }

}
