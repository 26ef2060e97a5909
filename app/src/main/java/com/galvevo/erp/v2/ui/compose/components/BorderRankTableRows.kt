package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.data.model.bean.table.RankTableStyle
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** The head of [BorderRankTable]: each column's title (weight = its width) and, on sortable columns, the [sortIcon] of the sorted one. */
@Composable
internal fun HeaderRow(header: List<Pair<String, Pair<Float, Boolean>>>, onClick: (Int, String) -> Unit, sortIndex: Int, sortIcon: Int) {
    Row(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        header.forEachIndexed { i, (title, style) ->
            Row(Modifier.weight(style.first).clickableExt(style.second) { onClick(i, title) }, verticalAlignment = Alignment.CenterVertically) {
                Text(title, color = Variables.N700, fontSize = 12.sp)
                if (style.second) Icon(painterResource(if (i == sortIndex) sortIcon else com.galvevo.erp.R.drawable.ic_sort_def), null, Modifier.size(12.dp))
            }
        }
    }
}

/** A row of [BorderRankTable]: each cell weighted by its width; a Rank cell shows the row's place. */
@Composable
internal fun BodyRow(cells: List<RankTableBody>, index: Int) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        cells.forEach {
            Text(if (it.style == RankTableStyle.Rank) "${index + 1}" else it.content_1.orEmpty(), Modifier.weight(it.width),
                color = Variables.N111, fontSize = it.fontSize, textAlign = it.textAlign)
        }
    }
}
