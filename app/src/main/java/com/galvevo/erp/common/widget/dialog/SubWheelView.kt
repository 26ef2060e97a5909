package com.galvevo.erp.common.widget.dialog

import android.content.Context
import android.util.AttributeSet
import com.contrarywind.view.WheelView

/** The wheels of the app's time picker layout (item_time_picker: year … second). */
class SubWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelView(context, attrs)
