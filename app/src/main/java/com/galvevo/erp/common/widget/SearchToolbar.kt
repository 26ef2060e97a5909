package com.galvevo.erp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galvevo.erp.R

/** A title bar with a back button, the screen's title (android:text) and a search button. */
class SearchToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val back = ImageView(context).apply { setImageResource(R.mipmap.icon_back) }
    private val search = ImageView(context).apply { setImageResource(R.mipmap.icon_search_3x) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        val title = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { getString(0).also { recycle() } }
        addView(back, LayoutParams(96, 96))
        addView(TextView(context).apply { text = title; gravity = Gravity.CENTER; textSize = 17f }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(search, LayoutParams(96, 96))
    }

    fun setBackCallback(call: () -> Unit) = back.setOnClickListener { call() }

    fun setSearchCallback(call: () -> Unit) = search.setOnClickListener { call() }
}
