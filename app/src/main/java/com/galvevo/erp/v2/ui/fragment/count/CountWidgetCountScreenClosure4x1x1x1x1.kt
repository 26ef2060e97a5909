package com.galvevo.erp.v2.ui.fragment.count

import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean

// A CountScreen row's click: hands its index and bean to onItemClick
internal class CountWidgetCountScreenClosure4x1x1x1x1(
    private val onItemClick: (Int, CountHomeItemBean) -> Unit,
    private val index: Int,
    private val bean: CountHomeItemBean,
) : () -> Unit {
    override fun invoke() = onItemClick(index, bean)
}
