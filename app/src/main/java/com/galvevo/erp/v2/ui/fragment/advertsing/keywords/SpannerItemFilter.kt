package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A filter of a filter bar: its text and an arrow, blue and pointing up while its drop-down is open. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpannerItem(mod: Modifier, text: String, spannerIsUp: Boolean, arrowImg: String, mspShowStyle: Boolean, onClick: () -> Unit) {
    Row(mod.testTag("filter_$text").clickableExt(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = if (spannerIsUp) Variables.B600 else Variables.N111, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(if (spannerIsUp) " ▲" else " ▼", color = if (spannerIsUp) Variables.B600 else Variables.N700, fontSize = 10.sp)
    }
}

/** A label whose content ([onExpanded]) is drawn for its expanded [state]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ClickTextExp(modifier: Modifier, text: String, state: Boolean, onExpanded: @Composable (Boolean) -> Unit) {
    androidx.compose.foundation.layout.Box(modifier) { onExpanded(state) }
}

/** A filter of a filter bar with its own icon ([icon]); [isUp] while its drop-down is open. (icon: Int? keeps it apart from AdvKeywordsFragment.kt's SpannerItem, whose types are the same.) */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpannerItem(modifier: Modifier, text: String, isUp: Boolean, arrowImg: String, isIndicator: Boolean, icon: Int?, onClick: () -> Unit) =
    SpannerItem(modifier, text, isUp, arrowImg, false, onClick)
