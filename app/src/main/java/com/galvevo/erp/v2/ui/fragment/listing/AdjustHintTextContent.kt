/*
 * Shows a small hint line below a price field. Its text and colour both come from caller-owned
 * State objects, so the line recomposes whenever either one changes.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class AdjustHintTextContent(
    private val hintListingPrice: State<String>,
    private val hintColor2: State<Color>,
) {

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called inside
     * AnimatedVisibility content, and that container animates the hint in and out.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // 提示框
        Text(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(top = 2.dp),
            text = hintListingPrice.value,
            style = TextStyle(
                color = hintColor2.value,
                fontSize = 10.sp,
                fontWeight = FontWeight(500),
                lineHeight = 10.sp
            ),
        )
    }
}
