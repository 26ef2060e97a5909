package com.galvevo.erp.v2.ui.fragment.home.sub.stock

import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem

/** The rows are all of one content type. */
@Suppress("UNUSED_PARAMETER")
class InventoryAnalysisFragmentExtractedLambdaLambdaInlinedItemsIndexedDefaultClosure6x5x2(
    private val list: List<AdvSubRankingItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
