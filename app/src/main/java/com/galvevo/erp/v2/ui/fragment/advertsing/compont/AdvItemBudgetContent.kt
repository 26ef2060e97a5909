/*
 * Draws one budget cell: a small label above a large bold value, with an edit icon after the
 * value, in a padded, vertically centred row. Only the first pair of budgetList is read: its first
 * string becomes the label and its second the value. Later pairs are ignored and the list is never
 * changed.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.foundation.layout.Arrangement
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
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget

import unnamed.SpacerHeight
import unnamed.SpacerWidth

@Composable
internal fun AdvItemBudgetContent(budgetList: MutableList<Pair<String, String>>) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // On an empty list firstOrNull gives null, and setDefVal maps that to the string
            // shown, so the cell still renders.
            val label1 = budgetList.firstOrNull()?.first.setDefVal()

            // The first positional argument of TextStyle is the colour.
            Text(
                text = label1,
                style = TextStyle(
                    Variables.N800,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.sp,
                )
            )
            SpacerHeight(6.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The value comes from the same first pair as the label, so both always describe
                // one entry.
                val m1 = budgetList.firstOrNull()?.second.setDefVal()
                // weight with fill false lets a long value shrink so the spacer and icon stay in
                // view, while a short value keeps its natural width instead of stretching.
                FontTextWidget(
                    m1,
                    modifier = Modifier.weight(1f, fill = false),
                    style = TextStyle(
                        color = Variables.N111,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(
                            Font(com.galvevo.erp.R.font.d_din_bold)
                        ),
                        lineHeight = 20.sp, textAlign = TextAlign.Center
                    ),
                )
                SpacerWidth(8.dp)
                // A null contentDescription leaves the icon out of accessibility announcements.
                Icon(
                    painter = painterResource(R.drawable.ic_listing_edit),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Variables.N600
                )
            }
        }
    }
}
