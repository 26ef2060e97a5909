/*
 * Carries shipment quantity counts plus a response code and message, which Gson fills from the
 * snake_case JSON keys named in each annotation.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class FbaShipment(
    @SerializedName("checked_in_quantity")
    var checkedInQuantity: String = "0",
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("in_transit_quantity")
    var inTransitQuantity: String = "0",
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("receiving_quantity")
    var receivingQuantity: String = "0",
    @SerializedName("shipped_quantity")
    var shippedQuantity: String = "0",
    @SerializedName("working_quantity")
    var workingQuantity: String = "0"
)
