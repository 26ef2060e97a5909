/*
 * Draws one row of a ranking table in Compose by walking a list of cells and choosing a layout for
 * each from its rowType: an image header, a rank icon, a title cell with an optional subline or
 * nested detail, or a plain styled text. The gravity argument picks one of two Row bodies whose
 * cell handling is the same and which differ only in horizontal arrangement and vertical
 * alignment. cIndex, the row's position, goes unchanged to both the header image and the rank
 * icon. Cells are emitted in list order, so list order is column order.
 */
package com.galvevo.erp.v2.ui.fragment.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.data.model.bean.table.RankTableStyle
import com.galvevo.erp.v2.ui.compose.components.AutoExpandEllipsisText
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.home.widget.RankHeader
import com.galvevo.erp.v2.ui.fragment.home.widget.TabRankIcon
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

/**
 * list holds the cells of one row from left to right; an empty list still yields a full-width Row
 * with 12dp side padding and no children. gravity defaults to VerticalCenter.
 */
@Composable
internal fun RankTableRowContent(
    list: List<RankTableBody>,
    cIndex: Int,
    gravity: RowArrangement = RowArrangement.VerticalCenter
) {
    // Both rendering branches carry the same per-cell code, so a change to how any cell type draws
    // must be made in both or the two layouts will drift apart.
    when (gravity) {
        RowArrangement.VerticalCenter -> {
            // Padding comes before fillMaxWidth, so the 12dp insets sit inside the full width.
            // CenterVertically lines up cells of different heights, such as the 64dp image box and
            // the 48dp rank box, on a shared center line.
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // Each cell becomes one Row child. Cells with a weight share the width left after
                // unweighted ones, in proportion. For example, after an Image cell takes 56dp, a
                // Rank cell of weight 1 and a PText cell of weight 3 split the rest 1:3. Compose
                // rejects a weight of zero or less.
                for (body in list) {
                    when (body.rowType) {
                        // Image is the only cell type with no weight, so it keeps its own width:
                        // the 44dp image plus 12dp end padding, 56dp in all. Its 64dp box also
                        // sets the row's minimum height.
                        RankTableStyle.Image -> {
                            Box(
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .height(64.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // body.url is the image source, and the row index is passed along
                                // with it.
                                RankHeader(
                                    modifier = Modifier.size(44.dp),
                                    index = cIndex,
                                    url = body.url,
                                    shape = shape(6),
                                )
                            }
                        }

                        // Rank cells use only cIndex. Any text, color or url on the body is
                        // ignored here.
                        RankTableStyle.Rank -> {
                            Box(
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .height(48.dp)
                                    .weight(body.weight),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                TabRankIcon(cIndex)
                            }
                        }

                        // The title is always drawn. Beneath it goes either the text3 subline or
                        // the nested text1/text2 content, never both. When text3 and text1 are
                        // both set, text3 wins.
                        RankTableStyle.PText -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(body.weight),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The title is 13sp when a text3 subline follows and 15sp
                                // otherwise, always at weight W500 and left-aligned.
                                AutoExpandEllipsisText(
                                    text = body.text.setDefVal(),
                                    modifier = Modifier.fillMaxWidth(),
                                    textStyle = TextStyle(
                                        color = body.color,
                                        fontSize = if (body.text3 != null) 13.sp else 15.sp,
                                        fontWeight = FontWeight.W500,
                                        textAlign = TextAlign.Left
                                    )
                                )

                                if (body.text3 != null) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 4.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The subline uses color2 at 10sp. With a bare Modifier it
                                        // sizes to its content, so Center alignment acts only
                                        // within its own width.
                                        AutoExpandEllipsisText(
                                            text = body.text3.setDefVal(),
                                            modifier = Modifier,
                                            textStyle = TextStyle(
                                                color = body.color2,
                                                fontSize = 10.sp,
                                                textAlign = TextAlign.Center
                                            )
                                        )
                                    }
                                } else if (body.text1 != null || body.text2 != null) {
                                    // BoxWithConstraints hands RankTableBodyContent the column's
                                    // width limits. This block is reached only when text3 is null
                                    // and text1 or text2 is set. When all three are null, the
                                    // column holds just the title.
                                    BoxWithConstraints {
                                        RankTableBodyContent(body)
                                    }
                                }
                            }
                        }

                        else -> {
                            // This catch-all covers every other rowType. It draws a single
                            // weighted text cut with an ellipsis on overflow, and its color, size,
                            // weight, family and alignment all come from the body.
                            FontTextWidget(
                                modifier = Modifier.weight(body.weight),
                                text = body.text.setDefVal(),
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(
                                    color = body.color,
                                    fontSize = body.fontSize,
                                    fontWeight = body.fontWeight,
                                    fontFamily = body.fontFamily,
                                    textAlign = body.textAlign
                                )
                            )
                        }
                    }
                }
            }
        }
        // Same cells as above, but centered horizontally and top-aligned, so a 48dp rank box and a
        // 64dp image box share a top edge instead of a center line. Weighted cells take all
        // leftover width, so Center shifts the content only when the list holds Image cells alone.
        RowArrangement.HorizontalCenter -> {
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ){
                // Cells are laid out in list order, and weights are shared exactly as in the
                // vertically centered branch.
                for (body in list) {
                    when (body.rowType) {
                        // Unweighted, 56dp wide in total and 64dp tall. In this branch it sits at
                        // the top of the row.
                        RankTableStyle.Image -> {
                            Box(
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .height(64.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // The same image header, with the same size and the same row index
                                // as in the first branch.
                                RankHeader(
                                    modifier = Modifier.size(44.dp),
                                    index = cIndex,
                                    url = body.url,
                                    shape = shape(6),
                                )
                            }
                        }

                        // A weighted 48dp box whose content depends only on cIndex. Top alignment
                        // leaves it flush with a taller image cell's top.
                        RankTableStyle.Rank -> {
                            Box(
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .height(48.dp)
                                    .weight(body.weight),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                // The rank icon comes from the row position alone.
                                TabRankIcon(cIndex)
                            }
                        }

                        // A title, then at most one of the subline or the nested detail, with
                        // text3 taking priority.
                        RankTableStyle.PText -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(body.weight),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The title size again drops from 15sp to 13sp when text3 is
                                // present.
                                AutoExpandEllipsisText(
                                    text = body.text.setDefVal(),
                                    modifier = Modifier.fillMaxWidth(),
                                    textStyle = TextStyle(
                                        color = body.color,
                                        fontSize = if (body.text3 != null) 13.sp else 15.sp,
                                        fontWeight = FontWeight.W500,
                                        textAlign = TextAlign.Left
                                    )
                                )

                                // When text3 is non-null, the subline row is drawn 4dp below the
                                // title, and text1/text2 are not consulted.
                                if (body.text3 != null) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 4.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // A 10sp subline in color2, sized to its content.
                                        AutoExpandEllipsisText(
                                            text = body.text3.setDefVal(),
                                            modifier = Modifier,
                                            textStyle = TextStyle(
                                                color = body.color2,
                                                fontSize = 10.sp,
                                                textAlign = TextAlign.Center
                                            )
                                        )
                                    }
                                } else if (body.text1 != null || body.text2 != null) {
                                    // Nested detail is shown only when text3 is null and text1 or
                                    // text2 is set, and it is measured under the column's
                                    // constraints.
                                    BoxWithConstraints {
                                        RankTableBodyContent(body)
                                    }
                                }
                            }
                        }

                        else -> {
                            // The fallback text cell, weighted and ellipsized, with every style
                            // field taken from the body.
                            FontTextWidget(
                                modifier = Modifier.weight(body.weight),
                                text = body.text.setDefVal(),
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(
                                    color = body.color,
                                    fontSize = body.fontSize,
                                    fontWeight = body.fontWeight,
                                    fontFamily = body.fontFamily,
                                    textAlign = body.textAlign
                                )
                            )
                        }
                    }
                }
            }
        }
        // Any other arrangement renders nothing.
        else -> {}
    }
}
