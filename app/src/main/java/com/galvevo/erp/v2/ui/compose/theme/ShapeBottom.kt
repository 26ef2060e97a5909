package com.galvevo.erp.v2.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Rounded bottom corners only (sheets that drop from the top). */
fun shapeBottom(size: Int) = RoundedCornerShape(bottomStart = size.dp, bottomEnd = size.dp)
