/*
 * Returns the fragment it was built with, as a no-argument Fragment producer.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.fragment.app.Fragment

class AdvPanelFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
