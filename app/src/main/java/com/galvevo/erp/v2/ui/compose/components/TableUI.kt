/*
 * Renders a bordered rank table with a grey header strip, followed by one clickable white row per
 * entry in bodyList, or a centred placeholder when there are no rows. The header strip passes the
 * column list, the sort position and the chosen sort icon to HeaderRow, and each row's cells go to
 * BodyRow along with that row's index. Row taps report the index through onItemClick, and header
 * taps go through onHeaderItemClick. The table keeps no state of its own, so callers hold the sort
 * column and direction and pass them back in.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.compose.theme.Variables

import kotlin.Pair

@Composable
fun BorderRankTable(
    sortIndex: Int = -1,
    sortState: Int,
    header: List<Pair<String, Pair<Float, Boolean>>>,
    bodyList: List<List<RankTableBody>>,
    onItemClick: (position: Int) -> Unit,
    enableClick: Boolean,
    onHeaderItemClick: (position: Int, column: String) -> Unit
) {
    // sortState picks the icon: 0 gives the default icon, 1 gives up, and every other value, such
    // as 2 or -1, falls through to down.
    val sortIcon = when (sortState) {
        0 -> R.drawable.ic_sort_def
        1 -> R.drawable.ic_sort_up
        else -> R.drawable.ic_sort_down
    }
    Surface(color = Color.White) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .border(1.dp, Variables.N200, RoundedCornerShape(8.dp))
        ) {
            // Only the top corners are rounded to 8dp, so the strip fits inside the rounded top
            // edge of the outer border.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                color = Variables.N100,
            ) {
                HeaderRow(header, onHeaderItemClick, sortIndex, sortIcon)
            }
            // When bodyList.isNotNullList() is false, a 300dp-high box with a centred EmptyView
            // replaces all rows.
            if (!bodyList.isNotNullList()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                    contentAlignment = Alignment.Center
                ) {
                    EmptyView()
                }
            } else {
                // Clipping to shape(8) comes before clickable, so the B300 ripple stays inside the
                // rounded corners. When enableClick is false, rows show no ripple and onItemClick
                // is not called.
                bodyList.forEachIndexed { index, list ->
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape = shape(8))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true, color = Variables.B300
                                ),//点击波纹效果
                                enabled = enableClick,//指定可点击
                                role = Role.Button,
                                onClick = { onItemClick.invoke(index) }
                            ),
                        shape = shape(8),
                        color = Color.White,//背景色
                    ) {
                        BodyRow(list, index)
                    }
                    // Dividers go only between rows: with three rows, indexes 0 and 1 each get one
                    // and the last row gets none, so no line sits against the bottom border.
                    if (index != bodyList.size - 1) {
                        Divider(
                            modifier = Modifier,
                            Variables.N200,
                            1.dp,
                            startIndent = 0.dp
                        )
                    }
                }
            }
        }
    }
}
