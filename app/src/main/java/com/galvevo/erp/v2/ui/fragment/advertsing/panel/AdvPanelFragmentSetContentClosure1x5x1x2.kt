/*
 * Composable block that draws one row of three dropdown headers for store, currency and date. Each
 * header shows its text and takes its arrow direction from one slot of the shared isUps list. On
 * tap, a header flips that slot and reports its index through onClickNav. The caller owns isUps,
 * which must hold at least three entries, and the three display strings.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.fragment.count.SpannerCountItem
import com.galvevo.erp.v2.ui.widget.compose.mod

internal class AdvPanelFragmentSetContentClosure1x5x1x2(

    private val onClickNav: (Int) -> Unit,

    private val sellerStore: String,

    private val isUps: SnapshotStateList<Boolean>,

    private val currentCurrency: String,

    private val time: String,

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Each header gets weight(1f), so all three share the row width equally.
        Row(

            modifier = mod.padding(horizontal = 16.dp).height(44.dp).fillMaxWidth(),

            verticalAlignment = Alignment.CenterVertically,

            horizontalArrangement = Arrangement.Absolute.SpaceAround

        ) {

            // 店铺

            SpannerCountItem(

                modifier = Modifier.weight(1f).clickableExt {

                    // Flipping the snapshot-state flag before the callback redraws the arrow.
                    // Index 0 is the store header's slot.
                    isUps[0] = !isUps[0]

                    // The index matches the header's position: 0 is store, 1 is currency and 2 is
                    // date.
                    onClickNav(0)

                },

                text = if (sellerStore != "店铺") sellerStore.toString() else "店铺",

                isUp = isUps[0],

                bottomText = ""

            )



            // 币种

            SpannerCountItem(

                modifier = mod.weight(1f).clickableExt {

                    isUps[1] = !isUps[1]

                    onClickNav(1)

                },

                text = currentCurrency.toString(),

                isUp = isUps[1],

                bottomText = ""

            )



            // 日期

            SpannerCountItem(

                modifier = mod.weight(1f).clickableExt {

                    // Only the date header also sets showLine.
                    isUps[2] = !isUps[2]

                    onClickNav(2)

                },

                text = time.toString(),

                isUp = isUps[2],

                showLine = true,
                bottomText = ""

            )

        }

    }

}
