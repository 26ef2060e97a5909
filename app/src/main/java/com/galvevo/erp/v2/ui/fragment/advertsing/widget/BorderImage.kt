/*
 * Wraps a Coil AsyncImage in a box with a 1 dp neutral border, using the same rounded shape for
 * border and clip so the corners match.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape

/** A product image (url or resource) in a thin rounded border. */
@Composable
fun BorderImage(modifier: Modifier = Modifier, url: Any, shape: RoundedCornerShape = shape(6)) =
    Box(modifier.border(1.dp, Variables.N200, shape), contentAlignment = Alignment.Center) {
        // The 1 dp padding keeps the clipped image inside the border stroke; passing a null
        // content description marks the image as decorative to accessibility services.
        AsyncImage(url, null, Modifier.padding(1.dp).fillMaxSize().clip(shape))
    }
