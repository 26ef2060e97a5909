/*
 * Checks CommonViewModel on plain data with no screens: choices are set under CacheType keys and
 * read back as comma-joined id strings and as labels. groups builds the picker's country groups
 * from three fixed countries, marking the given mids as checked. A second instance created later
 * reads the same key's choices, so the tests depend on the choices being stored outside any one
 * view model, with each key kept apart.
 */
package com.galvevo.erp

import com.galvevo.erp.v2.data.model.bean.CountryGroup
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.bean.shop.UserCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared filter view model: choices per screen key, the ids the requests send, the labels, and the cache. */
@RunWith(RobolectricTestRunner::class)
class CommonViewModelTest {
    /**
     * Two shops under one country, so a shop choice can be a strict subset of a country's shops.
     */
    private val us = CountryItem(group = "North America", mid = "1", site = "US", name = "United States",
        shopList = mutableListOf(ShopItem("101", "Galvevo-US"), ShopItem("102", "Homely-US")))
    private val ca = CountryItem(group = "North America", mid = "2", site = "CA", name = "Canada", shopList = mutableListOf(ShopItem("111", "Galvevo-CA")))
    private val de = CountryItem(group = "Europe", mid = "4", site = "DE", name = "Germany", shopList = mutableListOf(ShopItem("201", "Galvevo-DE")))
    /**
     * Returns fresh copies on every call, so the checked flags set for one call never touch the
     * shared country items.
     */
    private fun groups(vararg checked: String) = listOf(
        CountryGroup("North America", "North America", mutableListOf(us, ca).map { it.copy(isChecked = it.mid in checked) }.toMutableList()),
        CountryGroup("Europe", "Europe", mutableListOf(de.copy(isChecked = de.mid in checked))),
    )

    @Test
    fun choicesGiveTheRequestIdsAndLabelsAndAreKeptPerScreen() {
        val vm = CommonViewModel()
        // US and Germany are checked, so the mid string is "1,4" in the order of the list given,
        // and the label counts two countries.
        vm.setPickerCountryData(CacheType.SETTLEMENT_CENTER, groups("1", "4"), listOf(us, de), true, true)
        assertEquals("1,4", vm.midsOb.value)
        assertEquals("国家(2)", vm.countryOb)
        // No shop has been chosen yet, so the shop ids are empty.
        assertEquals("", vm.sidsOb.value)
        // Only shop 102 is chosen, and a single shop is labelled by its own name.
        vm.setNewCheckShopItem(CacheType.SETTLEMENT_CENTER, ShopCacheBean(true, false, listOf(ShopItem("102", "Homely-US", true))), true)
        assertEquals("102", vm.sidsOb.value)
        assertEquals("Homely-US", vm.storeOb)
        // Users are chosen under a different key; two users give both uids and a label counting
        // two.
        vm.setNewCheckUserItem(CacheType.COUNT_USER, UserCacheBean(true, false, listOf(V2User(uid = "10001", realname = "Li Wei"), V2User(uid = "10002"))), true)
        assertEquals("10001,10002", vm.usersOb.value)
        assertEquals("负责人(2)", vm.userOb)

        // another view model (another screen) reads the same key's choices from the cache; another key has none
        val next = CommonViewModel()
        // A new instance with the same key gets the ids back from storage.
        assertEquals("1,4", next.getMids(CacheType.SETTLEMENT_CENTER, true))
        assertEquals("102", next.getSids(CacheType.SETTLEMENT_CENTER, true))
        assertEquals("10001,10002", next.getUids(CacheType.COUNT_USER, true))
        // A key that was never set yields an empty string, not null.
        assertEquals("", next.getMids(CacheType.ADV_KEYWORD_TIME, true))
        // The labels of the new instance are filled from storage by these init calls before being
        // read.
        next.initPickerCountryData(CacheType.SETTLEMENT_CENTER)
        next.initPickerShopData(CacheType.SETTLEMENT_CENTER)
        assertEquals("国家(2)", next.countryOb)
        assertEquals("Homely-US", next.storeOb)

        // a new country choice clears the shops; one country is named by itself
        next.setPickerCountryData(CacheType.SETTLEMENT_CENTER, groups("2"), listOf(ca), false, true)
        // Choosing Canada alone gives mid 2 and clears the stored shops, so the shop ids are empty
        // and the shop label falls back to 店铺.
        assertEquals("2", next.getMids(CacheType.SETTLEMENT_CENTER, true))
        assertEquals("", next.getSids(CacheType.SETTLEMENT_CENTER, true))
        assertEquals("Canada", next.countryOb)
        assertEquals("店铺", next.storeOb)
    }

    @Test
    fun aRefreshedCountryListDropsWhatIsGone() {
        val vm = CommonViewModel()
        // US and Canada are both chosen, with one shop from each.
        vm.setPickerCountryData(CacheType.COUNT_COUNTRY, groups("1", "2"), listOf(us, ca), true, true)
        vm.setNewCheckShopItem(CacheType.COUNT_COUNTRY, ShopCacheBean(true, false, listOf(ShopItem("101", "Galvevo-US", true), ShopItem("111", "Galvevo-CA", true))), true)
        // Canada is gone from the server's list
        vm.updateCountryCache(CacheType.COUNT_COUNTRY, listOf(CountryGroup("North America", "North America", mutableListOf(us)), CountryGroup("Europe", "Europe", mutableListOf(de))))
        assertEquals("1", vm.getMids(CacheType.COUNT_COUNTRY, true))
        assertEquals("101", vm.getSids(CacheType.COUNT_COUNTRY, true))
        // The stored shop list itself is pruned as well, not just the id string.
        assertEquals(listOf("101"), vm.getCheckShopItem(CacheType.COUNT_COUNTRY).map { it.sid })
    }
}
