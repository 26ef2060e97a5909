package com.galvevo.erp.v2.ui.fragment.home.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.galvevo.erp.v2.ui.widget.chart.line.MaxMinLineChart
import com.galvevo.erp.v2.viewmodel.request.LineDataBean

/** Shows a card's line chart full screen over [fragment]'s page. */
fun showLineChartFragment(fragment: Fragment, bean: LineDataBean) {
    LineChartFragment().also { it.bean = bean }.show(fragment.childFragmentManager, "lineChart")
}

/** The full-screen line chart. */
class LineChartFragment : DialogFragment() {
    var bean: LineDataBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MaxMinLineChart(requireContext()).apply {
            bean?.let { isDrawMaxMinValue = it.isDrawMaxMinValue; model = it.model }
            lineData = bean
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
