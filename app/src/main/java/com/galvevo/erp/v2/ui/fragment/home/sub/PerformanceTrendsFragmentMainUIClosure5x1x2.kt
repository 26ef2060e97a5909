package com.galvevo.erp.v2.ui.fragment.home.sub

import android.view.View
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.app.utils.helper.CacheHelperMaster
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey

/** The toolbar's period button: the period picker under the divider; a choice is cached for the trend and reloads it. */
internal class PerformanceTrendsFragmentMainUIClosure5x1x2(
    private val fragment: PerformanceTrendsFragment,
    private val time: MutableState<String?>,
    private val spannerTime: MutableState<SpannerTime?>,
    private val mAttachView: MutableState<View?>,
    private val isUpStatus: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            "${time.value.orEmpty()} ${if (isUpStatus.value) "▲" else "▼"}",
            Modifier.testTag("trend_period").clickableExt { pick() },
            Variables.N800, 14.sp
        )
    }

    private fun pick() {
        isUpStatus.value = true
        fragment.timePickerViewModel.pickerDateTime(
            fragment.childFragmentManager, mAttachView.value, null, spannerTime.value ?: SpannerTime("", "", "", "", ""),
            onClickSingleListener = { name -> choose(TimeType.entries.first { it.typeName == name }, "", "", name) },
            onClickCustomTimeListener = { start, end -> choose(TimeType.CUSTOM_DAY, start, end, "$start ~ $end") },
            cancelListener = { isUpStatus.value = false },
        )
    }

    private fun choose(type: TimeType, start: String, end: String, name: String) {
        isUpStatus.value = false
        CacheHelperMaster.putSpannerTime(HomeCacheKey.TdTime, type, start.replace(".", "-"), end.replace(".", "-"))
        fragment.timePickerViewModel.initDatePicker(type, start, end)
        time.value = name
        fragment.vm.timeIndex = PerformanceTrendsFragmentMainUIClosure2x1.periodIndex(type)
        fragment.loadData()
    }
}
