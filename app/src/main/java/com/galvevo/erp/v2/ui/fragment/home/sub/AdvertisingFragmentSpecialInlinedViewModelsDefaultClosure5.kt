/*
 * Wraps one Fragment so callers needing a no-argument function receive that same instance every
 * time.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.fragment.app.Fragment

class AdvertisingFragmentSpecialInlinedViewModelsDefaultClosure5(private val thisViewModels: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
         return thisViewModels 
    }
}
