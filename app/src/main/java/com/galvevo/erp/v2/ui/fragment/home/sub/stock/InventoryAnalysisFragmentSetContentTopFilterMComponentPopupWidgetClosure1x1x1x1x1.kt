package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget

/**
 * The filter bar's drop-down, a page per filter: 国家 and 店铺 (the home's choice, CacheType.HOME_COUNTRY), the dimension
 * and the quantity ranked by. A choice updates the bar's label and reloads the list.
 */
@Suppress("UNUSED_PARAMETER")
class InventoryAnalysisFragmentSetContentTopFilterMComponentPopupWidgetClosure1x1x1x1x1(
    private val pagerState: PagerState,
    private val fragment: InventoryAnalysisFragment,
    private val spanner2List: List<String>,
    private val spanner2Index: Int,
    private val spannerLabel: SnapshotStateList<String>,
    private val spanner3List: List<String>,
    private val spanner3Index: Int,
    private val isShowIDialog: MutableState<Boolean>
) : @Composable (ComponentPopupWidget) -> Unit {
    @Composable
    override fun invoke(widget: ComponentPopupWidget) {
        val vm = fragment.vm
        val countries = remember { mutableStateOf<List<CountryItem>>(emptyList()) }
        val shops = remember { mutableStateOf<List<ShopItem>>(emptyList()) }
        LaunchedEffect(Unit) {
            fragment.countryViewModel.loadCountry { groups -> countries.value = groups.flatMap { it.list.orEmpty() } }
            fragment.countryViewModel.loadShopByCountryGroup(CacheType.HOME_COUNTRY) { shops.value = it }
        }
        HorizontalPager(pagerState, Modifier.fillMaxWidth().background(Color.White), userScrollEnabled = false) { page ->
            when (page) {
                0 -> Choices(listOf("全部国家") + countries.value.map { it.name.orEmpty() }, spannerLabel[0]) { i ->
                    val country = countries.value.getOrNull(i - 1)
                    fragment.countryViewModel.loadCountry { groups ->
                        val ticked = groups.map { g ->
                            g.copy(list = g.list?.map { it.copy(isChecked = it.mid == country?.mid) }?.toMutableList(),
                                isChecked = g.list.orEmpty().any { it.mid == country?.mid })
                        }
                        fragment.countryViewModel.setPickerCountryData(CacheType.HOME_COUNTRY, ticked, listOfNotNull(country?.copy(isChecked = true)), false, true)
                    }
                    widget.dismiss()
                }
                1 -> Choices(listOf("全部店铺") + shops.value.map { it.name.orEmpty() }, spannerLabel[1]) { i ->
                    val shop = shops.value.getOrNull(i - 1)
                    fragment.countryViewModel.setNewCheckShopItem(
                        CacheType.HOME_COUNTRY, shop?.let { ShopCacheBean(false, false, listOf(it.copy(isChecked = true))) }, true
                    )
                    widget.dismiss()
                }
                2 -> Choices(spanner2List, spanner2List.getOrNull(vm.spanner2Index)) { i ->
                    vm.spanner2Index = i
                    spannerLabel[2] = spanner2List[i]
                    widget.dismiss()
                    fragment.reBuildParams(true)
                }
                else -> Choices(spanner3List, spanner3List.getOrNull(vm.spanner3Index)) { i ->
                    vm.spanner3Index = i
                    spannerLabel[3] = spanner3List[i]
                    widget.dismiss()
                    fragment.reBuildParams(true)
                }
            }
        }
    }

    @Composable
    private fun Choices(names: List<String>, selected: String?, onPick: (Int) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            names.forEachIndexed { i, name ->
                Text(
                    name, Modifier.fillMaxWidth().clickableExt { onPick(i) }.padding(horizontal = 16.dp, vertical = 10.dp),
                    color = if (name == selected) Variables.B600 else Variables.N111, fontSize = 14.sp
                )
            }
        }
    }
}
