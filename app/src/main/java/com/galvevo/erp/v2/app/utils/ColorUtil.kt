package com.galvevo.erp.v2.app.utils

import androidx.compose.ui.graphics.Color

object ColorUtil {
    /** Colours of a chart's series in turn (the stacked-bar legend's gradient runs through them). */
    val CHART_COLORS = arrayOf(
        Color(0xFF5286FF), Color(0xFFA85EFF), Color(0xFFDF47E9), Color(0xFFF4A320), Color(0xFF52D940),
    )
}
