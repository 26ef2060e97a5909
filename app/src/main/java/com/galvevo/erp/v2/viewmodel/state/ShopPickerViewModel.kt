package com.galvevo.erp.v2.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.utils.MmkvHelper
import com.jalsania.common.base.viewmodel.BaseViewModel

/**
 * A sub-page's own country/shop choice, kept under the page's cache key as "mids;sids" (comma lists; none = all):
 * [mids], [sids] and the chosen shops' ids ([profileIds]) once loaded.
 */
class ShopPickerViewModel : BaseViewModel() {
    var mids = ""
    var sids = ""
    val profileIds = MutableLiveData<List<String>>()

    /** The page [toKey] starts from the choice that the page [fromKey] holds. */
    fun copyCache(fromKey: String, toKey: String) {
        val store = MmkvHelper.getInstance()
        store.putString("ShopPicker_$toKey", store.getString("ShopPicker_$fromKey"))
    }

    /** Takes over the choice [other] has loaded. */
    fun copyHistory(other: ShopPickerViewModel) {
        mids = other.mids
        sids = other.sids
        other.profileIds.value?.let { profileIds.value = it }
    }

    /** Loads the page [key]'s choice (kept on the device: [refresh] asks for nothing more); [call] gets its mids and sids. */
    fun loadShop(key: String, refresh: Boolean, call: ((List<String>, List<String>) -> Unit)? = null) {
        val (m, s) = MmkvHelper.getInstance().getString("ShopPicker_$key").split(";").let { it.getOrElse(0) { "" } to it.getOrElse(1) { "" } }
        mids = m
        sids = s
        profileIds.value = s.split(",").filter { it.isNotEmpty() }
        call?.invoke(m.split(",").filter { it.isNotEmpty() }, s.split(",").filter { it.isNotEmpty() })
    }
}
