/*
 * Supplies placeholder composables for screens that have no data, are loading, or are still
 * waiting for content. Most of them show the same kind of panel: a no-data image with a caption
 * under it. The rest are a spinning loading icon, a list of gray placeholder blocks and a bar with
 * cancel and confirm labels. Each function stands alone, reads its colors from Variables and
 * shares no state with the others. EmptyView and EmptyViewWidget use BoxWithConstraints to read
 * the height they are given and shrink the image when space is short, while the other functions
 * use fixed sizes.
 */
package com.galvevo.erp.v2.ui.compose.components.mail

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.CustomText
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget

import unnamed.SpacerHeight
import unnamed.SpacerWidth
import androidx.compose.foundation.lazy.LazyColumn
import com.galvevo.erp.v2.ui.compose.components.clickableExt

@Composable
fun EmptyView(modifier: Modifier = Modifier.fillMaxSize().heightIn(min = 300.dp)) {
    // Starts at 120dp and is kept across recompositions. The block below overwrites it only when
    // the available height is under 150dp.
    var imageSize by remember { mutableStateOf(120.dp) }
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 高度不足时缩小图片，最大不超过 100dp
            if (this@BoxWithConstraints.maxHeight < 150.dp) {
                // Keeps 20dp of the available height free and caps the image at 100dp. For
                // example, a maxHeight of 130dp gives 110dp, which is capped to 100dp, and a
                // maxHeight of 90dp gives 70dp. At 150dp or more, this branch is skipped and the
                // image keeps its stored size.
                imageSize = if (this@BoxWithConstraints.maxHeight - 20.dp > 100.dp) 100.dp else (this@BoxWithConstraints.maxHeight - 20.dp)
            }
            ImageWidget(resId = R.mipmap.icon_no_data, modifier = Modifier.size(imageSize))
            SpacerHeight(12.dp)
            CustomText(text = "暂无数据", textColor = Variables.N700)
            // The 50dp at the bottom has no matching space above it, so the image and caption sit
            // 25dp above the true center of the box.
            SpacerHeight(50.dp)
        }
    }
}

@Composable
fun EmptyViewWidget(modifier: Modifier = Modifier.fillMaxSize()) {
    // Starts at 100dp, but the branch below has no cap. A maxHeight of 140dp therefore gives an
    // image of 120dp, which is larger than this default.
    var imageSize by remember { mutableStateOf(100.dp) }
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 高度不足时缩小图片
            if (this@BoxWithConstraints.maxHeight < 150.dp) {
                // Uses the available height minus 20dp, so the image fills almost all of a short
                // container. For example, a maxHeight of 110dp gives a 90dp image.
                imageSize = (this@BoxWithConstraints.maxHeight - 20.dp)
            }
            ImageWidget(resId = R.mipmap.icon_no_data, modifier = Modifier.size(imageSize))
            SpacerHeight(12.dp)
            CustomText(text = "暂无数据", textColor = Variables.N111)
        }
    }
}


@Preview
@Composable
fun EmptyPickerPreview() {
    EmptyPicker()
}

@Composable
fun EmptyLoading() = Surface(color = Variables.bg) {
        // The fixed 250dp height, together with the centered arrangement, keeps the spinner and
        // its label in the middle of that band, whatever the parent's height.
        Column(modifier = Modifier.fillMaxWidth().height(250.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            RotatingImage()
            Spacer(modifier = Modifier.height(8.dp))
            CustomText(text = "Loading...", textColor = Variables.NVariant, style = MaterialTheme.typography.labelSmall)
        }
    }

@Composable
fun RotatingImage() {
    val infiniteTransition = rememberInfiniteTransition("")
    // Runs from 0 to 360 degrees over 1000ms with linear easing and then restarts. This gives a
    // steady one turn per second, and because 360 and 0 degrees look the same, there is no visible
    // jump when it restarts.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    Box(contentAlignment = Alignment.Center, modifier = Modifier.size(36.dp)) {
        Image(
            painter = painterResource(id = R.drawable.icon_loading_white),
            contentDescription = "Rotating Image",
            modifier = Modifier.graphicsLayer { rotationZ = rotation }.size(36.dp)
        )
    }
}


@Composable
fun EmptyList() = Surface(color = Variables.bg) {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // There is a 50dp space above the image but none below the caption, so the centered
            // group sits 25dp lower than the middle of the box.
            SpacerHeight(50.dp)
            ImageWidget(resId = R.mipmap.icon_no_data, modifier = Modifier.size(120.dp))
            SpacerHeight(14.dp)
            CustomText(text = "暂无数据", size = 16.sp, textColor = Variables.N700)
        }
    }
}

@Composable
fun EmptyTableList() = Surface(color = Variables.bg) {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            SpacerHeight(50.dp)
            ImageWidget(resId = R.mipmap.icon_no_data, modifier = Modifier.size(100.dp))
            SpacerHeight(14.dp)
            CustomText(text = "暂无数据", size = 14.sp, textColor = Variables.N700)
            // The 50dp at the bottom matches the 50dp at the top, which keeps the image and
            // caption centered vertically.
            SpacerHeight(50.dp)
        }
    }
}

@Composable
fun EmptyChart() = Surface(color = Variables.bg) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The image fills the full width. Nothing else is drawn, so the chart area shows only this
        // picture.
        ImageWidget(resId = R.mipmap.icon_no_data_f, modifier = Modifier.fillMaxWidth())
    }
}


@Composable
fun SkeletonItems() = Surface(shape = shape(10), color = Color.White) {
    // Draws five identical placeholder cards with a 20dp gap between them. Each card is built from
    // fixed-size gray N200 blocks with rounded corners, not real content.
    LazyColumn(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        items(5) {
            Column(Modifier.fillMaxWidth().padding(15.dp)) {
                // These three calls only add space before the first block row (16dp, 14dp and
                // 10dp).
                SpacerHeight(height = 16.dp)
                SpacerHeight(height = 14.dp)
                SpacerHeight(height = 10.dp)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Each row has a 50x36dp block on the left. To its right, a 100x14dp bar sits
                    // above a 50x9dp bar, like a label with a short second line.
                    Spacer(Modifier.size(50.dp, 36.dp).background(Variables.N200, shape(4)))
                    SpacerWidth(width = 14.dp)
                    Column {
                        Spacer(Modifier.size(100.dp, 14.dp).background(Variables.N200, shape(4)))
                        Spacer(Modifier.size(50.dp, 9.dp).background(Variables.N200, shape(4)))
                    }
                }
                SpacerHeight(height = 10.dp)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Spacer(Modifier.size(50.dp, 36.dp).background(Variables.N200, shape(4)))
                    SpacerWidth(width = 14.dp)
                    Column {
                        Spacer(Modifier.size(100.dp, 14.dp).background(Variables.N200, shape(4)))
                        Spacer(Modifier.size(50.dp, 9.dp).background(Variables.N200, shape(4)))
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun SkeletonItemsPreview() {
    SkeletonItems()
}

@Composable
fun EmptyTable() = Surface(color = Color.White) {
    // The box height is fixed at 600dp, so this panel always takes that much space, whatever the
    // size of the parent.
    Box(modifier = Modifier.fillMaxWidth().height(600.dp)) {
        // The offset moves the content 100dp down from the top center without changing the box's
        // measured size.
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.align(Alignment.TopCenter).offset(y = 100.dp)) {
            ImageWidget(resId = R.mipmap.data_null_light, modifier = Modifier.width(170.dp))
            SpacerHeight(height = 20.dp)
            CustomText(text = "数据为空", size = 14.sp, textColor = Variables.N900)
        }
    }
}

@Composable
fun EmptyPicker() = Surface(color = Variables.bg) {
    // The background is applied twice. The first fill paints bg across the whole rectangle, and
    // the N800 fill drawn on top has only its bottom corners rounded (the top ones are zeroed).
    // The bg color therefore shows through at the two rounded bottom corners.
    Row(
        modifier = Modifier
            .background(Variables.bg)
            .fillMaxWidth()
            .height(50.dp)
            .background(Variables.N800, shape(50).copy(topStart = ZeroCornerSize, topEnd = ZeroCornerSize)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // This takes the first of three slots under SpaceBetween. The free width is split into two
        // equal gaps, one before the cancel label and one before the confirm label at the end.
        SpacerHeight(0.dp)
        // The click handlers are empty lambdas, so tapping either label runs nothing.
        CustomText(text = "取消", textColor = Variables.N700, modifier = Modifier.clickableExt(onClick = {}).padding(15.dp))
        CustomText(text = "确定", textColor = Variables.Primary, modifier = Modifier.clickableExt(onClick = {}).padding(15.dp))
    }
}

@Composable
fun EmptyMail() = Surface(color = Variables.bg) {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // This follows the same layout as EmptyList (a 50dp space at the top and none below), but
        // with a smaller 10dp gap and a mail-specific caption.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            SpacerHeight(50.dp)
            ImageWidget(resId = R.mipmap.data_null_light, modifier = Modifier.size(120.dp))
            SpacerHeight(10.dp)
            CustomText(text = "邮箱信息为空~", size = 14.sp, textColor = Variables.N700)
        }
    }
}

@Preview
@Composable
fun EmptyMailPreview() {
    EmptyMail()
}
