/*
 * Renders one row of a ranking list: a rank icon for the position, the item's label1 in the
 * middle, and label3 right-aligned at the end. The class is built with one AdvSubRankingItem and
 * its index, and it is invoked as a @Composable () -> Unit, so a caller can pass an instance
 * wherever composable content is expected. Inside invoke, the row's children are assembled in
 * rowContent and then handed to a Row chosen by arrangement. When label3 passes
 * isFirstWanAsNumericUnit, the text is split at the first '万' so that character can be drawn
 * smaller than the text around it.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.TabRankIcon
import com.galvevo.erp.v2.ui.widget.compose.CommonUIFontTextWidgetClosure1x1
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.isFirstWanAsNumericUnit

import unnamed.SpacerWidth

/**
 * item supplies label1 and label3, and index is passed unchanged to TabRankIcon.
 */
internal class BastSellingFragmentSetContentClosure1x7x1x6x1x2x1x1(
    private val item: AdvSubRankingItem, private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding is applied before fillMaxWidth, so the 10dp inset sits inside the full width
        // rather than adding to it.
        val rowModifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
        // This is fixed to VerticalCenter, so the when below always builds the vertically centered
        // Row.
        val arrangement: RowArrangement = RowArrangement.VerticalCenter
        // label1 carries weight(1f), so the icon box and label3 are measured first. label1 then
        // takes whatever width is left and is cut to one ellipsized line when it does not fit.
        val rowContent: @Composable RowScope.() -> Unit = {
            Box(
                modifier = Modifier.defaultMinSize(minWidth = 38.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The Box around the icon has a 38dp minimum width, so label1 starts at the same x
                // in every row as long as the icon is no wider than that.
                TabRankIcon(index)
            }
            SpacerWidth(10.dp)
            Text(
                text = item.label1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Start,
                    color = Variables.N111
                ), modifier = Modifier.weight(1f)
            )
            var fontSize = 14.sp
            val textStyle = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.inter)),
                textAlign = TextAlign.Right,
                color = Variables.N111
            )
            val fontColor = Color.Unspecified
            val onTextLayout = remember { CommonUIFontTextWidgetClosure1x1 }
            val sizeIsDefault = fontSize == 14.sp

            // fontSize 为默认的 14.sp 且 style 中指定了字号时，使用 style 中的字号
            val finalFontSize = if (sizeIsDefault && textStyle.fontSize.isSpecified) {
                // fontSize stays at 14.sp and the style specifies 15.sp, so this branch is taken
                // and finalFontSize is 15.sp.
                textStyle.fontSize
            } else {
                fontSize
            }

            val text = item.label3

            if (text.isFirstWanAsNumericUnit()) {
                // For example, "12.5万件" gives wanIndex 4, numberPart "12.5" and unitPart "件",
                // while "3万" gives an empty unitPart.
                val wanIndex = text.indexOf('万')
                val numberPart = text.substring(0, wanIndex)
                val unitPart = text.substring(wanIndex + 1)

                val dotIndex = text.indexOf(".")

                // Each span sets its own size. fontColor is Unspecified, so the '万' span takes
                // textStyle.color. With finalFontSize at 15.sp, the number renders at 15sp and '万'
                // at 9sp.
                val annotatedString = buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = finalFontSize)) { append(numberPart) }

                    // 构造 "万" 的样式（颜色与最终的一致，字体大小为主字体的 0.6 倍）
                    val unitStyle = SpanStyle(
                        color = if (fontColor != Color.Unspecified) fontColor else textStyle.color, // 如果未指定，则继承自 style
                        fontSize = finalFontSize * 0.6,
                    )
                    withStyle(unitStyle) { append("万") }

                    // This check skips appending an empty styled span when '万' ends the string.
                    if (unitPart.isNotEmpty()) {
                        // 拼接 "万" 之后的部分
                        withStyle(SpanStyle(fontSize = finalFontSize)) {
                            append(unitPart)
                        }
                    }
                }

                // The fontSize argument is passed explicitly so the Text's size matches the spans.
                // color is Unspecified, so the color comes from textStyle.
                androidx.compose.material3.Text(
                    text = annotatedString,
                    color = fontColor,
                    fontSize = finalFontSize,
                    onTextLayout = onTextLayout,
                    style = textStyle,
                )
            } else {
                val textIndex = text.indexOf(".")
                // Without a '万' split, the whole text is one span at finalFontSize, the same size
                // as the number part in the other branch.
                val annotatedString = buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = finalFontSize)) {
                        append(text)
                    }
                }

                androidx.compose.material3.Text(
                    text = annotatedString,
                    color = fontColor,
                    fontSize = finalFontSize,
                    onTextLayout = onTextLayout,
                    style = textStyle,
                )
            }
        }
        // Both branches pass the same rowModifier and rowContent. They differ only in using
        // vertical alignment versus horizontal centering.
        when (arrangement) {
            RowArrangement.VerticalCenter -> Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically,
                content = rowContent,
            )
            RowArrangement.HorizontalCenter -> Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.Center,
                content = rowContent,
            )
            else -> {}
        }
    }
}
