package com.galvevo.erp.v2.ui.fragment.count

import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean

// contentType of CountScreen's rows: itemsIndexed's default, no type
internal class CountWidgetCountScreenLambdaLambdaInlinedItemsIndexedDefaultClosure10x9x2(
    private val items: List<CountHomeItemBean>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
