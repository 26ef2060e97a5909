/*
 * Draws a full-width, 44dp-high bar with an optional back icon at the start, a title centred
 * across the whole bar and optional search and more icons grouped at the end. It holds no state:
 * the caller passes the title, colour and visibility flags, and gets every tap through the single
 * onClick callback as a ToolbarFled value (Left, Search or Right). A flag set to false leaves that
 * icon and its tap handler out entirely.
 */
package com.galvevo.erp.v2.ui.widget.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import unnamed.SpacerWidth

/**
 * With only the defaults, ToolbarWidget(title) { } shows the back icon with no search or more
 * icon, on the Variables.bg background.
 */
@Composable
fun ToolbarWidget(
    title: String,
    showBack: Boolean = true,
    showSearch: Boolean = false,
    showMore: Boolean = false,
    backgroundColor: Color = Variables.bg,
    onClick: (ToolbarFled) -> Unit
) {
    // The children are layered in one Box and placed only by align, so the title's position is not
    // affected by which icons are shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(backgroundColor)
    ) {

        // Back 按钮
        if (showBack) {
            // The outer Box wraps the padded icon, so its tappable area is 16 + 24 + 16 = 56dp
            // wide and 24dp high.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickableExt {
                        // A back tap is reported as Left, not as a navigation action, so the
                        // caller decides what going back means.
                        onClick.invoke(ToolbarFled.Left)
                    },
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_back),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .size(24.dp)
                        .align(Alignment.Center),
                    tint = Variables.N800
                )
            }
        }

        // 标题
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight(600),
                color = Variables.N111,
                textAlign = TextAlign.Center,
            )
        )

        // The search and more icons share this end-aligned group, so when search is hidden, more
        // moves to where search would be.
        RowArrangement.VerticalCenter( modifier = Modifier.align(Alignment.CenterEnd)) {
            if (showSearch) {
                // Each end icon's tappable area is 8 + 24 + 8 = 40dp wide.
                Box(
                    modifier = Modifier
                        .clickableExt {
                            onClick.invoke(ToolbarFled.Search)
                        },
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_search),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .size(24.dp)
                            .align(Alignment.Center),
                        tint = Variables.N800
                    )
                }
            }
            // More 按钮
            if (showMore) {
                Box(
                    modifier = Modifier
                        .clickableExt {
                            // The more icon reports Right.
                            onClick.invoke(ToolbarFled.Right)
                        },
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_more),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .size(24.dp)
                            .align(Alignment.Center),
                        tint = Variables.N800
                    )
                }
            }
            // This is called outside both if blocks, so it is composed even when both icons are
            // hidden.
            SpacerWidth(8.dp)
        }

    }
}
