/*
 * Renders a titled grid of application shortcuts in Compose, three to a row. The title is drawn
 * first. Only primary items are then split into rows of three. Each cell is drawn by the
 * fragment's GroupMenuItem, and taps go back out through the onClick callback given at
 * construction.
 */
package com.galvevo.erp.v2.ui.fragment.approval

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.ApplicationBean

private class ApprovalFragmentGroupMenu1(
    private val title: String,
    private val items: List<ApplicationBean>,
    private val fragment: ApprovalFragment,
    private val onClick: (Int, ApplicationBean) -> Unit,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = title,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    color = Variables.N111,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )

            // With seven primary items this gives rows of 3, 3 and 1. Non-primary items are
            // dropped before chunking, so they never take a slot.
            val groupItems: List<List<ApplicationBean>> = items
                .filter { it.isPrimary }
                .chunked(3)

            for (s in groupItems) {

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // All cells get the same weight of 1, so a full row shares its width equally
                    // among three items.
                    s.filter { it.isPrimary }.forEachIndexed { index, item ->
                        fragment.GroupMenuItem(
                            modifier = Modifier
                                .weight(1f)
                                .clickableExt {
                                    // The index is the position within this row, not within items.
                                    // For example, the fifth primary item sits in the second row
                                    // at position 1, so it reports index 1.
                                    onClick(index, item)
                                },
                            imageUrl = item.iconUrl,
                            text = item.name,
                            badge = item.num
                        )
                    }
                    // 填充空白
                    for (i in (0 until 3 - s.size)) {
                        // Each spacer takes the same weight as a cell, so a short last row keeps
                        // its items at one-third width. A row of one item adds two spacers.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
