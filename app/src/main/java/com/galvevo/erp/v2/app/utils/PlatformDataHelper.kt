package com.galvevo.erp.v2.app.utils

import com.galvevo.erp.v2.data.model.bean.PlatformItem

/** The sales platforms the app knows. */
object PlatformDataHelper {
    private val platforms = listOf(PlatformItem(1, "Amazon", "", 10001))

    /** The platform of an order's platformCode (its code or its name, e.g. "AMAZON"). */
    fun getPlatformItemByCode(code: String?): PlatformItem? =
        platforms.firstOrNull { it.code.toString() == code || it.name.equals(code, ignoreCase = true) }
}
