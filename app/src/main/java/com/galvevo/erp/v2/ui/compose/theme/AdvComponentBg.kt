package com.galvevo.erp.v2.ui.compose.theme

import androidx.compose.ui.graphics.Color

/** Background of the tab headers of the workbench and ad components. */
val ColorEtx.Companion.advComponentBg get() = Color(0xfff0f1f7)
