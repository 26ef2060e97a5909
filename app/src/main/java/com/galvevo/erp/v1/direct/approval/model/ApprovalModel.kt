/*
 * Builds JSON request bodies for sellers, suppliers, purchase plans and change orders, and wraps
 * each server call in an RxJava 1 Observable. Each public method fills a JSONObject and passes a
 * blocking coroutine call to createApiObservable. Optional filters are added only when they are
 * non-null or non-empty, and date strings have their dots turned into dashes. Nothing runs until a
 * subscriber arrives, and the call then blocks whichever thread subscribes, so callers choose
 * threading through subscribeOn. The model keeps no state between calls.
 */
package com.galvevo.erp.v1.direct.approval.model

import android.text.TextUtils

import com.galvevo.base.model.BaseModel
import com.galvevo.erp.v1.rsp.ApprovalChangeOrderDetailResp
import com.galvevo.erp.v1.rsp.ApprovalChangeOrderErrorResp
import com.galvevo.erp.v1.rsp.ApprovalChangeOrderResp
import com.galvevo.erp.v1.rsp.ApprovalDetailResp
import com.galvevo.erp.v1.rsp.ApprovalPlanResp
import com.galvevo.erp.v1.rsp.ChangeOrderRejectRsp
import com.galvevo.erp.v1.rsp.SellersRsp
import com.galvevo.erp.v1.rsp.SupplierRsp
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.app.network.apiService

import kotlinx.coroutines.runBlocking

import org.json.JSONArray
import org.json.JSONObject

import rx.Observable

class ApprovalModel : BaseModel() {

    /**
     * Sends an empty JSON body, and the request is only made once the returned Observable is
     * subscribed.
     */
    fun loadSellersUrlData(): Observable<SellersRsp> {
        val param = JSONObject()
        return createApiObservable {
             runBlocking(block = ApprovalModelLoadSellersUrlDataClosure1x1(param))
        }
    }

    fun loadSupplierList(): Observable<SupplierRsp> {
        val param = JSONObject()
        return createApiObservable {
             runBlocking(block = ApprovalModelLoadSupplierListClosure1x1(param))
        }
    }

    /**
     * If only status is given, the request asks for the first 10 plans, sorted by create_time
     * newest first, and searches plan_sn for an empty value.
     */
    fun loadPurchasePlan(
        offset: Int=0,
        length: Int=10,
        sort_field: String="create_time",
        sort_type: String="desc",
        mids: String? = null,
        sids: String? = null,
        search_field_time: String? = null,
        start_date: String? = null,
        end_date: String? = null,
        search_field: String = "plan_sn",
        search_value: String = "",
        status: Int?
    ): Observable<ApprovalPlanResp> {
        val param = JSONObject()
        param.put("offset", offset)
        param.put("length", length)
        param.put("sort_field", sort_field)
        param.put("sort_type", sort_type)
        // A null filter is left out of the body entirely rather than sent as a JSON null.
        if (mids != null) {
            param.put("mids", mids)
        }
        if (sids != null) {
            param.put("sids", sids)
        }
        if (search_field_time != null) {
            param.put("search_field_time", search_field_time)
        }

        // TextUtils.isEmpty skips both null and empty dates. A value in the form yyyy.MM.dd is
        // sent as yyyy-MM-dd.
        if (!TextUtils.isEmpty(start_date)) {
            param.put("start_date", start_date?.replace(".","-",ignoreCase = true))
        }
        if (!TextUtils.isEmpty(end_date)) {
            param.put("end_date", end_date?.replace(".","-",ignoreCase = true))
        }

        // search_field and search_value are always sent, even when search_value keeps its empty
        // default.
        param.put("search_field", search_field)
        param.put("search_value", search_value)
        if (status != null) {
            param.put("status", status)
        }
        // runBlocking turns the suspend call into a blocking one, so it fits the synchronous block
        // that createApiObservable runs.
        return createApiObservable {
             runBlocking(block = ApprovalModelLoadPurchasePlanClosure9x1(param))
        }
    }

    fun loadPurchasePlanDetail(plan_sn: String): Observable<ApprovalDetailResp> {
        val param = JSONObject()
        param.put("plan_sn", plan_sn)
        return createApiObservable {
             runBlocking(block = ApprovalModelLoadPurchasePlanDetailClosure1x1(param))
        }
    }


    /**
     * Each id becomes one array element, in input order. An empty array still sends ids as [].
     */
    fun changeOrderApprovalPass(ids: Array<String>, reason: String): Observable<ApprovalChangeOrderErrorResp> {
        val param = JSONObject()
        val jsonArray = JSONArray()
        for (id in ids) {
            jsonArray.put(id)
        }
        param.put("ids", jsonArray)
        param.put("reason", reason)
        return createApiObservable {
            runBlocking { apiService.changeOrderAudit(param) }
        }

    }

    /**
     * The single reject sends one plain string under id, while the batch reject below sends an
     * array under ids.
     */
    fun changeOrderApprovalRejectApi(id: String, reason: String): Observable<ApprovalChangeOrderErrorResp> {
        val param = JSONObject()
        param.put("id", id)
        param.put("reason", reason)
        return createApiObservable {
             runBlocking { apiService.changeOrderReject(param) }
        }
    }

    /**
     * The order serial numbers go under the key ids, not under order_sns as in
     * changeOrderApprovalDel.
     */
    fun changeOrderBatchApprovalReject(orderSns: Array<out String>, reason: String): Observable<ChangeOrderRejectRsp> {
        val param = JSONObject()
        val jsonArray = JSONArray()
        for (orderSn in orderSns) {
            jsonArray.put(orderSn)
        }
        param.put("ids", jsonArray)
        param.put("reason", reason)
        return createApiObservable {
             runBlocking { apiService.changeOrderBatchReject(param) }
        }
    }

    fun changeOrderApprovalDel(order_sns: Array<String>): Observable<ApprovalChangeOrderErrorResp> {
        val param = JSONObject()
        val jsonArray = JSONArray()
        for (id in order_sns) {
            jsonArray.put(id)
        }
        param.put("order_sns", jsonArray)
        return createApiObservable {
             runBlocking { apiService.changeOrderDel(param) }
        }
    }


	/**
	 * 采购变更单列表请求（部分筛选参数不会写入请求体）
	 */
    fun loadPurchaseChangeOrder(
        offset: Int,
        pageSize: Int,
        status: Int? = null,
        search_field: String? = "order_sn",
        search_value: String? = "",
        search_field_time: String? = "create_time",
        start_date: String? = null,
        end_date: String? = null,
        sid: String? = null,
        sort_field: String? = "create_time",
        sort_type: String? = "desc",
        status_shipped: String? = null,
        senior_search_list: List<String>? = null,
        pay_status: String? = null,
        wid: String? = null,
        expect_arrive_time_status: String? = "",
        change_order_status: String? = "",
        supplier_ids: List<String>?
    ): Observable<ApprovalChangeOrderResp> {
        // pageSize is sent under the key length, the same key loadPurchasePlan uses.
        val param = JSONObject()
        param.put("offset", offset)
        param.put("length", pageSize)
        if (search_field != null) {
            param.put("search_field", search_field)
        }
        if (search_value != null) {
            param.put("search_value", search_value)
        }
        if (!TextUtils.isEmpty(start_date)) {
            param.put("start_date", start_date?.replace(".","-",ignoreCase = true))
        }
        if (!TextUtils.isEmpty(end_date)) {
            param.put("end_date", end_date?.replace(".","-",ignoreCase = true))
        }
        if (status != null) {
            param.put("status", status)
        }
        // supplier_ids is written only when isNotNullList returns true, and its ids keep their
        // list order. Otherwise the key is omitted.
        if (supplier_ids != null && supplier_ids.isNotNullList()) {
            val array = JSONArray()
            supplier_ids.forEach { array.put(it) }
            param.put("supplier_ids", array)
        }
        return createApiObservable {
             runBlocking(block = ApprovalModelLoadPurchaseChangeOrderClosure5x1(param))
        }
    }

    fun loadPurchaseChangeOrderDetail(orderSn: String): Observable<ApprovalChangeOrderDetailResp> {
        val param = JSONObject()
        param.put("order_sn", orderSn)
        return createApiObservable {
             runBlocking(block = ApprovalModelLoadPurchaseChangeOrderDetailClosure1x1(param))
        }
    }

    /**
     * 生成 Observable
     */
    private fun <T> createApiObservable(block: () -> T): Observable<T> {
        // Observable.create runs this lambda on each subscription, so every subscriber triggers
        // its own request on the subscribing thread. The subscriber gets either one onNext
        // followed by onCompleted, or a single onError.
        return Observable.create {
            try {
                // Checking here means a subscriber that has already unsubscribed never starts the
                // request at all.
                if (!it.isUnsubscribed) {
                    it.onNext(block())
                    it.onCompleted()
                }
            } catch (throwable: Throwable) {
                // The check stops an error from being delivered to a subscriber that unsubscribed
                // while block was running.
                if (!it.isUnsubscribed) {
                    it.onError(throwable)
                }
            }
        }
    }
}
