/*
 * Returns the Fragment it was built with on every call, acting as a fixed producer.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import androidx.fragment.app.Fragment

class AddNegativeWordsFragmentSpecialInlinedViewModelsDefaultClosure(private val viewModelsFragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
