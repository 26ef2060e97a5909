package com.galvevo.erp.common.adapter.groupadapter.holder

import android.graphics.Paint
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The holder of [com.galvevo.erp.common.adapter.groupadapter.adapter.GroupedRecyclerViewAdapter]: views by id, cached. */
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    fun get(id: Int): View? = views.get(id) ?: itemView.findViewById<View>(id)?.also { views.put(id, it) }

    /** [strike]: the old value, struck through. */
    fun setText(id: Int, text: CharSequence?, strike: Boolean = false): BaseViewHolder = apply {
        (get(id) as? TextView)?.let {
            it.text = text
            it.paintFlags = if (strike) it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    fun setImageResource(id: Int, res: Int): BaseViewHolder = apply { (get(id) as? ImageView)?.setImageResource(res) }

    fun setVisible(id: Int, visible: Boolean): BaseViewHolder = apply { get(id)?.visibility = if (visible) View.VISIBLE else View.GONE }

    fun setVisible(vararg ids: Int, visible: Boolean): BaseViewHolder = apply { ids.forEach { setVisible(it, visible) } }
}
