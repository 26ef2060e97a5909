// Stand-in for Coil 3 (io.coil-kt.coil3:coil-compose), not served: AsyncImage draws its placeholder painter (no image loading).
package coil3.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val painter = placeholder ?: error
    if (painter != null) Image(painter, contentDescription, modifier, contentScale = contentScale) else Box(modifier)
}
