package com.galvevo.erp.v1.direct.approval.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvevo.erp.R
import com.galvevo.erp.v1.rsp.WarehouseBean
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter

/** A warehouse the search found: its name, ticked when picked. */
class WarehouseSearchAdapter(layoutResId: Int, data: MutableList<WarehouseBean>) :
    BaseQuickAdapter<WarehouseBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: WarehouseBean) {
        holder.setText(R.id.tv_name, item.name).setVisible(R.id.iv_checked, item.isChecked)
    }
}
