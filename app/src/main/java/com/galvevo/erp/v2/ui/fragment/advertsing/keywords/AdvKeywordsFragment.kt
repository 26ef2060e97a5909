package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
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
import com.galvevo.erp.v2.ui.compose.components.MiddleEllipsisText
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import unnamed.SpacerWidth

@Composable
fun SpannerItem(
    modifier: Modifier = Modifier,
    text: String,
    expanded: Boolean = false,
    selectedText: String = "",
    bold:Boolean = false,
    @DrawableRes iconRes: Int = R.drawable.arrow_down,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .clickableExt { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        MiddleEllipsisText(
            text,
            modifier = Modifier
                .weight(1f, false),
            style = TextStyle(
                textAlign = TextAlign.Right,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                color = if (expanded) Variables.B600
                else if (selectedText == text) Variables.N700
                else Variables.N111,
                fontWeight = if (selectedText == text || bold) FontWeight.W600 else FontWeight.W400
            )
        )
        SpacerWidth(2.dp)
        if (!expanded)
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Variables.N700
            )
        else

            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .rotate(180f),
                tint = Variables.B600
            )
    }
}
