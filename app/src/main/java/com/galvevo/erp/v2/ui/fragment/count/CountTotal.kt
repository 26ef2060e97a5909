/*
 * Draws a full-width white summary bar, 64dp tall, with a fixed label on the left and two stacked
 * figures pushed to the right edge. It holds no state: everything comes from the parameters, so it
 * redraws whenever they change. The summaryType branch sets the order of the figures. For
 * AMOUNT_VOLUME, secondNumber (14sp) sits above firstNumber (20sp bold). For any other type,
 * firstNumber sits on top, and isToday can add a small bordered badge beside each figure.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.SummaryType
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * firstNumber and secondNumber are shown exactly as passed, so any formatting must happen before
 * the call; isToday only matters outside the AMOUNT_VOLUME branch.
 */
@Composable
fun CountTotal(
    summaryType: SummaryType,
    firstNumber: String,
    secondNumber: String,
    isToday: Boolean
) {
    // The fixed 64dp height has to fit the right-hand column, for example 22dp + 6dp + 22dp = 50dp
    // in the badge branch, leaving room for vertical centring.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp),
        color = Color.White
    ) {
        // The Row gets its width from the Surface, which is why the weighted Spacer below can take
        // up all the width left over.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left inset before the label.
            SpacerWidth(20.dp)
            //左边
            androidx.compose.material.Text(
                text = "合计",
                color = Variables.N111,
                fontSize = 16.sp,
                fontWeight = FontWeight(500)
            )
            // The weight makes this spacer absorb all leftover width, so the right column always
            // ends at the Row's right edge, however long the numbers are.
            Spacer(modifier = Modifier.weight(1f))
            //右边
            if (summaryType == SummaryType.AMOUNT_VOLUME) {
                // Alignment.Start lines up the left edges of both figures; each text's
                // TextAlign.Center only centres within that text's own width.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    FontTextWidget(
                        text = secondNumber,
                        style = TextStyle(
                            color = Variables.B700,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.inter)),
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )
                    )
                    // The same 6dp gap is used in both branches, so switching summaryType changes
                    // only the order and fonts, not the spacing.
                    SpacerHeight(height = 6.dp)
                    FontTextWidget(
                        text = firstNumber,
                        style = TextStyle(
                            color = Variables.B700,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din_bold)),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            } else Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 22dp minimum keeps the line the same height whether the badge is drawn or
                // not, so toggling isToday does not make the bar jump.
                Row(
                    modifier = Modifier.heightIn(min = 22.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 22sp lineHeight matches the row's 22dp minimum for the large figure.
                    FontTextWidget(
                        text = firstNumber,
                        style = TextStyle(
                            color = Variables.B700,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din_bold)),
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )
                    )
                    // Both badges are gated by the same isToday flag, so they appear together or
                    // not at all.
                    if (isToday) {
                        SpacerWidth(4.dp)
                        // The background is transparent, so only the 1dp border outlines the
                        // badge.
                        Box(
                            modifier = Modifier
                                .background(
                                    color = Color.Transparent,
                                    shape = RoundedCornerShape(2.dp)
                                )
                                .border(
                                    1.dp,
                                    Color(0x3D3377FF),
                                    shape(size = 2)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The badge text is padded 3dp left and right and 1dp above and below
                            // inside the border; with its 16sp line height it stays under the
                            // row's 22dp minimum.
                            Text(
                                text = "今",
                                modifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
                                style = TextStyle(
                                    color = Variables.B700,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight(400),
                                    lineHeight = 16.sp
                                )
                            )
                        }
                    }
                }
                // Same 6dp gap as the AMOUNT_VOLUME branch.
                SpacerHeight(height = 6.dp)
                // Second line, with the same 22dp minimum as the first so both lines stay evenly
                // spaced.
                Row(
                    modifier = Modifier.heightIn(min = 22.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Unlike the first line, this text sets no lineHeight, so the row's minimum
                    // height sets the spacing.
                    FontTextWidget(
                        text = secondNumber,
                        style = TextStyle(
                            color = Variables.B700,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.inter)),
                            textAlign = TextAlign.Center
                        )
                    )
                    // Repeats the badge check for the second figure, with a different border
                    // colour.
                    if (isToday) {
                        SpacerWidth(4.dp)
                        Box(
                            modifier = Modifier
                                .background(
                                    color = Color.Transparent,
                                    shape = RoundedCornerShape(2.dp)
                                )
                                .border(
                                    1.dp,
                                    Color(0x21272F1F),
                                    shape(size = 2)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // This badge uses a different text colour from the "今" badge above,
                            // which sets the two badges apart.
                            Text(
                                text = "昨",
                                modifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
                                style = TextStyle(
                                    color = Variables.N000,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight(400),
                                    lineHeight = 16.sp
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
