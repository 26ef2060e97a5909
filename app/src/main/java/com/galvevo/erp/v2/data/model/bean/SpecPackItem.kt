/*
 * Holds one packing specification read from JSON: box and package dimensions, box weight and
 * product gross weight, each with its own unit field, plus a title, a default flag and a
 * pieces-per-box count.
 */
package com.galvevo.erp.v2.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and any key missing from the JSON keeps its empty or zero value. Measurements are strings, so
 * callers must parse them before doing arithmetic.
 */
data class SpecPackItem(
    @SerializedName("pps_id")
    var pps_id: String = "",
    @SerializedName("cg_box_spec_unit")
    var cg_box_spec_unit: String = "",
    @SerializedName("cg_box_weight_unit")
    var cg_box_weight_unit: String = "",
    @SerializedName("cg_package_spec_unit")
    var cg_package_spec_unit: String = "",
    @SerializedName("cg_product_gross_weight_unit")
    var cg_product_gross_weight_unit: String = "",
    @SerializedName("spec_title")
    var spec_title: String = "",
    @SerializedName("is_default")
    var is_default: Int = 0,
    @SerializedName("cg_box_length")
    var cg_box_length: String = "",
    @SerializedName("cg_box_width")
    var cg_box_width: String = "",
    @SerializedName("cg_box_height")
    var cg_box_height: String = "",
    @SerializedName("cg_box_weight")
    var cg_box_weight: String = "",
    @SerializedName("cg_box_pcs")
    var cg_box_pcs: Int = 0,
    @SerializedName("cg_package_length")
    var cg_package_length: String = "",
    @SerializedName("cg_package_width")
    var cg_package_width: String = "",
    @SerializedName("cg_package_height")
    var cg_package_height: String = "",
    @SerializedName("cg_product_gross_weight")
    var cg_product_gross_weight: String = "",
) : Serializable
