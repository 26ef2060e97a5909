/*
 * Data class wrapping one integer id, compared and copied by value.
 */
package com.galvevo.erp.v2.data.model.bean

data class NavJumpBean(val id: Int)
