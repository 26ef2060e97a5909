/*
 * Holds the values a statistics row hands to its detail page, as LiveData the page reads.
 * buildData copies a home row's code lists as they are. buildDetailData converts a summary row's
 * lists into the same CountHomeItemBean element types, so the page reads one shape whichever row
 * it came from.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.data.model.bean.count.CountSummaryItemBean

/** What a statistics row hands to its detail page: the list's filter and period, the row's rank and codes. */
class CountJumpViewModel : ViewModel() {
    val sids = MutableLiveData("")
    val mids = MutableLiveData("")
    val turnOnSummary = MutableLiveData(false)
    /**
     * Starts as "ASIN" until the list sets its grouping.
     */
    val typeStr = MutableLiveData("ASIN")
    val rank = MutableLiveData(0)
    val principalNames = MutableLiveData("")
    val countHomeDateType = MutableLiveData(1)
    val startTime = MutableLiveData("")
    val endTime = MutableLiveData("")
    val asins = MutableLiveData<List<CountHomeItemBean.Asin>>(emptyList())
    val parentAsins = MutableLiveData<List<CountHomeItemBean.ParentAsin>>(emptyList())
    val priceList = MutableLiveData<List<CountHomeItemBean.Price>>(emptyList())

    fun buildData(item: CountHomeItemBean) {
        asins.value = item.asins
        parentAsins.value = item.parentAsins
        priceList.value = item.priceList
    }

    fun buildDetailData(item: CountSummaryItemBean) {
        // Null lists from the summary row become empty lists, so observers never get null here.
        // Only the code field of each element is carried over.
        asins.value = item.asins?.map { CountHomeItemBean.Asin(it.asin) }.orEmpty()
        parentAsins.value = item.parentAsins?.map { CountHomeItemBean.ParentAsin(it.parentAsin) }.orEmpty()
        // Only localName, localSku and sellerSku of each price row are kept.
        priceList.value = item.priceList?.map { CountHomeItemBean.Price(it.localName, it.localSku, it.sellerSku) }.orEmpty()
    }
}
