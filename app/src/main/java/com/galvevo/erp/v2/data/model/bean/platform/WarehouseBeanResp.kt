/*
 * Holds a response whose JSON "list" array Gson maps to WarehouseItem objects.
 */
package com.galvevo.erp.v2.data.model.bean.platform

import com.google.gson.annotations.SerializedName

data class WarehouseBeanResp (
    @SerializedName("list") val list : List<WarehouseItem>
)
