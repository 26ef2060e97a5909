/*
 * Bundles three nullable line strings with a time; Serializable, so instances can be
 * Java-serialized.
 */
package com.galvevo.erp.v2.data.model.bean.home

import java.io.Serializable

data class LineDataExt(
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val time: String?
) : Serializable
