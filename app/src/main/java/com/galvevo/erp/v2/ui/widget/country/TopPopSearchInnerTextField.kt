/*
 * Decorates the search field by drawing a hint while the shared text is empty, then always drawing
 * the input itself.
 */
package com.galvevo.erp.v2.ui.widget.country

import android.text.TextUtils
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * 自定义搜索框内部
 */
@Composable
internal fun TopPopSearchInnerTextField(value: MutableState<String>, innerTextField: @Composable (() -> Unit)) {
    // Reads the state the field writes, so the hint vanishes on the first character and returns on
    // clear.
    if (TextUtils.isEmpty(value.value)) {
        Text(
            text = "搜索",
            modifier = Modifier,
            style = TextStyle(
                color = Variables.N600,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 20.sp
            )
        )
    }
    // Called outside the if, because a decorationBox must place the inner field exactly once.
    innerTextField()
}
