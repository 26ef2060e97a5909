/*
 * Carries a refresh flag with a position and total; being Serializable, it can go into a Bundle or
 * Intent extra.
 */
package com.galvevo.erp.v2.data.model.bean.count

import java.io.Serializable

data class CountRefreshBean(
    val isRefresh: Boolean,
    val position: Int,
    val total: Int
) : Serializable
