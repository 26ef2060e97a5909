/*
 * Compose widgets for picking from a list of string pairs: a clickable grid that highlights one
 * cell, and a two-line card item that shows one pair. The grid lays out its cells through
 * VerticalGrid and keeps no selection state of its own: the caller passes currentIndex and must
 * pass the tapped index back from onClick for the highlight to move. The card item only changes
 * its colors from its selected flag.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.CombinationFontText
import com.galvevo.erp.v2.ui.widget.compose.CombinationText
import unnamed.SpacerHeight

// Grid of selectable items; the item at currentIndex is shown as selected.
@Composable
fun GridViewCanSelectWidget(
    modifier: Modifier = Modifier,
    list: List<Pair<String, String>>,
    fixed: Int = 3,
    currentIndex: Int = -1,
    onClick: (Pair<String, String>, Int) -> Unit = { _, _ -> }
) {
    // The surface fills the available width and gives the whole grid one rounded N100 backdrop,
    // with more padding on the start side (12.dp) than on the end side (8.dp).
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Variables.N100,
        shape = RoundedCornerShape(8.dp),
    ) {
        // VerticalGrid gets the list and the column count and calls the lambda once per item with
        // that item's position; with the default currentIndex of -1 no position matches, so no
        // cell starts selected.
        VerticalGrid(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 4.dp),
            list = list,
            columns = fixed
        ) { x, index ->
            val selected = index == currentIndex
            // clickable comes before the background and padding, so the whole padded cell is the
            // tap target, and indication = null turns off the press ripple.
            Box(
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) { onClick(x, index) }
                    .run {
                        // run lets the modifier chain branch: a selected cell gets a B100 fill and
                        // a 1.dp B600 border, and any other cell gets drawTaBoRoundLine with N300,
                        // using the same 8.dp corner value.
                        if (selected) {
                            background(Variables.B100)
                                .border(width = 1.dp, color = Variables.B600, shape = RoundedCornerShape(8.dp))
                        } else {
                            drawTaBoRoundLine(8.dp, 8.dp, Variables.N300)
                        }
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // Only pair.second is shown; pair.first reaches the caller only through onClick.
                // Long labels are cut to one line, and a selected label gets a prefix and the r600
                // color.
                Text(
                    maxLines = 1,
                    text = if (selected) "Ã— ${x.second}" else x.second,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    color = if (selected) Variables.r600 else Variables.N900,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Has no click handling of its own, so any tap behavior has to come from the modifier the caller
 * passes in.
 */
@Composable
fun CardGridSelectItem(
    modifier: Modifier,
    item: Pair<String, String>,
    selected: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // pair.first is drawn as the small upper label, in B600 when selected and N800 otherwise.
        CombinationText(
            text = item.first,
            color = if (selected) Variables.B600 else Variables.N800,
            fontSize = 13.sp,
            fontLineHeight = 10.sp
        )
        // Puts a fixed 8.dp gap between the label and the value below it.
        SpacerHeight(8.dp)
        // pair.second is drawn larger at 20.sp in the bundled d_din_bold font at weight 700, in
        // B700 when selected and N111 otherwise.
        CombinationFontText(
            text = item.second,
            color = if (selected) Variables.B700 else Variables.N111,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.d_din_bold)),
            fontWeight = FontWeight(700)
        )
    }
}
