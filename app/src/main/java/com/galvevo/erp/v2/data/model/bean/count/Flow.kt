/*
 * Holds page-view and session counts with mobile and total variants, as strings Gson reads from
 * JSON.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

/**
 * The percent fields lack SerializedName, so Gson reads JSON keys matching their names; absent
 * keys keep empty strings.
 */
data class Flow(

    @SerializedName("page_views") var pageViews: String = "",
    @SerializedName("page_views_mobile") var pageViewsMobile: String = "",
    @SerializedName("page_views_total") var pageViewsTotal: String = "",
    @SerializedName("sessions") var sessions: String = "",
    @SerializedName("sessions_mobile") var sessionsMobile: String = "",
    @SerializedName("sessions_total") var sessionsTotal: String = "",
    var page_views_percent: String = "",
    var page_views_mobile_percent: String = "",
    var sessions_percent: String = "",
    var sessions_mobile_percent: String = "",
)
