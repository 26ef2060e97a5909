/*
 * Renders one category tile as a padded column with three parts: the category label, a large bold
 * value, and a row with the fixed 环比 label followed by the ratio. The value and the ratio are
 * drawn the same way. Each starts at a default font size of 14.sp, which is replaced by its
 * style's size. If the string passes isFirstWanAsNumericUnit, it is split at '万' so that the
 * character can be drawn smaller than the digits; otherwise it is drawn as a single span. The
 * class holds only the four constructor values, so the output depends on nothing else.
 */
package com.galvevo.erp.v2.ui.fragment.count.detail.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.isFirstWanAsNumericUnit

import unnamed.SpacerHeight
import unnamed.SpacerWidth

// 内容
internal class CatItemContent(private val label: String, private val color: Color, private val value: String, private val valueRatio: String) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The label and the value both take the caller's color, so one color identifies the
        // category throughout the tile.
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)) {
            // 大类名称
            Text(
                label,
                color = color,
                fontSize = 13.sp,
                lineHeight = 18.2.sp
            )
            SpacerHeight(2.dp)

            // 大类数量
            var valueTargetFontSizeValue: TextUnit = 14.sp
            // The value and the ratio both use the bold D-DIN resource font, which gives them
            // their own look next to the plain label text.
            val valueFont = FontFamily(Font(R.font.d_din_bold))
            // The 22.sp here becomes the real value size through the adjustment below, because
            // Text's explicit fontSize argument overrides the size in this style.
            val valueTextStyle =                     TextStyle(
                color = color,
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = valueFont,
                lineHeight = 24.sp,

                )
            // Worked example: the size starts at 14.sp, which equals the default, and the style's
            // size is specified, so it becomes 22.sp. Any other starting size would be kept
            // unchanged.
            var valueTargetUnitFontSizeValue = valueTargetFontSizeValue
            // 字号仍为默认值时改用样式中的字号
            if (valueTargetUnitFontSizeValue == 14.sp && valueTextStyle.fontSize != TextUnit.Unspecified) {
                valueTargetUnitFontSizeValue = valueTextStyle.fontSize
            }
            // Only strings accepted by isFirstWanAsNumericUnit take the split path. Every other
            // string is shown whole in the else branch.
            if (value.isFirstWanAsNumericUnit()) {
                // The split assumes '万' is present. If indexOf returned -1, substring(0, -1) would
                // throw.
                val unitIndex = value.indexOf('万') // 获取“万”字的索引
                // Example: "3.2万" gives numericPart "3.2" and an empty chinesePart. "12万件" gives
                // "12" and "件".
                val numericPart = value.substring(0 , unitIndex);
                val chinesePart = value.substring(unitIndex + 1);
                value.indexOf(".")
                val valueAnnotatedString = buildAnnotatedString {
                    // Color.Unspecified in the span lets the color from valueTextStyle (the
                    // category color) show through.
                    withStyle(
                        style = SpanStyle(
                            color = Color.Unspecified,
                            fontSize = valueTargetUnitFontSizeValue,
                            letterSpacing = TextUnit.Unspecified
                        )
                    ) {
                        append(numericPart)
                    }
                    // The unit is drawn at 60% of the digit size, so at 22.sp it is 13.2.sp. Its
                    // color is set to the style color, which matches the digits.
                    withStyle(
                        style = SpanStyle(
                            color = valueTextStyle.color,
                            fontSize = valueTargetUnitFontSizeValue * 0.6,
                        )
                    ) {
                        append("万")
                    }
                    // A trailing empty chinesePart is skipped, so no empty span is added after the
                    // unit.
                    if (chinesePart.isNotEmpty()) {
                        withStyle(
                            style = SpanStyle(
                                color = Color.Unspecified,
                                fontSize = valueTargetUnitFontSizeValue,
                                letterSpacing = TextUnit.Unspecified
                            )
                        ) {
                            append(chinesePart)
                        }
                    }
                }
                // maxLines 1 with Ellipsis keeps the tile height fixed; a long value is cut off
                // with an ellipsis instead of wrapping.
                Text(
                    text = valueAnnotatedString,
                    modifier = Modifier,
                    color = Color.Unspecified,
                    fontSize = valueTargetUnitFontSizeValue,
                    letterSpacing = TextUnit.Unspecified,
                    lineHeight = TextUnit.Unspecified,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 1,
                    minLines = 1,
                    onTextLayout = {},
                    style = valueTextStyle,

                    )

            } else {

                val point_index = value.indexOf(".")
                // Without the unit split, the whole value forms one span at the adjusted size, so
                // the output looks the same as a plain Text using valueTextStyle.
                val valueAnnotatedString = buildAnnotatedString {

                    withStyle(
                        style = SpanStyle(
                            color = Color.Unspecified,
                            fontSize = valueTargetUnitFontSizeValue,
                            letterSpacing = TextUnit.Unspecified,
                        )
                    ) {
                        append(value)
                    }

                }
                Text(
                    text = valueAnnotatedString,
                    modifier = Modifier,
                    color = Color.Unspecified,
                    fontSize = valueTargetUnitFontSizeValue,
                    letterSpacing = TextUnit.Unspecified,
                    lineHeight = TextUnit.Unspecified,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 1,
                    minLines = 1,
                    onTextLayout = {},
                    style = valueTextStyle,

                    )

            }

            // A 2.dp gap separates the value from the comparison row, matching the gap above the
            // value.
            SpacerHeight(2.dp)

            // 环比信息
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This fixed label uses the gray N600 at the same 13.sp as the category label. The
                // ratio next to it is drawn in the darker N900.
                Text(
                    text = "环比",
                    color = Variables.N600,
                    fontSize = 13.sp,
                    lineHeight = 18.2.sp
                )
                SpacerWidth(4.dp)

                // The ratio uses the same default-size rule as the value: 14.sp is replaced by
                // ratioTextStyle's 13.sp, so the ratio digits are slightly smaller than the 14.sp
                // default.
                var ratioTargetFontSizeValue: TextUnit = 14.sp
                val ratioFont = FontFamily(Font(R.font.d_din_bold))
                val ratioTextStyle =                     TextStyle(
                    color = Variables.N900,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = ratioFont,
                    lineHeight = 18.sp,
                )
                var ratioTargetUnitFontSizeValue = ratioTargetFontSizeValue
                // 字号仍为默认值时改用样式中的字号
                if (ratioTargetUnitFontSizeValue == 14.sp && ratioTextStyle.fontSize != TextUnit.Unspecified) {
                    ratioTargetUnitFontSizeValue = ratioTextStyle.fontSize
                }
                // A ratio string containing '万' gets the same split. At 13.sp the unit character
                // is drawn at 13 × 0.6 = 7.8.sp.
                if (valueRatio.isFirstWanAsNumericUnit()) {
                    val unitIndex = valueRatio.indexOf('万') // 获取“万”字的索引
                    val numericPart = valueRatio.substring(0 , unitIndex);
                    val chinesePart = valueRatio.substring(unitIndex + 1);
                    valueRatio.indexOf(".")
                    val ratioAnnotatedString = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.Unspecified,
                                fontSize = ratioTargetUnitFontSizeValue,
                                letterSpacing = TextUnit.Unspecified
                            )
                        ) {
                            append(numericPart)
                        }
                        // The unit span takes N900 from ratioTextStyle, so it matches the ratio
                        // digits rather than the category color.
                        withStyle(
                            style = SpanStyle(
                                color = ratioTextStyle.color,
                                fontSize = ratioTargetUnitFontSizeValue * 0.6,
                            )
                        ) {
                            append("万")
                        }
                        if (chinesePart.isNotEmpty()) {
                            withStyle(
                                style = SpanStyle(
                                    color = Color.Unspecified,
                                    fontSize = ratioTargetUnitFontSizeValue,
                                    letterSpacing = TextUnit.Unspecified
                                )
                            ) {
                                append(chinesePart)
                            }
                        }
                    }
                    // Like the value, the ratio is limited to one line with an ellipsis, which
                    // keeps the label and the ratio on one row.
                    Text(
                        text = ratioAnnotatedString,
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = ratioTargetUnitFontSizeValue,
                        letterSpacing = TextUnit.Unspecified,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 1,
                        minLines = 1,
                        onTextLayout = {},
                        style = ratioTextStyle,

                        )

                } else {

                    val point_index = valueRatio.indexOf(".")
                    // The plain ratio path uses one span at the adjusted 13.sp, with no unit
                    // styling.
                    val ratioAnnotatedString = buildAnnotatedString {

                        withStyle(
                            style = SpanStyle(
                                color = Color.Unspecified,
                                fontSize = ratioTargetUnitFontSizeValue,
                                letterSpacing = TextUnit.Unspecified,
                            )
                        ) {
                            append(valueRatio)
                        }

                    }
                    Text(
                        text = ratioAnnotatedString,
                        modifier = Modifier,
                        color = Color.Unspecified,
                        fontSize = ratioTargetUnitFontSizeValue,
                        letterSpacing = TextUnit.Unspecified,
                        lineHeight = TextUnit.Unspecified,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 1,
                        minLines = 1,
                        onTextLayout = {},
                        style = ratioTextStyle,

                        )

                }

            }
        }
    }
}
