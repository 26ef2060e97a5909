package com.galvevo.erp.v2.viewmodel.request

import com.google.gson.annotations.SerializedName

/** An ad portfolio of a profile (campaign filter). */
data class AdvPortfolio(
    @SerializedName("portfolio_id") val portfolioId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("profile_id") val profileId: String = "",
)
