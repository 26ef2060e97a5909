package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.MutableState
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeRange
import kotlinx.coroutines.CoroutineScope

/** The period picker starts from the page's period (today, or the cached best-seller period). */
internal class BastSellingFragmentSetContentClosure1x1x1(
    private val fragment: BastSellingFragment,
    private val timeTypeState: MutableState<TimeType>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (start, end) = getTimeRange(HomeCacheKey.RankTime)
        fragment.v3TimePickerViewModel.initDatePicker(timeTypeState.value, start, end)
    }
}
