package com.galvevo.erp.v2.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.approval.ApprovalBench
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter

/** A row of the approval workbench: title, state, document type and number, summary, time. */
class ApprovalWorkbenchAdapter : BaseQuickAdapter<ApprovalBench, BaseViewHolder>(R.layout.item_approval_workbench) {
    override fun convert(holder: BaseViewHolder, item: ApprovalBench) {
        holder.setText(R.id.tv_title, item.title).setText(R.id.tv_status, item.statusText)
            .setText(R.id.tv_type, item.typeCodeName).setText(R.id.tv_order_sn, item.orderSn)
            .setText(R.id.tv_summary, item.keyword2).setText(R.id.tv_time, item.gmtCreate)
    }
}
