package com.galvevo.erp.v2.ui.fragment.home.sub.stock

/** Pull to refresh: the first page again. */
class InventoryAnalysisFragmentExtractedClosure1x1(private val onFirstAction: () -> Unit) : () -> Unit {
    override fun invoke() = onFirstAction()
}
