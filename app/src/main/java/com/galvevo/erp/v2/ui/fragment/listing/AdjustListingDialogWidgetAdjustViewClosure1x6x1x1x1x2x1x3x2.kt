/*
 * Renders a 40.dp row with two text values read from the MutableState holders, a tinted icon
 * between them and another icon at the end. The class is itself a composable lambda, so it is
 * passed or invoked as content rather than called as a function. Because invoke reads each state's
 * value during composition, Compose recomposes the row whenever either string changes.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.v2.ui.compose.theme.Variables

import unnamed.SpacerWidth

/** Row showing the start time, an arrow icon, the end time and a date icon. */
internal class AdjustListingDialogWidgetAdjustViewClosure1x6x1x1x1x2x1x3x2(
    private val startTimeState: MutableState<String>,
    private val endTimeState: MutableState<String>
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // The height is fixed at 40.dp, and vertical centering lines up the 16.dp icons with the
        // 20.sp line height of the texts.
        Row(
            modifier = Modifier.height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SpacerWidth(12.dp)
            // Both texts carry weight 1f, so they split equally the width left after the spacers
            // and icons, and a long start value cannot squeeze the end value.
            Text(
                text = startTimeState.value,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(400)
                )
            )
            SpacerWidth(9.dp)
            // A null content description makes accessibility services skip this icon.
            Icon(
                painter = painterResource(id = com.galvevo.erp.R.drawable.icon_to),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Variables.N600
            )
            SpacerWidth(9.dp)
            Text(
                text = endTimeState.value,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(400)
                )
            )
            SpacerWidth(9.dp)
            Icon(
                painter = painterResource(id = com.galvevo.erp.R.drawable.icon_date),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Variables.N600
            )
            // This 12.dp gap matches the leading spacer, so the content is inset equally on both
            // sides.
            SpacerWidth(12.dp)
        }
    }
}
