/*
 * Shows a country and store picker panel by hosting a classic Android CountryStoreView inside
 * Compose. It reads the saved single-selection mode for cacheKey, builds the view once, and wires
 * its radio, item-click and dismiss callbacks to the view model and onDismiss. A one-time effect
 * loads the country data, passes it through cacheShop and copies the result into a snapshot list
 * that also feeds the view. The Box shows EmptyPicker until that list has entries.
 */
package com.galvevo.erp.v2.ui.widget.country

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.galvevo.erp.v2.ui.compose.components.mail.EmptyPicker
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.CountryStoreView
import com.galvevo.erp.v2.viewmodel.request.AdvCountryStoreItem
import com.galvevo.erp.v2.viewmodel.request.CountryStoreViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

@Composable
fun PickerShopAdvUI(
    checked: Boolean = false,
    cacheKey: String,
    enableMultipleSelection: Boolean,
    countryStoreViewModel: CountryStoreViewModel = viewModel<CountryStoreViewModel>(),
    showAll: Boolean = false,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {}
) {
    // Read on every recomposition, but only the first value reaches the view because the view is
    // remembered.
    val selectSingleType = CountryStoreViewModel.getSelectSingleType(cacheKey, true)
    val list = remember { mutableStateListOf<AdvCountryStoreItem>() }
    LaunchedEffect(Unit) {
        LogUtils.e("AdvPanelFragment", selectSingleType)
    }
    // Remembered without keys, so checked, showAll and the mode are fixed at first composition and
    // later changes never reach the view.
    val view = remember {
        CountryStoreView(
            ActivityUtils.getTopActivity(),
            // single selection is forced when multiple selection is disabled
            if (!enableMultipleSelection) true else selectSingleType,
            checked,
            enableMultipleSelection,
            showAll
        ).apply {
            setOnRadioListener {
                // Stores the toggled mode under the same cacheKey read above.
                CountryStoreViewModel.setSelectSingleType(cacheKey, it)
            }
            setOnItemClickListener {
                // Records the chosen item for cacheKey before closing the panel.
                countryStoreViewModel.setAdcChecked(cacheKey, it)
                onDismiss()
                LogUtils.e("setOnItemClickListener")
            }
            setOnDismissListener {
                onDismiss()
                LogUtils.e("setOnDismissListener")
            }
        }
    }
    // The Unit key runs the load once per entry into composition.
    LaunchedEffect(Unit) {
        countryStoreViewModel.loadNultCountry {
            countryStoreViewModel.cacheShop(cacheKey, it) {
                list.clear()
                list.addAll(
                    if (!enableMultipleSelection) it.map {
                        it.children = emptyList()
                        it
                    } else it
                )
                view.setList(list)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 414.dp)
            .background(
                Color.White,
                RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp)
            )
            .clip(
                RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Also true while loading, so EmptyPicker shows until the callback fills the list.
        if (list.isEmpty()) {
            EmptyPicker()
        } else {
            AndroidView(
                factory = { view },
                modifier = modifier.fillMaxWidth()
            )
        }
    }
}
