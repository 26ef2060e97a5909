package com.galvevo.erp.v2.viewmodel.request

// Written from its callers (CountryStoreView, PickerShopAdvUI, UpdateCountryStoreList): one country of the store picker.
data class AdvCountryStoreItem(
    val country: String? = null,
    val mid: String? = null,
    var isSelect: Boolean = false,
    var profilesInfo: List<ProfilesInfo> = emptyList(),
    var children: List<ProfilesInfo> = emptyList(),
)
