/*
 * Defers ViewModelStore access: invoking it calls the owner producer and returns that owner's
 * store.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AdvertisingFragmentSpecialInlinedViewModelsDefaultClosure4(private val ownerProducer: Function0<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
         // Any exception thrown by the producer propagates straight to the caller.
         return ownerProducer().viewModelStore
    }
}
