package com.galvevo.erp.v2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galvevo.erp.databinding.NavBottomLayoutBinding

/** The main screen's bottom tabs; [onTabSelected] gets the index of the tab the user taps. */
class NavBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = NavBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var onTabSelected: (Int) -> Unit = {}
    private val tabs = listOf(binding.ll1, binding.ll2, binding.ll3, binding.ll4)

    init {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { onTabSelected(index) } }
    }

    fun select(index: Int) = tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
}
