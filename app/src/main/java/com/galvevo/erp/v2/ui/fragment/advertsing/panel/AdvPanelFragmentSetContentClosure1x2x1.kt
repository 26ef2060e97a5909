/*
 * Suspending block that prepares the fragment's time picker by first filling its option list and
 * then setting up the date picker.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import kotlinx.coroutines.CoroutineScope

internal class AdvPanelFragmentSetContentClosure1x2x1(
    private val fragment: AdvPanelFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 初始化顶部时间栏位
        fragment.v3TimePickerViewModel.initSpannerList(
            listOf("今日", "昨日", "前7天", "前30天", "自定义")
        )
        // Runs after the option list is set, passing the ADV_PAN_TIME cache type and LAST_7_DAY as
        // the time type.
        fragment.v3TimePickerViewModel.initDatePicker(CacheType.ADV_PAN_TIME, TimeType.LAST_7_DAY)
    }
}
