package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.rowCenter

// LeftSpannerWidget, taken out of SearchCompontNew.kt (which calls it from closure 8x1x1) for the order filter page.

@Composable
fun LeftSpannerWidget(text: String, expanded: Boolean, toolbarClick: (String) -> Unit) {
    Box(
        modifier = Modifier.defaultMinSize(minHeight = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.clickableExt {
                toolbarClick(text)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = rowCenter
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = Variables.N000,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                )
            )
            Icon(
                painter = painterResource(R.drawable.icon_arrow_down_areal_grey),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .rotate(
                        if (expanded) {
                            180f
                        } else {
                            0f
                        }
                    ),
                tint = if (expanded) Variables.B600 else Variables.N600
            )
        }
    }
}
