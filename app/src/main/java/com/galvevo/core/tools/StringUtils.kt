/*
 * Null-safe emptiness checks: null and "" both count as empty.
 */
package com.galvevo.core.tools

object StringUtils {
    fun isEmpty(s: CharSequence?) = s.isNullOrEmpty()
    fun isNotEmpty(s: CharSequence?) = !s.isNullOrEmpty()
}
