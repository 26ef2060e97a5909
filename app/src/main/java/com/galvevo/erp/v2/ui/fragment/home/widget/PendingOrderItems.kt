/*
 * Compose text widgets for order and sales figures. OrderStatusItem stacks a label over a
 * formatted value. OrderProfitText splits "amount/percentage" strings into two differently styled
 * texts. SaleVariantText and AmazonFeeText colour an entire value red or green depending on
 * whether it contains a minus sign. A preview at the end renders HomeCardTodaySale. None of these
 * functions hold state; each one builds its output only from the arguments it receives.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.toThousands

// Lays out a label above a thousands-formatted value.
@Composable
fun OrderStatusItem(label: String, value: String?, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = label, modifier = Modifier.height(20.dp),
            color = Color(0xFF606173),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // The nullable value is passed to toThousands with "0" as its argument, and that call
        // decides how null or unparsable input is shown.
        Text(
            text = value.toThousands("0"), modifier = Modifier.height(26.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.d_din)),
            fontSize = 16.sp,
            color = Color(0xFF111111),
            lineHeight = 26.sp
        )
    }
}

@Composable
private fun OrderProfitText(
    value: String,
    valueTextStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    val indexOfSlash = value.indexOf('/')
    // A result of -1 (no slash) or 0 (slash as the first character) falls back to one
    // single-styled Text. For example, "/8%" stays whole, while "12.50/8%" splits at index 5.
    if (indexOfSlash <= 0) {
        Text(
            text = value,
            modifier = modifier,
            style = valueTextStyle.copy(
                fontSize = valueTextStyle.fontSize *
                        0.9f,
                fontWeight = FontWeight.Medium,
                fontFamily = AlibabaFont
            ),
            color = colorResource(R.color.color_16_bd))
    } else {
        val currencyPart = value.substring(0, indexOfSlash)
        // Everything after the first slash goes into this part, so "1/2/3" gives "1" and "2/3",
        // and a trailing slash as in "12/" gives an empty percentage.
        val percentagePart = value.substring(indexOfSlash + 1)
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
            // The amount is shown at 90% of the caller's font size, so a 20.sp style becomes
            // 18.sp.
            Text(
                text = currencyPart,
                style = valueTextStyle.copy(
                    fontSize = valueTextStyle.fontSize *
                            0.9f,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.color_16_bd),
                    fontFamily = AlibabaFont
                )
            )
            // This style is built from scratch rather than copied from valueTextStyle, so the
            // caller's style does not affect the percentage text.
            Text(
                text = percentagePart, style =
                    TextStyle(
                        color = colorResource(R.color.color_intro),
                        fontFamily = AlibabaFont,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = TextUnit(14f, TextUnitType.Sp),
                    )
            )
        }
    }
}

@Composable
fun SaleVariantText(value: String, modifier: Modifier = Modifier) {
    val tiffanyBlue = Color(0xFF17C993)
    val crimsonRed = Color(0xFFFF6A6A)

    val text: AnnotatedString = buildAnnotatedString {
        val normalColor = Color(0xFF32323C)

        // A '-' anywhere in the string turns every character red. "-3.2" and "1-2" are both red,
        // while "12" is green.
        val isMinus = value.contains('-')
        // Each character is appended inside its own span, but all the spans get the same colour
        // and weight.
        value.forEach { char ->
            withStyle(
                style = SpanStyle(
                    color = if (isMinus) crimsonRed else tiffanyBlue,
                    fontWeight = FontWeight.SemiBold,
                )
            ) {
                append(char.toString())
            }
        }
    }
    // SaleVariantText renders at 12.sp in DinFamily, centred.
    Text(text,
        fontSize = 12.sp,
        fontFamily = DinFamily(), textAlign = TextAlign.Center, modifier = modifier)
}

@Composable
fun AmazonFeeText(value: String, modifier: Modifier = Modifier) {
    val tiffanyBlue = Color(0xFF17C993)
    val crimsonRed = Color(0xFFFF6A6A)

    val text: AnnotatedString = buildAnnotatedString {
        val normalColor = Color(0xFF32323C)

        val isMinus = value.contains('-')
        value.forEach { char ->
            withStyle(
                style = SpanStyle(
                    color = if (isMinus) crimsonRed else tiffanyBlue,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append(char.toString())
            }
        }
    }
    // The span logic is the same as in SaleVariantText. Only the outer Text differs: 14.sp, the
    // default font family, start alignment and a 20sp line height.
    Text(text,
        fontSize = 14.sp,
        fontFamily = TextStyle.Default.fontFamily,
        textAlign = TextAlign.Start,
        modifier = modifier, lineHeight = TextUnit(20f, TextUnitType.Sp))
}

@Preview(showBackground = true)
@Composable
private fun HomeCardTodaySalePreview() {
    // The preview calls HomeCardTodaySale with no arguments.
    HomeCardTodaySale()
}
