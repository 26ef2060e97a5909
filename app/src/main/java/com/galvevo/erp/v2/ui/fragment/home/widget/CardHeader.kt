package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * A rank card's head: its [title] (opening the card's page) and the [tabs] it switches between, [index] the chosen one
 * ([showArrow]: an arrow after the title).
 */
@Composable
fun CardHeader(
    modifier: Modifier,
    index: Int,
    title: String,
    onHeaderClick: () -> Unit,
    tabs: List<String>,
    showArrow: Boolean,
    onSwitchClick: (Int) -> Unit,
) {
    HomeHeader(modifier.fillMaxWidth(), title, showArrow, onHeaderClick) {
        Spacer(Modifier.weight(1f))
        Day7SwitchTabs(tabs, index, onSwitchClick)
    }
}

/** The best-seller card's switch between the items (子体) and their parents (父体): true when the items are picked. */
@Composable
fun RowScope.Day7SaleRankHeaderContent(switchDay7Index: Int, callback: (Boolean) -> Unit) {
    Spacer(Modifier.weight(1f))
    Day7SwitchTabs(listOf("子体", "父体"), switchDay7Index) { callback(it == 0) }
}

@Composable
private fun Day7SwitchTabs(tabs: List<String>, index: Int, onClick: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        tabs.forEachIndexed { i, tab ->
            Text(
                tab, Modifier.padding(start = 12.dp).clickableExt { onClick(i) }, fontSize = 14.sp,
                color = if (i == index) Variables.B600 else Variables.N700, fontWeight = if (i == index) FontWeight.Bold else null,
            )
        }
    }
}
