/*
 * Draws statistics rows whose look depends on adapter state: which code to show, which figure,
 * which columns are picked, and whether today's change may appear. Each setter stores its value
 * and redraws the whole list, so rows always follow the latest state. Item types 1 and 2 share one
 * layout and differ only in whether the ratio can show.
 */
package com.galvevo.erp.v2.adapter

import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.CountHomeItemBean
import com.galvevo.erp.v2.data.model.bean.SummaryBean
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.galvevo.erp.v2.ui.widget.CountType
import com.galvevo.erp.v2.ui.widget.SummaryType
import com.lx.common.adapter.basequickadapter.BaseMultiItemQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder

/** The statistics list: rank, the row's code, its picked product columns and the figure of the summary type (with today's change). */
class V3CountHomeAdapter : BaseMultiItemQuickAdapter<CountHomeItemBean, BaseViewHolder>() {
    private var countType = CountType.ASIN
    private var summaryType = SummaryType.VOLUME
    private var summaryBean: SummaryBean? = null
    private var today = false
    private var canShowToday = true

    init {
        addItemType(1, R.layout.item_v3_count_home_layout)
        addItemType(2, R.layout.item_v3_count_home_layout)
    }

    fun setCountType(type: CountType) { countType = type; notifyDataSetChanged() }
    fun setSummaryType(type: SummaryType) { summaryType = type; notifyDataSetChanged() }
    fun setSummaryBean(bean: SummaryBean) { summaryBean = bean; notifyDataSetChanged() }
    fun isToday(isToday: Boolean) { today = isToday; notifyDataSetChanged() }
    /**
     * Stores whether the given summary type allows today's change, as decided by CountHelper.
     */
    fun setCanShowToday(type: SummaryType) { canShowToday = CountHelper.isCheckToday(type); notifyDataSetChanged() }

    override fun convert(holder: BaseViewHolder, item: CountHomeItemBean) {
        val code = when (countType) {
            CountType.ASIN -> item.asins.firstOrNull()?.asin
            CountType.PARENT_ASIN -> item.parentAsins.firstOrNull()?.parentAsin
            CountType.MSKU -> item.priceList.firstOrNull()?.sellerSku
            CountType.SKU -> item.priceList.firstOrNull()?.localSku
        }
        // Columns keep the order of the checked entries. An unknown name gives null and is dropped
        // when the columns are joined, and a missing summary bean means no columns at all.
        val columns = summaryBean?.summaryList?.filter { it.isChecked }.orEmpty().map { column ->
            when (column.name) {
                "SKU" -> item.priceList.firstOrNull()?.localSku
                "品名" -> item.priceList.firstOrNull()?.localName
                "MSKU" -> item.priceList.firstOrNull()?.sellerSku
                "ASIN" -> item.asins.firstOrNull()?.asin
                "父ASIN" -> item.parentAsins.firstOrNull()?.parentAsin
                "国家/店铺" -> item.sellerStoreCountries.firstOrNull()?.let { "${it.country}/${it.sellerName}" }
                "Listing负责人" -> item.principalNames?.joinToString(",")
                "FBA可售" -> "FBA可售 ${item.afnFulfillableQuantity}"
                else -> null
            }
        }
        // The else branch covers volume and any other type. For AMOUNT with icon $ and amount 120,
        // the value is "$120" and a ratio of 5 shows as "5%". ORDERS and AMOUNT_VOLUME have no
        // ratio, so they show "-".
        val (value, ratio) = when (summaryType) {
            SummaryType.AMOUNT -> "${item.currencyIcon}${item.amount}" to item.amountChainRatio
            SummaryType.ORDERS -> item.orderItems to null
            SummaryType.AMOUNT_VOLUME -> "${item.volume} / ${item.currencyIcon}${item.amount}" to null
            else -> item.volume to item.volumeChainRatio
        }
        // Rank is the holder's position plus one, so the first row shows 1.
        holder.setText(R.id.tv1, (holder.layoutPosition + 1).toString())
            .setText(R.id.tv3, code ?: "-")
            .setText(R.id.tv5, columns.filterNotNull().joinToString("  "))
            .setText(R.id.tv_value, value ?: "-")
            .setText(R.id.tv_ratio, ratio?.let { "$it%" } ?: "-")
            .setGone(R.id.tv_ratio, !(today && canShowToday && item.itemType == 1))
    }
}
