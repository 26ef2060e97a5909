/*
 * Holds one product's specification as Gson maps it from JSON keys, including size and net weight
 * with their units and the product's pack options. It is Serializable so it can go through Java
 * serialization.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dimensions and net weight stay strings as received. Every property but defaultSpecPack has a
 * default, so Kotlin callers must always pass defaultSpecPack.
 */
data class SpecInfo(
    @SerializedName("product_id")
    var product_id: Int = 0,
    @SerializedName("ps_id")
    var ps_id: String = "",
    @SerializedName("spec_unit")
    var spec_unit: String = "",
    @SerializedName("cg_product_spec_unit")
    var cg_product_spec_unit: String = "",
    @SerializedName("cg_product_net_weight_unit")
    var cg_product_net_weight_unit: String = "",

    @SerializedName("cg_product_length")
    var cg_product_length: String = "",
    @SerializedName("cg_product_width")
    var cg_product_width: String = "",
    @SerializedName("cg_product_height")
    var cg_product_height: String = "",
    // 净重
    @SerializedName("cg_product_net_weight")
    var cg_product_net_weight: String = "",
    @SerializedName("defaultSpecPack")
    var defaultSpecPack: SpecPackItem,
    @SerializedName("specPackList")
    var specPackList: List<SpecPackItem> = emptyList(),
    ):Serializable
