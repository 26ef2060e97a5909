// Stand-in for androidx.constraintlayout:constraintlayout-compose (not on Maven Central): ConstraintLayout as the
// statistics filter bar calls it, its content laid in a Box.
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ConstraintLayoutScope

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) =
    Box(modifier) { ConstraintLayoutScope().content() }
