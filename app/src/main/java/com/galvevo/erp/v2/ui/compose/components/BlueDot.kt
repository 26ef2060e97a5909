package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** The unread mark. */
@Composable
fun BlueDot(modifier: Modifier) = Box(modifier.background(Variables.B600, CircleShape))
