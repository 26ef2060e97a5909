package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A sub-page's top bar in the brand colour: the back button ([btnClick]) and the centred [title], both in [titleColor]. */
@Composable
fun SubToolbar(title: String, titleColor: Color = Color.White, btnClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(Variables.B600).height(48.dp)) {
        Image(
            painterResource(R.drawable.ic_back), null,
            Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(24.dp).testTag("toolbar_back").clickableExt { btnClick() },
            colorFilter = ColorFilter.tint(titleColor),
        )
        Text(title, Modifier.align(Alignment.Center).testTag("toolbar_title"), color = titleColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}
