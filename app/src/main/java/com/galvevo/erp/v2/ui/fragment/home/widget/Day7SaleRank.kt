/*
 * Builds a white card with rounded corners for the home screen: a 56dp header with the title and a
 * day-switch control, then a padded column with caller-supplied menu content above a rank table.
 * The function keeps no state of its own. Sort position, rows and the selected day index all come
 * from the caller, and every interaction goes back out through the callbacks.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.home.RankTableClick
import unnamed.SpacerHeight

/*
 * Day7SaleRank card: a title header followed by a ranked table.
 */
@Composable
fun Day7SaleRank(
    modifier: Modifier = Modifier,
    sortIndex: Int = -1,
    sortState: Int = 0,
    title: String,
    header: List<Pair<String, Pair<Float, Boolean>>>,
    bodyList: List<List<RankTableBody>>,
    switchDay7Index: Int,
    menuContent: @Composable (ColumnScope.() -> Unit),
    onHeaderClick: () -> Unit = {},
    callback: (Boolean) -> Unit,
    onItemClick: (Int) -> Unit,
    enableClick: Boolean,
    onHeaderItemClick: (Int, String) -> Unit
) {
    // The outer padding leaves the top edge at zero, so any space above the card must come from
    // what precedes it.
    Surface(
        modifier = modifier
            .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp)
            .fillMaxWidth(), shape = shape(10), color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            HomeHeader(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp), title,
                onClick = onHeaderClick
            ) {
                // The switch content gets only the selected index and the Boolean callback, so the
                // caller must update switchDay7Index for the change to show.
                Day7SaleRankHeaderContent(switchDay7Index, callback)
            }
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Spacers of 8dp and 12dp separate the menu content from the header and from the
                // table.
                SpacerHeight(8.dp)
                menuContent()
                SpacerHeight(12.dp)
                // The sort values are passed through unchanged, so the defaults of -1 and 0 reach
                // the table as they are.
                RankTableClick(
                    sortIndex,
                    sortState,
                    header,
                    bodyList,
                    onItemClick,
                    enableClick,
                    onHeaderItemClick
                )
            }
        }
    }
}
