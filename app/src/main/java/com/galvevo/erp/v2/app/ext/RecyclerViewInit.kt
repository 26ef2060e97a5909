package com.galvevo.erp.v2.app.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list with [adapter]; [isScroll] says whether it scrolls nested in its parent. */
fun RecyclerView.init(adapter: RecyclerView.Adapter<*>?, isScroll: Boolean = true): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}
