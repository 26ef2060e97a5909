package com.galvevo.erp.v2.data.model.bean.count

/**
 * 平台统计项
 */
data class PlatformCountItem(
    val productUrl: String,
    val sku: List<String>,
    val productName: List<String>,
    val skuAndProductName: List<String>,
    val spu: String,
    val spuName: String,
    val msku: List<String>,
    val parentAsin: List<String>,
    val itemUrl: List<String>,
    val title: List<String>,
    val platform: String,
    val platformCode: String,
    val storeName: String,
    val site: List<String>,
    val currencyIcon: String,
    val currencyCode: String,
    val current: CurrentData,
    val chain: ChainData,
    val qoq: QoqData
)
