package com.galvevo.erp.v2.ui.fragment.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** The head row of a rank table: RankTableHeaderContent's columns (a sortable one reports its click). */
@Composable
fun RankTableHeader(
    header: List<Pair<String, Pair<Float, Boolean>>>,
    onHeaderItemClick: (Int, String) -> Unit,
    sortIndex: Int,
    sortIcon: Int,
) = RankTableHeaderContent(header, onHeaderItemClick, sortIndex, sortIcon).invoke()

/** A cell's second line: its [RankTableBody.text1] and [RankTableBody.text2] side by side. */
@Composable
fun RankTableBodyContent(body: RankTableBody) {
    Row(Modifier.padding(top = 4.dp)) {
        body.text1?.let { Text(it, color = Variables.N700, fontSize = 12.sp, maxLines = 1) }
        body.text2?.let { Text(it, Modifier.padding(start = 8.dp), color = Variables.N700, fontSize = 12.sp, maxLines = 1) }
    }
}
