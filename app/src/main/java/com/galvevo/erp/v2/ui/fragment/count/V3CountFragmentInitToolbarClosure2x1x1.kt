/*
 * Renders the statistics filter bar as a composable function object bound to V3CountFragment. It
 * mirrors the view model's navTime into Compose state, runs two closures once on entry, runs a
 * third whenever the country, shop, principal or period changes, and draws whatever tabList holds.
 * Only the fourth tab is clickable. It opens the fragment's date-time picker, whose callbacks
 * write navTime, the today flag and the time type back to the view model, and the new navTime then
 * restarts the keyed effect.
 */
package com.galvevo.erp.v2.ui.fragment.count

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Observer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalView
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType

/** The filter bar under the toolbar: country, shop, principal and period tabs; the period tab picks the list's period. */
internal class V3CountFragmentInitToolbarClosure2x1x1(private val fragment: V3CountFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val scope = rememberCoroutineScope()
        val tabList = remember { mutableStateListOf<Triple<String, String, Boolean>>() }
        val spannerTime = remember { mutableStateOf(SpannerTime("", "", "", "", "")) }
        val countryOb = fragment.countryViewModel.countryOb
        val storeOb = fragment.countryViewModel.storeOb
        val principalOb = fragment.countryViewModel.userOb
        val navTimeState = remember { mutableStateOf(fragment.mViewModel.navTime.value.orEmpty()) }
        // observeForever has no lifecycle owner, so the observer has to be removed in onDispose,
        // or it would keep writing state after the bar leaves composition.
        DisposableEffect(Unit) {
            val observer = Observer<String> { navTimeState.value = it }
            fragment.mViewModel.navTime.observeForever(observer)
            onDispose { fragment.mViewModel.navTime.removeObserver(observer) }
        }
        // Reading the state here makes the bar recompose when the period changes, which restarts
        // the keyed LaunchedEffect with the new value.
        val navTime = navTimeState.value
        // Keyed on Unit, so it runs once per entry into composition and sees navTime as it was at
        // that moment.
        LaunchedEffect(Unit) {
            V3CountFragmentInitToolbarClosure2x1x1x1x1(fragment)(this)
            V3CountFragmentInitToolbarClosure2x1x1x2x1(scope, fragment, tabList, countryOb, storeOb, principalOb, navTime, spannerTime)(this)
        }
        // Keys are compared by equals; when any of them differs, the running block is cancelled
        // and started again.
        LaunchedEffect(countryOb, storeOb, principalOb, navTime) {
            V3CountFragmentInitToolbarClosure2x1x1x3x1(scope, tabList, countryOb, storeOb, principalOb, navTime, fragment)(this)
        }
        val view = LocalView.current
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            tabList.forEachIndexed { index, tab ->
                Text(tab.first, Modifier.weight(1f).clickable(enabled = index == 3) {
                    fragment.dateTimePicker.pickerDateTime(fragment.childFragmentManager, view, CacheType.COUNT_TIME, spannerTime.value,
                        onClickSingleListener = { name ->
                            fragment.mViewModel.navTime.value = name
                            fragment.mViewModel.isTodayLiveData.value = name == TimeType.TODAY.typeName
                            fragment.mViewModel.updateTimeType(name)
                        },
                        onClickCustomTimeListener = { start, end ->
                            fragment.mViewModel.navTime.value = "$start~$end"
                            fragment.mViewModel.isTodayLiveData.value = false
                            fragment.mViewModel.updateTimeType(TimeType.CUSTOM_DAY.typeName, start, end)
                        },
                        cancelListener = {})
                })
            }
        }
    }
}
