package com.galvevo.erp.common.shape.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout whose shape and colours come from its layout attributes (BackgroundLibrary style). */
class BLFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
