package com.galvevo.erp.common.shape.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A LinearLayout whose shape and colours come from its layout attributes (BackgroundLibrary style). */
class BLLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
