/*
 * Renders one grid cell from a CardGridBean as a horizontally centred column. It shows a label,
 * then a large bold value in the d_din font, then an optional rate line. The bean's state sets the
 * colour of the rate value only, while the label and main value keep fixed colours.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.CombinationFontText
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.RowVerticalCenter

/**数据展示 item
 * @param modifier 最外层
 * @param bean item 数据
 * */
@Composable
fun CardGridWidgetItem(modifier: Modifier, bean: CardGridBean) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SpacerHeight(8.dp)
        // State 0 maps to the neutral N700 and 1 maps to NRed. Any other value, negatives
        // included, falls to NGreen, so state 2 colours the rate green.
        val color = when (bean.state) {
            0 -> {
                Variables.N700
            }
            1 -> {
                Variables.NRed
            }
            else -> {
                Variables.NGreen
            }
        }
        Text(
            text = bean.label,
            color = Variables.N800,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
        SpacerHeight(8.dp)
        // The transparent Surface with a 26dp minimum height makes the value row take at least
        // 26dp even when the text renders shorter, and it paints no background of its own.
        Surface(modifier = Modifier.defaultMinSize(minHeight = 26.dp), color = Color.Transparent) {
            CombinationFontText(
                text = bean.text,
                color = Variables.N111,
                fontSize = 22.sp,
                fontFamily = FontFamily(Font(R.font.d_din)),
                fontWeight = FontWeight(700)
            )
        }
        // When isShowRate is false, the whole rate row and its 6dp top gap are skipped, so the
        // cell ends right after the value.
        if (bean.isShowRate) {
            SpacerHeight(6.dp)
            RowVerticalCenter(
                modifier = Modifier,
                rowArrangement = RowArrangement.VerticalCenter
            ) {
                // isShowRateText only controls the fixed prefix label and its 2dp gap; the rate
                // value below still shows.
                if (bean.isShowRateText) {
                    Text(
                        text = "环比",
                        style = TextStyle(
                            color = Variables.N700,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.inter)),
                            lineHeight = 16.sp
                        )
                    )
                    SpacerWidth(2.dp)
                }
                // rateText is shown through toString(), and this is the only element coloured by
                // the state-derived colour.
                Text(
                    text = bean.rateText.toString(),
                    style = TextStyle(
                        color = color,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.inter)),
                        lineHeight = 16.sp
                    )
                )
            }
        }
    }
}
