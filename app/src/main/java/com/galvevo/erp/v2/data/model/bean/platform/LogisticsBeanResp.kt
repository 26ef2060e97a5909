/*
 * Holds a parsed response whose JSON "list" array becomes LogisticsItem entries.
 */
package com.galvevo.erp.v2.data.model.bean.platform

import com.google.gson.annotations.SerializedName

data class LogisticsBeanResp(
    @SerializedName("list")
    val list: List<LogisticsItem>
)
