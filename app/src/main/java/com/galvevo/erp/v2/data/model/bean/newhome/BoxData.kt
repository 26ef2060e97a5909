/*
 * Gson parses one JSON object into this model, reading its current, chain and qoq keys.
 */
package com.galvevo.erp.v2.data.model.bean.newhome

import com.google.gson.annotations.SerializedName

data class BoxData(
    @SerializedName("current") val current: CurrentData,
    @SerializedName("chain") val chain: ChainData,
    @SerializedName("qoq") val qoq: QoqData
)
