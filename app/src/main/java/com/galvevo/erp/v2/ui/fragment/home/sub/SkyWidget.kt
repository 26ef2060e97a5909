/*
 * Draws a rounded card in the Variables.bg colour that holds a row of two equal-width white
 * panels, with three full-width white panels below it, and calls a callback once, three seconds
 * after the widget enters composition. Each panel is filled by its own sky widget function, which
 * is passed the card colour. The timer starts even when show is false, so the callback does not
 * depend on the card being drawn. CardSky separately draws a row with a 44 dp box and a 20 dp bar,
 * both filled with Variables.N200.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

@Composable
@Preview
fun SkyWidgetView() {
    // The preview passes show = true and keeps the default no-op call, so only the layout is
    // exercised.
    SkyWidget(true)
}

@Composable
fun SkyWidget(show: Boolean, call: () -> Unit = {}) {
    val defBg = Variables.bg
    // 延迟三秒调用 call
    val coroutineScope = rememberCoroutineScope()
    // Keyed on Unit, so this runs once each time SkyWidget enters composition. A recomposition
    // with a new call lambda does not restart it, and the timer invokes the call captured the
    // first time.
    LaunchedEffect(Unit) {
        // The coroutine runs in the remembered composition scope, which is cancelled when
        // SkyWidget leaves composition, and that cancellation is what reaches the finally block.
        coroutineScope.launch {
            // 启动定时器
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the Timer's own background thread, not the main thread, so a
                    // caller that touches UI state must switch threads itself.
                    call.invoke()
                }
            }, 3000L)
            try {
                // Suspends until cancellation so the finally block can stop the timer. If the
                // widget leaves composition before 3000 ms have passed, call never runs.
                awaitCancellation()
            } finally {
                timer.cancel()
            }
        }
    }

    if (show) {
        Surface(modifier = Modifier.fillMaxWidth(), shape = shape(10), color = defBg) {
            Column(
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The subject is fixed to VerticalCenter, so the first branch is the one that
                // renders. Every branch yields defBg, so block1Bg is always Variables.bg.
                val block1Bg = when (RowArrangement.VerticalCenter) {
                    RowArrangement.VerticalCenter -> {
                        val bg = defBg
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Both panels use weight(1f), so they split the row width left after
                            // the 19 dp spacer equally. For example, a 300 dp row leaves 281 dp,
                            // giving 140.5 dp each.
                            Surface(modifier = Modifier.weight(1f), shape = shape(10),
                                color = Color.White) {
                                skyWidgetRowStart(bg)
                            }
                            SpacerWidth(19.dp)
                            Surface(modifier = Modifier.weight(1f), shape = shape(10),
                                color = Color.White) {
                                skyWidgetRowEnd(bg)
                            }
                        }
                        bg
                    }

                    RowArrangement.HorizontalCenter -> {
                        val bg = defBg
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Surface(modifier = Modifier.weight(1f), shape = shape(10),
                                color = Color.White) {
                                skyWidgetRowStart(bg)
                            }
                            SpacerWidth(19.dp)
                            Surface(modifier = Modifier.weight(1f), shape = shape(10),
                                color = Color.White) {
                                skyWidgetRowEnd(bg)
                            }
                        }
                        bg
                    }

                    else -> {
                        defBg
                    }
                }

                SpacerHeight(20.dp)
                // Each assignment passes the same colour on, so blocks 2, 3 and 4 all receive
                // Variables.bg.
                val block2Bg = block1Bg
                Surface(modifier = Modifier.fillMaxWidth(), shape = shape(10), color = Color.White) {
                    skyWidgetBlock2(block2Bg)
                }

                SpacerHeight(20.dp)
                val block3Bg = block2Bg
                Surface(modifier = Modifier.fillMaxWidth(), shape = shape(10), color = Color.White) {
                    skyWidgetBlock3(block3Bg)
                }
                SpacerHeight(20.dp)
                Surface(modifier = Modifier.fillMaxWidth(), shape = shape(10), color = Color.White) {
                    skyWidgetBlock4(block3Bg)
                }

            }
        }
    }
}


@Composable
fun CardSky() {
    val none = Variables.N200
    val cellModifier = Modifier.height(20.dp)
    // Only height is set, to 44 dp, and the box is filled with N200 inside a 4-radius shape.
    val imgModifier = Modifier.height(44.dp).height(44.dp).background(none, shape(4))
    when (RowArrangement.VerticalCenter) {
        RowArrangement.VerticalCenter -> {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(imgModifier)
                SpacerWidth(12.dp)

                // weight(1f) lets the 20 dp bar take the row width left over after the image box
                // and the 12 dp spacer.
                Box(cellModifier.weight(1f).background(none, shape(4)))
            }
        }

        RowArrangement.HorizontalCenter -> {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Box(imgModifier)
                SpacerWidth(12.dp)
                Box(cellModifier.weight(1f).background(none, shape(4)))
            }
        }

        else -> {
        }
    }
}
