package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.ui.unit.TextUnit

/**
 * One figure of a card grid: its title and value ([label] and [text] to CardGridWidgetItem), and its change [rateText]
 * with [state] (0 flat, 1 up, -1 down), shown when [isShowRate], after the word 环比 when [isShowRateText].
 */
data class CardGridBean(
    val title: String,
    val content: String,
    val rateText: String? = null,
    val state: Int = 0,
    val isShowRate: Boolean = !rateText.isNullOrEmpty(),
    val isShowRateText: Boolean = false,
    // the trend model's cards: the change as a tag, the value's size, a highlighted box
    val isTag: Boolean = false,
    val valueSize: TextUnit = TextUnit.Unspecified,
    val isHighlight: Boolean = false,
) {
    val label get() = title
    val text get() = content
}
