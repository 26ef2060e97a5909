/*
 * Suspend block that sets up the fragment's date picker for the count screen, passing the
 * COUNT_TIME cache type together with DEFAULT_COUNT_TIME.
 */
package com.galvevo.erp.v2.ui.fragment.count

import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.viewmodel.state.DEFAULT_COUNT_TIME
import kotlinx.coroutines.CoroutineScope

/**
 * 初始化日历选择器.
 */
internal class V3CountFragmentInitToolbarClosure2x1x1x1x1(
    private val fragment: V3CountFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dateTimePicker.initDatePicker(CacheType.COUNT_TIME, DEFAULT_COUNT_TIME)
    }
}
