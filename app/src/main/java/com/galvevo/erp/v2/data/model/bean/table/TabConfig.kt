package com.galvevo.erp.v2.data.model.bean.table

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** How a column of a simple rank table is headed (SimpleRankTable; its header rows read no member yet). */
class TabHeaderConfig

/** How a column of a simple rank table draws its cells (SimpleRankTable's row, TodayBestSellerSimpleRankTableClosure3x1x2x1). */
class TabBodyConfig(
    val rowType: RankTableStyle = RankTableStyle.Text,
    val weight: Float = 1f,
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val textAlign: TextAlign = TextAlign.Unspecified,
)
