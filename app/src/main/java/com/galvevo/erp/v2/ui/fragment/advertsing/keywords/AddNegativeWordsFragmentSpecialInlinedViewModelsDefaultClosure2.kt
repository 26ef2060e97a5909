/*
 * Resolves the ViewModelStore lazily: each call invokes ownerProducer again and returns that
 * owner's viewModelStore.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddNegativeWordsFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
