/*
 * Feeds a grouped RecyclerView with approval purchase orders. Each order is one group, drawn as a
 * header, one child row per product and a footer with totals. Item counts and every bind read the
 * shared mGroups list by position. Each bind first checks that position against the current list
 * and returns early when the list is null, empty or too short. Callers replace or empty the list
 * through setGroups and clear, and both ask the base adapter to refresh; voided orders are dimmed
 * in headers, children and footers by the same isVoided test.
 */
package com.galvevo.erp.v1.direct.approval.adapter

import android.content.Context
import android.widget.ImageView
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.adapter.groupadapter.adapter.GroupedRecyclerViewAdapter
import com.galvevo.erp.common.adapter.groupadapter.holder.BaseViewHolder
import com.galvevo.erp.common.ext.util.isContainsStar
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toThousands
import com.galvevo.erp.common.ext.view.loadImage
import com.galvevo.erp.v1.bean.ApprovalOrderBean
import com.galvevo.erp.v1.direct.approval.ApprovalContent

/**
 * mGroups is a public var, so other code can swap the list directly; counts then follow the new
 * list, but no refresh is requested the way setGroups requests one.
 */
class ApprovalBatchOrderAdapter(
    context: Context,
    var mGroups: MutableList<ApprovalOrderBean.ListBean>?,
) : GroupedRecyclerViewAdapter(context) {

    private var isNextVersion = false
    private var listener: ((Int, ApprovalOrderBean.ListBean) -> Unit)? = null

    override fun getGroupCount(): Int {
        // A null list and an empty list both give 0; the elvis only satisfies the nullable type.
        return if (mGroups.isNullOrEmpty()) 0 else mGroups?.size ?: 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Guards against a stale position: with 3 orders, asking for group 5 gives 0 children
        // instead of an index exception.
        if (checkGroupNull(groupPosition)) {
            return 0
        }
        return if (mGroups.isNullOrEmpty()) 0 else {
            val itemList = mGroups?.get(groupPosition)?.itemList
            if (itemList.isNullOrEmpty()) 0 else itemList.size
        }
    }

    fun clear() {
        // Empties the list in place, so any other holder of the same list instance also sees it
        // empty.
        mGroups?.clear()
        this.notifyDataChanged()
    }

    fun setGroups(groups: MutableList<ApprovalOrderBean.ListBean>?) {
        // The given list is kept as is, not copied; passing null leaves the adapter with zero
        // groups.
        mGroups = groups
        this.notifyDataChanged()
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_purchase_order_rv_ck_header
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (checkGroupNull(groupPosition)) {
            return
        }

        val order = mGroups?.get(groupPosition)
        if (order != null) {
            holder?.setVisible(R.id.ivCheck, true)

        }
        // A null order and an unchecked order both get the regular icon; only checked == true
        // shows the finished icon.
        if (order?.checked == true) {
            holder?.setImageResource(R.id.ivCheck, R.mipmap.icon_timeline_finish)
        } else {
            holder?.setImageResource(R.id.ivCheck, R.mipmap.icon_timeline_regular)
        }
        holder?.setText(R.id.tv_no, order?.customOrderSn.toString().setDefVal())
        holder?.setText(R.id.tvLeftText, order?.optRealname.toString().setDefVal())
        holder?.setText(R.id.tv_store_name, order?.supplierName.toString().setDefVal())

        // All seven status labels are hidden first because holders are recycled; the when below
        // then shows exactly one of them.
        holder?.setVisible(
            intArrayOf(
                R.id.tv_wait_approval,
                R.id.tv_wait_submit,
                R.id.tv_wait_order,
                R.id.tv_wait_arrival_goods,
                R.id.tv_rejected,
                R.id.tv_finish,
                R.id.tv_voided
            ),
            false
        )

        // Any status not matched here, including null and both void statuses, falls to else and
        // shows the voided label.
        when (order?.status) {
            ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_SUBMIT -> {
                holder?.setVisible(R.id.tv_wait_submit, true)
            }

            ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_ORDER -> {
                holder?.setVisible(R.id.tv_wait_order, true)
            }

            ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_ARRIVAL_GOODS -> {
                holder?.setVisible(R.id.tv_wait_arrival_goods, true)
            }

            ApprovalContent.APPROVAL_ORDER_STATUS_WAIT_APPROVE -> {
                holder?.setVisible(R.id.tv_wait_approval, true)
            }

            ApprovalContent.APPROVAL_ORDER_STATUS_REJECT -> {
                holder?.setVisible(R.id.tv_rejected, true)
            }

            ApprovalContent.APPROVAL_ORDER_STATUS_FINISH -> {
                holder?.setVisible(R.id.tv_finish, true)
            }

            else -> {
                holder?.setVisible(R.id.tv_voided, true)
            }
        }
        // Fetched once so that both branches below can set its alpha.
        val ivImage1 = holder?.get<ImageView>(R.id.iv1)
        // Voided orders get grey text and a half-transparent image; the else branch restores the
        // normal colours and full opacity on reused holders.
        if (isVoided(order)) {
            holder?.setTextColor(R.id.tv_no, Cxt.getColor(R.color.c_999999))
            holder?.setTextColor(R.id.tvLeftText, Cxt.getColor(R.color.c_999999))
            holder?.setTextColor(R.id.tv_store_name, Cxt.getColor(R.color.c_999999))
            ivImage1?.alpha = 0.5f
        } else {
            holder?.setTextColor(R.id.tv_no, Cxt.getColor(R.color.c_1a1a1a))
            holder?.setTextColor(R.id.tvLeftText, Cxt.getColor(R.color.c_1a1a1a))
            holder?.setTextColor(R.id.tv_store_name, Cxt.getColor(R.color.c_999999))
            ivImage1?.alpha = 1.0f
        }
        // Shown only for a non-null order whose is1688Type returns true; any other case hides it,
        // which clears state left on a reused holder.
        holder?.setVisible(R.id.tv_1688, order != null && order.is1688Type())

    }

    private fun isVoided(group: ApprovalOrderBean.ListBean?): Boolean {
        // True for either of the two void statuses; a null group is never treated as voided.
        return (group != null && group.status == ApprovalContent.APPROVAL_ORDER_STATUS_VOID) || (group != null && group.status == ApprovalContent.APPROVAL_ORDER_STATUS_APPROVAL_VOID)
    }

    override fun getFooterLayout(viewType: Int): Int {
        return R.layout.item_purchase_order_rv_ck_footer
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (checkGroupNull(groupPosition)) {
            return
        }


        val group = mGroups?.get(groupPosition)
        val items = group?.itemList
        val items1688 = group?.itemList2
        holder.run {
            // quantityTotal goes through a string template, so a null value shows as the text
            // "null".
            this?.setText(R.id.tv_buy_total, "${group?.quantityTotal}")
            // The currency icon is omitted when isContainsStar reports true for totalPrice;
            // otherwise it is placed before the toThousands-formatted amount.
            this?.setText(
                R.id.tv_total_money,
                "${if (group?.totalPrice.isContainsStar()) "" else group?.purchaseCurrencyIcon}${group?.totalPrice.toThousands()}"
            )
            this?.setText(R.id.tv_time, group?.createTime.toString().setDefVal())
            this?.setVisible(R.id.cl1, 4)

            // tv_more is hidden when itemList is empty. Otherwise it appears only when itemList2
            // has more than 2 entries; for example, 5 entries give "共5件产品".
            if (items.isNullOrEmpty()) {
                this?.setVisible(R.id.tv_more, false)
            } else {
                if (items1688 != null && items1688.size > 2) {
                    this?.setVisible(R.id.tv_more, true)
                    holder?.setText(R.id.tv_more, "共${items1688.size}件产品")
                } else {
                    this?.setVisible(R.id.tv_more, false)
                }
            }

            this?.setVisible(R.id.cl1, 4)
            // Same dimming rule as the header: grey in both cases for the time, blue or grey for
            // the money.
            if (isVoided(group)) {
                this?.setTextColor(R.id.tv_total_money, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.tv_time, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.t1, Cxt.getColor(R.color.c_999999))
            } else {
                this?.setTextColor(R.id.tv_total_money, Cxt.getColor(R.color.c_0867e8))
                this?.setTextColor(R.id.tv_time, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.t1, Cxt.getColor(R.color.c_1a1a1a))

            }
        }
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_purchase_order_rv_ck_child
    }

    override fun onBindChildViewHolder(
        holder: BaseViewHolder?, groupPosition: Int, childPosition: Int
    ) {
        // The two-argument check rejects both an out-of-range group and an out-of-range child
        // before anything is read.
        if (checkGroupNull(groupPosition, childPosition)) {
            return
        }
        val group = mGroups?.get(groupPosition)
        val itemList = mGroups?.get(groupPosition)?.itemList
        if (itemList.isNullOrEmpty()) {
            return
        }
        // Repeats the bounds test on the list just fetched, so the get below cannot go out of
        // range.
        if (itemList.size <= childPosition) {
            return
        }
        val item = mGroups?.get(groupPosition)?.itemList?.get(childPosition)
        holder.run {
            // toString on a null picUrl passes the text "null" to loadImage.
            holder?.get<ImageView>(R.id.ivLeft)?.loadImage(item?.picUrl.toString())
            this?.setText(R.id.tvSku, "SKU：" + item?.sku.setDefVal())
            this?.setText(R.id.tvTitle, item?.productName.toString().setDefVal())
            this?.setText(R.id.tvStore, "${Cxt.getStr(R.string.store)}：" + (item?.sellerName).setDefVal())
            this?.setText(
                R.id.tv_money,
                "${if (item?.price.isContainsStar()) "" else group?.purchaseCurrencyIcon}${item?.price.toThousands()}"
            )
            // A null quantityReal is shown as "null" through toString.
            this?.setText(R.id.tvNum, item?.quantityReal.toString())
            if (isVoided(group)) {
                this?.setTextColor(R.id.tvSku, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.tvTitle, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.tvStore, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.tv_money, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.tvNum, Cxt.getColor(R.color.c_999999))
                // Alpha is set in both branches so that a reused row does not keep the dimmed
                // state.
                holder?.get<ImageView?>(R.id.ivLeft)?.alpha = 0.5f
            } else {
                this?.setTextColor(R.id.tvSku, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.tvTitle, Cxt.getColor(R.color.c_1a1a1a))
                this?.setTextColor(R.id.tvStore, Cxt.getColor(R.color.c_999999))
                this?.setTextColor(R.id.tv_money, Cxt.getColor(R.color.c_0867e8))
                this?.setTextColor(R.id.tvNum, Cxt.getColor(R.color.c_999999))
                holder?.get<ImageView?>(R.id.ivLeft)?.alpha = 1.0f
            }
        }
    }

    /**
     * With hasHeader, every group reports a header and a footer around its children.
     */
    override fun hasFooter(groupPosition: Int): Boolean {
        return true
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    /**
     * Keeps only the latest callback; a second call replaces the first.
     */
    fun setChildButtonOnClickListener(listener: (Int, ApprovalOrderBean.ListBean) -> Unit) {
        this.listener = listener
    }

    /**
     * 判断此rv 有没有数据
     */
    private fun checkGroupNull(groupPosition: Int): Boolean {
        // A null list and an empty list are both treated as having no data.
        if (mGroups.isNullOrEmpty()) {
            return true
        }
        // A position equal to the size is out of range: with 2 groups, position 2 returns true.
        return (mGroups?.size ?: 0) <= groupPosition
    }

    private fun checkGroupNull(groupPosition: Int, childPosition: Int): Boolean {
        if (mGroups.isNullOrEmpty()) {
            return true
        }
        if ((mGroups?.size ?: 0) <= groupPosition) {
            return true
        }
        val itemList = mGroups?.get(groupPosition)?.itemList
        // A null item list counts as size 0, so every child position is out of range for that
        // group.
        return (itemList?.size ?: 0) <= childPosition
    }
}
