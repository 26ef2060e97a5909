package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import unnamed.SpacerWidth

/** The search field over a picker list with its 多选 switch (checked: several items may be picked). */
@Composable
fun TopPopSearchBar(
    onCheckChanged: (Boolean) -> Unit,
    checked: Boolean,
    text: String,
    onSearch: KeyboardActionScope.() -> Unit,
    onTextChanged: (String) -> Unit,
    isSearch: Boolean = true,
) {
    val value = remember { mutableStateOf(text) }
    Row(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (isSearch) Box(Modifier.weight(1f).height(36.dp).background(Variables.N150, shape(6)), Alignment.CenterStart) {
            TopPopSearchField(onSearch, onTextChanged, value)
        } else Spacer(Modifier.weight(1f))
        SpacerWidth(12.dp)
        Row(Modifier.clickableExt { onCheckChanged(!checked) }, verticalAlignment = Alignment.CenterVertically) {
            CheckBox(isChecked = checked)
            SpacerWidth(4.dp)
            Text("多选", color = Variables.N111, fontSize = 14.sp)
        }
    }
}
