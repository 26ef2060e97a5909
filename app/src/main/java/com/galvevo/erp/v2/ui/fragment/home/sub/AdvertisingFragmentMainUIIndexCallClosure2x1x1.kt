/*
 * Stores a chosen index-analysis index in the home state, then switches the advertising data.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import kotlinx.coroutines.CoroutineScope

/**
 * 按下标切换指标分析（小于 3 写入第一组，否则写入第二组），然后刷新广告数据
 */
internal class AdvertisingFragmentMainUIIndexCallClosure2x1x1(
    private val index : Int,
    private val fragment: AdvertisingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index < 3) {
            fragment.vmHomeState.indexAnalysisIndex1 = index
        } else {
            fragment.vmHomeState.indexAnalysisIndex2 = index
        }
        // This runs after the write, so the switch reads the updated index; for example, 4 sets
        // indexAnalysisIndex2 first.
        fragment.vmHomeState.switchAdvData()
    }
}
