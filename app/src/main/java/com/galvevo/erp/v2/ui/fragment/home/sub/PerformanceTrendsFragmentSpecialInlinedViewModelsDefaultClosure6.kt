/*
 * Fetches a ViewModelStore on demand: each invoke first calls the owner producer, then returns
 * that owner's current store.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PerformanceTrendsFragmentSpecialInlinedViewModelsDefaultClosure6(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore

}
