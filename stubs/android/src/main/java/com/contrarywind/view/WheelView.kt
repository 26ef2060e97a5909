// Stand-in for Bigkoo's wheelview (com.contrarywind:wheelview, served by no registry here): a vertical wheel showing its
// adapter's items around the current one; a drag moves the selection by whole items, a tap selects the item tapped, and
// the selection listener hears the new index. Only the members the app calls.
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import kotlin.math.abs
import kotlin.math.roundToInt

open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    enum class DividerType { FILL, WRAP, CIRCLE }

    var adapter: WheelAdapter<*>? = null
        set(value) { field = value; currentItem = currentItem; requestLayout(); invalidate() }
    var currentItem = 0
        set(value) { field = value.coerceIn(0, maxOf(0, (adapter?.getItemsCount() ?: 0) - 1)); invalidate() }
    private var listener: OnItemSelectedListener? = null
    private var label = ""
    private var visibleCount = 5
    private var lineSpacing = 1.6f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var centerColor = Color.BLACK
    private var downY = 0f
    private var drag = 0f

    init { setTextSize(18f) }

    fun setOnItemSelectedListener(l: OnItemSelectedListener?) { listener = l }
    fun setLabel(label: String?) { this.label = label.orEmpty(); invalidate() }
    fun setTextSize(sp: Float) { paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics); requestLayout() }
    fun setItemsVisibleCount(count: Int) { visibleCount = if (count % 2 == 0) count + 1 else count; requestLayout() }
    fun setLineSpacingMultiplier(m: Float) { lineSpacing = m; requestLayout() }
    fun setTextColorCenter(color: Int) { centerColor = color; invalidate() }

    private val itemHeight get() = paint.textSize * lineSpacing

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((itemHeight * visibleCount).roundToInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = adapter?.getItemsCount() ?: return
        val half = visibleCount / 2
        for (i in -half - 1..half + 1) {
            val index = currentItem + i
            if (index !in 0 until count) continue
            val y = height / 2f + i * itemHeight + drag
            paint.color = if (i == 0 && drag == 0f) centerColor else Color.GRAY
            canvas.drawText("${adapter!!.getItem(index)}$label", width / 2f, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downY = event.y; parent?.requestDisallowInterceptTouchEvent(true) }
            MotionEvent.ACTION_MOVE -> { drag = event.y - downY; invalidate() }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moved = event.y - downY
                val steps = if (abs(moved) < ViewConfiguration.get(context).scaledTouchSlop) ((event.y - height / 2f) / itemHeight).roundToInt()
                else (-moved / itemHeight).roundToInt()
                drag = 0f
                val before = currentItem
                currentItem += steps
                if (currentItem != before) listener?.onItemSelected(currentItem)
                invalidate()
            }
        }
        return true
    }
}
