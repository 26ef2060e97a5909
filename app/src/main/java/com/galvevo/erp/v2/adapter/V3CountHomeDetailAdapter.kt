/*
 * Fills the home list's row layout in detail mode, treating every list field of the item as
 * nullable.
 */
package com.galvevo.erp.v2.adapter

import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.count.CountSummaryItemBean
import com.galvevo.erp.v2.ui.widget.CountType
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder

/** The statistics list in detail mode: the row's code and shop, then one line per picked column (销量 12 ...). */
class V3CountHomeDetailAdapter : BaseQuickAdapter<CountSummaryItemBean, BaseViewHolder>(R.layout.item_v3_count_home_layout) {
    private var countType = CountType.ASIN

    fun setCountType(type: CountType) { countType = type; notifyDataSetChanged() }

    override fun convert(holder: BaseViewHolder, item: CountSummaryItemBean) {
        val price = item.priceList?.firstOrNull()
        // MSKU and SKU both come from the first price entry, and a missing code shows "-".
        val code = when (countType) {
            CountType.ASIN -> item.asins?.firstOrNull()?.asin
            CountType.PARENT_ASIN -> item.parentAsins?.firstOrNull()?.parentAsin
            CountType.MSKU -> price?.sellerSku
            CountType.SKU -> price?.localSku
        }
        holder.setText(R.id.tv1, (holder.layoutPosition + 1).toString())
            .setText(R.id.tv3, code ?: "-")
            .setText(R.id.tv5, item.sellerStoreCountries?.firstOrNull()?.let { "${it.country}/${it.sellerName}" } ?: "")
            .setText(R.id.tv_value, item.customLine.orEmpty().joinToString("\n") { "${it.name} ${it.prefix.orEmpty()}${it.value.orEmpty()}" })
            .setGone(R.id.tv_ratio, true)
    }
}
