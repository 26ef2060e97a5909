/*
 * Acts as a zero-argument producer that returns the same stored Fragment on every invoke.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.fragment.app.Fragment

class PerformanceTrendsFragmentSpecialInlinedViewModelsDefaultClosure7(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment  = thisViewModels

}
