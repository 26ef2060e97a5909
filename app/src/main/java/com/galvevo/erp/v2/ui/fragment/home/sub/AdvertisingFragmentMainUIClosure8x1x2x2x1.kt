package com.galvevo.erp.v2.ui.fragment.home.sub

/** Written from its caller (the 排行榜 page): the ranking's refresh / load-more, handed to the page's refresh call. */
internal class AdvertisingFragmentMainUIClosure8x1x2x2x1(private val onRefresh: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isRefresh: Boolean) = onRefresh(isRefresh)
}
