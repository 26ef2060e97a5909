/*
 * Requests the store list from the approval service and passes it to the caller's callback,
 * showing the error message as a toast on failure.
 */
package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v1.bean.CountryStore
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.apiApprovalService
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest

class NewStoreViewModel: BaseViewModel() {

    /**
     * The error branch only shows a toast, so call is not invoked when the request fails.
     */
    fun loadNewStoreList(call: (list: List<CountryStore>) -> Unit) {
        sendHttpRequest({
            apiApprovalService.searchStoreList(ApiUtil.toJSONObject())
        }, { res -> call(res) }, {
            it.errorMsg.toast()
        }, true)
    }
}
