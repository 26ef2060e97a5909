package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A title bar with a back action ([onNavClick]) on the left and [rightBtnCompose] on the right. */
@Composable
fun Toolbar(modifier: Modifier, title: String?, onNavClick: () -> Unit, rightBtnCompose: @Composable () -> Unit) {
    Box(modifier.fillMaxWidth().height(44.dp)) {
        Text("返回", Modifier.align(Alignment.CenterStart).padding(start = 16.dp).testTag("toolbar_back").clickableExt(onClick = onNavClick), Variables.N111, 14.sp)
        Text(title.orEmpty(), Modifier.align(Alignment.Center).testTag("toolbar_title"), Variables.N111, 17.sp)
        Box(Modifier.align(Alignment.CenterEnd).padding(end = 16.dp)) { rightBtnCompose() }
    }
}
