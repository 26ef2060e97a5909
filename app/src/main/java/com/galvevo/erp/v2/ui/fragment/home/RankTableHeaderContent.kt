/*
 * Draws a table header row in Compose, using an object that can be passed wherever composable
 * content of type () -> Unit is expected. Each header entry supplies a label, a weight and a
 * sortable flag. invoke lays the columns out in one row. Each cell shows a single-line label and,
 * for sortable columns, a sort icon. Every cell's click goes through headerClick, which forwards
 * only sortable columns to the callback.
 */
package com.galvevo.erp.v2.ui.fragment.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.RowExt

/**
 * For each entry, first is the label, second.first is the column weight, and second.second marks
 * the column as sortable; sortIcon is a drawable id shown only on the column at sortIndex.
 */
class RankTableHeaderContent(
    private val header: List<Pair<String, Pair<Float, Boolean>>>,
    private val onHeaderItemClick: (Int, String) -> Unit,
    private val sortIndex: Int,
    private val sortIcon: Int
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val headerModifier = Modifier
            .padding(start = 12.dp, end = 8.dp)
            .fillMaxSize()

        RowExt(
            headerModifier, 
            rowArrangement = RowArrangement.VerticalCenter,
            horizontalArrangement = Arrangement.Start
        ) {
            header.forEachIndexed { index, item ->
                val weightMod = if (item.second.first == 0f) Modifier else Modifier.weight(item.second.first)
                val mod = weightMod
                    .fillMaxHeight()
                    .clickableExt { headerClick(item, onHeaderItemClick, index) }

                RowExt(
                    modifier = mod,
                    rowArrangement = RowArrangement.VerticalCenter,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Weight 1f gives the label the width left over after the fixed 16dp icon, so
                    // a long label is cut with an ellipsis instead of pushing the icon out.
                    HeaderText(s = item.first, index = index, modifier = Modifier.weight(1f))
                    if (item.second.second) {
                        SortIcon(index == sortIndex, sortIcon = sortIcon)
                    }
                }
            }
        }
    }

    @Composable
    private fun HeaderText(s: String, index: Int, modifier: Modifier) {
        Text(
            text = s,
            style = TextStyle(
                color = Variables.N800,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = if (index == 0) TextAlign.Start else TextAlign.End
            ),
            modifier = modifier,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }

    @Composable
    private fun SortIcon(b: Boolean, sortIcon: Int) {
        Image(
            painter = painterResource(id = if(b) sortIcon else R.drawable.ic_sort_def),
            contentDescription = null,
            modifier = Modifier
                .width(16.dp)
                .height(20.dp),
        )
    }

    /**
     * Called from each cell's click handler with that cell's own entry and index, so a click on
     * the second column sends (1, its label).
     */
    private fun headerClick(i: Pair<String, Pair<Float, Boolean>>, onHeaderItemClick: (Int, String) -> Unit, columnIndex: Int) {
        // Only sortable columns report clicks
        if (i.second.second) {
            onHeaderItemClick(columnIndex, i.first)
        }

    }
}
