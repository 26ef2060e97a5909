package com.galvevo.erp.common.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A View whose shape and colours come from its layout attributes (BackgroundLibrary style). */
class BLView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
