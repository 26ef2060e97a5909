package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.home.sub.profit.FilterMenuGroup
import com.galvevo.erp.v2.ui.widget.country.PickerItem

/** Written from its caller (CommonFilteringFragment): the sort group (one item) over the filter groups (items ticked in turn). */
@Suppress("UNUSED_PARAMETER")
internal class CommonFilteringFragmentComposeContentClosure1x7(
    private val modelCached: SnapshotStateList<FilterMenuGroup>,
    private val fragment: CommonFilteringFragment,
    private val sortBy: MutableState<FilterMenuGroup?>,
    private val checkedCount: MutableIntState
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            sortBy.value?.let { sort ->
                Group(sort) { item -> sortBy.value = sort.copy(items = sort.items.map { it.copy(isChecked = it.code == item.code) }) }
            }
            modelCached.forEachIndexed { i, group ->
                Group(group) { item ->
                    modelCached[i] = group.copy(items = group.items.map { if (it.code == item.code) it.copy(isChecked = !it.isChecked) else it })
                }
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Group(group: FilterMenuGroup, onClick: (PickerItem) -> Unit) {
        Text(group.title, Modifier.padding(vertical = 8.dp), fontSize = 14.sp, color = Variables.N111)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            group.items.forEach { item ->
                Text(
                    item.name, Modifier.background(if (item.isChecked) Variables.B100 else Variables.N150, shape(6))
                        .clickableExt { onClick(item) }.padding(horizontal = 12.dp, vertical = 6.dp),
                    fontSize = 13.sp, color = if (item.isChecked) Variables.B700 else Variables.N800,
                )
            }
        }
    }
}
