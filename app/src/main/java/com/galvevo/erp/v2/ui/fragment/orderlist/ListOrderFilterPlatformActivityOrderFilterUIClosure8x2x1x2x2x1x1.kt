/*
 * A suspend function object that first confirms the filter through the activity's view model, then
 * closes the dialog; the passed CoroutineScope is unused.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import kotlinx.coroutines.CoroutineScope

// 确认筛选条件并关闭弹窗的协程
internal class ListOrderFilterPlatformActivityOrderFilterUIClosure8x2x1x2x2x1x1(
    private val activity: ListOrderFilterPlatformActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.filterViewModel.confirmFilter()
        activity.closeDialog()
    }
}
