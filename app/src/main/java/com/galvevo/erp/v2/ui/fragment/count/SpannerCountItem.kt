package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A drop-down title of the statistics toolbar: blue with its arrow up while its popup is open, [subText] in small below. */
@Composable
fun SpannerCountItem(text: String, selected: Boolean, modifier: Modifier = Modifier, subText: String = "") {
    Column(modifier, verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text, color = if (selected) Variables.B600 else Variables.N800, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Icon(painterResource(R.drawable.ic_arrow_down), null, Modifier.size(16.dp).rotate(if (selected) 180f else 0f),
                tint = if (selected) Variables.B600 else Variables.N800)
        }
        if (subText.isNotEmpty()) Text(subText, color = Variables.N600, fontSize = 10.sp)
    }
}
