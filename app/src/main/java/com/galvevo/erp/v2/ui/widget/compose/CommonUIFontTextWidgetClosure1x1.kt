package com.galvevo.erp.v2.ui.widget.compose

import androidx.compose.ui.text.TextLayoutResult

/** FontTextWidget's default onTextLayout: nothing to do with the layout. */
object CommonUIFontTextWidgetClosure1x1 : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {}
}
