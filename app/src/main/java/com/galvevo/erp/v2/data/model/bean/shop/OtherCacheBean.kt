package com.galvevo.erp.v2.data.model.bean.shop

import java.io.Serializable

/**
 * 其他数据的缓存数据
 */
data class OtherCacheBean<T>(

    val isMultiple: Boolean = false,

    val checkList: List<T>

) : Serializable
