package com.galvevo.erp.v2.ui.fragment.home.sub.stock

/** The end of the list shows: the next page. */
class InventoryAnalysisFragmentExtractedClosure2x1(private val onSecondAction: () -> Unit) : () -> Unit {
    override fun invoke() = onSecondAction()
}
