// Stand-in for Coil 3 (io.coil-kt.coil3:coil-compose), not served: draws resource ids; remote URLs leave the slot empty.
package coil3.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) {
    if (model is Int) Image(painterResource(model), contentDescription, modifier) else Box(modifier)
}
