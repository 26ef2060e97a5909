/*
 * Wraps the bid details that Gson reads from the baseBid key.
 */
package com.galvevo.erp.v2.data.model.bean.adv

import com.google.gson.annotations.SerializedName

data class BaseBidData(
    @SerializedName("baseBid") val baseBid: BaseBidX = BaseBidX()
)
