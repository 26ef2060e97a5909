/*
 * Renders the order detail screen as a Compose fragment backed by ListOrderViewModel. Its
 * FootLabel composable draws one label/value row: a grey, regular-weight label on the left and a
 * bold, right-aligned value in the d_din font. The layout is picked by a local RowArrangement that
 * is fixed to VerticalCenter, so only the first branch of the when ever renders. The
 * HorizontalCenter branch draws the same two texts with different row alignment, and any other
 * arrangement draws nothing.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.viewmodel.state.ListOrderViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import unnamed.SpacerWidth

/**
 * Gives the Sensors Data analytics SDK a page title for this fragment.
 */
@SensorsDataFragmentTitle(title = "订单详情")
class ListOrderDetailFragment : BaseComposeFragment<ListOrderViewModel>() {
    @Composable
    fun FootLabel(
        label: String,
        text: String,
    ) {
        // Fixed layout choice; the other branches are kept for the alternate arrangements
        val rowArrangement: RowArrangement = RowArrangement.VerticalCenter
        // Both branches use this bare Modifier, so the row gets no padding, background or explicit
        // size from here.
        val modifierCard: Modifier = Modifier

        // Dispatches on the value fixed above, and the else branch emits no UI at all.
        when (rowArrangement) {
            RowArrangement.VerticalCenter -> {
                Row(
                    modifier = modifierCard,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label and the value share a 20sp line height, so their baselines line up
                    // when the row centres them vertically.
                    Text(
                        text = label,
                        style = TextStyle(
                            color = Variables.N600,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp,
                        )
                    )
                    // Adds a 2dp gap so a long value does not run into the label.
                    SpacerWidth(2.dp)
                    // weight(1f) gives the value all the width left after the label and spacer,
                    // and TextAlign.Right then pins it to the row's right edge.
                    FontTextWidget(
                        modifier = Modifier.weight(1f),
                        text = text,
                        style = TextStyle(
                            color = Variables.N000,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din)),
                            textAlign = TextAlign.Right,
                            lineHeight = 20.sp,
                        ),
                    )
                }
            }

            // Draws the same children as the first branch, changing only to Arrangement.Center and
            // Alignment.Top.
            RowArrangement.HorizontalCenter -> {
                Row(
                    modifier = modifierCard,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = label,
                        style = TextStyle(
                            color = Variables.N600,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp,
                        )
                    )
                    SpacerWidth(2.dp)
                    FontTextWidget(
                        modifier = Modifier.weight(1f),
                        text = text,
                        style = TextStyle(
                            color = Variables.N000,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din)),
                            textAlign = TextAlign.Right,
                            lineHeight = 20.sp,
                        ),
                    )
                }
            }

            else -> {}
        }
    }

}
