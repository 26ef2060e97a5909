package com.galvevo.erp.v2.data.model.bean.shop

import com.galvevo.erp.v2.data.model.bean.V2User
import java.io.Serializable

/**
 * 用户的缓存数据
 */
data class UserCacheBean(

    val isMultiple: Boolean = false,

    val isSelectAll: Boolean = false,

    val items: List<V2User>

) : Serializable
