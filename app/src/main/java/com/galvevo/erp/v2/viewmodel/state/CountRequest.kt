/*
 * Thin suspend wrappers, each forwarding its argument to one endpoint of the shared API services
 * and returning the service's result unchanged. getSellersRequest sends an empty JSON object.
 */
package com.galvevo.erp.v2.viewmodel.state

import com.galvevo.erp.v2.app.network.apiCountService
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import org.json.JSONObject

// The statistics view models' requests.
suspend fun getSellersRequest() = apiService.getSellers(JSONObject())
suspend fun loadAsinListsRequest(req: JSONObject) = apiCountService.loadAsinLists(req)
suspend fun loadNewListRequest(req: JSONObject) = apiCountService.loadAsinLists(req)
suspend fun loadSummaryRequest(req: JSONObject) = apiCountService.loadSummary(req)
/**
 * Sends the search bean itself as the body rather than a JSONObject.
 */
suspend fun searchAsinListsRequest(req: CountSearchHistoryBean.DataBean) = apiCountService.searchAsinLists(req)
suspend fun requestBehaviorCounterUrlRequest(req: JSONObject) = apiCountService.fetchBehaviorCounterUrl(req)
