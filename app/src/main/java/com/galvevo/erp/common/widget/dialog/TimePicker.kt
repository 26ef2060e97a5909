/*
 * Shows a date-range picker dialog: year, month and day wheels sit above a custom layout with a
 * start field, an end field, two radio options, a clear button and a confirm button. Builder
 * collects the settings, and build() passes it to TimePicker, whose init copies them. show() then
 * builds the wheel dialog through MyTimePickerBuilder, whose layout callback runs initView to wire
 * the clicks. Shared fields carry the state: isLeft decides whether each wheel change (checkDate)
 * writes the start or the end, and startDefTime/endDefTime hold what confirm hands to the
 * listener. The radio options swap the upper bound of the wheels between the left and right
 * limits, and confirm checks that the start is not after the end before calling back, then
 * dismisses.
 */
package com.galvevo.erp.common.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.galvevo.core.Cxt
import com.galvevo.core.tools.DateUtils
import com.galvevo.erp.common.R
import com.jalsania.common.ext.util.loge
import com.galvevo.erp.common.ext.util.setOnclick
import com.galvevo.erp.common.ext.util.showToast
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.common.ext.view.gone
import com.galvevo.erp.common.ext.view.visible
import com.galvevo.erp.common.utils.LogUtils
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Date

/**
 * The click handlers, the wheel change listener and show() all share the state below, so one
 * instance drives one dialog.
 */
class TimePicker(builder: Builder) {
    /**
     * Pattern used both to print wheel dates and to parse default or displayed strings; a default
     * in another pattern fails to parse in setCheckTime and confirm.
     */
    private var format:String
    private val activity: Context
    private val startText: String
    /**
     * Placeholder shown in the end field while no end is picked; the end-field click compares
     * endTime with it to detect that case.
     */
    private var endText: String
    /**
     * Called on confirm with start, end and the checked option (true for the left one).
     */
    private var listener: ((String, String, Boolean) -> Unit)? = null
    private var isVisibleTopTitle = true
    private var visibleLeftTitle = true
    private var visibleRightTitle = true
    private val endYear: Int
    private val endMonth: Int
    private val endDay: Int


    /**
     * Upper bound (year, zero-based month, day) for the wheels while the left option is checked;
     * the right-option limits follow.
     */
    private val endYearLeft: Int
    private val endMonthLeft: Int
    private val endDayLeft: Int

    private var endYearRight: Int = 0
    private var endMonthRight: Int = 0
    private var endDayRight: Int = 0

    /**
     * startTime/endTime are what the fields display, while startDefTime/endDefTime are what
     * confirm reports; checkDate and setCheckTime keep them in step.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * True routes wheel changes into the start field, false into the end field.
     */
    private var isLeft = true  //当前点击哪个
    /**
     * Each flag is false while its option is already checked, so tapping the checked option again
     * does not reset the fields.
     */
    private var leftClickable = true
    private var rightClickable = true
    /**
     * Which radio option is checked; passed to the listener as its third argument.
     */
    private var isCkLeft = true
    private var pvCustomTime: MyTimePickerView? = null
    /**
     * Date the wheels show on open and after every reset; the builder's selectedDate replaces it
     * when set.
     */
    private var selectedDate = Calendar.getInstance()
    private var startDate = Calendar.getInstance()
    private var endDate = Calendar.getInstance()
    private var tvStartTime: TextView? = null
    private var tvEndTime: TextView? = null
    /**
     * Option checked when the dialog opens; it picks both the initial radio state and the first
     * upper bound.
     */
    private var checkLeft = true
    private var startDefTime = ""
    private var endDefTime = ""
    private var title = Cxt.getStr(R.string.time)
    private val check2Title: String
    private var fragmentManager: FragmentManager? = null

    init {
        activity = builder.activity
        startText = builder.check1Title
        endText = builder.endText
        format = builder.format
        // When only timeCallBack is given and isHourTime is on, times are widened to whole days: a
        // start S and an empty end arrive as "S 00:00" and " 23:59".
        listener = builder.listener ?: builder.timeCallBack?.let { call ->
            { start: String, end: String, left: Boolean -> if (builder.isHourTime) call("$start 00:00", "$end 23:59", left) else call(start, end, left) }
        }
        isVisibleTopTitle = builder.isVisibleTopTitle
        visibleLeftTitle = builder.visibleLeftTitle
        visibleRightTitle = builder.visibleRightTitle
        endYear = builder.endYear
        endMonth = builder.endMonth
        endDay = builder.endDay

        endYearLeft = builder.year
        endMonthLeft = builder.endMonthLeft
        endDayLeft = builder.endDayLeft
        endYearRight = builder.yearEnd
        endMonthRight = builder.endMonthRight
        endDayRight = builder.endDayRight
        endTime = endText

        title = builder.title
        check2Title = builder.check2Title
        fragmentManager = builder.fragmentManager
        checkLeft = builder.checkLeft
        builder.selectedDate?.let {
            selectedDate = it
        }
        // The start field begins at today in the chosen format.
        startTime = DateUtils.getCurDateStr(format)
    }

    /**
     * Default times apply only when both are non-empty; otherwise the fields show today and the
     * end placeholder.
     */
    fun show(startDefTime: String = "", endDefTime: String = "") {
        doPicker()
        if (!TextUtils.isEmpty(startDefTime) && !TextUtils.isEmpty(endDefTime)) {
            this.startDefTime = startDefTime
            this.endDefTime = endDefTime
            setCheckTime(true)
        }
    }

    /**
     * Builds the wheel dialog and shows it; initView runs from the layout callback to bind the
     * custom views.
     */
    private fun doPicker() {
        // Months here are zero-based as in Calendar, because the builder defaults subtract one: a
        // "05" month becomes 4.
        if (checkLeft) {
            endDate.set(endYearLeft, endMonthLeft, endDayLeft)
        } else {
            endDate.set(endYearRight, endMonthRight, endDayRight)
        }
        // The builder's own select callback does nothing; values are collected by the change
        // listener through checkDate.
        val builder = MyTimePickerBuilder(activity) { date, v ->
        }
        // Kept so the radio handlers can replace the range on the same builder later.
        bulder = builder
        builder
            .setTimeSelectChangeListener { date ->
                checkDate(date)
                LogUtils.i("msg", date.toString(), true)
            }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.item_time_picker) { v ->
                if (null != v) {
                    // Binds the layout's views and clicks once the dialog inflates it.
                    initView(v)
                }
            }
            .setContentTextSize(17)
            .isDialog(true)
            .setItemVisibleCount(5)
            .setType(
                booleanArrayOf(true, true, true, false, false, false)
            )
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.5f)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(false)
            .setBgColor(Color.parseColor("#00000000"))
            .setOutSideColor(Color.parseColor("#00000000"))
            .setDividerColor(Color.parseColor("#00000000"))
            .setTextColorCenter(Color.BLACK)
            .setDividerType(WheelView.DividerType.WRAP)
        pvCustomTime = builder.build()
        // The dialog is shown only when a FragmentManager was supplied.
        fragmentManager?.let {
            pvCustomTime?.show(it,"dateTag")
        }
    }

    private var bulder: MyTimePickerBuilder? = null


    /**
     * Before show() the views and dialog are still null, so only the strings change and initView
     * later displays startTime/endTime.
     */
    fun setDefaultTime(_startTime: String, _endTime: String) {
        startDefTime = _startTime
        endDefTime = _endTime
        setCheckTime(true)
    }

    /**
     * Only the start side (isLeft true) does anything; any exception from parsing is logged and
     * the fields stay as they were.
     */
    private fun setCheckTime(isLeft: Boolean) {
        this.isLeft = isLeft
        if (isLeft) {
            try {
                // An empty start default, or one that does not parse in format, leaves everything
                // unchanged.
                if (TextUtils.isEmpty(startDefTime)) return
                val startCalendar = DateUtils.str2Calendar(startDefTime, format) ?: return
                startTime = DateUtils.date2Str(startCalendar, format)
                // The end is applied only alongside a valid start, and only when one was given.
                if (!TextUtils.isEmpty(endDefTime)) {
                    val endCalendar = DateUtils.str2Calendar(endDefTime, format)
                    endTime = DateUtils.date2Str(endCalendar, format)
                    tvEndTime?.text = endTime
                }
                tvStartTime?.text = startTime
                pvCustomTime?.setDate(startCalendar)
            } catch (e: Exception) {
                LogUtils.e(e.localizedMessage)
            }
        }
    }

    /**
     * Runs on every wheel change and writes both the displayed text and the value confirm will
     * report for the focused side.
     */
    private fun checkDate(date: Date) {
        if (isLeft) {
            startTime = DateUtils.date2Str(date, format)
            tvStartTime?.text = startTime
            startDefTime = startTime
        } else {
            endTime = DateUtils.date2Str(date, format)
            tvEndTime?.text = endTime
            endDefTime = endTime
        }
        val msg = DateUtils.date2Str(date)

        msg.loge("DateUtils")
    }

    /**
     * Clears both reported values, refocuses the start field visually, and makes both radio
     * options tappable again; isLeft is left as it was.
     */
    private fun resetTime() {
        startDefTime = ""
        endDefTime = ""
        setChangeCheckedBackground(tvEndTime, tvStartTime)
        startTime = DateUtils.getCurDateStr(format)
        tvStartTime?.text = startTime
        endTime = endText
        tvEndTime?.text = endTime
        pvCustomTime?.setDate(selectedDate)
        leftClickable = true
        rightClickable = true
    }

    /**
     * The first view gets the plain grey fill and dark text, and the second gets the blue outline,
     * so the second is the highlighted field.
     */
    private fun setChangeCheckedBackground(tvStartTime: TextView?, tvEndTime: TextView?) {
        tvStartTime?.setBackgroundResource(R.drawable.bg_solid_f5f6f8_radius4dp)
        tvStartTime?.setTextColor(Cxt.getColor(R.color.c_1a1a1a))
        tvEndTime?.setBackgroundResource(R.drawable.bg_stroke_0867e8_radius4dp)
        tvEndTime?.setTextColor(Cxt.getColor(R.color.c_0867e8))
    }

    fun initView(v: View) {
        // Lower bound of the wheel range, set on the same Calendar object passed to setRangDate.
        startDate.set(1970, 1, 1)
        if (checkLeft) {
            endDate.set(endYearLeft, endMonthLeft, endDayLeft)
        } else {
            endDate.set(endYearRight, endMonthRight, endDayRight)
        }
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        val ivCk1 = v.findViewById<ImageView>(R.id.ivCk1)
        val ivCk2 = v.findViewById<ImageView>(R.id.ivCk2)
        val tvCk1 = v.findViewById<TextView>(R.id.tvCk1)
        val tvCk2 = v.findViewById<TextView>(R.id.tvCk2)
        tvStartTime = v.findViewById(R.id.tvStartTime)
        tvEndTime = v.findViewById(R.id.tvEndTime)
        // Closing with this button dismisses without calling the listener.
        v.findViewById<View>(R.id.iv_close).clickNoRepeat {
            pvCustomTime?.dismiss()
        }
        val tvClear = v.findViewById<TextView>(R.id.tvClear)
        val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
        var ll1 = v.findViewById<LinearLayout>(R.id.ll1)
        // An empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.text = title
        }
        // Hiding the top row hides both options regardless of the left and right flags.
        if (isVisibleTopTitle) {
            if (visibleLeftTitle) {
                ivCk1.visible()
                tvCk1.visible()
            } else {
                ivCk1.gone()
                tvCk1.gone()
            }
            if (visibleRightTitle) {
                ivCk2.visible()
                tvCk2.visible()
            } else {
                ivCk2.gone()
                tvCk2.gone()
            }
            ll1.visible()
        } else {
            ll1.gone()
        }
        tvCk1?.text = startText
        tvCk2?.text = check2Title
        // All these views share the one click handler below, which branches on the view clicked.
        val list =
            arrayOf(v.findViewById<View>(R.id.bg), ivCk1, ivCk2, tvCk1, tvCk2, tvStartTime, tvEndTime, tvClear, tvConfirm)
        list.setOnclick { v ->
            when (v) {
                // Switches the upper bound to the left limits, pushes the new range into the
                // builder and dialog, and resets both fields to today and the placeholder.
                ivCk1, tvCk1 -> {  //点击创建时间
                    if (leftClickable) {
                        endDate.set(endYearLeft, endMonthLeft, endDayLeft)
                        // The range is set on the kept builder first, then the dialog is told to
                        // reapply it.
                        bulder?.setRangDate(startDate, endDate)
                        pvCustomTime?.setRangDate()
                        ivCk1.setImageResource(R.mipmap.icon_radio_checked)
                        ivCk2.setImageResource(R.mipmap.icon_radio_unchecked)
                        setChangeCheckedBackground(tvEndTime, tvStartTime)
                        startDefTime = ""
                        endDefTime = ""
                        startTime = DateUtils.getCurDateStr(format)
                        endTime = endText
                        tvStartTime?.text = startTime
                        tvEndTime?.text = endText
                        pvCustomTime?.setDate(selectedDate)
                        leftClickable = false
                        rightClickable = true
                        isLeft = true
                        isCkLeft = true
                    }
                }

                // Same as the left option but with the right limits; the start field keeps focus
                // after switching.
                ivCk2, tvCk2 -> {
                    if (rightClickable) {
                        endDate.set(endYearRight, endMonthRight, endDayRight)
                        bulder?.setRangDate(startDate, endDate)
                        pvCustomTime?.setRangDate()
                        ivCk1.setImageResource(R.mipmap.icon_radio_unchecked)
                        ivCk2.setImageResource(R.mipmap.icon_radio_checked)
                        setChangeCheckedBackground(tvEndTime, tvStartTime)
                        startDefTime = ""
                        endDefTime = ""
                        startTime = DateUtils.getCurDateStr(format)
                        endTime = endText
                        tvStartTime?.text = startTime
                        tvEndTime?.text = endText
                        pvCustomTime?.setDate(selectedDate)
                        leftClickable = true
                        rightClickable = false
                        isLeft = true
                        isCkLeft = false
                    } //点击截至时间
                }

                // Refocuses the start and moves the wheels to its current text.
                tvStartTime -> {
                    setChangeCheckedBackground(tvEndTime, tvStartTime)
                    isLeft = true
                    pvCustomTime?.setDate(DateUtils.str2Calendar(startTime, format))
                }

                // Focuses the end; wheels go to today first, then to the end value.
                tvEndTime -> {
                    setChangeCheckedBackground(tvStartTime, tvEndTime)

                    isLeft = false
                    pvCustomTime?.setDate(
                        DateUtils.str2Calendar(
                            DateUtils.getCurDateStr(format),
                            format
                        )
                    )
                    // endTime still equals the placeholder here, so the field shows today and
                    // endDefTime becomes today; endTime itself changes only when the wheels move.
                    if (endTime == endText) {
                        tvEndTime?.text = DateUtils.getCurDateStr(format)
                        endDefTime = DateUtils.getCurDateStr(format)
                        pvCustomTime?.setDate(
                            DateUtils.str2Calendar(endDefTime, format)
                        );
                    } else {
                        pvCustomTime?.setDate(
                            DateUtils.str2Calendar(
                                endDefTime,
                                format
                            )
                        )
                    }
                }

                // Both branches call resetTime and keep the side that had focus, so later wheel
                // changes still go to that field.
                tvClear -> {  //清空
                    if (isLeft) {
                        resetTime()
                        isLeft = true
                    } else {
                        resetTime()
                        isLeft = false
                    }
                }

                tvConfirm -> { //确认返回数值
                    try {
                        var start: Date? = null
                        // With no start picked, today becomes the start and is also stored as
                        // startDefTime.
                        if (!TextUtils.isEmpty(startDefTime)) {
                            start = DateUtils.str2Date(startDefTime, format)
                        } else {
                            startDefTime = DateUtils.date2Str(Date(), format)
                            start = DateUtils.str2Date(startDefTime, format)
                        }
                        var end: Date? = null
                        // With no end picked, end stays null and the listener gets an empty end
                        // string.
                        if (!TextUtils.isEmpty(endDefTime)) {
                            end = DateUtils.str2Date(endDefTime, format)
                        }
                        // A start one day after the end fails here; equal dates pass.
                        if (start != null && end != null && start > end) {
                            Cxt.getStr(R.string.start_time_no_less_end_time)
                                .showToast()
                            // Returning here keeps the dialog open so the user can correct the
                            // range.
                            return@setOnclick
                        }
                        // Parse exceptions are swallowed and the dialog still closes, with no
                        // callback if it failed before this call.
                        listener?.invoke(startDefTime, endDefTime, isCkLeft)
                    } catch (e: Exception) {
                    }
                    // After confirm the builder is cleared and the dialog reference dropped, so
                    // this instance needs show() again to reopen.
                    pvCustomTime?.dismiss()
                    bulder?.clear()
                    pvCustomTime = null
                }
            }
        }
        // Shows the values from init, setDefaultTime or show() once the views exist.
        tvStartTime?.text = startTime
        tvEndTime?.text = endTime
        // Sets the initial option; the checked one is made untappable and the start field gets
        // focus.
        if (checkLeft) {
            ivCk1.setImageResource(R.mipmap.icon_radio_checked)
            ivCk2.setImageResource(R.mipmap.icon_radio_unchecked)
            setChangeCheckedBackground(tvEndTime, tvStartTime)
            leftClickable = false
            rightClickable = true
            isLeft = true
            isCkLeft = true
        } else {
            ivCk1.setImageResource(R.mipmap.icon_radio_unchecked)
            ivCk2.setImageResource(R.mipmap.icon_radio_checked)
            setChangeCheckedBackground(tvEndTime, tvStartTime)
            leftClickable = true
            rightClickable = false
            isLeft = true
            isCkLeft = false
        }
    }

    /**
     * Settings for a TimePicker; the left/right end limits default to today with a zero-based
     * month, and year/yearEnd default to those years.
     */
    data class Builder(
        var activity: Context,
        var check1Title: String = Cxt.getStr(R.string.create_time),
        var check2Title: String = Cxt.getStr(R.string.deadline),
        val fragmentManager: FragmentManager? = null,
        var checkLeft: Boolean = true,

        val endYearLeft: Int = DateUtils.getCurDateStr("yyyy").toInt(),  //截至时间
        val endMonthLeft: Int = DateUtils.getCurDateStr("MM").toInt() - 1,
        val endDayLeft: Int = DateUtils.getCurDateStr("dd").toInt(),

        val endYearRight: Int = DateUtils.getCurDateStr("yyyy").toInt(),  //截至时间
        val endMonthRight: Int = DateUtils.getCurDateStr("MM").toInt() - 1,
        val endDayRight: Int = DateUtils.getCurDateStr("dd").toInt(),

        var listener: ((String, String, Boolean) -> Unit)? = null,
        val isHourTime: Boolean = false, // the callback's times carry the hour: the first day from 00:00, the last to 23:59
        val year: Int = endYearLeft, // the last year the wheels offer
        val yearEnd: Int = endYearRight, // the same for the deadline
        var timeCallBack: ((String, String, Boolean) -> Unit)? = null,
    ) {
        /**
         * When set, the wheels open on this date instead of today.
         */
        var selectedDate: Calendar? = null

        /**
         * setEndDate writes these three; the wheel bounds come from year/endMonthLeft/endDayLeft
         * and yearEnd/endMonthRight/endDayRight instead.
         */
        var endYear: Int = DateUtils.getCurDateStr("yyyy").toInt()  //截至时间
        var endMonth: Int = DateUtils.getCurDateStr("MM").toInt() - 1
        var endDay: Int = DateUtils.getCurDateStr("dd").toInt()

        var isVisibleTopTitle = true
        var visibleLeftTitle = true
        var visibleRightTitle = true
        /**
         * Must match the pattern of any default strings given later.
         */
        var format = "yyyy.MM.dd"
        var endTitle = ""
        /**
         * Placeholder for an unpicked end; also the value endTime returns to on every reset.
         */
        var endText = "结束时间"
        var title = Cxt.getStr(R.string.time)


        fun setFormat_2(format: String): Builder {
            this.format = format
            return this
        }

        /**
         * Setters return this so calls chain before build().
         */
        fun setVisibleTopTitle(
            isVisibleAllTitle: Boolean = true,
            visibleLeftTitle: Boolean = true,
            visibleRightTitle: Boolean = true
        ): Builder {
            this.isVisibleTopTitle = isVisibleAllTitle
            this.visibleLeftTitle = visibleLeftTitle
            this.visibleRightTitle = visibleRightTitle
            return this
        }

        fun setTitle_2(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * The month is expected zero-based, like the other limits.
         */
        fun setEndDate(
            endYear: Int,
            endMonth: Int,
            endDay: Int
        ): Builder {
            this.endYear = endYear
            this.endMonth = endMonth
            this.endDay = endDay
            return this
        }

        /**
         * The two-flag form always shows the top row and controls only the two options.
         */
        fun setVisibleTopTitle(visibleStart: Boolean, visibleEnd: Boolean) = setVisibleTopTitle(true, visibleStart, visibleEnd)

        fun setTitle(title: String) = setTitle_2(title)

        /**
         * Each call creates a new picker from the current settings; nothing is shown until show()
         * is called.
         */
        fun build() = TimePicker(this)
    }

}
