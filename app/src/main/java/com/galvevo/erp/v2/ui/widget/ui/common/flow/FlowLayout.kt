package com.galvevo.erp.v2.ui.widget.ui.common.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** The labels of a [FlowLayout]: one view per item of [data]; notifyDataChanged() lays them out again. */
abstract class TagAdapter<T>(private val data: List<T>) {
    internal var onChanged: () -> Unit = {}
    val count get() = data.size
    fun getItem(position: Int) = data[position]
    /** A label's view; adapters override this or [getView] (the flow library's name). */
    open fun getLabelView(parent: FlowLayout, position: Int, t: T): View = getView(parent, position, t)
    open fun getView(parent: FlowLayout, position: Int, t: T?): View = throw UnsupportedOperationException("getLabelView or getView")
    fun notifyDataChanged() = onChanged()
}

/** Lays its labels out left to right, wrapping to a new row when one is full. */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private var tagClick: ((View, Int, FlowLayout) -> Boolean)? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            value?.onChanged = { fill() }
            fill()
        }

    fun setOnTagClickListener(l: (View, Int, FlowLayout) -> Boolean) { tagClick = l }

    private fun <T> label(a: TagAdapter<T>, i: Int) = a.getLabelView(this, i, a.getItem(i))

    private fun fill() {
        removeAllViews()
        val a = adapter ?: return
        for (i in 0 until a.count) addView(label(a, i).apply { setOnClickListener { tagClick?.invoke(it, i, this@FlowLayout) } })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var x = 0; var y = 0; var row = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            measureChild(c, widthMeasureSpec, heightMeasureSpec)
            if (x > 0 && x + c.measuredWidth > width) { x = 0; y += row; row = 0 }
            x += c.measuredWidth; row = maxOf(row, c.measuredHeight)
        }
        setMeasuredDimension(width, y + row)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0; var y = 0; var row = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (x > 0 && x + c.measuredWidth > r - l) { x = 0; y += row; row = 0 }
            c.layout(x, y, x + c.measuredWidth, y + c.measuredHeight)
            x += c.measuredWidth; row = maxOf(row, c.measuredHeight)
        }
    }
}
