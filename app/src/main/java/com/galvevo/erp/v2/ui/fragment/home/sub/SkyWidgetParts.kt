package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.RowItem

// Written from their callers (SkyWidget, ListSkyWidget): the placeholders' blocks, each the first commit's shimmering
// block SkyWidgetSkyWidgetClosure3x1x3, and the row that ListSkyWidget places by its arrangement.

@Composable
internal fun skyWidgetRowStart(bg: Color) = SkyWidgetSkyWidgetClosure3x1x3(bg)()

@Composable
internal fun skyWidgetRowEnd(bg: Color) = SkyWidgetSkyWidgetClosure3x1x3(bg)()

@Composable
internal fun skyWidgetBlock2(bg: Color) = SkyWidgetSkyWidgetClosure3x1x3(bg)()

@Composable
internal fun skyWidgetBlock3(bg: Color) = SkyWidgetSkyWidgetClosure3x1x3(bg)()

@Composable
internal fun skyWidgetBlock4(bg: Color) = SkyWidgetSkyWidgetClosure3x1x3(bg)()

@Composable
internal fun RowArrangement.ui(modifier: Modifier, content: @Composable RowScope.() -> Unit) = RowItem(modifier, this, content)
