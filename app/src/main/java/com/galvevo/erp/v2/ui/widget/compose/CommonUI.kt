package com.galvevo.erp.v2.ui.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.rowCenter

enum class RowArrangement {
    VerticalCenter, HorizontalCenter;

    /** A Row placed by this arrangement (the chart legends' rows). */
    @Composable
    fun RowComponent(
        modifier: Modifier = Modifier,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start,
        content: @Composable RowScope.() -> Unit,
    ) = RowExt(modifier, this, horizontalArrangement, content)
}

/** A row of a picker list, placed by its arrangement. */
@Composable
fun RowItem(modifier: Modifier = Modifier, arrangement: RowArrangement, content: @Composable RowScope.() -> Unit) =
    RowArrangement(modifier, arrangement, content)

/** A row centred vertically; HorizontalCenter also centres its children across. */
@Composable
fun RowArrangement(modifier: Modifier = Modifier, arrangement: RowArrangement = RowArrangement.VerticalCenter, content: @Composable RowScope.() -> Unit) = Row(
    modifier,
    horizontalArrangement = if (arrangement == RowArrangement.HorizontalCenter) androidx.compose.foundation.layout.Arrangement.Center
    else androidx.compose.foundation.layout.Arrangement.Start,
    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    content = content
)

/** The chart legends' name for [RowArrangement] (AdvWidget) */
@Composable
fun RowBox(modifier: Modifier = Modifier, arrangement: RowArrangement, content: @Composable RowScope.() -> Unit) =
    RowArrangement(modifier, arrangement, content)

/** The count widgets' name for [RowArrangement] */
@Composable
fun RowVerticalCenter(modifier: Modifier = Modifier, rowArrangement: RowArrangement, content: @Composable RowScope.() -> Unit) =
    RowArrangement(modifier, rowArrangement, content)

val mod: Modifier = Modifier

/** True when the text reads as a number followed by the unit 万 ("1.2万"). */
fun String.isFirstWanAsNumericUnit(): Boolean {
    val i = indexOf('万')
    return i > 0 && substring(0, i).replace(",", "").toDoubleOrNull() != null
}

@Composable
fun ImageWidget(@DrawableRes resId: Int, modifier: Modifier = Modifier) =
    Image(painterResource(resId), contentDescription = null, modifier = modifier)

@Composable
fun ImageWidget(@DrawableRes resId: Int, modifier: Modifier?) = ImageWidget(resId, modifier ?: Modifier)

/** Text for figures (the app's number font when given as fontFamily). */
@Composable
fun FontTextWidget(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalTextStyle.current,
    unitFontSize: TextUnit = TextUnit.Unspecified,
) = Text(
    // the currency sign before the figure in [unitFontSize]
    buildAnnotatedString {
        val unit = text.takeWhile { !it.isDigit() && it != '-' }
        withStyle(SpanStyle(fontSize = unitFontSize)) { append(unit) }
        append(text.substring(unit.length))
    }, modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
    textAlign = textAlign, lineHeight = lineHeight, maxLines = maxLines, overflow = overflow, style = style
)

@Composable
fun CardHead(modifier: Modifier = Modifier, title: String, rightContent: (@Composable RowScope.() -> Unit)? = null) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = rowCenter) {
        Text(title, Modifier.weight(1f), color = Variables.N900, style = Variables.t15_600)
        rightContent?.invoke(this)
    }
}

/** A Row with its children centred vertically, and for [RowArrangement.HorizontalCenter] horizontally as well. */
@Composable
fun Row(modifier: Modifier = Modifier, arrangement: RowArrangement, content: @Composable RowScope.() -> Unit) = Row(
    modifier, if (arrangement == RowArrangement.HorizontalCenter) androidx.compose.foundation.layout.Arrangement.Center
    else androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, content
)
