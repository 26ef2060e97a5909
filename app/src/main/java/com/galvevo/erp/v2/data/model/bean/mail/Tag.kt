/*
 * Gson-mapped tag name paired with a color string.
 */
package com.galvevo.erp.v2.data.model.bean.mail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so it supports Java object serialization.
 */
data class Tag(
    @SerializedName("color")
    var color: String? = "",
    @SerializedName("tag")
    var tag: String? = "",
):Serializable
