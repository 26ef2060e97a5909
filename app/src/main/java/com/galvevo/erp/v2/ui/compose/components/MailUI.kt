/*
 * Draws a 50dp white top bar with a tappable back icon, a centered black title and an optional
 * gray subtitle, followed by a 1dp gap. Icon taps are passed to the caller's onClick.
 */
package com.galvevo.erp.v2.ui.compose.components

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R

@Composable
fun ErpToolbar(
    title: String,
    subtitle: String?,
    onClick: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .background(Color.White)
                .height(50.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon's padding sits inside its 50dp size, and its click lambda only calls
            // onClick, so the caller decides what "back" means.
            Image(
                painter = painterResource(id = R.mipmap.icon_back),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .padding(start = 10.dp, end = 15.dp)
                    .clickableExt {
                        onClick.invoke()
                    })
            // weight(1f) takes the width left after the icon, and the 50dp end padding matches the
            // icon's width, so the title centers on the whole bar.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 50.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Text(
                    text = title,
                    color = Color.Black,
                    fontSize = 18.sp,
                )
                // TextUtils.isEmpty is true for null and "", so the subtitle shows only when
                // non-empty; Kotlin can't smart-cast through this Java call, hence the ?: ""
                // below.
                if(!TextUtils.isEmpty(subtitle)){
                    Text(
                        text = subtitle?:"",
                        color = Color.Gray,
                        fontSize = 12.sp,
                    )
                }
            }
        }
        // An uncolored 1dp gap below the bar.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxSize()
        )
    }
}
