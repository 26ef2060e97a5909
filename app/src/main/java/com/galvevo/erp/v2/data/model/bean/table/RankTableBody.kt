package com.galvevo.erp.v2.data.model.bean.table

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** How a rank-table cell is drawn */
enum class RankTableStyle { Rank, Text, PText, Image }

/** One cell of a rank table: its text, style and width */
data class RankTableBody(
    val content_1: String? = null,
    val style: RankTableStyle = RankTableStyle.Text,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val width: Float = 0f,
    val textAlign: TextAlign = TextAlign.Start,
)
