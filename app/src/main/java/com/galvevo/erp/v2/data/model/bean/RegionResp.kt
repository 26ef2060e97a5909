/*
 * Holds one Region, created by default, though null stays assignable.
 */
package com.galvevo.erp.v2.data.model.bean

data class RegionResp(
    var region: Region? = Region()
)
