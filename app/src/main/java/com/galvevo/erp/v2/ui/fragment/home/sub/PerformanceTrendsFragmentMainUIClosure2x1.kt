package com.galvevo.erp.v2.ui.fragment.home.sub

import com.galvevo.erp.v2.data.model.enums.TimeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Once the picker holds the cached period: the view model's period index follows it and the trend loads. */
internal class PerformanceTrendsFragmentMainUIClosure2x1(
    private val scope: CoroutineScope,
    private val fragment: PerformanceTrendsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(callerScope: CoroutineScope) {
        scope.launch {
            fragment.vm.timeIndex = periodIndex(fragment.timePickerViewModel.cDateTimeType)
            fragment.loadData()
        }
    }

    companion object {
        /** The index in HomePerTrendViewModel.defaultDate (今日, 昨日, 前7天, 前30天, 本月, 上月) of a period. */
        fun periodIndex(type: TimeType): Int = listOf(
            TimeType.TODAY, TimeType.YESTERDAY, TimeType.LAST_7_DAY, TimeType.LAST_30_DAT, TimeType.CUR_MONTH, TimeType.PRE_MONTH
        ).indexOf(type)
    }
}
