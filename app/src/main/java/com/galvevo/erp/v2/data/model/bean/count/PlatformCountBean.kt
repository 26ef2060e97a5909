/*
 * Holds a count beside a list of PlatformCountItem; neither has a default value.
 */
package com.galvevo.erp.v2.data.model.bean.count

data class PlatformCountBean(
    val count: Int,
    val list: List<PlatformCountItem>
)
