package com.galvevo.erp.v2.app.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list showing [adapter]; [isScroll] = false leaves the scrolling to the parent. */
fun RecyclerView.init(adapter: RecyclerView.Adapter<*>?, isScroll: Boolean = true): RecyclerView = apply {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
}
