package com.galvevo.erp.common.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView whose shape and colours come from its layout attributes (BackgroundLibrary style). */
class BLTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
