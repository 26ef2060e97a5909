/*
 * Wraps an untyped value in a case naming its time period, so callers branch with when and cast
 * the value.
 */
package com.galvevo.erp.v2.data.model.bean

sealed class DataType {
    data class Today(val value: Any): DataType()
    data class Yesterday(val value: Any): DataType()
    data class Last7Day(val value: Any): DataType()
    data class Last30Day(val value: Any): DataType()
    data class OtherData(val value: Any): DataType()
}
