package com.galvevo.erp.v2.ui.fragment.home.widget

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import unnamed.SpacerHeight
import unnamed.SpacerWidth

// CountryLabel, taken out of BastSellingWidget.kt (not in the build yet) for the Amazon order detail.

@Composable
fun CountryLabel(tag: String?, countrySrc: Int? = null, isNullHide: Boolean = false, textColor: Color = Variables.N700) {
    val state = remember {
        mutableStateOf(false)
    }
    if (isNullHide && TextUtils.isEmpty(tag) && countrySrc == null) {
        SpacerHeight(16.dp)
    } else {
        Row(verticalAlignment = Alignment.CenterVertically) {
            countrySrc?.let {
                if (it != 0) {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp, 12.dp).clip(shape(2)).border(0.5.dp, Variables.N200, shape(2)),
                        contentScale = ContentScale.Fit,
                    )
                    SpacerWidth(6.dp)
                }
            }
            Text(
                text = tag.toString(),
                style = TextStyle(
                    color = textColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight(400)
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f, false),
            )
        }
    }
}
