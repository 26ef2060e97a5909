package com.galvevo.erp.v2.ui.fragment.home.sub

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pull to refresh: the trend loads again. */
internal class PerformanceTrendsFragmentMainUIClosure5x1x4x1(
    private val scope: CoroutineScope,
    private val fragment: PerformanceTrendsFragment
) : () -> Unit {
    override fun invoke() {
        scope.launch { fragment.loadData() }
    }
}
