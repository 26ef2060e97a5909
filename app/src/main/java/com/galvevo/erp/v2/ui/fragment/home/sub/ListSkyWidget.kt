/*
 * Draws a fixed layout of grey rounded blocks inside a white rounded surface, with sizes and
 * spacing hard-coded and no data involved. The visible flag decides whether anything is drawn.
 * onClick is not tied to any block; it is only passed to a coroutine launched once when the
 * composable enters composition.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement

import kotlinx.coroutines.launch

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Renders the widget with visible forced to true and the default empty onClick.
 */
@Composable
fun ListSkyWidgetView() {
    ListSkyWidget(true)
}

@Composable
fun ListSkyWidget(
    visible: Boolean,
    onClick: () -> Unit = {}
) {
    // One fill colour is shared by every block, so changing it recolours the whole layout at once.
    val defBg = Variables.N200
    val scope = rememberCoroutineScope()
    // Keyed on Unit, this effect runs once on entering composition and does not restart on
    // recomposition. It sits before the visible check, so the launch happens even when nothing is
    // drawn.
    LaunchedEffect(Unit) {
        scope.launch(block = ListSkyWidgetListSkyWidgetClosure2x1x1(onClick))
    }
    if (visible)
        Surface(shape = shape(10), color = Color.White) {
            Column(
                Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 占位按钮组
                SpacerHeight(16.dp)
                RowArrangement.VerticalCenter.ui(Modifier.fillMaxWidth()) {
                    Box(Modifier.height(44.dp).width(100.dp).background(defBg, shape(4)))
                    // The weighted spacer takes all width left over, pushing the 128dp block to
                    // the far end of the full-width row.
                    Spacer(Modifier.weight(1f))
                    Box(Modifier.height(20.dp).width(128.dp).background(defBg, shape(4)))
                }
                // Date scroll
                SpacerHeight(12.dp)
                Box(Modifier.height(20.dp).width(128.dp).background(defBg, shape(4)))
                SpacerHeight(16.dp)
                // Statistic graph
                Box(Modifier.height(180.dp).fillMaxWidth().background(defBg, shape(4)))
                // Statistic cm
                SpacerHeight(16.dp)
                RowArrangement.VerticalCenter.ui(Modifier) {
                    // Equal weights of 1f split the width left after the two 12dp gaps into three
                    // equal blocks.
                    Box(Modifier.height(100.dp).weight(1f).background(defBg, shape(4)))
                    SpacerWidth(12.dp)
                    Box(Modifier.height(100.dp).weight(1f).background(defBg, shape(4)))
                    SpacerWidth(12.dp)
                    Box(Modifier.height(100.dp).weight(1f).background(defBg, shape(4)))
                }
                // card
                SpacerHeight(16.dp)
                // Seven CardSky calls follow, each with a 16dp gap after it, including the last.
                CardSky()
                SpacerHeight(16.dp)
                CardSky()
                SpacerHeight(16.dp)
                CardSky()
                SpacerHeight(16.dp)
                CardSky()
                SpacerHeight(16.dp)
                CardSky()
                SpacerHeight(16.dp)
                CardSky()
                SpacerHeight(16.dp)
                CardSky()
                SpacerHeight(16.dp)
            }
        }
}
