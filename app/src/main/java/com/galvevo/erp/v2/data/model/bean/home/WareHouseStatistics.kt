/*
 * Gson-mapped holder for the ware_house_total JSON object, defaulting to a fresh WareHouseTotal.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.google.gson.annotations.SerializedName

data class WareHouseStatistics(
    @SerializedName("ware_house_total")
    var wareHouseTotal: WareHouseTotal? = WareHouseTotal(),
)
