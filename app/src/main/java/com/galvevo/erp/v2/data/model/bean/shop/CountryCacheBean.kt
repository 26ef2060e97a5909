package com.galvevo.erp.v2.data.model.bean.shop

import com.galvevo.erp.v2.data.model.bean.CountryGroup
import java.io.Serializable

/**
 * 国家的缓存数据
 */
data class CountryCacheBean(

    val isMultiple: Boolean = false,

    val items: List<CountryGroup>

) : Serializable
