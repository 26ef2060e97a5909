/*
 * Draws one row of a table inside a lazy list, where each item pairs a string with a list of
 * strings. The first string of the list goes into a fixed-width clickable cell, and every later
 * string goes into a horizontally scrolling strip of 88dp cells. One instance holds the data, the
 * click handler and a single ScrollState, and is called from a LazyItemScope with a row index.
 * Because every row attaches that same ScrollState, all rows read and move one shared scroll
 * offset.
 */
package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.panel.TwoText
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.mod

/**
 * headerFirst sets the width of the first cell, so the caller can match it to the header column.
 * colorStops are spread into a horizontal gradient for the 16dp strip at the left of the scrolling
 * area.
 */
class ScrollableTableItemContent(
    private val items: List<Pair<String, List<String>>>,
    private val onItemClick: (Pair<String, List<String>>) -> Unit,
    private val headerFirst: Dp,
    private val colorStops: Array<Pair<Float, Color>>,
    private val scrollState: ScrollState,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexing throws if index is outside items, so the caller must keep index below
        // items.size.
        val item = items[index]
        // Despite its name, this is the list of cell strings; the item's own first string is never
        // drawn.
        val pair = item.second
        Row (
            modifier = Modifier
                .defaultMinSize(
                    minHeight = 40.dp
                )
                .height(44.dp)
                ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This guard is needed because pair.first() below would throw on an empty list; the
            // row is still emitted with its 44dp height but stays blank.
            if (pair.isEmpty()) return@Row
            Spacer(modifier = Modifier.width(10.dp))
            // Only this first cell is clickable, and it passes the whole item. remember is keyed
            // on the handler and the item, so the click lambda is rebuilt only when either of them
            // changes.
            TwoText(
                modifier = mod
                    .padding(
                        vertical = 12.dp
                    )
                    .clickableExt(
                        onClick = remember(onItemClick, item) {
                            { onItemClick(item) }
                        }
                    )
                    .width(headerFirst)
                ,
                s = pair.first()
            )
            Spacer(modifier = Modifier.width(16.dp))

            // 这个内容滚动
            Box(
                modifier = mod
                    .height(60.dp)
                    .defaultMinSize(
                        minHeight = 36.dp
                    )
                ,
                contentAlignment = Alignment.TopStart
            ) {
                // 左侧 16dp 渐变遮罩
                Box (
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(16.dp)
                        .background(
                            Brush.horizontalGradient(
                                *colorStops
                            )
                        )
                )
                // Passing the shared scrollState here means scrolling any one row scrolls every
                // row.
                Row (
                    modifier = Modifier.
                        padding(
                        vertical = 8.dp
                    ).horizontalScroll(scrollState),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Index 0 is skipped because it is already shown in the fixed cell. For ["A",
                    // "1", "2"], "A" goes to the first cell, while "1" and "2" take 2 × (88 + 16)
                    // = 208dp of scroll content.
                    pair.forEachIndexed { index, s ->
                        if(index>0){
                            // A single line with an ellipsis keeps long values inside the 88dp
                            // width, so the columns stay lined up across rows.
                            FontTextWidget(
                                modifier = Modifier
                                    .height(60.dp)
                                    .width(88.dp),
                                text = s,
                                color = Variables.N111,
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                )
                            Spacer(modifier = Modifier.width(16.dp))
                        }

                    }
                }
            }



        }


    }
}
