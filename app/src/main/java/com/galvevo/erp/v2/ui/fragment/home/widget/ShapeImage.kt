/*
 * Shows an image from any Glide-loadable model (url is typed Any?) inside a clipped, bordered
 * shape, by default 64dp with shape(100) and an N200 border. A classic AppCompatImageView is
 * hosted through AndroidView, and Glide loads into it with img_default shown both while loading
 * and on failure.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.ClickOverflowText
import com.galvevo.erp.v2.ui.fragment.advertsing.keywords.ClickTextExp
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.bumptech.glide.Glide
import unnamed.SpacerHeight
import unnamed.SpacerWidth

@Composable
fun ShapeImage(
    modifier: Modifier = Modifier.size(64.dp),
    url: Any?,
    shape: Shape = shape(100),
    borderColor: Color = Variables.N200,
) {
    // Modifier order matters here. The 1dp start padding sits outside the clip, and the border is
    // then drawn along the same shape, so the border follows the clipped outline; with the default
    // 64dp size the shaped area is 63dp wide.
    Box(
        modifier = modifier
            .padding(start = 1.dp)
            .clip(shape)
            .border(1.0.dp, borderColor, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        // factory creates the view once. update runs after creation and again on recomposition, so
        // a new url reloads into the same ImageView. Glide binds the request to that view, and a
        // null url or a failed load leaves img_default shown.
        AndroidView(
            factory = { context ->
                AppCompatImageView(context)
            },
            modifier = Modifier
                .fillMaxWidth(),
            update = {
                Glide.with(it)
                    .load(url)
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(it)
            }
        )
    }
}
