package com.galvevo.erp.common.ext

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** Titles the tabs of [viewPager]'s pages, each with its count when it has one ("待审批(2)"). */
fun TabLayout.setNumberStyle(viewPager: ViewPager, titles: List<String>, nums: List<Int>) {
    titles.forEachIndexed { i, title ->
        val tab = getTabAt(i) ?: newTab().also { addTab(it) }
        val n = nums.getOrElse(i) { 0 }
        tab.text = if (n > 0) "$title($n)" else title
    }
}
