/*
 * Keeps the chosen statistics columns as a Gson JSON array in CacheConfigHelper's _sale slot.
 */
package com.galvevo.erp.v2.app.utils

import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.widget.SaleFilter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The columns picked for the statistics detail list, else [def]. */
fun CacheConfigHelper.getCacheSale(type: CacheType, def: List<SaleFilter>): List<SaleFilter> =
    getCacheSale(type).ifEmpty { null }?.let { Gson().fromJson<List<SaleFilter>>(it, object : TypeToken<List<SaleFilter>>() {}.type) } ?: def

/**
 * Null is saved as "[]". The reader parses that to an empty list and returns it, not def.
 */
fun CacheConfigHelper.putCacheSale(type: CacheType, value: List<SaleFilter>?) = putCacheSale(type, Gson().toJson(value.orEmpty()))
