package com.galvevo.erp.v2.app.utils

import com.galvevo.erp.v2.data.model.bean.CountryGroup
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.PlatformItem
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.platform.PlatformCountryBean
import com.galvevo.erp.v2.data.model.bean.platform.PlatformStoreBeanResp

/**
 * The multi-platform filters as loaded once per process: each platform with its sites (countries) and their stores,
 * and the flat store list. The pickers of every screen read the same data.
 */
object PlatformDataHelper {
    private val platformMap = LinkedHashMap<PlatformItem, CountryGroup>()
    private val storeList = mutableListOf<PlatformStoreBeanResp>()

    fun getPlatformMap(): MutableMap<PlatformItem, CountryGroup> = platformMap

    fun getStoreList(): MutableList<PlatformStoreBeanResp> = storeList

    fun clear() {
        platformMap.clear()
        storeList.clear()
    }

    /** A store as the shop pickers show it: sid is the store's numeric id, storeId its platform id. */
    fun toShopItem(store: PlatformStoreBeanResp) = ShopItem(sid = store.sId.toString(), name = store.name, storeId = store.storeId)

    /** The stores of the given platforms and sites (all of them where a list is empty). */
    fun getStoreItemList(platformCodes: List<Int>, siteCodes: List<String>): List<ShopItem> =
        storeList.filter { store ->
            (platformCodes.isEmpty() || store.platformCode.toIntOrNull() in platformCodes) &&
                (siteCodes.isEmpty() || store.siteCode in siteCodes)
        }.map(::toShopItem)

    /** One group per platform (in the platforms' order) holding its sites, each site holding its stores. */
    fun convertNewDataToCountryGroups(
        platforms: List<PlatformItem>,
        countries: List<PlatformCountryBean>,
        shops: List<PlatformStoreBeanResp>,
    ): Map<PlatformItem, CountryGroup> {
        storeList.clear()
        storeList.addAll(shops)
        val out = LinkedHashMap<PlatformItem, CountryGroup>()
        for (platform in platforms.sortedBy { it.sort }) {
            val code = platform.code.toString()
            val sites = countries.filter { it.platformCode == code }.map { country ->
                CountryItem(
                    group = platform.name,
                    mid = country.mid.toString(),
                    site = country.siteCode,
                    name = country.name,
                    platform = platform.code,
                    shopList = shops.filter { it.platformCode == code && it.siteCode == country.siteCode }
                        .map(::toShopItem).toMutableList(),
                )
            }
            out[platform] = CountryGroup(name = platform.name, chinese = platform.name, list = sites.toMutableList(), code = platform.code)
        }
        return out
    }

    fun getPlatformItemByCode(code: Int?): PlatformItem? = platformMap.keys.firstOrNull { it.code == code }

    fun getPlatformItemByCode(code: String?): PlatformItem? = getPlatformItemByCode(code?.toIntOrNull())
}
