/*
 * Shows a date-range dialog with year, month and day wheels. Two radio options pick which end-date
 * limit applies, and the start and end fields pick which end of the range the wheel edits. A
 * Builder gathers settings, build() copies them into V2TimePicker, and show() builds and shows the
 * MyTimePickerView, whose layout callback runs initView to bind views and clicks. Selection
 * changes flow through checkDate into startTime/startDefTime or endTime/endDefTime, depending on
 * isLeft. Confirm checks the order and span of those two strings, passes them with the chosen
 * option to the listener, and tears the dialog down.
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
import com.galvevo.erp.common.utils.YearUtils
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Date

class V2TimePicker(builder: Builder) {
    private val activity: Context

    /**
     * 左边标题
     */
    private val startText: String

    /**
     * 右边标题
     */
    private var endText: String

    /**
     * 格式化
     */
    private var format: String

    /**
     * 回调
     */
    private var listener: ((String, String, Boolean) -> Unit)?
    private var tvStartTime: TextView? = null
    private var tvEndTime: TextView? = null
    /**
     * Which field the wheel currently writes to: true for the start field, false for the end
     * field. checkDate and setCheckTime read it.
     */
    private var isLeft = true
    /**
     * Guards the radio options so that tapping the option already selected does not reset the
     * entered times. It is false for the selected side and true for the other.
     */
    private var leftClickable = true
    private var rightClickable = true
    /**
     * Kept so the radio handlers can push a new range into the builder, and so confirm can clear
     * it after dismissal.
     */
    private var bulder: MyTimePickerBuilder? = null
    private var pvCustomTime: MyTimePickerView? = null

    /*******可以修改的属性 */
    private var isCkLeft = true
    /**
     * Initial radio option from the Builder. It decides both which end limit bounds the wheel
     * range and which option initView marks as checked.
     */
    private var checkLeft = true
    /**
     * Date the wheel jumps to on reset and on radio changes. It is replaced by
     * builder.selectedDate when one is given.
     */
    private var selectedDate = Calendar.getInstance()//系统当前时间
    /**
     * Lower and upper bounds of the wheel range. initView sets the lower bound to 1970 and the
     * upper bound from the left or right limits.
     */
    private var startDate = Calendar.getInstance()
    private var endDate = Calendar.getInstance()

    /*********end***********/
    private var isVisibleTopTitle = true
    private var visibleLeftTitle = true
    private var visibleRightTitle = true

    //默认的时间
    private var startTime: String

    //默认最大时间间隔
    private var numYear = 1f

    //默认最大时间间隔
    private var days: Int? = null

    //设置上次的默认时间如果有
    private var startDefTime = ""
    private var endDefTime = ""
    private val endYear: Int
    private val endMonth: Int
    private val endDay: Int

    /**
     * Calendar-style limits (months counted from 0), used as the range end while the left option
     * is selected; the right trio below serves the right option.
     */
    private val endYearLeft: Int
    private val endMonthLeft: Int
    private val endDayLeft: Int

    private var endYearRight: Int
    private var endMonthRight: Int
    private var endDayRight: Int

    /**
     * Text of the end field. It starts as the endText placeholder, and the end-field click handler
     * compares it against that placeholder.
     */
    private var endTime: String

    private var title: String = Cxt.getStr(R.string.time)
    private val check2Title: String

    /**
     * Without a FragmentManager the dialog is built but never shown.
     */
    private var fragmentManager: FragmentManager?

    init {
        activity = builder.activity
        this.startText = builder.check1Title
        this.endText = builder.endText
        this.format = builder.format
        this.listener = builder.listener
        this.isVisibleTopTitle = builder.isVisibleTopTitle
        this.visibleLeftTitle = builder.visibleLeftTitle
        this.visibleRightTitle = builder.visibleRightTitle
        this.endYear = builder.endYear
        this.endMonth = builder.endMonth
        this.endDay = builder.endDay
        this.endYearLeft = builder.endYearLeft
        this.endMonthLeft = builder.endMonthLeft
        this.endDayLeft = builder.endDayLeft
        this.endYearRight = builder.endYearRight
        this.endMonthRight = builder.endMonthRight
        this.endDayRight = builder.endDayRight
        this.endTime = endText
        this.title = builder.title
        this.check2Title = builder.check2Title
        this.fragmentManager = builder.fragmentManager
        this.checkLeft = builder.checkLeft
        // Keeps the current time as the default when the builder has no selected date.
        builder.selectedDate?.let { selectedDate = it }
        // The start field initially shows today, formatted with format.
        startTime = DateUtils.getCurDateStr(format)
        numYear = builder.numYear
        days = builder.days
    }

    /**
     * doPicker runs first so the dialog exists before setCheckTime writes defaults into it.
     * Defaults apply only when both strings are non-empty; dashes become dots so dash-separated
     * input fits the default dot-separated format.
     */
    fun show(startDefTime: String = "", endDefTime: String = "") {
        doPicker()
        if (!TextUtils.isEmpty(startDefTime) && !TextUtils.isEmpty(endDefTime)) {
            var startFiltrate = startDefTime
            var endFiltrate = endDefTime
            if (startFiltrate.contains("-")) { // 过滤传进来的数据格式化一下
                startFiltrate = startFiltrate.replace("-", ".")
            }
            if (endFiltrate.contains("-")) {
                endFiltrate = endFiltrate.replace("-", ".")
            }
            this.startDefTime = startFiltrate
            this.endDefTime = endFiltrate
            setCheckTime(true)
        }
    }

    /**
     * Sets the upper range bound before building, so the range passed to setRangDate matches the
     * chosen option.
     */
    private fun doPicker() {
        if (checkLeft) {
            endDate[endYearLeft, endMonthLeft] = endDayLeft
        } else {
            endDate[endYearRight, endMonthRight] = endDayRight
        }
        //时间选择器 ，自定义布局
        val builder = MyTimePickerBuilder(
            activity
        ) { date, v -> }
        bulder = builder
        // Each selection change reported by the picker goes through checkDate, so the text fields
        // and stored strings follow the wheel.
        pvCustomTime = builder.setTimeSelectChangeListener { date ->
            checkDate(date)
            LogUtils.i("msg", date.toString(), true)
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.item_time_picker) { v ->
                if (v != null) {
                    initView(v)
                }
            }
            .setContentTextSize(17)
            .isDialog(true)
            .setItemVisibleCount(5)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.5f)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(false)
            .setBgColor(Color.parseColor("#00000000"))
            .setOutSideColor(Color.parseColor("#00000000"))
            .setDividerColor(Color.parseColor("#00000000"))
            .setTextColorCenter(Color.BLACK)
            .setDividerType(WheelView.DividerType.WRAP)
            .build()
        // show() needs a FragmentManager; with none, the built view is kept but nothing appears.
        if (fragmentManager != null && pvCustomTime != null) {
            pvCustomTime?.show(fragmentManager!!, "dateTag")
        }
    }

    /**
     * Stores defaults and applies them to the fields and wheel. Unlike show(), it does no dash
     * replacement, so the strings must already fit format.
     */
    fun setDefaultTime(_startTime: String, _endTime: String) {
        startDefTime = _startTime
        endDefTime = _endTime
        setCheckTime(true)
    }

    /**
     * Acts only for the start side; false just records isLeft. It returns quietly when
     * startDefTime is empty or does not parse. Otherwise it formats both values back through
     * format, updates the fields and moves the wheel to the start date. Exceptions are logged, not
     * rethrown.
     */
    private fun setCheckTime(isLeft: Boolean) {
        this.isLeft = isLeft
        if (isLeft) {
            try {
                if (TextUtils.isEmpty(startDefTime)) return
                val calendar = DateUtils.str2Calendar(startDefTime, format) ?: return
                startTime = DateUtils.date2Str(calendar, format)
                // The end is optional: an empty endDefTime leaves the end field showing its
                // current text.
                if (!TextUtils.isEmpty(endDefTime)) {
                    endTime = DateUtils.date2Str(
                        DateUtils.str2Calendar(endDefTime, format), format
                    )
                    tvEndTime?.text = endTime
                }
                tvStartTime?.text = startTime
                pvCustomTime?.setDate(calendar)
            } catch (e: Exception) {
                LogUtils.e(e.localizedMessage)
            }
        }
    }

    /**
     * Formats the picked date with format and writes it to the side chosen by isLeft. With
     * "yyyy.MM.dd" the stored string uses dots, the same pattern confirm parses later.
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
        // Logs with DateUtils' own default pattern, not with format.
        DateUtils.date2Str(date).loge("DateUtils")
    }


    /**
     * 重置时间
     */
    private fun resetTime() {
        // Clearing both stored values makes confirm fall back to today for the start and report
        // the end as unset.
        startDefTime = ""
        endDefTime = ""
        // Arguments are passed end first, so the start field gets the highlighted style.
        setChangeCheckedBackground(tvEndTime, tvStartTime)
        startTime = DateUtils.getCurDateStr(format)
        tvStartTime?.text = startTime
        endTime = endText
        tvEndTime?.text = endTime
        // The wheel returns to selectedDate, not to the newly computed startTime.
        pvCustomTime?.setDate(selectedDate)
        // A reset makes both radio options clickable again.
        leftClickable = true
        rightClickable = true
    }

    /**
     * The first argument gets the grey unselected style and the second the blue outlined selected
     * style, whatever the parameter names say. Callers pass the field to highlight second.
     */
    private fun setChangeCheckedBackground(tvStartTime: TextView?, tvEndTime: TextView?) {
        tvStartTime?.setBackgroundResource(R.drawable.bg_solid_f5f6f8_radius4dp)
        tvStartTime?.setTextColor(Cxt.getColor(R.color.c_1a1a1a))
        tvEndTime?.setBackgroundResource(R.drawable.bg_stroke_0867e8_radius4dp)
        tvEndTime?.setTextColor(Cxt.getColor(R.color.c_0867e8))
    }

    /**
     * Runs from the layout callback in doPicker. It recomputes the range bounds, binds the views,
     * wires every click, then applies the initial radio option.
     */
    fun initView(v: View) {
        // Calendar.set(year, month, day), called through Kotlin's indexed-assignment operator.
        startDate[1970, 1] = 1
        if (checkLeft) {
            endDate[endYearLeft, endMonthLeft] = endDayLeft
        } else {
            endDate[endYearRight, endMonthRight] = endDayRight
        }
        v.findViewById<View>(R.id.iv_close).clickNoRepeat {
            pvCustomTime?.dismiss()
        }
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        val ivCk1 = v.findViewById<ImageView>(R.id.ivCk1)
        val ivCk2 = v.findViewById<ImageView>(R.id.ivCk2)
        val tvCk1 = v.findViewById<TextView>(R.id.tvCk1)
        val tvCk2 = v.findViewById<TextView>(R.id.tvCk2)
        tvStartTime = v.findViewById(R.id.tvStartTime)
        tvEndTime = v.findViewById(R.id.tvEndTime)
        val tvClear = v.findViewById<TextView>(R.id.tvClear)
        val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
        val ll1 = v.findViewById<LinearLayout>(R.id.ll1)
        if (!TextUtils.isEmpty(title)) tvTitle.text = title

        // The row holding both radio options is hidden when the top title is off or when both
        // options are hidden.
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

            if (!visibleLeftTitle && !visibleRightTitle) {
                ll1.gone()
            }

        } else {
            ll1.gone()
        }
        tvCk1?.text = startText
        tvCk2?.text = check2Title
        // One listener serves all nine views, and the when below dispatches on the clicked view.
        // bg has no branch, so its clicks do nothing.
        setOnclick(
            v.findViewById(R.id.bg),
            ivCk1,
            ivCk2,
            tvCk1,
            tvCk2,
            tvStartTime,
            tvEndTime,
            tvClear,
            tvConfirm
        ) {
            when (it) {
                ivCk1, tvCk1 -> {
                    if (leftClickable) {
                        // Switches the range end to the left limit. The builder's setRangDate
                        // stores the bounds and the view's setRangDate applies them.
                        endDate[endYearLeft, endMonthLeft] = endDayLeft
                        bulder?.setRangDate(startDate, endDate)
                        pvCustomTime?.setRangDate()
                        ivCk1.setImageResource(R.mipmap.icon_radio_checked)
                        ivCk2.setImageResource(R.mipmap.icon_radio_unchecked)
                        setChangeCheckedBackground(tvEndTime, tvStartTime)
                        // Changing option discards any chosen dates: the start goes back to today,
                        // the end back to the placeholder, and the wheel edits the start side.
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

                ivCk2, tvCk2 -> {
                    if (rightClickable) {
                        // Same as the left branch but with the right limit; isCkLeft false reports
                        // the right option to the listener.
                        endDate[endYearRight, endMonthRight] = endDayRight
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
                    }
                }

                tvStartTime -> {
                    setChangeCheckedBackground(tvEndTime, tvStartTime)
                    isLeft = true
                    // Moves the wheel to the start value, which holds formatted text set by init,
                    // checkDate or a reset.
                    pvCustomTime?.setDate(DateUtils.str2Calendar(startTime, format))
                }

                // First jumps to today. If the end still shows the placeholder, today becomes the
                // end value; otherwise the wheel moves to the stored end value.
                tvEndTime -> {
                    setChangeCheckedBackground(tvStartTime, tvEndTime)
                    isLeft = false
                    pvCustomTime?.setDate(DateUtils.str2Calendar(DateUtils.getCurDateStr(format), format))
                    if (endTime == endText) {
                        tvEndTime?.text = DateUtils.getCurDateStr(format)
                        endDefTime = DateUtils.getCurDateStr(format)
                        pvCustomTime?.setDate(DateUtils.str2Calendar(endDefTime, format))
                    } else {
                        pvCustomTime?.setDate(DateUtils.str2Calendar(endDefTime, format))
                    }
                }

                tvClear -> {
                    // A reset leaves the wheel editing the start side.
                    isLeft = true
                    resetTime()
                }

                tvConfirm -> {
                    try {
                        var startTime: Date? = null
                        var endTime: Date? = null
                        // An empty start falls back to today, so the start side always has a value
                        // by the checks below.
                        if (!TextUtils.isEmpty(startDefTime)) {
                            startTime = DateUtils.str2Date(startDefTime, format)
                        } else {
                            startDefTime = DateUtils.date2Str(Date(), format)
                            startTime = DateUtils.str2Date(startDefTime, format)
                        }
                        // An empty endDefTime leaves endTime null, and the next check rejects it
                        // with a toast.
                        if (!TextUtils.isEmpty(endDefTime)) endTime =
                            DateUtils.str2Date(endDefTime, format)

                        //开始时间必需小于等于结束时间
                        if (endTime == null) {
                            "结束时间未设置".showToast()
                            // return@setOnclick skips the dismiss at the end, so every failed
                            // check keeps the dialog open for correction.
                            return@setOnclick
                        }
                        if (startTime == null) {
                            "开始时间未设置".showToast()
                            return@setOnclick
                        }
                        // 开始如果大于结束，弹出提示重新设置
                        if (startTime.compareTo(endTime) > 0) {
                            // Equal dates pass; only a start after the end is rejected.
                            Cxt.getStr(R.string.start_time_no_less_end_time).showToast()
                            return@setOnclick
                        }
                        // The day limit is checked only when days was given;
                        // YearUtils.dateCompareByDays decides whether the span exceeds it.
                        if (days != null) {
                            if (YearUtils.dateCompareByDays(
                                    startTime, endTime, days ?: 0
                                )
                            ) {
                                ("时间间隔不能超过" + days + "天").showToast()
                                return@setOnclick
                            }
                        }
                        // Both span checks use YearUtils.dateCompare with numYear as the limit.
                        // numYear decides only which message shows: one year for values of 1 or
                        // more, half a year below 1.
                        if (numYear >= 1f && YearUtils.dateCompare(startTime, endTime, numYear)) {
                            "时间间隔不能超过1年".showToast()
                            return@setOnclick
                        }
                        if (numYear < 1f && YearUtils.dateCompare(startTime, endTime, numYear)) {
                            "时间间隔不能超过半年".showToast()
                            return@setOnclick
                        }
                        // The listener gets the stored strings rather than the parsed dates, plus
                        // true when the left option is selected.
                        listener?.invoke(startDefTime, endDefTime, isCkLeft)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Reached after success and after an exception, so a parsing error closes the
                    // dialog without calling the listener.
                    pvCustomTime?.dismiss()
                    bulder?.clear()
                    // Once the view is dropped, setCheckTime and resetTime no longer reach a wheel
                    // until show() builds a new one.
                    pvCustomTime = null
                }
            }
        }

        //时间
        tvStartTime?.text = startTime
        tvEndTime?.text = endTime
        // Mirrors the radio handlers without clearing times: the configured option is checked and
        // locked, the other stays clickable, and the start field is highlighted.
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

    // 构造Builder类
    data class Builder(
        var activity: Context,
        var check1Title: String = Cxt.getStr(R.string.create_time),
        var check2Title: String = Cxt.getStr(R.string.deadline),
        val fragmentManager: FragmentManager? = null,
        var checkLeft: Boolean = true,
        // 设置默认左边选中，默认终止值时间都为当前时间
        val endYearLeft: Int = DateUtils.getCurDateStr("yyyy").toInt(),
        val endMonthLeft: Int = DateUtils.getCurDateStr("MM").toInt() - 1,
        val endDayLeft: Int = DateUtils.getCurDateStr("dd").toInt(),
        // 设置默认右边选中，默认终止值时间都为当前时间
        val endYearRight: Int = DateUtils.getCurDateStr("yyyy").toInt(),
        val endMonthRight: Int = DateUtils.getCurDateStr("MM").toInt() - 1,
        val endDayRight: Int = DateUtils.getCurDateStr("dd").toInt(),
        var numYear: Float = 1f,
        var days: Int? = null,
        var listener: ((String, String, Boolean) -> Unit)? = null,
        var title: String = Cxt.getStr(R.string.time)
    ) {
        /**
         * Copied into the picker's endYear/endMonth/endDay fields, but the wheel range is bounded
         * by the left or right limits instead.
         */
        var endYear: Int = DateUtils.getCurDateStr("yyyy").toInt()
        /**
         * Minus one because Calendar counts months from 0.
         */
        var endMonth: Int = DateUtils.getCurDateStr("MM").toInt() - 1
        var endDay: Int = DateUtils
            .getCurDateStr("dd").toInt()
        var isVisibleTopTitle = true
        var visibleLeftTitle = true
        var visibleRightTitle = true
        /**
         * Default pattern; show() converts dashes in its defaults to dots to fit it.
         */
        var format = "yyyy.MM.dd"
        var selectedDate: Calendar? = null
        var endTitle: String = ""
        /**
         * Placeholder meaning "end time". Confirm treats the end as unset while endDefTime is
         * empty.
         */
        var endText = "结束时间"

        // 通过调用setter方法设置参数值
        fun setFormat_2(format: String) = apply { this.format = format }

        /**
         * isVisibleAllTitle false hides the whole radio row, whatever the other two flags say.
         */
        fun setVisibleTopTitle(
            isVisibleAllTitle: Boolean = true, visibleLeftTitle: Boolean = true, visibleRightTitle: Boolean = true
        ) = apply {
            this.isVisibleTopTitle = isVisibleAllTitle
            this.visibleLeftTitle = visibleLeftTitle
            this.visibleRightTitle = visibleRightTitle
        }

        fun setTitle_2(title: String) = apply { this.title = title }

        /**
         * @param endYear      结束的年
         * @param endMonth     结束的月
         * @param endDay       结束的日
         */
        fun setEndDate(endYear: Int, endMonth: Int, endDay: Int) {
            this.endYear = endYear
            this.endMonth = endMonth
            this.endDay = endDay
        }


        // 使用一个build()方法构造V2TimePicker对象
        fun build() = V2TimePicker(this)
    }
}
