/*
 * Draws the overlay content of a box around a combined bar-and-line chart: a centred legend and,
 * when a callback is supplied, a zoom button at the end edge. The class is itself a composable
 * function of BoxWithConstraintsScope, so the constructor captures the data set and callback, and
 * the caller passes the instance as the box content. Bar entries are listed before line entries.
 * Each entry's marker takes the first colour of its series, or Variables.B600 when that series has
 * no colours. The button does not depend on the legend, so either one can appear alone.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.RowBox
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.request.CombinedDataSet

import unnamed.SpacerWidth

/**
 * Content of the combined chart's box: a legend row for the bar and line series
 * and, when a click handler is given, a zoom button at the end.
 */
internal class AdvWidgetCombinedChartClosure1x1x1(
    private val dataSet: CombinedDataSet?,
    private val clickExp: (() -> Unit)?
) :
    @Composable
    (BoxWithConstraintsScope) -> Unit {
    /**
     * Compose calls this as the box content on each recomposition, and it reads only the two
     * constructor values.
     */
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The align modifiers below are BoxScope extensions, so they only resolve inside this
        // scope.
        with(scope) {
            // A null data set or isLegend false hides the whole legend. A null or empty yBarData
            // or yLineData skips only that group, and if both are empty the row is drawn with no
            // entries.
            if (dataSet != null && dataSet.isLegend) {
                // The row fills the box width minus 12dp on each side, and Arrangement.Center
                // gathers the entries in the middle.
                Row(
                    mod
                        .padding(horizontal = 12.dp)
                        .align(alignment = Alignment.Center)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Bar series: small square marker
                    dataSet.yBarData?.forEach {
                        // With 6dp on each side of every entry, neighbouring entries end up 12dp
                        // apart.
                        RowBox(
                            mod.padding(start = 6.dp, end = 6.dp),
                            arrangement = RowArrangement.VerticalCenter
                        ) {
                            // The gradient is given the same colour twice, so the 6dp square fills
                            // as a single flat colour. For example, an empty colors list makes
                            // both stops B600.
                            Box(
                                Modifier
                                    .width(6.dp)
                                    .height(6.dp)
                                    .background(
                                        brush = Brush.linearGradient(
                                            listOf(
                                                it.colors.firstOrNull()?.let { c -> Color(c) } ?: Variables.B600,
                                                it.colors.firstOrNull()?.let { c -> Color(c) } ?: Variables.B600
                                            )
                                        ),
                                        shape = RoundedCornerShape(1.dp)
                                    )
                            )
                            // This leaves a 4dp gap between the marker and its label.
                            SpacerWidth(width = 4.dp)
                            // Bar and line labels share this style: N700 text at 12sp with normal
                            // weight.
                            Text(
                                it.label,
                                style = TextStyle(
                                    color = Variables.N700,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                    textAlign = TextAlign.Center,
                                )

                            )
                        }
                    }
                    // Line series: short line marker
                    dataSet.yLineData?.forEach {
                        // Line entries use the same 6dp side padding as bar entries, so the
                        // spacing between them is uniform.
                        RowBox(
                            mod.padding(start = 6.dp, end = 6.dp),
                            arrangement = RowArrangement.VerticalCenter
                        ) {
                            // An 8x2dp strip in a solid colour tells a line series apart from the
                            // 6x6dp bar square.
                            Box(
                                Modifier
                                    .width(8.dp)
                                    .height(2.dp)
                                    .background(
                                        color = it.colors.firstOrNull()?.let { c -> Color(c) } ?: Variables.B600,
                                        shape = RoundedCornerShape(1.dp)
                                    )
                            )
                            SpacerWidth(width = 4.dp)
                            Text(
                                it.label,
                                style = TextStyle(
                                    color = Variables.N700,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                    textAlign = TextAlign.Center,
                                )
                            )
                        }
                    }
                }
            }

            // The button is composed after the legend row, so the box draws it on top of any
            // legend entry that reaches the end edge.
            clickExp?.let {
                // The button is 28dp square, vertically centred, and inset 16dp from the end.
                // Tapping it forwards to clickExp through clickableExt.
                Box(
                    Modifier
                        .align(alignment = Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .width(28.dp)
                        .height(28.dp)
                        .background(
                            Variables.N200,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .clickableExt { clickExp.invoke() },
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = false,
                ) {
                    // The icon is sized to the full 28dp of the button and centred in it.
                    Image(
                        painterResource(R.drawable.icon_zoom),
                        contentDescription = null,
                        Modifier
                            .size(28.dp)
                            .align(alignment = Alignment.Center)
                    )
                }
            }
        }

    }
}
