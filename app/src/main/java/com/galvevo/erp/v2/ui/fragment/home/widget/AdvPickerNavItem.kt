package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * A filter label of a sub-page's bar: [title] and [suffix], its arrow up while its drop-down is open ([isUp]); without
 * [enableWhiteSpace] a long title is cut to one short line.
 */
@Composable
fun AdvPickerNavItem(modifier: Modifier = Modifier, title: String, suffix: String, enableWhiteSpace: Boolean, isUp: Boolean) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            title + suffix, if (enableWhiteSpace) Modifier else Modifier.widthIn(max = 120.dp), color = if (isUp) Variables.B600 else Variables.N800,
            fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
        Image(painterResource(R.drawable.ic_arrow_down), null, Modifier.padding(start = 2.dp).size(12.dp).rotate(if (isUp) 180f else 0f))
    }
}
