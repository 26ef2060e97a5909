/*
 * Renders one row of a rank table as a composable lambda: invoke lays out a padded, full-width Row
 * and fills it through RankCells. RankCells walks texts and pairs each with the body config at the
 * same position. Each config's rowType picks the cell: a rank icon, a 44dp header image loaded
 * from the text, or styled text. cIndex is passed unchanged to every icon and header cell in the
 * row.
 */
package com.galvevo.erp.v2.ui.fragment.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.data.model.bean.table.RankTableStyle
import com.galvevo.erp.v2.data.model.bean.table.TabBodyConfig
import com.galvevo.erp.v2.ui.fragment.home.widget.RankHeader
import com.galvevo.erp.v2.ui.fragment.home.widget.RankIcon
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

internal class TodayBestSellerSimpleRankTableClosure3x1x2x1(
    private val texts: List<String>,
    private val bodyConfigs: List<TabBodyConfig>,
    private val cIndex: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Padding comes before fillMaxWidth, so the row spans the parent and the cells share the
        // width minus 24dp. With a 360dp parent, that leaves 336dp.
        val modifier = Modifier
            .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 12.dp)
            .fillMaxWidth()

        // The subject is a fixed constant, so the VerticalCenter branch is the one taken: cells
        // start at the left edge and are centered vertically.
        when (RowArrangement.VerticalCenter) {
            RowArrangement.VerticalCenter -> {
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RankCells()
                }
            }

            RowArrangement.HorizontalCenter -> {
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    RankCells()
                }
            }

            else -> {}
        }
    }

    @Composable
    private fun RowScope.RankCells() {
        // Texts past the end of bodyConfigs get no cell. With 3 texts and 2 configs, only the
        // first two are drawn.
        texts.forEachIndexed<String> { index, text ->

            if (bodyConfigs.size > index) {
                val it = bodyConfigs.getOrNull(index)
                // A null config at this index also yields no cell.
                if (it != null) when (it.rowType) {
                    RankTableStyle.Rank -> {
                        // A rank cell shows only the icon for cIndex, not its text. It is 44dp
                        // tall and takes its weighted share of the free width.
                        Box(
                            modifier = Modifier
                                .height(44.dp)
                                .weight(it.weight),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            RankIcon(index = cIndex)
                        }
                    }

                    RankTableStyle.Image -> {
                        // An image cell has a fixed 64dp width and no weight, so weighted cells
                        // split only the width left after it. The text is used as the image url.
                        Box(
                            modifier = Modifier
                                .width(64.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            RankHeader(
                                modifier = Modifier.size(44.dp),
                                index = cIndex,
                                url = text
                            )
                        }
                    }

                    else -> {
                        // Other row types show the text, passed through setDefVal, styled wholly
                        // from the config. The text is cut with an ellipsis when it is wider than
                        // its weighted share.
                        FontTextWidget(
                            text = text.setDefVal(),
                            modifier = Modifier.weight(it.weight),
                            overflow = TextOverflow.Ellipsis,
                            style = TextStyle(
                                color = it.color,
                                fontSize = it.fontSize,
                                fontWeight = it.fontWeight,
                                fontFamily = it.fontFamily,
                                textAlign = it.textAlign
                            )
                        )
                    }
                }
            }
        }
    }
}
