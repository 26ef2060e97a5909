package com.galvevo.erp.common.adapter.groupadapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.erp.common.adapter.groupadapter.holder.BaseViewHolder

/**
 * A list of groups, each drawn as an optional header, its children and an optional footer (the app's copy of the
 * GroupedRecyclerViewAdapter library, with the members its adapters use).
 */
abstract class GroupedRecyclerViewAdapter(protected val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    private var headerClick: ((GroupedRecyclerViewAdapter, BaseViewHolder, Int) -> Unit)? = null
    private var childClick: ((GroupedRecyclerViewAdapter, BaseViewHolder, Int, Int) -> Unit)? = null

    abstract fun getGroupCount(): Int
    abstract fun getChildrenCount(groupPosition: Int): Int
    abstract fun hasHeader(groupPosition: Int): Boolean
    abstract fun hasFooter(groupPosition: Int): Boolean
    abstract fun getHeaderLayout(viewType: Int): Int
    abstract fun getFooterLayout(viewType: Int): Int
    abstract fun getChildLayout(viewType: Int): Int
    abstract fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int)
    abstract fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int)
    abstract fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int)

    fun setOnHeaderClickListener(listener: (adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int) -> Unit) {
        headerClick = listener
    }

    fun setOnChildClickListener(listener: (adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int) -> Unit) {
        childClick = listener
    }

    fun notifyDataChanged() = notifyDataSetChanged()

    /** (type, group, child) of each row: type 0 header, 1 footer, 2 child. */
    private fun rows(): List<Triple<Int, Int, Int>> = (0 until getGroupCount()).flatMap { g ->
        (if (hasHeader(g)) listOf(Triple(HEADER, g, -1)) else emptyList()) +
            (0 until getChildrenCount(g)).map { Triple(CHILD, g, it) } +
            (if (hasFooter(g)) listOf(Triple(FOOTER, g, -1)) else emptyList())
    }

    override fun getItemCount() = rows().size

    override fun getItemViewType(position: Int) = rows()[position].first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = when (viewType) { HEADER -> getHeaderLayout(viewType); FOOTER -> getFooterLayout(viewType); else -> getChildLayout(viewType) }
        return BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val (type, group, child) = rows()[position]
        when (type) {
            HEADER -> {
                onBindHeaderViewHolder(holder, group)
                holder.itemView.setOnClickListener { headerClick?.invoke(this, holder, group) }
            }
            FOOTER -> onBindFooterViewHolder(holder, group)
            else -> {
                onBindChildViewHolder(holder, group, child)
                holder.itemView.setOnClickListener { childClick?.invoke(this, holder, group, child) }
            }
        }
    }

    private companion object { const val HEADER = 0; const val FOOTER = 1; const val CHILD = 2 }
}
