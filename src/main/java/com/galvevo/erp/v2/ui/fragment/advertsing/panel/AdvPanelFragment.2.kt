/*
 * Renders two list-panel cells in Compose: a text cell that shows either one line or a title and
 * subtitle split at newlines, and a clickable header label with a sort-direction icon. SortText
 * keeps no state of its own; it reports the sortType it was given through onSortClick, so the
 * caller must work out and pass back the next value for the icon to change.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.compose.mod

/**
 * 列表项文本
 */
@Composable
fun TwoText(
    modifier: Modifier = Modifier,
    s: String? = null,
) {
    // Null or empty input emits nothing at all, so the cell takes no space, not even the 36dp
    // minimum height.
    if (TextUtils.isEmpty(s)) return
    if (s?.contains("\n") == true) {
        // Splits at every newline, but only the first two pieces are drawn; "Name\nID\nx" shows
        // "Name" and "ID", and "x" is dropped.
        val text = s.split("\n")
        Column(
            modifier = modifier.defaultMinSize(minHeight = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first piece is the title, in the darker N111 colour at 15sp.
            Text(
                text = text.firstOrNull() ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Variables.N111,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                ),
            )
            // Splitting a string that contains a newline gives at least two pieces, so this holds
            // here; the second piece can be empty, as "Name\n" gives ["Name", ""].
            if (text.size > 1) {
                Text(
                    text = text[1],
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Variables.N600,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 19.6.sp,
                    ),
                )
            }
        }
    } else {
        // A single line uses the lighter N600 colour at 15sp, with the same 36dp minimum height as
        // the two-line column.
        Box(
            modifier = modifier.defaultMinSize(minHeight = 36.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = s ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Variables.N600,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 19.sp,
                ),
            )
        }
    }
}

@Composable
fun SortText(
    modifier: Modifier = Modifier,
    text: String,
    sortType: Int = 0,
    onSortClick: (Int) -> Unit = {},
) {
    // The click sends the current sortType, not a toggled one; for example, a header showing 1
    // sends 1.
    Row(
        modifier = modifier.clickableExt(onClick = { onSortClick(sortType) }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = Variables.N800,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                lineHeight = 16.8.sp,
                textAlign = TextAlign.End,
            ),
        )
        // The icon box is built from mod rather than the passed modifier, so the caller's modifier
        // applies only to the Row; the fixed 16dp slot is the same size for all three icons.
        Box(
            modifier = mod
                .size(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // 1: ascending, -1: descending, anything else: unsorted
            when (sortType) {
                1 -> {
                    ImageWidget(R.drawable.ic_filtrate_positive_up, null)
                }

                -1 -> {
                    ImageWidget(R.drawable.ic_filtrate_inverted_down, null)
                }

                else -> {
                    // Covers the default 0 and any value other than 1 or -1.
                    ImageWidget(R.drawable.ic_filtrate, null)
                }
            }

        }
    }
}
