/*
 * Holds a Gson-mapped response of four integer counters and codes, each defaulting to zero when
 * its JSON key is absent.
 */
package com.galvevo.erp.v2.data.model.bean.platform

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so parsed values can be changed after parsing.
 */
data class EnvPlatformBeanResp(
    @SerializedName("Platforms")
    var platforms: Int = 0,
    @SerializedName("Amazon")
    var amazon: Int = 0,
    @SerializedName("updateCode")
    var updateCode: Int = 0,
    @SerializedName("reqTimeSequence")
    var reqTimeSequence: Int = 0,
)
