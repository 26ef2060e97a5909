/*
 * Draws a white horizontal tab row with one tab per list entry and no selection indicator. The
 * selected index lives in remembered state. Clicking a tab sends its index to the caller, updates
 * that state, and the state holder is passed to TabContent along with the entry. The divider slot
 * holds a ReBadgedAlpha with a red badge.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.Pair

@Composable
fun SalesCardList(
    i: Int = 0,
    list: List<Pair<String, Pair<String, String>>>,
    onItemClick: (Int) -> Unit = {}
) {
    // Seeded from i only on first composition, because remember has no key, so later changes to
    // the i argument are ignored.
    val currentCheck = remember { mutableIntStateOf(i) }
    Box(contentAlignment = Alignment.TopStart) {
        TabRow(
            selectedTabIndex = currentCheck.intValue,
            containerColor = Color.White,
            contentColor = Color.White,
            indicator = {},
            divider = {
                ReBadgedAlpha(
                    modifier = Modifier.padding(start = 11.dp, top = 5.dp),
                    badge = {
                        Badge(
                            containerColor = Color.Red,
                            contentColor = Color.White
                        ) {
                            Text(text = "32")
                        }
                    },
                ) {

                }
            }
        ) {
            // This lambda's i shadows the function parameter, so onItemClick and currentCheck get
            // the tab's position, for example 2 for the third entry.
            list.forEachIndexed { i, pair ->
                Tab(
                    selected = false,
                    onClick = {
                        onItemClick(i)
                        currentCheck.intValue = i
                    },
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp)
                ) {
                    // Passes the state holder rather than its value, so TabContent reads the
                    // current selection itself.
                    TabContent(i, pair, currentCheck)
                }
            }
        }
    }
}

@Composable
@Preview(name = "融合后的组件 - 销售趋势", heightDp = 130, widthDp = 400)
private fun SalesCardListTest() {
    val aaa = mutableListOf<Pair<String, Pair<String, String>>>()

    // Each entry pairs a main value with a pair of change text and hex colour string.
    aaa.add(Pair("13,000.00", Pair("↑10%", "#00C853")))
    aaa.add(Pair("250", Pair("↑5", "#00C853")))
    aaa.add(Pair("¥1.4万", Pair("↑18", "#00C853")))

    // Preselects the first tab.
    SalesCardList(0, aaa)
}
