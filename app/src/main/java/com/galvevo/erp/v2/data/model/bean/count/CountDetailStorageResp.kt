/*
 * Gson fills the four JSON objects of a storage-count response; since every property has a
 * default, an absent key keeps a fresh empty instance instead of null.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.google.gson.annotations.SerializedName

data class CountDetailStorageResp(
    @SerializedName("fba_shipment")
    var fbaShipment: FbaShipment = FbaShipment(),
    @SerializedName("fba_storage_age")
    var fbaStorageAge: FbaStorageAge = FbaStorageAge(),
    @SerializedName("storage_age")
    var storageAge: StorageAge = StorageAge(),
    @SerializedName("summary")
    var summary: Summary = Summary()
)
