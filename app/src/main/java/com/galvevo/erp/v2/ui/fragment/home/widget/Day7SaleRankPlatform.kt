/*
 * Draws a white card with 10-rounded corners that stacks a header row, caller-supplied menu
 * content and a clickable rank table. Sort, header, body and click parameters are passed unchanged
 * to HomeHeader, SaleRankHeaderAction and RankTableClick, so the card keeps no state of its own
 * and redraws from whatever the caller supplies.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.app.content.PermissionHelper
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.home.RankTableClick
import unnamed.SpacerHeight

/**
 * With the defaults, sortIndex -1 and sortState 0 go to RankTableClick, so callers that do not
 * track sorting can leave them out.
 */
@Composable
fun Day7SaleRankPlatform(
    modifier: Modifier = Modifier,
    sortIndex: Int = -1,
    sortState: Int = 0,
    title: String,
    header: List<Pair<String, Pair<Float, Boolean>>>,
    bodyList: List<List<RankTableBody>>,
    sortOrder: Int,
    menuContent: @Composable ColumnScope.() -> Unit,
    onHeaderClick: () -> Unit = {},
    onLandscapeClick: () -> Unit = {},
    callback: (Boolean) -> Unit,
    onItemClick: (Int) -> Unit,
    enableClick: Boolean,
    onHeaderItemClick: (Int, String) -> Unit,
) {
    // Padding is applied before fillMaxWidth, so the card spans the width left after the 12dp side
    // margins and keeps a 12dp gap below.
    Surface(
        color = Color.White,
        shape = shape(10),
        modifier = modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp).fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
        ) {
            // The permission check runs again on each recomposition, and its result is
            // HomeHeader's third argument.
            HomeHeader(
                Modifier.fillMaxWidth().height(56.dp),
                title,
                PermissionHelper.isMptCountPermission(),
                onHeaderClick,
            ) {
                SaleRankHeaderAction(callback, onLandscapeClick)
            }
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp).fillMaxWidth()
            ) {
                // These spacers put 8dp above the menu content and 12dp below it, separating it
                // from the header and the table.
                SpacerHeight(8.dp)
                menuContent()
                SpacerHeight(12.dp)
                RankTableClick(
                    sortIndex = sortIndex,
                    sortState = sortState,
                    header = header,
                    bodyList = bodyList,
                    onItemClick = onItemClick,
                    enableClick = enableClick,
                    onHeaderItemClick = onHeaderItemClick,
                )
            }
        }
    }
}
