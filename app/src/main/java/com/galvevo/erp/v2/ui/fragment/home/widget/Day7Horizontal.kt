/*
 * Draws a white rounded card holding a header, a two-way switch, one chart and a small expand
 * button. The header's trailing slot holds the switch, whose Boolean goes straight to the caller
 * through onPickerClick. Below it, a Box picks the line chart when lineData is set and the
 * combined bar chart otherwise. It then stacks the expand button over the chart's bottom-right
 * corner. clickExp is wired to both that button and the line chart, so either one triggers the
 * same action.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.chart.CombinedBeanItem
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.chart.bar.CombinedChartViewWidget
import com.galvevo.erp.v2.ui.widget.chart.line.HomeLineChartWidget
import com.galvevo.erp.v2.viewmodel.request.LineDataBean

import unnamed.SpacerHeight

/**
 * onPickerClick is the only callback without a default, so every caller must handle the switch.
 * lineData defaults to null, which makes the bar chart the default view.
 */
@Composable
fun Day7Horizontal(
    modifier: Modifier = Modifier,
    title: String,
    combinedChartData: CombinedBeanItem?,
    lineData: LineDataBean? = null,
    clickExp: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onPickerClick: (isSales: Boolean) -> Unit,
) {
    Surface(
        modifier = modifier
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth(),
        shape = shape(10),
        color = Color.White,
    ) {
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 5.dp, end = 12.dp)
                .fillMaxSize()
        ) {
            HomeHeader(
                modifier = Modifier.fillMaxWidth(),
                title = title,
                onHeaderClick = onHeaderClick
            ) {
                Row {

                    // The lambda's Boolean is passed unchanged as isSales, so the switch's true
                    // state must stay tied to the "销售" label.
                    CommonSwitch(
                        trueStr = "销售",
                        falseStr = "日历"
                    ) {
                        onPickerClick.invoke(it)
                    }
                }
            }

            SpacerHeight(12.dp)
            // Inside this Column, the weight takes up any height left over from fillMaxSize,
            // pushing the chart block toward the bottom of the card.
            Spacer(Modifier.weight(1f))

            Box {
                // Line chart when line data is present, otherwise the combined bar chart
                if (lineData != null) {
                    // The trailing lambda is empty, so only clickExp gives the line chart a
                    // caller-visible action.
                    HomeLineChartWidget(lineData, clickExp) {  }
                }else {
                    Column {
                        CombinedChartViewWidget(Modifier, combinedChartData)
                        SpacerHeight(16.dp)
                    }
                }

                // This Box is declared after the chart, so it draws on top of the chart at the
                // bottom-end corner.
                Box(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 2.dp)
                        .width(28.dp)
                        .height(28.dp)
                        .background(
                            Variables.N200,
                            RoundedCornerShape(12.dp)
                        )
                        .clickableExt { clickExp.invoke() },
                ) {
                    // With a null contentDescription, the fullscreen icon has no accessibility
                    // label.
                    Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.Center),
                        painter = painterResource(id = R.drawable.ic_fullscreen_coll),
                        contentDescription = null,
                        tint = Variables.N600
                    )
                }
            }

            SpacerHeight(16.dp)
        }
    }
}
