/*
 * Maps shipment quantities from snake_case JSON keys through Gson's SerializedName, keeping each
 * count as a String.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName

data class FbaShipmentBean(
    @SerializedName("checked_in_quantity") var checkedInQuantity: String = "",
    @SerializedName("in_transit_quantity") var inTransitQuantity: String = "",
    @SerializedName("receiving_quantity") var receivingQuantity: String = "",
    @SerializedName("shipped_quantity") var shippedQuantity: String = "",
    @SerializedName("working_quantity") var workingQuantity: String = "",
)
