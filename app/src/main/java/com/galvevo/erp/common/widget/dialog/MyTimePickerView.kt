package com.galvevo.erp.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.contrarywind.adapter.WheelAdapter
import com.galvevo.erp.common.databinding.ItemTimePickerBinding
import java.util.Calendar

/**
 * The app's wheel date picker, built by [MyTimePickerBuilder]: a dialog of the builder's layout, whose year … second
 * wheels (ItemTimePickerBinding) show the date within the range; turning one tells the builder's change listener.
 */
class MyTimePickerView(private val options: MyTimePickerBuilder) : DialogFragment() {
    private var wheels: ItemTimePickerBinding? = null
    private var date: Calendar = options.date ?: Calendar.getInstance()

    init { setStyle(STYLE_NO_TITLE, 0) }

    private class Numbers(val from: Int, val to: Int) : WheelAdapter<Int> {
        override fun getItemsCount() = to - from + 1
        override fun getItem(index: Int) = from + index
    }

    private fun SubWheelView.value() = (adapter as Numbers).from + currentItem

    /** Shows [value] on this wheel, kept within [from]..[to]; answers the value shown. */
    private fun SubWheelView.show(from: Int, to: Int, value: Int): Int {
        adapter = Numbers(from, to)
        currentItem = value - from
        return value()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(options.layoutRes, container, false)
        wheels = ItemTimePickerBinding.bind(view).apply {
            listOf(year, month, day, hour, min, second).forEachIndexed { i, wheel ->
                wheel.visibility = if (options.type.getOrElse(i) { false }) View.VISIBLE else View.GONE
                wheel.setLabel(options.labels.getOrNull(i))
                wheel.setTextSize(options.textSize.toFloat())
                wheel.setItemsVisibleCount(options.visibleCount)
                wheel.setLineSpacingMultiplier(options.lineSpacing)
                wheel.setTextColorCenter(options.textColorCenter)
                wheel.setOnItemSelectedListener {
                    showDate(Calendar.getInstance().apply {
                        clear()
                        set(year.value(), month.value() - 1, 1, hour.value(), min.value(), second.value())
                        set(Calendar.DAY_OF_MONTH, minOf(day.value(), getActualMaximum(Calendar.DAY_OF_MONTH)))
                    })
                    options.changeListener?.invoke(date.time)
                }
            }
        }
        options.customListener?.invoke(view)
        showDate(date)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Turns the wheels to [to] (today when null), kept within the builder's range. */
    fun setDate(to: Calendar?) = showDate(to ?: Calendar.getInstance())

    /** Takes the builder's range again (the caller changed it). */
    fun setRangDate() = showDate(date)

    private fun showDate(to: Calendar) {
        date = to
        val b = wheels ?: return
        val s = options.startDate ?: Calendar.getInstance().apply { set(1900, 0, 1) }
        val e = options.endDate ?: Calendar.getInstance().apply { set(2100, 11, 31) }
        val y = b.year.show(s[Calendar.YEAR], e[Calendar.YEAR], to[Calendar.YEAR])
        val first = y == s[Calendar.YEAR]
        val last = y == e[Calendar.YEAR]
        val m = b.month.show(if (first) s[Calendar.MONTH] + 1 else 1, if (last) e[Calendar.MONTH] + 1 else 12, to[Calendar.MONTH] + 1)
        val days = Calendar.getInstance().apply { clear(); set(y, m - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        val d = b.day.show(if (first && m == s[Calendar.MONTH] + 1) s[Calendar.DAY_OF_MONTH] else 1,
            if (last && m == e[Calendar.MONTH] + 1) e[Calendar.DAY_OF_MONTH] else days, to[Calendar.DAY_OF_MONTH])
        val h = b.hour.show(0, 23, to[Calendar.HOUR_OF_DAY])
        val mi = b.min.show(0, 59, to[Calendar.MINUTE])
        val sec = b.second.show(0, 59, to[Calendar.SECOND])
        date = Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, mi, sec) }
    }
}
