package com.galvevo.erp.v2.data.model.bean.shop

import com.galvevo.erp.v2.data.model.bean.ShopItem
import java.io.Serializable

/**
 * 店铺的缓存数据
 */
data class ShopCacheBean(

    val isMultiple: Boolean = false,

    val isSelectAll: Boolean = false,

    val items: List<ShopItem>

) : Serializable
