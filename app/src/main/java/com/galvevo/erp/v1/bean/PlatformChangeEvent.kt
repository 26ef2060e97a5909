package com.galvevo.erp.v1.bean

import com.galvevo.erp.v2.data.model.bean.PlatformItem

/**

filePath: com.galvevo.erp.v1.bean
 **/
data class PlatformChangeEvent(
    val checkedPlatforms: List<PlatformItem>
)
