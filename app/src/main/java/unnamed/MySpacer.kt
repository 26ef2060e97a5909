package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SpacerHeight(height: Dp) = Spacer(Modifier.height(height))

@Composable
fun SpacerWidth(width: Dp) = Spacer(Modifier.width(width))

@Composable
fun MySpacer(width: Int, height: Int) = Spacer(Modifier.size(width.dp, height.dp))

/** The same spacers called on their size: 8.dp.SpacerHeight(). */
@Composable
@JvmName("spacerHeightOf")
fun Dp.SpacerHeight() = SpacerHeight(this)

@Composable
@JvmName("spacerWidthOf")
fun Dp.SpacerWidth() = SpacerWidth(this)
