/*
 * Calls the owner producer on every invoke and returns that owner's ViewModelStore, so the owner
 * is resolved only when needed.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AdvPanelFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
