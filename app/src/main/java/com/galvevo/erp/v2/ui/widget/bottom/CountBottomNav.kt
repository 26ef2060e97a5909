/*
 * Draws a full-width footer strip, at least 64dp tall, with a label on the left and numeric text
 * on the right. Two independent flags pick the layout. isToday swaps the single title text for a
 * stacked pair of day badges. isVolumeAmount swaps a two-line value-and-ratio column for a
 * two-by-two grid that also shows totalVolumeChain and totalAmountChain. The function holds no
 * state, so every recomposition rebuilds the bar from its parameters, and each displayed string
 * goes through setDefVal with "0" before reaching FontTextWidget.
 */
package com.galvevo.erp.v2.ui.widget.bottom

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * The caller's modifier is applied only to the outer Surface, so anything the caller sets wraps
 * the tinted row rather than replacing its inner padding. With both flags left at false, the bar
 * shows the plain title plus the value-over-ratio column. totalVolumeChain and totalAmountChain
 * are read only in the isVolumeAmount layout.
 */
@Composable
fun CountBottomNav(
    value: String,
    ratioValue: String? = null,
    totalVolumeChain: String,
    totalAmountChain: String,
    isToday: Boolean = false,
    isVolumeAmount: Boolean = false,
    modifier: Modifier = Modifier
) {
    // heightIn sets only a minimum, so the bar grows taller when the right-hand column needs more
    // than 64dp.
    Surface(
        modifier.fillMaxWidth()
            .heightIn(min = 64.dp),
    ) {
        // The background comes before the padding in the modifier chain, so the tint also covers
        // the 16dp horizontal padding instead of stopping at the content edge.
        Row(
            Modifier
                .background(Color(0x121E70FC))
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With isToday false, a single-line title is drawn with material3 Text and ellipsized.
            // The badges in this branch use the material Text instead.
            if (isToday) {// 标题
                Column(
                    Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    //Today 正方形
                    Box(
                        Modifier
                            .sizeIn(minWidth = 20.dp, maxWidth = 20.dp, minHeight = 20.dp, maxHeight = 20.dp)
                            .border(1.dp, color = Color(0x3D3377FF), shape = shape(2)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The 2dp horizontal padding keeps the 10sp glyph off the 1dp border
                        // inside the fixed 20dp box.
                        Text(
                            "今",
                            modifier = Modifier.padding(horizontal = 2.dp),
                            color = Variables.B700,
                            fontSize = 10.sp,
                            lineHeight = 15.sp
                        )
                    }
                    // Both badges are always drawn together: two 20dp boxes plus this 4dp gap make
                    // a 44dp block, which fits under the bar's 64dp minimum height.
                    SpacerHeight(height = 4.dp)
                    //Yesterday 正方形
                    Box(
                        Modifier
                            .sizeIn(minWidth = 20.dp, maxWidth = 20.dp, minHeight = 20.dp, maxHeight = 20.dp)
                            .border(
                                1.dp,
                                color = Color(0xFF21272F).copy(alpha = 0.12f),
                                shape = shape(2)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "昨",
                            modifier = Modifier.padding(horizontal = 2.dp),
                            color = Variables.N000,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 15.sp,
                        )
                    }
                }
            } else {
                // 标题
                androidx.compose.material3.Text(
                    "合计",
                    modifier = Modifier,
                    color = Variables.N111,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = TextUnit.Unspecified,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The grid's cells line up because both rows use the same fixed widths of 90dp, 6dp
            // and 93dp, 189dp per row, right-aligned inside the weighted column. ratioValue sits
            // above totalVolumeChain, and value sits above totalAmountChain.
            if (isVolumeAmount) {// 右侧间隔 volume 和 amount 格式
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    Row(
                        Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The fixed 90dp width combined with TextAlign.End right-aligns numbers of
                        // different lengths within the cell, so their last digits line up with the
                        // row below.
                        FontTextWidget(
                            ratioValue.setDefVal("0"),
                            modifier = Modifier.width(90.dp),
                            style = TextStyle(
                                color = Variables.B700,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                                textAlign = TextAlign.End,
                                lineHeight = 21.sp,
                            )
                        )
                        SpacerWidth(width = 6.dp)
                        FontTextWidget(
                            value.setDefVal("0"),
                            modifier = Modifier.width(93.dp),
                            style = TextStyle(
                                color = Variables.B700,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.d_din_bold)),
                                textAlign = TextAlign.End,
                            )
                        )
                    }
                    // The bottom row uses the regular d_din font at 14sp in N700, against the bold
                    // 18sp B700 top row.
                    SpacerHeight(height = 6.dp)
                    Row(
                        Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        FontTextWidget(
                            totalVolumeChain.setDefVal("0"),
                            modifier = Modifier.width(90.dp),
                            style = TextStyle(
                                color = Variables.N700,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.d_din)),
                                textAlign = TextAlign.End,
                            )
                        )
                        SpacerWidth(width = 6.dp)
                        FontTextWidget(
                            totalAmountChain.setDefVal("0"),
                            modifier = Modifier.width(93.dp),
                            style = TextStyle(
                                color = Variables.N700,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.d_din)),
                                textAlign = TextAlign.End,
                            )
                        )
                    }
                }
            } else {// 右侧数值与比率
                // In this layout value and ratioValue stack in one column, and totalVolumeChain
                // and totalAmountChain are not shown. Each line is only as wide as its text, so
                // Alignment.End pushes both against the right padding edge.
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // fontSize is given both directly and inside style, both as 18sp, so the size
                    // stays 18sp whichever one FontTextWidget applies.
                    FontTextWidget(
                        value.setDefVal("0"),
                        modifier = Modifier,
                        fontSize = 18.sp,
                        style = TextStyle(
                            color = Variables.B700,
                            fontSize = 18.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din_bold)),
                            textAlign = TextAlign.Center,
                            lineHeight = 21.72.sp,
                        )
                    )
                    SpacerHeight(height = 4.dp)
                    // The ratio line uses the inter font rather than d_din, at 14sp in N700.
                    FontTextWidget(
                        ratioValue.setDefVal("0"),
                        modifier = Modifier,
                        style = TextStyle(
                            color = Variables.N700,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.inter)),
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
        }

    }
}
