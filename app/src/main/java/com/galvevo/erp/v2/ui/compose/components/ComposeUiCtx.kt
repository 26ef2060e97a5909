package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A round dot of [color] (a chart legend's mark, a state's mark). */
@Composable
fun DotView(modifier: Modifier, color: Color) = Box(modifier.background(color, CircleShape))
