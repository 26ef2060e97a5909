package com.galvevo.erp.v2.viewmodel.request

import com.google.gson.annotations.SerializedName

/** An ad profile (one shop's advertising account in one marketplace). */
data class ProfilesInfo(
    @SerializedName("profile_id") val profileId: String = "",
    @SerializedName("profile_alias") val profileAlias: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("sid") val sid: String = "",
) {
    /** Picked in the country/store picker. */
    var isSelect: Boolean = false
    val alias: String get() = profileAlias
    /** The marketplace: the profile's country. */
    val mid: String? get() = country
}
