package com.galvevo.erp.v2.app.content

import com.galvevo.erp.v2.ui.fragment.home.conf.HomeConfHelper

// Written from its caller Day7SaleRankPlatform (Day7SaleRankPlatform.kt).
object PermissionHelper {
    /** The multi-platform (MPT) statistics permission: the mode the home's permission check left in HomeConfHelper. */
    fun isMptCountPermission() = HomeConfHelper.isMultiPlatform()
}
