package com.galvevo.erp.v2.viewmodel.state

import com.galvevo.erp.common.utils.MmkvHelper
import com.jalsania.common.base.viewmodel.BaseViewModel

/** A sub-page's own country/shop choice, kept under the page's cache key. */
class ShopPickerViewModel : BaseViewModel() {
    /** The page [toKey] starts from the choice that the page [fromKey] holds. */
    fun copyCache(fromKey: String, toKey: String) {
        val store = MmkvHelper.getInstance()
        store.putString("ShopPicker_$toKey", store.getString("ShopPicker_$fromKey"))
    }
}
