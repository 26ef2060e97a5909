package com.galvevo.erp.v2.data.bindadapter

/** The click handlers of a data-binding layout; [doCall] drops a tap that follows the last within 500 ms. */
open class AbsProxyClick {
    private var last = 0L

    fun doCall(block: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - last < 500) return
        last = now
        block()
    }
}
