package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.CountType
import com.galvevo.erp.v2.ui.widget.SummaryType
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget

/** The toolbar's popup: page 0 picks the grouping (ASIN, 父ASIN, MSKU, SKU), page 1 the figure; a pick reloads the list. */
internal class V3CountFragmentInitToolbarTopFilterMComponentPopupWidgetClosure1x1x1x1x1x1x1(
    private val pagerState: PagerState,
    private val fragment: V3CountFragment,
    private val showFilterState: MutableState<Boolean>,
    private val isShowPop: MutableState<Boolean>,
    private val showSortState: MutableState<Boolean>
) : @Composable (ComponentPopupWidget) -> Unit {

    @Composable
    override fun invoke(popup: ComponentPopupWidget) {
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            val vm = fragment.mViewModel
            val names = if (page == 0) CountType.entries.map { it.typeName } else SummaryType.entries.map { it.typeName }
            val current = if (page == 0) vm.countTypeStrOb.value else vm.asinFilterCurrentCheckedDataIndex.value
            Column(Modifier.fillMaxWidth().background(Variables.N000)) {
                names.forEach { name ->
                    Text(name, color = if (name == current) Variables.B600 else Variables.N800,
                        modifier = Modifier.fillMaxWidth().clickable {
                            if (page == 0) {
                                vm.setCountType(name)
                                fragment.summaryAndFilterViewModel.loadData(vm.getCountType())
                            } else {
                                vm.setSummaryType(name)
                                vm.countSort.value = vm.getSortList().first()
                            }
                            vm.reloadDataLiveData.value = true
                            popup.dismiss()
                        }.padding(horizontal = 16.dp, vertical = 12.dp))
                }
            }
        }
    }
}
