/*
 * Composables that draw single-line text cells, start-aligned and vertically centred in a box at
 * least 44 dp tall, with any overflow cut off by an ellipsis. The label cell uses colour N700 with
 * a 24 sp line height, and both value cells use N111 with 20 sp.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

@Composable
fun AddKeywordsLabel(text: String) {
    // The shared 44 dp minimum keeps a label and its value at the same row height, even though
    // their line heights differ.
    Box(
        modifier = Modifier
            .heightIn(min = 44.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            color = Variables.N700,
            fontSize = 14.sp,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun AddKeywordsValue(text: String) {
    Box(
        modifier = Modifier
            .heightIn(min = 44.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            color = Variables.N111,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun AddKeywordsValueClick(text: String) {
    Box(
        modifier = Modifier
            .heightIn(min = 44.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Passes the same styling as the plain value cell on to ClickOverflowText.
        ClickOverflowText(
            text = text,
            color = Variables.N111,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
