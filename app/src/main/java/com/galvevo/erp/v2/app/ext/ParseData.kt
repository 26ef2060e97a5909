package com.galvevo.erp.v2.app.ext

import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Shows a loaded page in [adapter]: a refresh replaces the rows, a next page adds them; the refresh layout stops and knows if more remain. */
fun <T> parseData(data: ListDataUiState<T>, refresh: SmartRefreshLayout, adapter: BaseQuickAdapter<T, *>?) {
    if (data.isRefresh) refresh.finishRefresh() else refresh.finishLoadMore()
    if (!data.isSuccess) return
    if (data.isRefresh) adapter?.setList(data.listData) else adapter?.addData(data.listData)
    refresh.setNoMoreData(!data.hasMore)
}
