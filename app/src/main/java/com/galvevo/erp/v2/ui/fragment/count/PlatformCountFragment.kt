/*
 * Renders one statistic as a left-aligned column of three texts: a grey label, a value, and a
 * change line. The change line is styled by getAnnotatedString, and all colors come from the
 * shared Variables palette.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.galvevo.erp.v2.ui.compose.theme.Variables

@Composable
private fun StatItem(
    label: String,
    value: String,
    change: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = Variables.N600,
            fontSize = 10.sp
        )
        Text(
            text = value,
            color = Variables.N000,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 16.sp
        )
        // The change string gets the default suffix prefix and a sign-based color from
        // getAnnotatedString.
        Text(
            text = getAnnotatedString(change),
            fontSize = 10.sp,
            lineHeight = 16.sp
        )
    }
}

/**
 * Builds two spans: the suffix plus a space in grey, then the change text in a color chosen from
 * its content.
 */
private fun getAnnotatedString(text: String, suffix: String = "环"): AnnotatedString {
    val buildAnnotatedString = buildAnnotatedString {
        pushStyle(SpanStyle(color = Variables.N600))
        append("$suffix ")
        // Negative changes are green, zero is neutral, anything else is red
        val color = if (text.startsWith("-")) {
            Variables.NGreen
        } else if (text == "0.00%") {
            Variables.N800
        } else {
            Variables.NRed
        }
        // This style is pushed over the grey one, so its color wins for the appended change text.
        pushStyle(SpanStyle(color = color))
        append(text)
    }
    return buildAnnotatedString
}
