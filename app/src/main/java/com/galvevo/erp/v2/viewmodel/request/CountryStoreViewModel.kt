package com.galvevo.erp.v2.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.network.apiAdvService
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest

/** The ad profiles (shops) the ad screens filter by: all of them, or the ones picked. */
class CountryStoreViewModel : BaseViewModel() {
    val profilesLiveData = MutableLiveData<List<ProfilesInfo>>(emptyList())
    val profileIds = MutableLiveData<List<String>>()
    val currentStoreTextOb = MutableLiveData("店铺")
    var isMultiple = true

    /** Loads the profiles; the first time all are picked. [call] gets the profiles and whether the pick changed. */
    fun loadShop(cacheKey: String, isMultiple: Boolean, call: (List<ProfilesInfo>, Boolean) -> Unit = { _, _ -> }) {
        this.isMultiple = isMultiple
        sendHttpRequest({ apiAdvService.loadProfiles(mapOf("page" to 1, "size" to 200)) }, { resp ->
            profilesLiveData.value = resp.list
            val first = profileIds.value == null
            if (first) pick(resp.list)
            call(resp.list, first)
        }, showLoading = true)
    }

    fun loadCountry() = loadShop("", isMultiple)

    /** Picks these profiles (none = all); [post]: after what the main thread has queued. */
    fun pick(list: List<ProfilesInfo>, post: Boolean = false) {
        val all = profilesLiveData.value.orEmpty()
        val picked = list.ifEmpty { all }
        val text = if (picked.size == all.size) "店铺" else picked.joinToString(",") { it.profileAlias }
        if (post) currentStoreTextOb.postValue(text) else currentStoreTextOb.value = text
        if (post) profileIds.postValue(picked.map { it.profileId }) else profileIds.value = picked.map { it.profileId }
    }

    // Written from the callers of the store picker (PickerShopAdvUI, CountryStoreView):

    /** The profiles by country, for the store picker. */
    fun loadNultCountry(call: (List<AdvCountryStoreItem>) -> Unit) {
        sendHttpRequest({ apiAdvService.loadProfiles(mapOf("page" to 1, "size" to 200)) }, { resp ->
            profilesLiveData.value = resp.list
            call(resp.list.groupBy { it.country }.map { (c, p) -> AdvCountryStoreItem(c, c, profilesInfo = p) })
        })
    }

    /** Marks the profiles picked now (none when all are) in [list] and hands it on. */
    fun cacheShop(cacheKey: String, list: List<AdvCountryStoreItem>, call: (List<AdvCountryStoreItem>) -> Unit) {
        val ids = profileIds.value.orEmpty()
        val all = ids.size == profilesLiveData.value.orEmpty().size
        list.forEach { c -> c.profilesInfo.forEach { it.isSelect = !all && it.profileId in ids } }
        call(list)
    }

    /** Picks the profiles marked in [list], posted: the picker's close (its label, the reload) is queued after. */
    fun setAdcChecked(cacheKey: String, list: List<AdvCountryStoreItem>) =
        pick(list.flatMap { it.profilesInfo }.filter { it.isSelect }.distinctBy { it.profileId }, true)

    companion object {
        /** Whether the store picker of [cacheKey] picks one store. */
        fun getSelectSingleType(cacheKey: String, def: Boolean): Boolean =
            MmkvHelper.getInstance().getString("${cacheKey}_single").ifEmpty { "$def" }.toBoolean()

        fun setSelectSingleType(cacheKey: String, single: Boolean) =
            MmkvHelper.getInstance().putString("${cacheKey}_single", "$single")
    }
}
