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

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> get(id: Int): T? = (views.get(id) ?: itemView.findViewById<View>(id)?.also { views.put(id, it) }) as T?

    /** [strike]: the old value, struck through. */
    fun setText(id: Int, text: CharSequence?, strike: Boolean = false): BaseViewHolder = apply {
        get<TextView>(id)?.let {
            it.text = text
            it.paintFlags = if (strike) it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    fun setImageResource(id: Int, res: Int): BaseViewHolder = apply { get<ImageView>(id)?.setImageResource(res) }

    fun setVisible(id: Int, visible: Boolean): BaseViewHolder = setVisible(id, if (visible) View.VISIBLE else View.GONE)

    /** [visibility]: View.VISIBLE, INVISIBLE or GONE. */
    fun setVisible(id: Int, visibility: Int): BaseViewHolder = apply { get<View>(id)?.visibility = visibility }

    @JvmName("setVisibleAll")
    fun setVisible(ids: IntArray, visible: Boolean): BaseViewHolder = setVisible(*ids, visible = visible)

    fun setTextColor(id: Int, color: Int): BaseViewHolder = apply { get<TextView>(id)?.setTextColor(color) }

    fun setVisible(vararg ids: Int, visible: Boolean): BaseViewHolder = apply { ids.forEach { setVisible(it, visible) } }
}
