package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A row of equal tabs; the one at [selectedTabIndex] is filled, a click reports its index. */
@Composable
fun TabLayoutWidget(modifier: Modifier = Modifier, tabs: List<String>, selectedTabIndex: Int, onTabClick: (Int) -> Unit) {
    Row(modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(44.dp)).padding(2.dp)) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedTabIndex
            Box(
                Modifier.weight(1f).height(30.dp).background(if (selected) Variables.N111 else Color.White, RoundedCornerShape(44.dp))
                    .clickableExt { onTabClick(index) },
                contentAlignment = Alignment.Center,
            ) {
                Text(tab, color = if (selected) Color.White else Variables.N111, fontSize = 13.sp, fontWeight = if (selected) FontWeight.Medium else null)
            }
        }
    }
}
