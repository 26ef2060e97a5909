package com.galvevo.erp.v2.data.model.bean.table

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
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
    // the home tables' cells: style, text, size, colour and font of the text, the image, the row's bean
    val tableStyle: RankTableStyle = style,
    val sell_Imp: String? = content_1,
    val textSize: TextUnit = fontSize,
    val color: Color = Color.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val imgUrl: String? = null,
    val data: Any? = null,
    // a cell's second and third lines (below the text) and the colour of the third
    val text1: String? = null,
    val text2: String? = null,
    val text3: String? = null,
    val color2: Color = Color.Unspecified,
    // the multi-platform rank rows' names: the row's bean, the text, the image, a fourth line
    val row: Any? = null,
    val text: String? = sell_Imp,
    val picUrl: String? = null,
    val text4: String? = null,
) {
    // the names the home rank-table rows read
    val rowType get() = tableStyle
    val weight get() = width
    val url get() = imgUrl ?: picUrl
}
