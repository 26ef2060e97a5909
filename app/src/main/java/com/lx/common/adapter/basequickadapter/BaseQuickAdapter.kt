package com.lx.common.adapter.basequickadapter

// This module's adapters are BaseRecyclerViewAdapterHelper 3's, under this module's package.
typealias BaseQuickAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
typealias BaseMultiItemQuickAdapter<T, VH> = com.chad.library.adapter.base.BaseMultiItemQuickAdapter<T, VH>
