/*
 * Draws one advertising target item as a padded column: a header row showing the first budget
 * pair's label and value with an edit button, then a dashed divider, an 8dp gap and a label group
 * built from groupData. The constructor fixes the data and the event callback, and invoking the
 * instance emits the UI inside composition. Tapping the edit area sends EventMaster.Third with a
 * null flag to onEventListener. Only the first entry of budgetList is read; any later entries are
 * ignored.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.orderlist.DashLine
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.mod

import unnamed.SpacerHeight

/**
 * groupData is handed unchanged to AdvLabelGroup, while budgetList supplies only its first pair as
 * the header's label and value; onEventListener takes an event plus an optional Boolean, and both
 * calls in this code pass null.
 */
class AdvTargetItemContent(
    private val groupData: List<Pair<String, String>>,
    private val budgetList: List<Pair<String,String>>,
    private val onEventListener: (EventMaster, Boolean?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The top padding is zero, so the header row sits directly under whatever is placed above
        // this item.
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This value picks which of the row layouts below the when renders; VerticalCenter
            // centres the label, value and icon on one vertical line.
            val arrangement: RowArrangement = RowArrangement.VerticalCenter
            when (arrangement) {
                RowArrangement.VerticalCenter -> {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ){
                        // firstOrNull turns an empty budgetList into null instead of throwing, and
                        // setDefVal is applied before the text is shown; the value on the right
                        // comes from the same first pair.
                        Text(
                            budgetList.firstOrNull()?.first.setDefVal(),
                            color = Variables.N700,
                            fontSize = 14.sp,
                            lineHeight = 19.6.sp,
                        )
                        // The style is rebuilt on each recomposition and sets the bold DIN font
                        // resource, 16sp size and start-aligned text for the value.
                        val titleStyle = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din_bold)),
                            textAlign = TextAlign.Start,
                            lineHeight = 17.38.sp
                        )
                        // weight(1f) gives the value all width left after the label and the 40dp
                        // box, which pushes the edit button to the row's end.
                        FontTextWidget(
                            modifier = Modifier
                                .weight(1f),
                            text = budgetList.firstOrNull()?.second.setDefVal(),
                            color = Variables.N111,
                            style = titleStyle
                        )
                        // The clickable area is 40dp square while the icon is 16dp, and CenterEnd
                        // keeps the icon flush with the right padding.
                        Box(
                            modifier = Modifier.size(40.dp).clickableExt(
                                onClick = { onEventListener.invoke(EventMaster.Third,null) }
                            ),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Icon(
                                modifier = mod.size(16.dp),
                                painter = painterResource(id = R.drawable.ic_listing_edit),
                                contentDescription = null,
                                tint = Variables.N800
                            )
                        }

                    }
                }

                // Same children as the VerticalCenter branch, but the row is centred horizontally
                // and its children are top-aligned; the weighted value still takes the leftover
                // width.
                RowArrangement.HorizontalCenter -> {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ){
                        Text(
                            budgetList.firstOrNull()?.first.setDefVal(),
                            color = Variables.N700,
                            fontSize = 14.sp,
                            lineHeight = 19.6.sp,
                        )
                        val titleStyle = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(R.font.d_din_bold)),
                            textAlign = TextAlign.Start,
                            lineHeight = 17.38.sp
                        )
                        FontTextWidget(
                            modifier = Modifier
                                .weight(1f),
                            text = budgetList.firstOrNull()?.second.setDefVal(),
                            color = Variables.N111,
                            style = titleStyle
                        )
                        Box(
                            modifier = Modifier.size(40.dp).clickableExt(
                                onClick = { onEventListener.invoke(EventMaster.Third,null) }
                            ),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            Icon(
                                modifier = mod.size(16.dp),
                                painter = painterResource(id = R.drawable.ic_listing_edit),
                                contentDescription = null,
                                tint = Variables.N800
                            )
                        }
                    }
                }

                else -> {}
            }
            // The dashed line divides the header from the labels below.
            DashLine()
            SpacerHeight(8.dp)
            // AdvLabelGroup receives groupData exactly as passed to the constructor.
            AdvLabelGroup(data = groupData)
        }
    }
}
