/*
 * Draws a one-line search bar with a search icon, a text field that fills the remaining width, and
 * a clear icon that appears only while there is text. The caller owns the text as a MutableState
 * and receives each edit through textChanged. Both typing and clearing go through the two
 * remembered lambdas. The keyboard's Search key calls onSearch.
 */
package com.galvevo.erp.v2.ui.widget.country

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * 自定义搜索框
 */
@Composable
public fun TopPopSearchField(
    onSearch: (KeyboardActionScope.() -> Unit),
    textChanged: (String) -> Unit,
    value: MutableState<String>
) {
    // Keyed on textChanged, so the same lambda survives recompositions and is rebuilt only for a
    // new textChanged. The state is written first, so textChanged sees value.value already
    // updated.
    val onValueChange = remember(textChanged) {
        { text: String ->
            value.value = text
            textChanged(text)
        }
    }
    // Calls textChanged before clearing the state, so during that call value.value still holds the
    // old text. Afterwards the field is empty and the clear icon goes away.
    val onClear = remember(textChanged) {
        {
            textChanged("")
            value.value = ""
        }
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        unnamed.SpacerWidth(16.dp)
        Icon(
            painter = painterResource(id = R.drawable.icon_search),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Variables.N600
        )
        unnamed.SpacerWidth(8.dp)
        // weight(1f) gives the field whatever width the fixed 16.dp icons leave. ImeAction.Search
        // with KeyboardActions sends the search key to onSearch.
        BasicTextField(
            value = value.value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f),
            readOnly = false,
            textStyle = TextStyle(
                color = Variables.N111,
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = onSearch
            ),
            singleLine = true,
            maxLines = 1,
            minLines = 1,
            decorationBox = { innerTextField ->
                TopPopSearchInnerTextField(value, innerTextField)
            }
        )
        unnamed.SpacerWidth(8.dp)
        // TextUtils.isEmpty is true for null or zero length, so the clear icon shows only once a
        // character is typed.
        if (!TextUtils.isEmpty(value.value)) {
            Image(
                painter = painterResource(R.drawable.ic_edit_delete),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clickableExt(
                        onClick = onClear
                    )
            )
        }
        unnamed.SpacerWidth(16.dp)
    }
}
