/*
 * Gson reads the app_version key here, and an empty AppVersion is used when none is given.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

data class InitConfBean(
    @SerializedName("app_version")
    val appVersion: AppVersion = AppVersion()
)
