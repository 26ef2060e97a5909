/*
 * Renders each WarningStockItem as a list row in which every field becomes a styled
 * SpannableString of a fixed label plus the item's value. convert fills one TextView per field:
 * the name row uses the one-line builder with a bold value, and every other row uses the two-line
 * builder with the label above the value. Both builders pass the nullable value through setDefVal
 * before joining it to the label. They place their spans by the label's length, so each span
 * boundary follows from the label text alone.
 */
package com.galvevo.erp.v2.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.WarningStockItem
import com.jalsania.common.ext.util.setDefVal
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.lx.common.adapter.basequickadapter.viewholder.BaseViewHolder

class WarningStockLogAdapter : BaseQuickAdapter<WarningStockItem, BaseViewHolder>(
    R.layout.item_warning_stock_log
) {
    override fun convert(holder: BaseViewHolder, item: WarningStockItem) {
        // Resets the base typeface to DEFAULT so that boldness in this row comes only from the
        // StyleSpans set in buildInlineLabelValue.
        holder.getView<TextView>(R.id.tv_name).typeface = Typeface.DEFAULT
        holder.setText(R.id.tv_name, buildInlineLabelValue("品名", item.productName))
        holder.setText(R.id.tv_sku, buildLabelValue("SKU", item.sku))
        holder.setText(R.id.tv_wh, buildLabelValue("仓库", item.warehouse))
        holder.setText(R.id.tv_shop, buildLabelValue("店铺", item.shopName))
        holder.setText(R.id.tv_fnsku, buildLabelValue("FNSKU", item.fnsku))
        holder.setText(R.id.tv_warn_value, buildLabelValue("预警仓位", item.monitorWhb))
        holder.setText(R.id.tv_normal_value, buildLabelValue("正常仓位", item.normalWhb))
        holder.setText(R.id.tv_normal_range, buildLabelValue("正常范围", item.normalRange))
        // Only the monitor value passes highlightValue = true, which swaps the value's colour for
        // the highlight colour while the label styling stays the same.
        holder.setText(
            R.id.tv_metric,
            buildLabelValue("监控值", item.monitorValue, highlightValue = true)
        )


    }

    /**
     * Joins label and value with a newline, then styles the two ranges apart: the label at 10sp in
     * the label colour, the value at 12sp in the normal or highlight colour. For example, label
     * "SKU" with value "ABC" gives "SKU\nABC" (length 7), so the label spans cover 0..3 and the
     * value spans cover 4..7.
     */
    private fun buildLabelValue(
        label: String,
        value: String?,
        highlightValue: Boolean = false
    ): CharSequence {
        val fullText = "$label\n${value.setDefVal()}"
        return SpannableString(fullText).apply {
            val labelColor = Color.parseColor("#878A9C")
            val valueColor = Color.parseColor(if (highlightValue) "#F54A45" else "#3E3F4F")
            // The +1 skips the separator character, so the newline at index label.length gets no
            // size or colour span.
            val valueStart = label.length + 1
            setSpan(AbsoluteSizeSpan(10, true), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                AbsoluteSizeSpan(12, true),
                valueStart,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(valueColor),
                valueStart,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(labelColor),
                0,
                label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Same layout as buildLabelValue but with a space as separator, so label and value share one
     * line. Both parts are 14sp, and the value is made bold while the label is forced to normal
     * style.
     */
    private fun buildInlineLabelValue(label: String, value: String?): CharSequence {
        val fullText = "$label ${value.setDefVal()}"
        return SpannableString(fullText).apply {
            val valueStart = label.length + 1
            setSpan(AbsoluteSizeSpan(14, true), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                AbsoluteSizeSpan(14, true),
                valueStart,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(ForegroundColorSpan(Color.parseColor("#878A9C")), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#3E3F4F")), valueStart, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(android.graphics.Typeface.NORMAL), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(android.graphics.Typeface.BOLD), valueStart, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
