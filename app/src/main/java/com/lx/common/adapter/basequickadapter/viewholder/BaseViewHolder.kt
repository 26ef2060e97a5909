/*
 * Re-exports the adapter library's view holder class under this module's package.
 */
package com.lx.common.adapter.basequickadapter.viewholder

typealias BaseViewHolder = com.chad.library.adapter.base.viewholder.BaseViewHolder
