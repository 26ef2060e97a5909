/*
 * Shows a string on one line shortened from the middle, keeping a share of the characters from its
 * start and from its end. Measuring takes two SubcomposeLayout slots. The first lays out the whole
 * text, plus a trailing space and dots, with no width limit and stores its TextLayoutResult in
 * state. The second compares that width with half of the incoming maximum width to decide how many
 * characters of each half to keep, then stacks the two halves in a Box. The second slot needs the
 * first to have stored a layout result; until then the composable takes no space.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import kotlin.math.roundToInt

private const val ellipsisCharactersCount = 3
private const val ellipsisCharacter = '.'
/**
 * Repeats ellipsisCharacter ellipsisCharactersCount times. It is only appended to the measuring
 * string, and its last character is the one whose width feeds eclipsedWidth.
 */
internal val ellipsisText: String = List(ellipsisCharactersCount) { ellipsisCharacter }.joinToString("")

@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: ((TextLayoutResult) -> Unit) = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // Keyed on text, so the measuring string, and through it the layout-result state below, is
    // rebuilt only when the text changes.
    val longTextString = remember(text) {
        "$text $ellipsisText"
    }

    // Keyed on longTextString, so a new text starts again from null rather than reusing the width
    // of the old one.
    val textLayoutResultState = remember(longTextString) {
        mutableStateOf<TextLayoutResult?>(null)
    }

    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = { constraints ->
            // Lays out the full text plus ellipsis on one unconstrained line to capture its layout result
            subcompose("measure") {
                // Measured with empty Constraints, so the width is unbounded and the result is the
                // full line width. Its onTextLayout writes the state that is read right after
                // measure, and the caller's onTextLayout is not used for this Text.
                Text(
                    text = longTextString,
                    color = color,
                    fontSize = fontSize,
                    fontStyle = fontStyle,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = lineHeight,
                    softWrap = softWrap,
                    maxLines = 1,
                    onTextLayout = { textLayoutResultState.value = it },
                    style = style,
                )
            }.first().measure(Constraints())

            val textLayoutResult = textLayoutResultState.value
            if (textLayoutResult == null) {
                // No layout result has been recorded yet, so this occupies zero size and skips the
                // visible slot.
                layout(width = 0, height = 0) { }
            } else {
                val visibleEllipsisLayoutPlaceable = subcompose("visible") {
                    val placeLeftText = remember(text) {
                        if (text.isNotEmpty()) {
                            // Integer truncation puts the shorter half on the left. For a
                            // 7-character text the left half has 3 characters and the right half
                            // has 4.
                            text.substring(0, (text.length * 0.5).toInt())
                        } else {
                            ""
                        }
                    }
                    val placeRightText = remember(text) {
                        if (text.isNotEmpty()) {
                            text.substring((text.length * 0.5).toInt(), text.length)
                        } else {
                            ""
                        }
                    }
                    // Despite the name, this is the pixel width of the whole measured line,
                    // including the space and dots.
                    val longLineFontSize = textLayoutResult.size.width

                    val availableWidth = constraints.maxWidth
                    // Each half gets half of the incoming max width. With an unbounded max width
                    // this is huge, the excess is 0 and nothing is trimmed.
                    val maxWidthLeftAndRight = availableWidth / 2
                    // Width of the final dot of the measuring string, scaled by 0.9. It is used
                    // only as the horizontal shift of the right half.
                    val eclipsedWidth = textLayoutResult.getBoundingBox(longTextString.lastIndex).width * 0.9f

                    // The ratio is the share of the full width that does not fit in half the
                    // available width; each half keeps the rest of its characters. Example: full
                    // width 400, max width 300, half 150, excess 250, ratio 0.625. A 10-character
                    // half drops 6.25 characters and keeps round(3.75) = 4.
                    val placeLeftExcess = (longLineFontSize - maxWidthLeftAndRight).coerceAtLeast(0)
                    val placeLeftExcessRatio =
                        if (longLineFontSize > 0) placeLeftExcess.toFloat() / longLineFontSize else 0f
                    val placeLeftStartIndex = placeLeftText.length * placeLeftExcessRatio
                    // Rounded and clamped, so it is always a valid substring end for the left
                    // half.
                    val placeLeftStartIndexRemain = (placeLeftText.length - placeLeftStartIndex).roundToInt()
                        .coerceIn(0, placeLeftText.length)

                    // Computed exactly like the left side, so both halves keep the same fraction
                    // of their characters.
                    val placeRightExcess = (longLineFontSize - maxWidthLeftAndRight).coerceAtLeast(0)
                    val placeRightExcessRatio =
                        if (longLineFontSize > 0) placeRightExcess.toFloat() / longLineFontSize else 0f
                    val placeRightStartIndex = placeRightText.length * placeRightExcessRatio
                    val placeRightStartIndexRemain = (placeRightText.length - placeRightStartIndex).roundToInt()
                        .coerceIn(0, placeRightText.length)

                    // Both Texts sit at the Box's top-start corner, so they overlap except for the
                    // right one's translation.
                    Box(
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Takes the first placeLeftStartIndexRemain characters of text, which
                        // match the start of placeLeftText. The reverse, padEnd, reverse sequence
                        // left-pads them with spaces to the left half's length, at least 1, so
                        // keeping 4 of 10 gives six spaces and then four characters. The caller's
                        // onTextLayout fires for this Text and again for the right one.
                        Text(
                            modifier = Modifier,
                            text = text
                                .substring(0, placeLeftStartIndexRemain)
                                .reversed()
                                .padEnd(placeLeftText.length.takeIf { it > 0 } ?: 1, ' ')
                                .reversed(),
                            maxLines = 1,
                            softWrap = softWrap,
                            overflow = TextOverflow.Clip,
                            color = color,
                            fontSize = fontSize,
                            fontStyle = fontStyle,
                            fontWeight = fontWeight,
                            fontFamily = fontFamily,
                            letterSpacing = letterSpacing,
                            textDecoration = textDecoration,
                            textAlign = textAlign,
                            lineHeight = lineHeight,
                            onTextLayout = onTextLayout,
                            style = style,
                        )

                        // Keeps the last placeRightStartIndexRemain characters of the right half,
                        // left-padded with spaces to that half's length (at least 1).
                        // graphicsLayer moves only the drawing by eclipsedWidth, so the Box's
                        // measured size ignores this shift.
                        Text(
                            modifier = Modifier
                                .graphicsLayer {
                                    translationX = eclipsedWidth
                                },
                            text = placeRightText
                                .substring(
                                    placeRightText.length - placeRightStartIndexRemain,
                                    placeRightText.length,
                                )
                                .padStart(
                                    placeRightText.length.takeIf { it > 0 } ?: 1,
                                    ' ',
                                ),
                            maxLines = 1,
                            softWrap = softWrap,
                            overflow = TextOverflow.Clip,
                            color = color,
                            fontSize = fontSize,
                            fontStyle = fontStyle,
                            fontWeight = fontWeight,
                            fontFamily = fontFamily,
                            letterSpacing = letterSpacing,
                            textDecoration = textDecoration,
                            textAlign = textAlign,
                            lineHeight = lineHeight,
                            onTextLayout = onTextLayout,
                            style = style,
                        )
                    }
                }[0].measure(constraints)

                // Reports the size the Box measured under the incoming constraints and places it
                // at the origin.
                layout(visibleEllipsisLayoutPlaceable.width, visibleEllipsisLayoutPlaceable.height) {
                    visibleEllipsisLayoutPlaceable.place(0, 0)
                }
            }
        },
    )
}
