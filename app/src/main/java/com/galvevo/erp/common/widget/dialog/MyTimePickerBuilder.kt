package com.galvevo.erp.common.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Date

/**
 * The options of the app's wheel date picker [MyTimePickerView], chained as TimePicker and V2TimePicker set them:
 * its layout (with the year … second wheels) and the callback that wires it, the range, the date shown, the wheels
 * shown, their labels and text; turning a wheel tells [setTimeSelectChangeListener]'s listener the date shown.
 */
class MyTimePickerBuilder(val context: Context, @Suppress("UNUSED_PARAMETER") selectListener: (Date, View?) -> Unit) {
    internal var changeListener: ((Date) -> Unit)? = null
    internal var date: Calendar? = null
    internal var startDate: Calendar? = null
    internal var endDate: Calendar? = null
    internal var layoutRes = 0
    internal var customListener: ((View?) -> Unit)? = null
    internal var textSize = 18
    internal var visibleCount = 5
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var labels = arrayOf("", "", "", "", "", "")
    internal var lineSpacing = 1.6f
    internal var textColorCenter = Color.BLACK

    fun setTimeSelectChangeListener(listener: (Date) -> Unit) = apply { changeListener = listener }
    fun setDate(date: Calendar?) = apply { this.date = date }
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply { this.startDate = startDate; this.endDate = endDate }
    fun setLayoutRes(res: Int, listener: (View?) -> Unit) = apply { layoutRes = res; customListener = listener }
    fun setContentTextSize(sp: Int) = apply { textSize = sp }
    fun setItemVisibleCount(count: Int) = apply { visibleCount = count }
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setLabel(vararg labels: String) = apply { this.labels = arrayOf(*labels) }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacing = multiplier }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }

    /** The picker is always a dialog here; these only style it. */
    @Suppress("UNUSED_PARAMETER") fun isDialog(dialog: Boolean) = this
    @Suppress("UNUSED_PARAMETER") fun setTextXOffset(vararg offsets: Int) = this
    @Suppress("UNUSED_PARAMETER") fun isCenterLabel(center: Boolean) = this
    @Suppress("UNUSED_PARAMETER") fun setBgColor(color: Int) = this
    @Suppress("UNUSED_PARAMETER") fun setOutSideColor(color: Int) = this
    @Suppress("UNUSED_PARAMETER") fun setDividerColor(color: Int) = this
    @Suppress("UNUSED_PARAMETER") fun setDividerType(type: WheelView.DividerType) = this

    fun build() = MyTimePickerView(this)

    /** Lets go of the listeners once the picker is done. */
    fun clear() {
        changeListener = null
        customListener = null
    }
}
