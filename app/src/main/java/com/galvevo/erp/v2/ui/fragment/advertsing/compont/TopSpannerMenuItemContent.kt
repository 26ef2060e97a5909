/*
 * Renders one row of a lazy checklist menu: invoke reads the label and checked flag at an index,
 * and tapping the row flips that entry's flag in the menu's spannerList and then recomputes the
 * menu's selectAll flag. The row shows the label on one line and animates a check icon in while
 * the flag is set.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

class TopSpannerMenuItemContent(private val items: List<Pair<String, Boolean>>, private val menu: TopSpannerMenu){
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int){
        // The same index reads items and writes menu.spannerList, so it must be in range for both.
        val it = items[index]
        // selectAll is true only when every entry is checked: 3 of 3 gives true, 2 of 3 false, and
        // an empty list true.
        Row(
            modifier = Modifier
                .height(40.dp)
                .fillMaxSize()
                .clickable(onClick = {
                    menu.spannerList[index] = menu.spannerList[index].copy(second = !it.second)
                    menu.selectAll = menu.spannerList.filter { it.second }.size == menu.spannerList.size
                }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = it.first,
                modifier = Modifier,
                color = Color.Unspecified,
                fontSize = TextUnit.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The weighted spacer pushes the check icon to the row's right end.
            Spacer(Modifier.weight(1f))
            AnimatedVisibility(visible = it.second) {
                Icon(Icons.Default.Done,"")
            }
        }
    }
}
