/*
 * Gson-mapped payload pairing a numeric code and message with separate StockInfo blocks for FBA,
 * local and FBM stock, each defaulting to zero, empty text or a fresh StockInfo.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class StorageAge(
    @SerializedName("code")
    var code: Int = 0,
    // FBA
    @SerializedName("fbaStockInfo")
    var fbaStockInfo: StockInfo = StockInfo(),
    @SerializedName("localStockInfo")
    var localStockInfo: StockInfo = StockInfo(),
    @SerializedName("fbmStockInfo")
    var fbmStockInfo: StockInfo = StockInfo(),
    @SerializedName("msg")
    var msg: String = ""
)
