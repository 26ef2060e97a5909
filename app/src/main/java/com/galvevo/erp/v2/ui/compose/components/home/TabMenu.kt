/*
 * Draws a row of selectable text tabs in two styles, each optionally followed by a divider and an
 * expand or collapse icon. Each composable keeps its own selected index in remembered state. That
 * state is seeded from selectedIndex whenever the parameter changes, and a tap sets it locally
 * before calling onClick. The icon reports its tap as index tabs.size, one past the last tab.
 * TabMenuV1 builds on MyScrollableTabRow, whose indicator uses tabIndicatorOffsetAndWidth to
 * center a short animated bar under the selected tab.
 */
package com.galvevo.erp.v2.ui.compose.components.home

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import unnamed.SpacerWidth
import com.galvevo.erp.v2.ui.compose.theme.ColorEtx
import com.galvevo.erp.v2.ui.compose.theme.advComponentBg
import androidx.compose.material3.TabPosition
import com.galvevo.erp.v2.ui.compose.theme.appBlue
import com.galvevo.erp.v2.ui.compose.theme.appColorE6E8EB
import com.galvevo.erp.v2.ui.compose.theme.rowCenter

@Preview("AppBar")
@Composable
fun TopAppBarPreview() {
    // Preview with three sample labels, the first selected, and the icon shown in its expanded
    // state.
    val list = mutableListOf<String>("销量", "销售额", "订单量")
    TabMenu(list, 0, true, true, onClick = {})
}

@Composable
fun TabMenu(
    tabs: List<String>,
    selectedIndex: Int = 0,
    showExpand: Boolean = false,
    expanded: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: (index: Int) -> Unit
) {
    // Local selection lets a tap move the highlight at once, without waiting for the caller to
    // pass a new selectedIndex; the initial 0 is overwritten by the effect below.
    var selectIndex by remember { mutableStateOf(0) }
    // Keyed on selectedIndex, so the effect reruns only when the parent passes a different value,
    // and that value replaces the last local tap; onDispose has nothing to release.
    DisposableEffect(selectedIndex) {
        selectIndex = selectedIndex
        onDispose {

        }
    }
    // The same color fills the outer track and the unselected tab backgrounds, so only the
    // selected tab stands out in white.
    val topColor = ColorEtx.advComponentBg
    Row(
        verticalAlignment = rowCenter,
        horizontalArrangement = Arrangement.Start
    ) {
        Surface(
            shape = RoundedCornerShape(6.dp),
            color = topColor
        ) {
            Row(
                modifier = Modifier.padding(2.dp),
                verticalAlignment = rowCenter,
                horizontalArrangement = Arrangement.Start
            ) {
                // Every tab reads selectIndex, so one change recomposes all of them; the old and
                // new selections both animate their text and background colors.
                tabs.forEachIndexed { index, tab ->
                    val containerColor by animateColorAsState(
                        if (index == selectIndex) appBlue else Color(
                            0xFF555555
                        )
                    )
                    val backgroundColor by animateColorAsState(
                        if (index == selectIndex) Color.White else topColor
                    )
                    // Short labels are widened to at least 69dp so tabs look even, while longer
                    // labels grow past it with 10dp side padding.
                    Box(
                        modifier = Modifier
                            .shadow(4.dp, ambientColor = Color(0x0D000000), spotColor = Color(0x0D000000))
                            .defaultMinSize(minWidth = 69.dp)
                            .height(28.dp)
                            .background(
                                color = backgroundColor,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .clickableExt {
                                // Local state is set before the callback, so the highlight moves
                                // even if the caller never feeds a new selectedIndex back.
                                selectIndex = index
                                onClick(index)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = tab,
                            modifier = Modifier.padding(horizontal = 10.dp),
                            color = containerColor,
                            fontSize = 13.sp,
                            fontWeight = if (index == selectIndex) FontWeight.Medium else FontWeight.Normal
                        )
                    }
                }
            }
        }

        if (showExpand) {
            // Remembered with expanded as key, so a new expanded value recomputes the drawable;
            // with the same value the stored id is kept.
            var resId by remember(expanded) { mutableStateOf(if (expanded) R.drawable.ic_fullscreen_exp else R.drawable.ic_fullscreen_coll) }
            SpacerWidth(12.dp)
            // A 1dp by 10dp surface serves as a thin vertical separator between the tabs and the
            // icon.
            Surface(
                modifier = Modifier
                    .size(1.dp, 10.dp)
                    .clip(RoundedCornerShape(8.dp)),
                color = appColorE6E8EB
            ) {}
            SpacerWidth(12.dp)
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                Modifier
                    .size(16.dp)
                    .clickableExt {
                        // Passes tabs.size, for example 3 with three tabs, which no tab uses, so a
                        // single handler can tell the icon apart from a tab.
                        onClick(tabs.size)
                    })
        }
    }
}

@Composable
fun TabMenuV1(
    tabs: List<String>,
    selectedIndex: Int = 0,
    showExpand: Boolean = false,
    expanded: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: (index: Int) -> Unit
) {
    // Same seeding scheme as TabMenu, but held as a MutableState object and read through .value.
    val selectState = remember { mutableStateOf(0) }
    DisposableEffect(selectedIndex) {
        selectState.value = selectedIndex
        onDispose {

        }
    }
    Surface(
        color = Color.White
    ) {
        Row(
            verticalAlignment = rowCenter,
            horizontalArrangement = Arrangement.Start
        ) {
            // The indicator indexes tabPositions with the selected index, so selectedIndex must
            // stay within 0 until tabs.size. An empty divider lambda removes the row's bottom
            // line.
            MyScrollableTabRow(
                selectState.value,
                modifier = Modifier,
                containerColor = Color.White,
                contentColor = Color.White,
                edgePadding = 0.dp,// 消除前后空头间隙
                indicator = { tabPositions ->
                    Box(
                        Modifier
                            .tabIndicatorOffsetAndWidth(tabPositions[selectState.value])
                            .height(2.dp)
                            .background(appBlue, RoundedCornerShape(1.dp))
                    )
                },
                divider = {},
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectState.value == index,
                            onClick = {
                                selectState.value = index
                                onClick(index)
                            },
                            text = { Text(text = title) }
                        )
                    }
                }
            )
            if (showExpand) {
                // Chosen the same way as in TabMenu, from expanded, and recomputed only when
                // expanded changes.
                var resId by remember(expanded) { mutableStateOf(if (expanded) R.drawable.ic_fullscreen_exp else R.drawable.ic_fullscreen_coll) }
                SpacerWidth(2.dp)
                Surface(
                    modifier = Modifier
                        .size(1.dp, 10.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    color = appColorE6E8EB
                ) {}
                SpacerWidth(8.dp)
                // Padding applied after the 24dp size leaves 16dp for the drawn icon.
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .clickableExt {
                            // Same convention as TabMenu: tabs.size marks a tap on the icon rather
                            // than on a tab.
                            onClick(tabs.size)
                        })
            }
        }
    }


}

/**
 * Positions a fixed-width indicator, 16dp by default, centered horizontally under the given tab
 * instead of spanning the whole tab.
 */
fun Modifier.tabIndicatorOffsetAndWidth(
    currentTabPosition: TabPosition,
    width: Dp = 16.dp
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Animating a constant only has a visible effect when a caller passes a different width
    // between compositions.
    val currentTabWidth by animateDpAsState(
        width,
        tween(250, easing = FastOutSlowInEasing)
    )
    // Centers the bar as left plus half the tab width minus half the bar width. For example, a tab
    // at 100dp that is 80dp wide with a 16dp bar gives 100 + (40 − 8) = 132dp. A new selection
    // slides the bar there over 250ms.
    val indicatorOffset by animateDpAsState(
        currentTabPosition.left + ((currentTabPosition.width / 2) - currentTabWidth / 2),
        tween(250, easing = FastOutSlowInEasing)
    )
    // Filling the width and then wrapping at BottomStart pins the bar to the bottom-left corner,
    // so the x offset counts from the row's left edge; width then fixes the bar size.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(currentTabWidth)
}
