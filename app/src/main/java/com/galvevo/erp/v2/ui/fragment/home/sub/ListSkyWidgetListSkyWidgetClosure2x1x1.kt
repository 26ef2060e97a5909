/*
 * Implements a suspend function type taking a CoroutineScope, so it can be passed wherever such a
 * coroutine block is expected.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 600 ms, then runs [call].
 */
internal class ListSkyWidgetListSkyWidgetClosure2x1x1(
    private val call: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, delay throws CancellationException and
        // call never runs.
        delay(600L)
        call()
    }
}
