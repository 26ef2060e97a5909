/*
 * Draws a 44dp-high header row for a counting screen with an optional back button, two tappable
 * titles, a flexible gap and three trailing icons. The caller owns all state: it passes in the
 * titles, the selection flags and the list or layout mode, and gets taps back through onBack or
 * the integer-coded onClick. The header keeps no state of its own, so a tap changes nothing on
 * screen until the caller recomposes it with new values. Icon spacing comes from padding inside
 * each icon, which also makes each icon's box larger.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import unnamed.SpacerWidth

// onClick receives 0 for the left title, 1 for the right title, 2 for search, 3 for more and 4 for the layout toggle.
@Composable
fun CountTopHeader(
    titleLeft: String,
    titleRight: String,
    leftChecked: Boolean = false,
    rightChecked: Boolean = false,
    showBack: Boolean = false,
    isList: Boolean = false,
    onBack: () -> Unit = {},
    onClick: (Int) -> Unit,
) {
    // These are shared icon metrics. The trailing icons get gaps of 8dp+16dp=24dp between toggle
    // and search, 8dp+8dp=16dp between search and more, and 16dp+8dp=24dp from more to the row's
    // end.
    val sharedIconSize = 24.dp
    val sharedIconSpacing = 8.dp
    val trailingIconStart = 16.dp

    RowArrangement(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        arrangement = RowArrangement.VerticalCenter
    ) {
        // The box is 44dp square to match the row height, so the whole square around the 24dp icon
        // takes the back tap.
        if (showBack) {
            Box(
                Modifier
                    .size(44.dp)
                    .clickableExt(onClick = { onBack() }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.mipmap.icon_back),
                    contentDescription = null,
                    modifier = Modifier.size(sharedIconSize, sharedIconSize),
                    tint = Variables.N600
                )
            }
        }
        // The 120dp minimum width gives a short left title a wide tap area, and a tap anywhere in
        // the box reports 0.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxHeight()
                .defaultMinSize(minWidth = 120.dp)
                .clickableExt(onClick = { onClick.invoke(0) })
        ) {
            // The 22dp start padding applies only to the left title. This item receives titleRight
            // as its subText, while the right item gets an empty subText.
            SpannerCountItem(
                text = titleLeft,
                selected = leftChecked,
                modifier = Modifier
                    .padding(start = 22.dp)
                    .fillMaxHeight()
                    .align(Alignment.CenterStart),
                subText = titleRight
            )
        }
        // This box has the same 120dp minimum as the left one, and any tap inside it reports 1.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxHeight()
                .defaultMinSize(minWidth = 120.dp)
                .clickableExt(onClick = { onClick.invoke(1) })
        ) {
            SpannerCountItem(
                text = titleRight,
                selected = rightChecked,
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterStart),
                subText = ""
            )
        }
        // The weight takes all leftover width, which pushes the icon group to the trailing edge
        // whatever the title widths are.
        Spacer(Modifier.weight(1f))
        RowArrangement(
            modifier = Modifier
                .fillMaxHeight(),
            arrangement = RowArrangement.VerticalCenter
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxHeight()
                    .clickableExt(onClick = { onClick.invoke(4) })
            ) {
                // isList only chooses the drawable, ic_list when true and ic_layout_set otherwise.
                // The tap reports 4 in both states, so the caller must flip isList itself.
                Icon(
                    painter = painterResource(
                        if (isList) R.drawable.ic_list
                        else R.drawable.ic_layout_set
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = sharedIconSpacing)
                        .size(sharedIconSize)
                        .align(Alignment.Center),
                    tint = Variables.N800
                )
            }
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxHeight()
                    .clickableExt(onClick = { onClick.invoke(2) })
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_search),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = trailingIconStart, end = sharedIconSpacing)
                        .size(sharedIconSize)
                        .align(Alignment.Center),
                    tint = Variables.N800
                )
            }
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxHeight()
                    .clickableExt(onClick = { onClick.invoke(3) })
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_more),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = sharedIconSpacing, end = trailingIconStart)
                        .size(sharedIconSize)
                        .align(Alignment.Center),
                    tint = Variables.N800
                )
            }
            // This 8dp spacer adds to the more icon's 16dp end padding, leaving 24dp before the
            // row's end.
            sharedIconSpacing.SpacerWidth()
        }
    }
}
