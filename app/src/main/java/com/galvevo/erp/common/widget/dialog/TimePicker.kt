package com.galvevo.erp.common.widget.dialog

import android.content.Context
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Stand-in for the first-commit TimePicker (wheel views, src/main/java/.../dialog/TimePicker.kt, not in the build):
 * only the Builder calls of the listing adjust dialog; the range is chosen with material's date range picker.
 */
class TimePicker(private val builder: Builder) {

    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Opens the picker on the range [startDefTime]..[endDefTime] (when set); the choice goes to timeCallBack. */
    fun show(startDefTime: String = "", endDefTime: String = "") {
        val end = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear(); set(builder.endYear, builder.endMonth - 1, builder.endDay)
        }
        val picker = MaterialDatePicker.Builder.dateRangePicker().setTitleText(builder.title)
            .setCalendarConstraints(CalendarConstraints.Builder().setEnd(end.timeInMillis).build())
        val from = runCatching { day.parse(startDefTime.take(10))!!.time }.getOrNull()
        val to = runCatching { day.parse(endDefTime.take(10))!!.time }.getOrNull()
        if (from != null && to != null) picker.setSelection(Pair(from, to))
        val dialog = picker.build()
        dialog.addOnPositiveButtonClickListener { range ->
            val start = range.first?.let { day.format(it) + if (builder.isHourTime) " 00:00" else "" }
            val stop = range.second?.let { day.format(it) + if (builder.isHourTime) " 23:59" else "" }
            builder.timeCallBack?.invoke(start, stop, true)
        }
        builder.fragmentManager?.let { dialog.show(it, "time_picker") }
    }

    data class Builder(
        var activity: Context,
        val fragmentManager: FragmentManager? = null,
        val isHourTime: Boolean = false,
        val year: Int = Calendar.getInstance().get(Calendar.YEAR),
        val yearEnd: Int = year,
        var timeCallBack: ((String?, String?, Boolean) -> Unit)? = null,
    ) {
        var endYear: Int = yearEnd
        var endMonth: Int = 12
        var endDay: Int = 31
        var title = ""

        fun setEndDate(endYear: Int, endMonth: Int, endDay: Int): Builder {
            this.endYear = endYear
            this.endMonth = endMonth
            this.endDay = endDay
            return this
        }

        /** The wheel picker's start/end titles; the range picker names both ends itself. */
        @Suppress("UNUSED_PARAMETER")
        fun setVisibleTopTitle(visibleStart: Boolean = true, visibleEnd: Boolean = true): Builder = this

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun build() = TimePicker(this)
    }
}
