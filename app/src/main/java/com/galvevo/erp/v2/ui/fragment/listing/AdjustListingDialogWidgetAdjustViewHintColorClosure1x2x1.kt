package com.galvevo.erp.v2.ui.fragment.listing

import android.text.TextUtils
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.galvevo.erp.common.ext.util.toFloatEtx

// Written from AdjustView's call: the hint's color, grey when empty or unchanged, green when lower, red when higher.
internal class AdjustListingDialogWidgetAdjustViewHintColorClosure1x2x1(
    private val current: State<String>,
    private val origin: State<String>,
) : () -> Color {
    override fun invoke(): Color = when {
        TextUtils.isEmpty(current.value) || origin.value.toFloatEtx() == current.value.toFloatEtx() -> Color(0xFFCCCCCC)
        origin.value.toFloatEtx() > current.value.toFloatEtx() -> Color(0xFF20A96F)
        else -> Color(0xFFE63E30)
    }
}

// The same for the target (sale) price.
internal class AdjustListingDialogWidgetAdjustViewHintColor2Closure1x2x1(current: State<String>, origin: State<String>) :
    () -> Color by AdjustListingDialogWidgetAdjustViewHintColorClosure1x2x1(current, origin)
