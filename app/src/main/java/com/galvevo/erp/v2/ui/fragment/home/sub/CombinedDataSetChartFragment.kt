// Written from its callers (the ad panel's chart cards, closures 1x5x1x5x2/3): a combined chart full screen.
package com.galvevo.erp.v2.ui.fragment.home.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.galvevo.erp.v2.ui.fragment.advertsing.widget.CombinedChart
import com.galvevo.erp.v2.viewmodel.request.CombinedDataSet

/** Shows [combinedData] full screen over [fragment]'s page. */
fun showFullScreenCombinedChart(fragment: Fragment, combinedData: CombinedDataSet) {
    CombinedDataSetChartFragment().also { it.data = combinedData }.show(fragment.childFragmentManager, "combinedChart")
}

/** The full-screen chart (AdvWidget's CombinedChart); its zoom button closes it. */
class CombinedDataSetChartFragment : DialogFragment() {
    var data: CombinedDataSet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { CombinedChart(Modifier.fillMaxSize(), data) { dismiss() } } }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
