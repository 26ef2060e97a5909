/*
 * Shows a plain Android TextView inside Compose, with no text set.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun UpdateText() {
    // The factory builds the view from the provided Context when first composed.
    AndroidView(
        factory = {
            TextView(it)
        },
    )
}
