/*
 * Renders one compact Compose row for an advertising keyword: a fixed blue icon tile on the left,
 * then two stacked lines. The first line holds an indicator drawn by DotOrPause from text, an
 * optional thumbnail and the keyword name. The second holds a fixed label and an optional colored
 * label built from keyword. The composable keeps no state of its own; everything shown comes from
 * its parameters.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.text.TextUtils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.AdvKeywordsStateLabel
import com.galvevo.erp.v2.ui.widget.compose.AsyncImageWidget

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * imageUrl is read only when showImage is true, and text goes only to DotOrPause.
 */
@Composable
fun TouFang(
    showImage: Boolean,
    imageUrl: String? = null,
    text: String?,
    keyword: String,
    keywordName: String
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 32dp tile around a 16dp icon leaves an 8dp margin on each side.
        Box(
            Modifier
                .size(32.dp)
                .background(Color(0xFF6175FA), shape(6)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_put_in),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
        SpacerWidth(12.dp)
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 16dp box gives DotOrPause the same width on every row, so the names
                // line up.
                Box(
                    Modifier.size(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    DotOrPause(text)
                }
                SpacerWidth(3.dp)
                // Both branches style the name the same way; the true branch only adds an 18dp
                // bordered thumbnail and a 4dp gap before it.
                if (showImage) {
                    Box(
                        Modifier
                            .size(18.dp)
                            .border(
                                width = 0.5.dp,
                                color = Variables.bg,
                                shape = shape(2)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null imageUrl falls back to the bundled default mipmap, and the 0.5dp
                        // padding keeps the image inside the 0.5dp border.
                        AsyncImageWidget(
                            imageUrl = imageUrl ?: R.mipmap.img_default,
                            modifier = Modifier
                                .padding(0.5.dp)
                                .fillMaxWidth()
                        )
                    }
                    SpacerWidth(4.dp)
                    // One line with an ellipsis keeps a long name from making the row taller.
                    Text(
                        text = keywordName,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight(500),
                        color = Variables.N111,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                } else {
                    Text(
                        text = keywordName,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight(500),
                        color = Variables.N111,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            SpacerHeight(4.dp)
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This label appears on every row, whether or not a keyword label follows.
                Text(
                    text = "投放",
                    modifier = Modifier,
                    color = Variables.N700,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight(400),
                )
                // keyword is non-null, so this only tests for zero length: a string of spaces
                // still gets a label, while "" drops both the label and its 6dp spacer.
                if (!TextUtils.isEmpty(keyword)) {
                    SpacerWidth(6.dp)
                    // Only the exact string "精准" gets Variables.B600; every other non-empty value
                    // falls to Variables.NGreen, and both are bold.
                    if (keyword == "精准") AdvKeywordsStateLabel(keyword, Variables.B600, bold = true)
                    else AdvKeywordsStateLabel(keyword, Variables.NGreen, bold = true)
                }
            }
        }
    }
}
