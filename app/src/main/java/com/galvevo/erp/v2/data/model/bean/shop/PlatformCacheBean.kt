package com.galvevo.erp.v2.data.model.bean.shop

import com.galvevo.erp.v2.data.model.bean.PlatformItem
import java.io.Serializable

/**
 * 平台的缓存数据
 */
data class PlatformCacheBean(

    val isMultiple: Boolean = false,

    val isSelectAll: Boolean = false,

    val items: List<PlatformItem>

) : Serializable
