/*
 * Shows change orders as a grouped list where each group is one order, with a header, one child
 * row per entry in its itemList, and a footer. The header, footer and child bind methods all read
 * the shared mGroups list, and each first calls checkGroupNull so that a position past the end of
 * the data binds nothing. New, changed values are always shown, and the matching old value is
 * shown only when it differs. setGroups and clear change the data and then call notifyDataChanged
 * so the list redraws.
 */
package com.galvevo.erp.v1.direct.approval.adapter

import android.content.Context
import android.widget.ImageView

import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.adapter.groupadapter.adapter.GroupedRecyclerViewAdapter
import com.galvevo.erp.common.adapter.groupadapter.holder.BaseViewHolder
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.isContainsStar
import com.galvevo.erp.common.ext.util.toThousands
import com.galvevo.erp.common.ext.view.loadImage
import com.galvevo.erp.v1.bean.ApprovalChangeOrderBean

class ApprovalBatchChangeOrderAdapter(
    context: Context,
    var mGroups: MutableList<ApprovalChangeOrderBean.ListBean>?
) : GroupedRecyclerViewAdapter(context) {

    // 定义回调
    private var listener: ((type: Int, value: ApprovalChangeOrderBean.ListBean) -> Unit)? = null

    override fun getGroupCount(): Int {
        // Null and empty lists both give 0 groups, so the bind methods are never asked for a group
        // when there is no data.
        return if (mGroups.isNullOrEmpty()) 0 else mGroups?.size ?: 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        if (checkGroupNull(groupPosition)) return 0
        // Only itemList is counted, not itemList2. A group with no itemList still gets its header
        // and footer but no child rows.
        return if (mGroups.isNullOrEmpty() || mGroups?.get(groupPosition)?.itemList.isNullOrEmpty()) 0
        else {
            mGroups?.get(groupPosition)?.itemList?.size ?: 0
        }
    }

    /**
     * Every group gets a header and a footer, even when it has zero children.
     */
    override fun hasHeader(groupPosition: Int): Boolean = true

    override fun hasFooter(groupPosition: Int): Boolean = true

    override fun getHeaderLayout(viewType: Int): Int = R.layout.item_purchase_change_order_rv_ck_header

    override fun getFooterLayout(viewType: Int): Int = R.layout.item_purchase_change_order_batch_footer

    override fun getChildLayout(viewType: Int): Int = R.layout.item_purchase_change_order_rv_child

    // 清除数据
    fun clear() {
        // This empties the list object that mGroups points to, which is the same object the caller
        // handed to the constructor or to setGroups.
        mGroups?.clear()
        notifyDataChanged()
    }

    // 设置数据
    fun setGroups(groups: MutableList<ApprovalChangeOrderBean.ListBean>?) {
        // The reference is stored as it is, so later changes the caller makes to this list show up
        // at the next rebind.
        mGroups = groups
        notifyDataChanged()
    }

    override fun onBindHeaderViewHolder(icHeader: BaseViewHolder?, groupPosition: Int) {
        if (checkGroupNull(groupPosition)) return
        val bean = mGroups?.get(groupPosition)

        if (bean != null) {
            icHeader?.setVisible(R.id.ivCheck, true)
        }

        // A null bean or a null checked flag falls through to the regular icon.
        if (bean?.checked == true) {
            icHeader?.setImageResource(R.id.ivCheck, R.mipmap.icon_timeline_finish)
        } else {
            icHeader?.setImageResource(R.id.ivCheck, R.mipmap.icon_timeline_regular)
        }

        icHeader?.apply {
            setText(R.id.tv_no, setDefVal(bean?.orderSn.toString()))
            setText(R.id.tvLeftText, setDefVal(bean?.optRealname.toString()))
            setText(R.id.tv_store_name, setDefVal(bean?.supplierName.toString()))
            setText(R.id.tv_store_name_change, setDefVal(bean?.oldSupplierName.toString()), true)
            // When both supplier names are null they count as equal, so the old name stays hidden.
            setVisible(R.id.tv_store_name_change, bean?.supplierName != bean?.oldSupplierName)
            // All status labels are hidden first because view holders are reused. Without this, a
            // label from a row bound earlier could stay visible.
            setVisible(
                R.id.tv_wait_approval,
                R.id.tv_wait_submit,
                R.id.tv_deal_withed,
                R.id.tv_wait_order,
                R.id.tv_wait_arrival_goods,
                R.id.tv_finish,
                R.id.tv_voided,
                R.id.tv_rejected,
                visible = false
            )
            // At most one label is shown. Status values other than 0, 1 and -1 leave every label
            // hidden.
            when (bean?.status) {
                0 -> setVisible(R.id.tv_wait_approval, true)
                1 -> setVisible(R.id.tv_deal_withed, true)
                -1 -> setVisible(R.id.tv_rejected, true)
            }
            setVisible(
                R.id.tv_1688, visible = bean?.is1688Type ?: false
            )
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (checkGroupNull(groupPosition)) return
        val bean = mGroups?.get(groupPosition)
        val itemList = bean?.itemList
        val itemList2 = bean?.itemList2
        holder?.apply {
            setText(R.id.tv_buy_num, "")
            setText(
                R.id.tv_total_money,
                "${if (isContainsStar(bean?.amount)) "" else bean?.icon}${bean?.amount.toThousands()}"
            )
            // Old and new amounts are compared as they are, so if only one of them is null the old
            // amount is still shown.
            if (bean?.oldAmount != bean?.amount) {
                setText(
                    R.id.tv_total_money2,
                    "${if (isContainsStar(bean?.oldAmount)) "" else bean?.icon}${bean?.oldAmount.toThousands()}",
                    true
                )
                setVisible(R.id.tv_total_money2, true)
            } else setVisible(R.id.tv_total_money2, false)
            if (itemList.isNullOrEmpty()) setVisible(R.id.tv_more, false)
            else {
                // The product count comes from itemList2, but it shows only when itemList is also
                // non-empty. For example, an itemList2 of 5 shows the count 5, while an itemList2
                // of 2 hides the label.
                if (itemList2.isNullOrEmpty() || itemList2.size <= 2) setVisible(R.id.tv_more, false)
                else {
                    setVisible(R.id.tv_more, true)
                    setText(R.id.tv_more, "共${itemList2.size}件产品")
                }
            }
            setText(R.id.tv_time, setDefVal(bean?.createTime.toString()))
        }
    }

    override fun onBindChildViewHolder(
        holder: BaseViewHolder?, groupPosition: Int, childPosition: Int
    ) {
        // The two-argument overload also checks childPosition against the group's itemList, so an
        // out-of-range child binds nothing.
        if (checkGroupNull(groupPosition, childPosition)) return
        val bean = mGroups?.get(groupPosition)
        val icGroup = mGroups?.get(groupPosition)
        val icBean1 = mGroups?.get(groupPosition)?.itemList
        // icGroup is the same element as bean, so this null check only fails when itemList is
        // null.
        val icChild = if (icGroup != null && icBean1 != null) icBean1[childPosition]
        else null
        holder?.apply {
            setText(R.id.tvTitle, setDefVal(icChild?.productName.toString()))
            val view = get(R.id.ivLeft) as ImageView?
            view?.loadImage(icChild?.picUrl.toString())
            setText(R.id.tvSku, "SKU：${setDefVal(icChild?.sku)}")
            if (icChild?.seller.isNullOrEmpty()) {
                setText(R.id.tvStore, "${Cxt.getStr(R.string.store)}：-")
            } else {
                // Only the first seller is shown. Any other sellers in the list are ignored.
                val storeName1 = icChild?.seller?.first()
                setText(R.id.tvStore, "${Cxt.getStr(R.string.store)}：${setDefVal(storeName1?.sellerName)}")
            }
            setText(
                R.id.tv_money, "${if (isContainsStar(icChild?.price)) "" else bean?.icon}${
                    icChild?.price.toThousands()
                }"
            )
            // The old price follows the same rule as the footer amount: it is shown only when it
            // differs from the current price.
            if (icChild?.price != icChild?.oldPrice) {
                setText(
                    R.id.tv_money2,
                    "${if (isContainsStar(icChild?.oldPrice)) "" else bean?.icon}${icChild?.oldPrice.toThousands()}",
                    true
                )
                setVisible(R.id.tv_money2, true)
            } else setVisible(R.id.tv_money2, false)
            setText(R.id.tvNum, icChild?.quantityReal.toString())
            if (icChild?.quantityReal != icChild?.oldQuantityReal) {
                // A null old quantity is shown as 0.
                setText(R.id.tvNum2, (icChild?.oldQuantityReal ?: 0).toString(), true)
                setVisible(R.id.tvNum2, true)
            } else setVisible(R.id.tvNum2, false)
        }
    }

    fun setChildButtonOnClickListener(listener: (type: Int, value: ApprovalChangeOrderBean.ListBean) -> Unit) {
        // Each call replaces the callback set before it, so only one callback is kept at a time.
        this.listener = listener
    }

    private fun checkGroupNull(groupPosition: Int): Boolean {
        // True when there is no data or when groupPosition is at or past the last index. For
        // example, with 3 groups, position 3 returns true.
        return mGroups.isNullOrEmpty() || (mGroups?.size ?: 0) <= groupPosition
    }

    private fun checkGroupNull(groupPosition: Int, childPosition: Int): Boolean {
        if (mGroups.isNullOrEmpty()) return true
        if ((mGroups?.size ?: 0) <= groupPosition) return true
        val bean = mGroups!![groupPosition]
        val itemList = bean.itemList
        // A null itemList is treated the same as a child position that is out of range.
        return if (itemList == null) true else itemList.size <= childPosition
    }
}
