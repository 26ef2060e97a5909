/*
 * Fills one warning-log row by labelling six of the item's fields, each passed through setDefVal
 * first.
 */
package com.galvevo.erp.v2.adapter

import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.WarningFinancialLogItem
import com.jalsania.common.ext.util.setDefVal
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder

/** The products a finance warning found: name, SKU, ASIN, shop, sales and the value that broke the rule. */
class WarningFinancialLogAdapter : BaseQuickAdapter<WarningFinancialLogItem, BaseViewHolder>(R.layout.item_warning_finance_log) {
    override fun convert(holder: BaseViewHolder, item: WarningFinancialLogItem) {
        holder.setText(R.id.tv_name, "品名 ${item.pname.setDefVal()}")
        holder.setText(R.id.tv_sku, "SKU ${item.sku.setDefVal()}")
        holder.setText(R.id.tv_asin, "ASIN ${item.asin.setDefVal()}")
        holder.setText(R.id.tv_shop, "店铺 ${item.shop.setDefVal()}")
        holder.setText(R.id.tv_sales, "销售额 ${item.salesAmount.setDefVal()}")
        // The actual value and its rule's condition value share one view, with the condition in
        // full-width parentheses.
        holder.setText(R.id.tv_actual, "实际值 ${item.actualValue.setDefVal()}（条件 ${item.conditionValue.setDefVal()}）")
    }
}
