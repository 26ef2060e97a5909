package com.galvevo.erp.v2.ui.fragment.advertsing.compont

// Written from its callers (AdvTargetItemContent, TopSpannerMenuItemContent): only the members they use.

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.widget.VerticalGrid

/** Events an ad item reports to its listener (Third: the edit pen). */
enum class EventMaster { Third }

/** The top spinner's menu: its entries (name, checked) and whether all are checked. */
class TopSpannerMenu(val spannerList: SnapshotStateList<Pair<String, Boolean>>) {
    var selectAll by mutableStateOf(false)
}

/** An ad item's labels: "name: value", two a row. */
@Composable
fun AdvLabelGroup(data: List<Pair<String, String>>) {
    VerticalGrid(Modifier, data, 2) { it, _ ->
        Row(Modifier.padding(bottom = 4.dp)) {
            Text("${it.first}:", color = Variables.N700, fontSize = 12.sp)
            Text(it.second, Modifier.padding(start = 4.dp), color = Variables.N111, fontSize = 12.sp)
        }
    }
}
