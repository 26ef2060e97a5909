package com.galvevo.erp.v2.viewmodel.request

import androidx.lifecycle.MutableLiveData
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

    /** Picks these profiles (none = all). */
    fun pick(list: List<ProfilesInfo>) {
        val all = profilesLiveData.value.orEmpty()
        val picked = list.ifEmpty { all }
        currentStoreTextOb.value = if (picked.size == all.size) "店铺" else picked.joinToString(",") { it.profileAlias }
        profileIds.value = picked.map { it.profileId }
    }
}
