/*
 * Bundles the shipment, storage-age and summary beans into one record, with no defaults.
 */
package com.galvevo.erp.v2.data.model.bean

data class Data(
    var fbaShipment: FbaShipmentBean,
    var fbaStorageAge: FbaStorageAgeBean,
    var summary: Summary
)
