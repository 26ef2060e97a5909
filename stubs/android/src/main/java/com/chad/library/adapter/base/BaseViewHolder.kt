package com.chad.library.adapter.base

// BaseRecyclerViewAdapterHelper 2's view holder name; the served 3.x keeps the class under viewholder.
typealias BaseViewHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder
