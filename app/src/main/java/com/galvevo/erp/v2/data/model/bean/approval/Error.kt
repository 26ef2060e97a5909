/*
 * Groups error details from JSON: one ErrorData plus lists of ErrorField and ErrorX, whose
 * elements may be null.
 */
package com.galvevo.erp.v2.data.model.bean.approval

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("error_data")
    var errorData: ErrorData? = ErrorData(),
    @SerializedName("error_field")
    var errorField: List<ErrorField?>? = listOf(),
    @SerializedName("error_list")
    var errorList: List<ErrorX?>? = listOf()
)
