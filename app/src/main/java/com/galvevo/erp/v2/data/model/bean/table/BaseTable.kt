package com.galvevo.erp.v2.data.model.bean.table

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

/** A header cell of a weighted table (TabWidget's TableView): its text, width share, weight and alignment */
open class BaseTableHead(
    val text: String = "",
    val weight: Float = 1f,
    val fontWeight: Int = 400,
    val textAlign: TextAlign = TextAlign.End,
)

/** A body cell of a weighted table: its text (or, with [url], an image before it), width share, font and alignment */
open class BaseTable(
    val text: String = "",
    val weight: Float = 1f,
    val fontWeight: Int = 400,
    val textAlign: TextAlign = TextAlign.End,
    val fontFamily: FontFamily? = null,
    val url: String? = null,
) {
    fun isImageUrl() = !url.isNullOrEmpty()
}
