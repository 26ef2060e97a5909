/*
 * Pages the listing list by offset and runs a price change in two steps. checkApproval asks
 * whether the change needs approval and hands the answer to the caller. addListingAdjust then
 * submits it with the chosen flow and auditors, and on success reloads the list from the start.
 * Both steps build their body with adjustReq, so they carry the same fields.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.mutableStateListOf
import com.galvevo.erp.v2.app.ext.showToast
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.listing.ListingAuditRsp
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.jalsania.common.ext.sendHttpRequest
import org.json.JSONObject

/** Listing 列表与调价 */
class ListListingViewModel : BaseViewModelSub() {

    val listingList = mutableStateListOf<ListingItem>()
    /**
     * Number of rows loaded so far; the next page starts here.
     */
    var offset = 0
    val length = 20
    var total = 0

    /** 加载 Listing 列表 */
    fun loadListing(refresh: Boolean = true, search: String = "") {
        // A refresh starts from 0, while loading more uses the offset left by the last success.
        // The search value is not stored, so it must be passed again when loading more.
        if (refresh) offset = 0
        val req = ApiUtil.toJSONObject("offset" to offset, "length" to length, "search_value" to search)
        sendHttpRequest({ apiService.listingPage(req) }, {
            if (refresh) listingList.clear()
            listingList.addAll(it.list)
            // For example, 20 rows followed by a page of 15 leaves the offset at 35.
            offset = listingList.size
            total = it.total
            setEmptyView(listingList.isEmpty())
            setSkeleton(false)
        }, {
            showToast(it.errorMsg)
            setSkeleton(false)
        })
    }

    /**
     * price goes into standard_price and salePrice into sale_price. Callers pass adjustAmount and
     * targetPriceInput in that order.
     */
    private fun adjustReq(bean: ListingItem, startTime: String, endTime: String, price: String, salePrice: String): JSONObject =
        ApiUtil.toJSONObject(
            "id" to bean.id, "sid" to bean.storeId, "msku" to bean.msku,
            "standard_price" to price, "sale_price" to salePrice,
            "start_date" to startTime, "end_date" to endTime,
        )

    /** 调价是否需要审批 */
    fun checkApproval(
        bean: ListingItem, startTime: String, endTime: String, adjustAmount: String, targetPriceInput: String,
        call: (ListingAuditRsp) -> Unit
    ) {
        // The last argument turns on the loading dialog; the approval answer goes to call
        // unchanged.
        sendHttpRequest({ apiService.listingCheckApproval(adjustReq(bean, startTime, endTime, adjustAmount, targetPriceInput)) },
            { call(it) }, { showToast(it.errorMsg) }, true)
    }

    /** 提交调价 */
    fun addListingAdjust(
        bean: ListingItem, startTime: String, endTime: String, adjustAmount: String, targetPriceInput: String,
        flowId: String, isAudit: Boolean, auditUids: List<String>, call: () -> Unit
    ) {
        val req = adjustReq(bean, startTime, endTime, adjustAmount, targetPriceInput)
            .put("flow_id", flowId).put("is_custom_audit", if (isAudit) 1 else 0).put("audit_uids", auditUids.joinToString(","))
        sendHttpRequest({ apiService.addListingAdjust(req) }, {
            call()
            // Reloads the first page with an empty search value.
            loadListing()
        }, { showToast(it.errorMsg) }, true)
    }
}
