package com.galvevo.erp.v2.adapter

import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder

/** The count search history: one tag per earlier search, showing the value searched. */
class CountSearchStoreHistoryAdapter(list: MutableList<CountSearchHistoryBean.DataBean>) :
    BaseQuickAdapter<CountSearchHistoryBean.DataBean, BaseViewHolder>(R.layout.item_count_search_history, list) {
    override fun convert(holder: BaseViewHolder, item: CountSearchHistoryBean.DataBean) {
        holder.setText(R.id.tv_text, item.searchValue)
    }
}
