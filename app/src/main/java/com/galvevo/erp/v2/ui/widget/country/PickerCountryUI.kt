package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.CountryGroup
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel

/**
 * Written from its callers (the ads sub-page's filter): the country picker — groups on the left, their countries on the right
 * (全部国家 first). A tap picks one country (多选: ticks, 确定 picks the ticked); the choice is [countryCacheKey]'s, then [onChange].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PickerCountryUI(
    countryViewModel: CommonViewModel,
    countryCacheKey: CacheType,
    isCache: Boolean = true,
    showTitle: Boolean = true,
    showCurrency: Boolean = false,
    onChange: () -> Unit,
) {
    val groups = remember { mutableStateListOf<CountryGroup>() }
    val selectIndex = remember { mutableIntStateOf(0) }
    val isMultiple = remember { mutableStateOf(countryViewModel.isMultipleCountryChoiceLiveData.value == true) }
    val search = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        countryViewModel.loadCountry { latest ->
            val chosen = countryViewModel.getCheckCountry(countryCacheKey).map { it.mid }.toSet()
            groups.clear()
            groups.addAll(latest.map { g -> g.copy(list = g.list?.map { it.copy(isChecked = it.mid in chosen) }?.toMutableList()) })
        }
    }
    fun pick(chosen: List<CountryItem>) {
        val mids = chosen.map { it.mid }.toSet()
        val ticked = groups.map { g ->
            val list = g.list?.map { it.copy(isChecked = it.mid in mids) }?.toMutableList()
            g.copy(list = list, isChecked = list.orEmpty().any { it.isChecked })
        }
        countryViewModel.setPickerCountryData(countryCacheKey, ticked, chosen.map { it.copy(isChecked = true) }, isMultiple.value, isCache)
        onChange()
    }
    TopPopSurface(
        isChecked = isMultiple.value, isShowPadding = true, textChanged = { search.value = it },
        onCheckCall = { isMultiple.value = it },
        onClick = { confirm -> if (confirm) pick(groups.flatMap { it.list.orEmpty() }.filter { it.isChecked }) else pick(emptyList()) },
    ) {
        if (showTitle) Text("国家", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 14.sp, color = Variables.N111)
        Row(Modifier.heightIn(max = 360.dp)) {
            LazyColumn(Modifier.weight(0.4f).background(Variables.N150)) {
                itemsIndexed(groups) { i, g -> LeftItem(Modifier.clickableExt { selectIndex.intValue = i }, i, selectIndex.intValue, g) }
            }
            val group = groups.getOrNull(selectIndex.intValue)
            val countries = group?.list.orEmpty().filter { search.value.isEmpty() || it.name.contains(search.value, true) }
            LazyColumn(Modifier.weight(0.6f)) {
                item {
                    RightItem(Modifier.testTag("picker_country_all").clickableExt { pick(emptyList()) },
                        CountryItem(name = "全部国家", isChecked = groups.none { it.isChecked }))
                }
                items(countries) { c ->
                    RightItem(Modifier.testTag("picker_country_${c.name}").clickableExt {
                        if (!isMultiple.value) pick(listOf(c)) else {
                            val gi = groups.indexOf(group)
                            groups[gi] = group!!.copy(list = group.list?.map { if (it.mid == c.mid) it.copy(isChecked = !it.isChecked) else it }?.toMutableList())
                        }
                    }, c)
                }
            }
        }
    }
}
