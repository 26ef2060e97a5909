package com.galvevo.erp.v2.ui.fragment.advertsing.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvevo.erp.R
import com.galvevo.erp.v2.viewmodel.request.ProfilesInfo

// Written from its callers (CountryStoreView, HomeCountryStoreDialog): the store rows of the store picker, a tick on the picked ones.
class VeritorSelectAdapter : BaseQuickAdapter<ProfilesInfo, BaseViewHolder>(R.layout.item_adv_store_layout) {
    private var single = false
    private var myOnItemClick: ((ProfilesInfo) -> Unit)? = null

    fun isSingleSelect(single: Boolean) { this.single = single }

    fun setMyOnItemClickListener(call: (ProfilesInfo) -> Unit) { myOnItemClick = call }

    /** A tap on a row's tick tells the listener of [setMyOnItemClickListener] first (single: the others are unpicked there). */
    fun registerCallback() {
        addChildClickViewIds(R.id.iv_checked)
        setOnItemChildClickListener { _, _, position -> myOnItemClick?.invoke(data[position]) }
    }

    override fun convert(holder: BaseViewHolder, item: ProfilesInfo) {
        holder.setText(R.id.tv_text, item.alias)
        holder.setVisible(R.id.iv_checked, item.isSelect)
    }
}
