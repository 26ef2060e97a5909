/*
 * Draws filter tab names as a 44 dp row of centred texts. Each text gets weight 1, so the widths
 * are equal and SpaceAround has no spare room to spread.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A row of filter tabs of equal width; a tap hands on the tab's index. */
@Composable
fun TopTabLayout(modifier: Modifier, list: List<String>, onClick: (Int) -> Unit = {}) {
    Row(modifier.fillMaxWidth().height(44.dp), Arrangement.SpaceAround, Alignment.CenterVertically) {
        // The index handed on is the position in list, so callers map it back to their own data.
        // An empty list draws an empty row.
        list.forEachIndexed { i, name ->
            Text(name, Modifier.weight(1f).clickableExt { onClick(i) }, Variables.N111, 14.sp, textAlign = TextAlign.Center)
        }
    }
}
