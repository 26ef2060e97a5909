/*
 * Shows a popup body as a three-page pager that picks country, shop or time for the advertising
 * screen's top filter. The caller owns every state passed in and changes pages through
 * pagerStatePicker. Each picker callback writes its choice into shared state, rebuilds the
 * fragment's request params for currentIndex, clears isShow and dismisses the popup, in that
 * order. The time page writes topFitterList[2] and isUps[position], so those indices must already
 * exist.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment

import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.ui.widget.country.PickerCountryUI
import com.galvevo.erp.v2.ui.widget.country.PickerShopUI
import com.galvevo.erp.v2.ui.widget.country.PickerTimeUI

/** 顶部弹窗 pager 页 */
internal class AdvertisingFragmentMainUITopFilterMComponentPopupWidgetClosure1x1x2x1(private val pagerStatePicker: PagerState,
                                     private val fragment: AdvertisingFragment,
                                     private val currentIndex: MutableIntState,
                                     private val isShow: MutableState<Boolean>,
                                     private val position: Int,
                                     private val topFitterList: SnapshotStateList<Pair<String, String>>,
                                     private val spannerTime: MutableState<SpannerTime?>,
                                     private val isUps: SnapshotStateList<Boolean>,
                                     private val timeType: MutableState<TimeType>
): @Composable (ComponentPopupWidget) -> Unit {
    @Composable
    override fun invoke(pop: ComponentPopupWidget) {
        // User swiping is off, so only the caller's pagerStatePicker picks the page, and any page
        // number other than 0, 1 or 2 draws nothing.
        HorizontalPager(pagerStatePicker, verticalAlignment = Alignment.Top, userScrollEnabled = false) { page ->
            when (page) {
                0 -> PickerCountryUI(
                    fragment.countryViewModel,
                    CacheType.HOME_COUNTRY,
                    showTitle = false,
                    showCurrency = true
                ) {
                    // Params are rebuilt before the popup closes, so they reflect the country the
                    // picker just stored in countryViewModel.
                    fragment.reBuildParams(currentIndex.intValue)
                    isShow.value = false
                    pop.dismiss()
                }

                1 -> PickerShopUI(
                    fragment.countryViewModel,
                    CacheType.HOME_COUNTRY,
                    showTitle = false,
                    showAllShop = true
                ) {
                    // The shop page shares countryViewModel and the cache key with the country
                    // page, then closes the popup the same way.
                    fragment.reBuildParams(currentIndex.intValue)
                    isShow.value = false
                    pop.dismiss()
                }

                2 -> {
                    // apply gives the picker access to childFragmentManager,
                    // v3TimePickerViewModel, netReq and vmHomeState.
                    fragment.apply {
                        Box(contentAlignment = Alignment.TopStart) {
                            PickerTimeUI(
                                null,
                                fragmentManager = childFragmentManager,
                                model = v3TimePickerViewModel,
                                spannerTime = spannerTime.value,
                                currentText = v3TimePickerViewModel.cDateTimeStr
                            ) { (title, startOrNull, endOrNull) ->
                                val start = startOrNull ?: ""
                                // Missing bounds become empty strings, so a custom range with no
                                // dates makes the label " - ".
                                val end = endOrNull ?: ""
                                // Only titles containing this marker carry explicit start and end
                                // values; any other title is a preset range.
                                if (title.contains("自定义")) {
                                    isUps[position] = false
                                    timeType.value = TimeType.CUSTOM_DAY
                                    netReq.setNewDate("自定义", start, end)
                                    // Every '.' in either bound becomes '-' in the label, while
                                    // the pair's second value stays fixed.
                                    topFitterList[2] =
                                        "${start} - ${end}".replace(".", "-") to "前7天"
                                    vmHomeState.startTime.value = start
                                    vmHomeState.endTime.value = end
                                } else {
                                    // For presets the type comes from the title, and the cleared
                                    // start and end leave the title alone to define the range.
                                    timeType.value = title.timeToType()
                                    topFitterList[2] = title to "前7天"
                                    isUps[position] = false
                                    netReq.setNewDate(title, "", "")
                                    vmHomeState.startTime.value = ""
                                    vmHomeState.endTime.value = ""
                                }

                                // Runs after both branches, so the request always uses the newly
                                // set date state.
                                reBuildParams(currentIndex.intValue)
                                isShow.value = false
                                pop.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

}
