/*
 * Compose building blocks for screen headers: a container that sits below the status bar, a
 * four-slot filter and sort strip, and two title bars with a back button. TopAppBar sets the
 * status bar colour once, then pads its row by the measured status bar inset so that caller
 * content starts below it. ToolbarState lays out three ToolbarStateItem tabs plus a sort slot and
 * reports taps through one callback, with indices 1 to 4. The two Toolbar overloads differ in
 * title placement: one centres the title in a weighted column between the back and search slots,
 * while the other draws it centred over the whole bar and pushes caller content to the end.
 */
package com.galvevo.erp.v2.ui.compose.components

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.appGlobalBgColor
import com.galvevo.erp.v2.ui.compose.theme.rowCenter
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import unnamed.SpacerWidth

@Composable
fun TopAppBar(content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    // Keyed on Unit, this effect runs once when the bar enters composition, not on each
    // recomposition, and nothing here restores the previous colour afterwards.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(appGlobalBgColor)
    }
    val density = LocalDensity.current
    // Converts the inset from pixels to dp. For example, a 72px inset at density 3 gives 24dp, so
    // the row is 68dp tall and its 24dp top padding leaves 44dp for content.
    val statusBarTop = with(density) {
        WindowInsets.statusBars.getTop(this).toDp()
    }
    Row(
        modifier = Modifier
            .background(Brush.linearGradient(listOf(Color.White, Color.White)))
            .fillMaxWidth()
            .height(statusBarTop + 44.dp)
            .padding(top = statusBarTop),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
fun ToolbarStateItem(
    tab: Pair<String, Boolean>,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so a weight it sets from the parent row is kept; the
    // height fill and the click handler are then added to it.
    Row(
        verticalAlignment = rowCenter,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier.fillMaxHeight().clickableExt(onClick = onClick)
    ) {
        // tab.second marks the selected tab, which turns both the label and the arrow blue.
        MiddleEllipsisText(
            tab.first,
            color = if (tab.second) Variables.B600 else Variables.N111,
            fontSize = 14.sp,
            lineHeight = 19.6.sp,
        )
        // A selected tab's arrow is rotated 180 degrees to point up, while an unselected one keeps
        // the drawable's own orientation in grey.
        if (tab.second) {
            Icon(
                painter = painterResource(R.drawable.arrow_down),
                contentDescription = null,
                tint = Variables.B600,
                modifier = Modifier
                    .width(14.dp)
                    .rotate(180F)
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.arrow_down),
                contentDescription = null,
                tint = Variables.N600,
                modifier = Modifier.width(14.dp),
            )
        }
    }

}

@Composable
fun ToolbarState(
    tab1: Pair<String, Boolean>,
    tab2: Pair<String, Boolean>,
    tab3: Pair<String, Boolean>,
    tab4: Pair<String, Boolean>,
    onClick: (Int) -> Unit
) {
    Surface(color = Variables.bg) {
        Row(
            modifier = Modifier.padding(start = 10.dp).height(44.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = rowCenter
        ) {
            // Because this row is weighted and the sort slot is not, the sort slot is measured
            // first at its natural width and the tabs share what remains.
            Row(
                modifier = Modifier.weight(1F),
                horizontalArrangement = Arrangement.Absolute.SpaceAround,
                verticalAlignment = rowCenter
            ) {
                // Passing fill = false lets each tab stay as narrow as its text but no wider than
                // its share. Tab 2 gets 1.2 of 3.2, which is 37.5% of this row, and tabs 1 and 3
                // get 31.25% each.
                ToolbarStateItem(tab1, Modifier.weight(1F, false)) { onClick.invoke(1) }
                ToolbarStateItem(tab2, Modifier.weight(1.2F, false)) { onClick.invoke(2) }
                ToolbarStateItem(tab3, Modifier.weight(1F, false)) { onClick.invoke(3) }
            }
            // The sort slot reports index 4. The whole slot, including padding and full height, is
            // the tap target.
            Row(
                verticalAlignment = rowCenter,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.padding(end = 16.dp).fillMaxHeight().clickableExt { onClick.invoke(4) }
            ) {
                // With maxLines = 1 and no overflow setting, a long label is clipped rather than
                // ellipsized.
                Text(
                    tab4.first, fontSize = 14.sp,
                    color = if (tab4.second) Variables.B600 else Variables.N111,
                    lineHeight = 19.6.sp,
                    fontWeight = FontWeight(400),
                    maxLines = 1,
                )
                SpacerWidth(2.dp)
                Icon(
                    painter = painterResource(R.drawable.ic_sort),
                    contentDescription = null,
                    tint = if (tab4.second) Variables.B600 else Variables.N600,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
}

@Composable
fun Toolbar(
    title: String,
    subtitle: String? = null,
    color: Color = Color.White,
    onSearchClick: (() -> Unit)? = null,
    onClick: (() -> Unit),
) {
    Column {
        Row(
            modifier = Modifier
                .background(color)
                .height(44.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // scale only shrinks how the button is drawn; its layout size and touch area stay
            // unchanged.
            IconButton(onClick = onClick, modifier = Modifier.scale(0.91f)) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    tint = Variables.N900,
                )
            }
            // The weighted column takes all the width left between the back button and the
            // right-hand slot, so a long title ellipsizes inside it.
            Column(Modifier.weight(1F), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    title,
                    style = TextStyle(
                        color = Variables.N111,
                        fontSize = 20.sp,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight(600)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // TextUtils.isEmpty is true for both null and "", so the subtitle line appears
                // only when there is text. The fallback on the next line only satisfies the
                // nullable type.
                if (!TextUtils.isEmpty(subtitle)) {
                    Text(
                        subtitle ?: "",
                        color = Color.Gray,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
            if (onSearchClick != null) {
                // With the content centred, the 15dp end padding shifts the 24dp icon left of the
                // box's centre.
                Box(modifier = Modifier.size(44.dp).clickableExt(onClick = onSearchClick), contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(R.mipmap.icon_search_3x),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 15.dp).size(24.dp, 24.dp)
                    )
                }
            } else {
                // This empty 44dp box keeps the right slot the same width as the search box, so
                // the title's position does not change when the search action is absent.
                Box(modifier = Modifier.size(44.dp))
            }
        }
    }
}

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String,
    onClick: (() -> Unit),
    content: @Composable RowScope.() -> Unit
) {
    // The Box stacks two layers: the button row, and the title drawn after it and therefore on top
    // of it.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column {
            Row(
                modifier = Modifier.height(44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onClick, modifier = Modifier.scale(0.91f)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                    )
                }
                // The spacer takes all the leftover width, which pushes the caller's content to
                // the trailing edge.
                Spacer(mod.weight(1f))
                content()
            }
        }
        // The title is centred on the full width of the Box, not between the back button and the
        // content, so its position does not depend on their widths.
        Column(modifier = Modifier.align(alignment = Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                title,
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 28.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Preview
@Composable
fun TopAppBarPreview() {
    // Without a content lambda only the first overload matches, so the preview shows the bar with
    // a centred title and an empty search slot.
    Toolbar(title = "站内信", onClick = {})
}
