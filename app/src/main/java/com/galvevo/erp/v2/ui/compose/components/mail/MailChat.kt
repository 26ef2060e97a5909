/*
 * Renders one mail message as a chat bubble. The HTML body is parsed into styled text, and the
 * `right` flag picks the side, the colors and the corner shape. A header row above the bubble
 * shows the formatted date, and for left-hand messages it can also show a status tag. The bubble's
 * inner content is handed to MailChatContent along with the parsed text, the lineChange callback,
 * the item and the view model. BgGradient draws a vertical fade that ends in one of the same two
 * bubble colors.
 */
package com.galvevo.erp.v2.ui.compose.components.mail

import android.os.Build
import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.app.utils.ErpTimeUtils
import com.galvevo.erp.v2.data.model.bean.mail.MailDetail
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.NetMailDetailViewModel
import unnamed.SpacerWidth

@Composable
fun MailChat(
    item: MailDetail,
    mode: NetMailDetailViewModel? = null,
    maxLines: Int = Int.MAX_VALUE,
    lineChange: ((color: Int) -> Unit)? = null,
) {
    // The Html.fromHtml overload that takes flags exists only from API 24 (N), so older devices
    // use the one-argument form. A null body becomes an empty string, so the parser always gets a
    // string.
    val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(item.text ?: "", Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(item.text ?: "")
    }
    // Only the exact string "1" puts the message on the right; null or any other value puts it on
    // the left.
    val isRight = item.right == "1"
    var expanded by remember { mutableStateOf(false) }
    var isShowExpanded by remember { mutableStateOf(false) }
    var maxLines by remember { mutableIntStateOf(maxLines) }
    // The bubble corner on the sender's side is square
    val bgShape = if (isRight) {
        RoundedCornerShape(topStart = 20.dp, topEnd = 0.dp, bottomEnd = 20.dp, bottomStart = 20.dp)
    } else {
        RoundedCornerShape(topStart = 0.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 20.dp)
    }
    // Right-hand bubbles are light blue and left-hand ones are white, the same pair that
    // BgGradient picks with isStart.
    val bgColor = if (isRight) Color(0xFFD2E2FE) else Color.White
    var boxSize by remember { mutableStateOf(Size.Zero) }
    Surface(color = Variables.bg) {
        // The column alignment keeps the header and the bubble on the same edge.
        Column(horizontalAlignment = if (isRight) Alignment.End else Alignment.Start) {
            if (!isRight) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    SpacerWidth(12.dp)
                    Text(
                        lineHeight = 18.sp,
                        fontSize = 12.sp,
                        text = ErpTimeUtils.formatTime(item.date),
                        color = Variables.N800
                    )

                    SpacerWidth(8.dp)
                    // isFlagged == 1 takes precedence, so the isSolve tag is not shown for flagged
                    // messages even when isSolve is "2".
                    if (item.isFlagged == 1) {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .height(22.dp)
                                .border(1.dp, Variables.N400, RoundedCornerShape(4.dp))
                        ) {
                            Text(
                                lineHeight = 14.sp,
                                fontSize = 12.sp,
                                text = "已在平台回复",
                                color = Variables.N900,
                                modifier = Modifier.padding(horizontal = 6.dp)
                            )
                        }
                    } else {
                        // isSolve is compared as a string, so only "2" shows this tag and every
                        // other value, including null, shows none.
                        if (item.isSolve == "2") {
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .height(22.dp)
                                    .border(1.dp, Variables.N400, RoundedCornerShape(4.dp))
                            ) {
                                Text(
                                    lineHeight = 14.sp,
                                    fontSize = 12.sp,
                                    text = "无需回复",
                                    color = Variables.N900,
                                    modifier = Modifier.padding(horizontal = 6.dp)
                                )
                            }
                        }
                    }
                }
            } else {
                // Right-hand messages show only the date. A full-width box pins it to the end
                // edge, and its 12dp end padding lines it up with the bubble's 12dp end margin.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        lineHeight = 18.sp,
                        fontSize = 12.sp,
                        text = ErpTimeUtils.formatTime(item.date),
                        color = Variables.N800,
                        modifier = Modifier.padding(end = 12.dp)
                    )
                }
            }
            // The 52dp gap on the far side stops the bubble from spanning the full width. For
            // example, a right bubble gets start 52dp and end 12dp, and a left bubble gets the
            // reverse.
            Surface(
                modifier = Modifier.padding(
                    start = if (isRight) 52.dp else 12.dp,
                    top = 6.dp,
                    end = if (isRight) 12.dp else 52.dp
                ),
                shape = bgShape,
                color = bgColor
            ) {
                // isRight is passed through so the content can match its side, and the view model
                // is passed as `model`.
                MailChatContent(isRight, content, lineChange, item, model = mode)
            }
        }
    }
}


@Composable
fun BgGradient(modifier: Modifier = Modifier, isStart: Boolean = false) {
    // isStart true selects the right-hand bubble color; otherwise the fade ends in white.
    val color = if (isStart) Color(0xFFD2E2FE) else Color.White

    // The box is at least 120dp tall and fills the width. The four gradient stops are spread
    // evenly from top to bottom: transparent at 0, alpha 0.8 at one third, 0.9 at two thirds and
    // 0.95 at the bottom, so the content behind stays slightly visible even at the bottom edge.
    // The 0dp corner radius keeps the fade rectangular.
    Box(
        modifier = modifier
            .heightIn(min = 120.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        color.copy(alpha = 0.8f),
                        color.copy(alpha = 0.9f),
                        color.copy(alpha = 0.95f)
                    )
                ),
                shape = RoundedCornerShape(0.dp)
            )
    )
}

@Composable
@Preview
fun MailChatPreview() {
}
