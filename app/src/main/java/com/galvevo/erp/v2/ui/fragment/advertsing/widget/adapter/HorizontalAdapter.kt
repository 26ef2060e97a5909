package com.galvevo.erp.v2.ui.fragment.advertsing.widget.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.v2.viewmodel.request.AdvCountryStoreItem
import com.jalsania.common.ext.view.setBackgroundExt

// Written from its callers (CountryStoreView, HomeCountryStoreDialog): the row of country chips of the store picker.
class HorizontalAdapter(private val isWhiteTheme: Boolean = false) :
    BaseQuickAdapter<AdvCountryStoreItem, BaseViewHolder>(R.layout.item_adv_country_layout) {
    private var single = false
    private var selectCall: ((AdvCountryStoreItem, MutableList<AdvCountryStoreItem>?) -> Unit)? = null

    fun isSingleSelect(single: Boolean) { this.single = single }

    fun setSelectCall(call: (AdvCountryStoreItem, MutableList<AdvCountryStoreItem>?) -> Unit) { selectCall = call }

    /** A tap picks the country (single: only it, again: none); the call gets it and the countries, or none left picked. */
    fun registerCallback() = setOnItemClickListener { _, _, position ->
        val item = data[position]
        val picked = !item.isSelect
        if (single) data.forEach { it.isSelect = false }
        item.isSelect = picked
        notifyDataSetChanged()
        selectCall?.invoke(item, if (data.any { it.isSelect }) data else mutableListOf())
    }

    override fun convert(holder: BaseViewHolder, item: AdvCountryStoreItem) {
        val back = Cxt.getColor(if (isWhiteTheme) R.color.c_nbg else R.color.white)
        holder.getView<TextView>(R.id.tv_text).apply {
            text = item.country
            setTextColor(Cxt.getColor(if (item.isSelect) R.color.c_b600 else R.color.black))
            setBackgroundExt(back, if (item.isSelect) Cxt.getColor(R.color.c_b600) else back, 8, 8)
        }
    }
}
