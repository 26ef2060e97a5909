package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

// Written from its callers: a row of the old home's sales leaderboard (HomeViewModel.setSalesLeader).
data class HomeSalesLeaderboardBean(
    @SerializedName("currency_code")
    var currencyCode: String = "",
    // whether the row is an ASIN (summary type "ASIN")
    var asin: Boolean = false
)
