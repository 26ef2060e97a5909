package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage

/** An image from a resource id or URL. */
@Composable
fun AsyncImageWidget(url: Any?, modifier: Modifier = Modifier) = AsyncImage(url, null, modifier)
