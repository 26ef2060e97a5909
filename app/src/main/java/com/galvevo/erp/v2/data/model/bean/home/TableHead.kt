package com.galvevo.erp.v2.data.model.bean.home

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** A column head of a home table: its text, colour, width share and alignment. */
class TableHead(val text: String) {
    var color: Color = Color.Unspecified
    var weight: Float = 1f
    var textAlign: TextAlign = TextAlign.Start
    var fontFamily: androidx.compose.ui.text.font.FontFamily? = null
}

/** A cell of a home table row: its text, width share and weight of the font. */
class TableBody(val text: String) {
    var weight: Float = 1f
    var fontWeight: Int = 400
    var textAlign: TextAlign = TextAlign.End
    /** The row's icon (a flag's drawable), shown when [imageUrl]. */
    var url: Any? = null
    var imageUrl: Boolean = false
}
