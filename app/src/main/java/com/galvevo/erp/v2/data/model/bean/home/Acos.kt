package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

// Written from its callers: OverviewClass builds it with no arguments; the old home's HomeViewModel reads value/lastValue.
class Acos(
    var value: String? = "",
    @SerializedName("last_value")
    var lastValue: String? = ""
)
