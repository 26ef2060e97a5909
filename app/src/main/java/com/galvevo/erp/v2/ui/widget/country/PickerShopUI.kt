package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import kotlinx.coroutines.launch

/**
 * Written from its callers (the ads sub-page's filter) and its closures OnInitData / OnRefreshData: the shops of the chosen
 * countries ([showAllShop]: 全部店铺 first; pulled down, the shops reload). A tap picks one shop (多选: ticks, 确定 picks the ticked);
 * the choice is [countryCacheKey]'s (kept when [isCache]), then [onChange].
 */
@Composable
fun PickerShopUI(
    countryViewModel: CommonViewModel,
    countryCacheKey: CacheType,
    isCache: Boolean = true,
    isCopyData: Boolean = true,
    showTitle: Boolean = true,
    showAllShop: Boolean = false,
    onChange: () -> Unit,
) {
    val shopItems = remember { mutableStateListOf<ShopItem>() }
    val isMultipleChoice = remember { mutableStateOf(false) }
    val isSelectAll = remember { mutableStateOf(false) }
    val headerItem = remember { mutableStateOf(ShopItem(name = "全部店铺")) }
    val search = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit, PickerShopUIPickerShopUIOnInitDataClosure1x1x1(
        countryViewModel, isCopyData, countryCacheKey, isCache, shopItems, isMultipleChoice, headerItem))
    fun pick(all: Boolean, chosen: List<ShopItem>) {
        countryViewModel.setNewCheckShopItem(countryCacheKey, ShopCacheBean(isMultipleChoice.value, all, chosen), isCache)
        onChange()
    }
    TopPopSurface(
        isChecked = isMultipleChoice.value, isShowPadding = true, textChanged = { search.value = it },
        onCheckCall = { isMultipleChoice.value = it },
        onClick = { confirm ->
            if (confirm) pick(headerItem.value.isChecked, shopItems.filter { it.isChecked }) else {
                headerItem.value = headerItem.value.copy(isChecked = false)
                shopItems.indices.forEach { shopItems[it] = shopItems[it].copy(isChecked = false) }
            }
        },
    ) {
        if (showTitle) Text("店铺", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 14.sp, color = Variables.N111)
        SmartRefreshWidget(
            Modifier.heightIn(max = 360.dp), shopItems.filter { search.value.isEmpty() || it.name.contains(search.value, true) },
            enableLoadMore = false, backgroundColor = Color.White,
            onRefresh = {
                scope.launch(block = PickerShopUIPickerShopUIOnRefreshDataClosure1x1x1(
                    countryViewModel, shopItems, {}, countryCacheKey, isCache, isSelectAll, headerItem, isMultipleChoice))
            },
        ) { shops ->
            if (showAllShop) item {
                ShopRow(headerItem.value.copy(isChecked = headerItem.value.isChecked || shopItems.none { it.isChecked }), isMultipleChoice) {
                    if (!isMultipleChoice.value) pick(true, emptyList()) else {
                        val all = !headerItem.value.isChecked
                        headerItem.value = headerItem.value.copy(isChecked = all)
                        shopItems.indices.forEach { shopItems[it] = shopItems[it].copy(isChecked = all) }
                    }
                }
            }
            items(shops) { shop ->
                ShopRow(shop, isMultipleChoice) {
                    if (!isMultipleChoice.value) pick(false, listOf(shop.copy(isChecked = true))) else {
                        shopItems[shopItems.indexOf(shop)] = shop.copy(isChecked = !shop.isChecked)
                    }
                }
            }
        }
    }
}

@Composable
private fun ShopRow(shop: ShopItem, isMultipleChoice: MutableState<Boolean>, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().testTag("picker_shop_${shop.name}").clickableExt { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(shop.name, color = if (shop.isChecked) Variables.B700 else Variables.N111, fontSize = 14.sp)
        Spacer(Modifier.weight(1f))
        if (isMultipleChoice.value) CheckBox(isChecked = shop.isChecked)
    }
}
