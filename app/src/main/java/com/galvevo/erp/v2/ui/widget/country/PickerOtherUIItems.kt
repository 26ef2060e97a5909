package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import unnamed.SpacerWidth

// The rows of PickerOtherUI / PickerSelectedSmartUI (written from their calls there).

/** One choice of PickerOtherUI: checked when it is the current value; a tap hands it on. */
@Composable
fun pickerOtherUIItem(list: List<String>, call: (String) -> Unit, defaultValue: String, index: Int) =
    SpannerOtherItem(Modifier.clickableExt { call(list[index]) }, list[index], list[index] == defaultValue)

/** One cell of a PickerItem grid: highlighted when it is the picked value. */
@Composable
fun pickerGridItem(index: String, onItemClick: (String) -> Unit, item: String) = Box(
    Modifier.padding(4.dp).fillMaxWidth().height(32.dp)
        .background(if (item == index) Variables.B100 else Variables.N150, shape(6))
        .clickableExt { onItemClick(item) },
    Alignment.Center
) { Text(item, color = if (item == index) Variables.B700 else Variables.N111, fontSize = 13.sp) }

/** A row of the searchable list; the tap reports the row and its item. */
@Composable
fun smartRefreshItem(list: List<PickerItem>, onItemCall: (Int, PickerItem) -> Unit, index: Int) =
    SpannerOtherItem(Modifier.clickableExt { onItemCall(index, list[index]) }, list[index].name, list[index].isChecked)

/** The 全选 row of the multiple choice (index -1). */
@Composable
fun multipleChoiceHeader(onItemCall: (Int, PickerItem) -> Unit, headerItem: MutableState<PickerItem>) =
    CheckAllRow(headerItem.value.name, headerItem.value.isChecked) { onItemCall(-1, headerItem.value) }

/** A 全选 row: its check box and [name]; a tap is [onClick]. */
@Composable
fun CheckAllRow(name: String, isChecked: Boolean, onClick: () -> Unit) = Row(
    Modifier.fillMaxWidth().height(44.dp).clickableExt { onClick() },
    verticalAlignment = Alignment.CenterVertically
) {
    SpacerWidth(20.dp)
    CheckBox(isChecked = isChecked)
    SpacerWidth(8.dp)
    Text(name, color = Variables.N111, fontSize = 14.sp)
}

/** The 全部 row of the single choice (index -1). */
@Composable
fun singleChoiceHeader(onItemCall: (Int, PickerItem) -> Unit, headerItem: MutableState<PickerItem>) =
    SpannerOtherItem(Modifier.clickableExt { onItemCall(-1, headerItem.value) }, headerItem.value.name, headerItem.value.isChecked)

/**
 * A tap on a row (index -1: the header). In the multiple choice or while searching the header checks or clears the
 * shown items and a row toggles; in the single choice the pick is confirmed at once (全部: nothing checked).
 */
fun pickerItemSelected(
    pickerItem: PickerItem,
    index: Int,
    pickerItems: SnapshotStateList<PickerItem>,
    onConfirm: (Boolean, List<PickerItem>) -> Unit,
    searchTextField: String,
    updateHeadItem: () -> Unit,
    isMultipleChoiceState: MutableState<Boolean>,
    headerItem: MutableState<PickerItem>
) {
    val multiple = isMultipleChoiceState.value
    if (index == -1) {
        if (multiple || searchTextField.isNotEmpty()) {
            val check = !headerItem.value.isChecked
            pickerItems.forEachIndexed { i, item ->
                if (item.name.contains(searchTextField, ignoreCase = true)) pickerItems[i] = item.copy(isChecked = check)
            }
            updateHeadItem()
            if (!multiple) onConfirm(false, pickerItems)
        } else {
            pickerItems.forEachIndexed { i, item -> pickerItems[i] = item.copy(isChecked = false) }
            onConfirm(false, pickerItems)
        }
        return
    }
    val at = pickerItems.indexOfFirst { it.code == pickerItem.code }
    if (at < 0) return
    if (multiple) {
        pickerItems[at] = pickerItems[at].copy(isChecked = !pickerItems[at].isChecked)
        updateHeadItem()
    } else {
        pickerItems.forEachIndexed { i, item -> pickerItems[i] = item.copy(isChecked = i == at) }
        onConfirm(false, pickerItems)
    }
}
