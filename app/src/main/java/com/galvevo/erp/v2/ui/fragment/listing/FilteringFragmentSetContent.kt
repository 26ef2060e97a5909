package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.FilterBean
import com.galvevo.erp.v2.data.model.bean.FilterItemBean
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.bottom.BottomCancelConfirm

/** The listing filter's start: the groups as last confirmed, else the listing's groups afresh. */
internal fun FilteringFragmentSetContent(fragment: FilteringFragment) = fragment.filterViewModel.run {
    isListing = true
    initData()
    if (dataList.isEmpty()) resetData()
}

/** The filter groups over the buttons: confirm keeps the choice and closes the page, cancel resets the groups. */
@Composable
internal fun FilteringFragment.SetContentList(dataList: List<FilterBean>, onItemClick: (Int, Int) -> Unit) =
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) { CheckBoxGroup(dataList, onItemClick) }
        BottomCancelConfirm { confirm ->
            if (confirm) filterViewModel.saveData().also { activity?.onBackPressedDispatcher?.onBackPressed() } else filterViewModel.resetData()
        }
    }

@Composable
internal fun BottomCancelConfirmContent(onConfirm: (Boolean) -> Unit) = BottomCancelConfirm(onConfirm)

/** A choice of a filter group, blue when checked. */
@Composable
internal fun CheckBoxItem(item: FilterItemBean, onClick: () -> Unit) =
    Box(Modifier.padding(4.dp).background(if (item.isChecked) Color(0xffe6efff) else Color.White, RoundedCornerShape(4.dp))
        .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(item.name, color = if (item.isChecked) Color(0xff0867e8) else Variables.N111, fontSize = 13.sp)
    }
