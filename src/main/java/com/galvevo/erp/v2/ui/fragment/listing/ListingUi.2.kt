package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

@Composable
fun ListingStateIcon(listingState: ListingState) {
    when(listingState) {
        ListingState.OnSale -> IconText("在售", Variables.B600, Color(0x1A3377FF))
        ListingState.StopSale -> IconText("停售", Variables.N900, Variables.N200)
        ListingState.Delete -> IconText("已删除", Variables.NRed, Color(0x29E8414C))
    }
}

@Composable
fun IconText(text: String, textColor: Color, backgroundColor: Color) {
    androidx.compose.material3.Text(
        text = text,
        modifier = Modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
            .padding(start = 6.dp, top = 1.dp, end = 6.dp, bottom = 2.dp),
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight(400),
            color = textColor
        )
    )
}

@Composable
fun IconBorderText(text: String, textColor: Color, borderColor: Color? = null) {
    // Without an explicit border colour, the text colour at half opacity is used.
    val bc = borderColor ?: textColor.copy(0.5f)
    Box(
        modifier = Modifier
            .height(18.dp)
            .border(
                width = 1.dp,
                color = bc,
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center,
    ) {
        androidx.compose.material3.Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 12.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                color = textColor
            )
        )
    }
}
