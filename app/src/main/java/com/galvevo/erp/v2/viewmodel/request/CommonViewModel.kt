package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.apiHomeService
import com.galvevo.erp.v2.app.network.apiService
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.CountryGroup
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.shop.CountryCacheBean
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.bean.shop.UserCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest

/**
 * The country / shop / principal filters that the home, statistics, approval, order and advertising screens share,
 * and the date labels of their period pickers.
 *
 * Each screen keeps its choices under its own [CacheType] key (countries as [CountryCacheBean], shops as
 * [ShopCacheBean], principals as [UserCacheBean]); [midsOb], [sidsOb] and [usersOb] hold the chosen ids joined with
 * commas as the requests send them ("" = no filter), and [countryOb], [storeOb], [userOb] the filter bar's labels.
 * [changeLiveData] moves on whenever a choice changes, so that screens can reload.
 *
 * The country list is the server's (GET /app/micro/other/country), grouped by region; it is loaded once per view
 * model and kept. [CommonPlatformViewModel] swaps countries for platform sites in the multi-platform mode.
 */
open class CommonViewModel : BaseViewModel() {

    protected open val countryLabel: String get() = "国家"

    // ---- chosen ids, as the requests send them
    protected val _midsOb = MutableLiveData("")
    val midsOb: LiveData<String> = _midsOb
    protected val _sidsOb = MutableLiveData("")
    val sidsOb: LiveData<String> = _sidsOb
    protected val _usersOb = MutableLiveData("")
    val usersOb: LiveData<String> = _usersOb

    // ---- labels of the filter bar
    open var countryOb by mutableStateOf("国家")
    private val storeState = mutableStateOf("店铺")
    val storeOb: String get() = storeState.value
    fun setStoreOb(text: String) { storeState.value = text }
    var userOb by mutableStateOf("负责人")

    /** Moves on (a time stamp) whenever the chosen countries, shops or principals change. */
    var changeLiveData by mutableLongStateOf(0L)
    protected fun markChanged() { changeLiveData = System.nanoTime() }

    // ---- countries
    protected val _countryGroupLiveData = MutableLiveData<List<CountryGroup>>()
    val countryGroupLiveData: LiveData<List<CountryGroup>> = _countryGroupLiveData
    protected val _countryCheckedGroupLiveData = MutableLiveData<List<CountryItem>>()
    val countryCheckedGroupLiveData: LiveData<List<CountryItem>> = _countryCheckedGroupLiveData
    protected val _isMultipleCountryChoiceLiveData = MutableLiveData(false)
    val isMultipleCountryChoiceLiveData: LiveData<Boolean> = _isMultipleCountryChoiceLiveData
    /** The country groups as last loaded from the server (null until then). */
    val countryLiveData = MutableLiveData<List<CountryGroup>>()

    // ---- shops
    protected val _shopCheckedGroupLiveData = MutableLiveData<List<ShopItem>>()
    val shopCheckedGroupLiveData: LiveData<List<ShopItem>> = _shopCheckedGroupLiveData
    protected val _isMultipleShopChoiceLiveData = MutableLiveData(true)
    val isMultipleShopChoiceLiveData: LiveData<Boolean> = _isMultipleShopChoiceLiveData
    private val shopItems = MutableLiveData<List<ShopItem>>()
    /** The shops that the shop picker offers (those of the chosen countries). */
    fun getShopItemLiveData(): MutableLiveData<List<ShopItem>> = shopItems

    // ---- principals
    protected val _userCheckedGroupLiveData = MutableLiveData<List<V2User>>()
    val userCheckedGroupLiveData: LiveData<List<V2User>> = _userCheckedGroupLiveData
    protected val _isMultipleUserChoiceLiveData = MutableLiveData(true)
    val isMultipleUserChoiceLiveData: LiveData<Boolean> = _isMultipleUserChoiceLiveData
    private var allUsers: List<V2User>? = null

    private var initCountryShop = false
    /** Whether the choices were read from the cache into this view model (so ids can come from it). */
    fun isInitCountryShop() = initCountryShop
    fun setInitCountryShop(init: Boolean) { initCountryShop = init }

    // =============================================================== countries: loading

    /** The country groups: kept ones, else loaded. */
    open fun loadCountry(call: (List<CountryGroup>) -> Unit) {
        val kept = countryLiveData.value
        if (kept != null) call(kept.map { it.deepCopy() }) else reloadCountry(false, call)
    }

    /** Loads the country groups from the server. */
    open fun reloadCountry(isReset: Boolean, call: (List<CountryGroup>) -> Unit) {
        sendHttpRequest(
            request = { apiService.getCountry() },
            success = { resp ->
                val groups = groupCountries(resp.list)
                countryLiveData.value = groups
                _countryGroupLiveData.value = groups
                call(groups.map { it.deepCopy() })
            },
            error = { it.errorMsg.toast() },
        )
    }

    /** Countries grouped by their region, in the server's order; nothing is chosen. */
    protected fun groupCountries(list: List<CountryItem>?): List<CountryGroup> =
        list.orEmpty().groupBy { it.group.orEmpty() }.map { (group, items) ->
            CountryGroup(
                name = group, chinese = group,
                list = items.map { it.copy(isChecked = false, shopList = (it.shopList ?: mutableListOf()).map { s -> s.copy(isChecked = false) }.toMutableList()) }.toMutableList(),
            )
        }

    /** Used when the preloaded lists are wanted early (the workbench asks for them when it opens). */
    fun loadAdCountryStore() = loadCountry { }

    /**
     * Reloads the countries and brings the cached choice of [cacheKey] up to date with them (countries or shops that
     * are gone are dropped), then reads it into this view model.
     */
    open fun refreshCountryShopData(cacheKey: CacheType) {
        reloadCountry(true) { latest ->
            updateCountryCache(cacheKey, latest)
            initPickerCountryData(cacheKey)
            initPickerShopData(cacheKey)
        }
    }

    /** The cached choice of [cacheKey] carried over to the [latest] countries. */
    fun updateCountryCache(cacheKey: CacheType, latest: List<CountryGroup>) {
        val cached = getCheckCountryData(cacheKey) ?: return
        val chosenMids = checkedCountries(cached.items).map { it.mid }.toSet()
        val wholeGroups = cached.items.filter { it.isSellerAll }.map { it.name }.toSet()
        val groups = latest.map { g ->
            val whole = g.name in wholeGroups
            val items = g.list.orEmpty().map { it.copy(isChecked = whole || it.mid in chosenMids) }.toMutableList()
            g.copy(list = items, isSellerAll = whole, isChecked = !whole && items.any { it.isChecked })
        }
        setCheckCountryData(cacheKey, CountryCacheBean(cached.isMultiple, groups))
        val cachedShops = getShopCache(cacheKey)
        if (cachedShops != null) {
            val available = checkedCountries(groups).ifEmpty { groups.flatMap { it.list.orEmpty() } }
                .flatMap { it.shopList.orEmpty() }.map { it.sid }.toSet()
            putShopCache(cacheKey, cachedShops.copy(items = cachedShops.items.filter { it.sid in available }))
        }
    }

    // =============================================================== countries: choice

    /** The chosen countries of the groups: every country of a group chosen whole, else the checked ones. */
    protected fun checkedCountries(groups: List<CountryGroup>?): List<CountryItem> =
        groups.orEmpty().flatMap { g -> if (g.isSellerAll) g.list.orEmpty() else g.list.orEmpty().filter { it.isChecked } }

    protected fun countryLabelOf(groups: List<CountryGroup>, checked: List<CountryItem>, isMultiple: Boolean): String = when {
        checked.size > 1 -> {
            val whole = groups.filter { it.isSellerAll }
            if (!isMultiple && whole.size == 1) whole.first().chinese.toString() else "$countryLabel(${checked.size})"
        }
        checked.size == 1 -> checked.first().name
        else -> countryLabel
    }

    /** The choice of the country picker: [group] the groups as ticked, [ckList] the chosen countries. */
    open fun setPickerCountryData(cacheKey: CacheType, group: List<CountryGroup>, ckList: List<CountryItem>, isMultipleChoice: Boolean, isCache: Boolean) {
        _isMultipleCountryChoiceLiveData.value = isMultipleChoice
        _countryGroupLiveData.value = group
        _countryCheckedGroupLiveData.value = ckList
        _midsOb.value = ckList.mapNotNull { it.mid }.joinToString(",")
        countryOb = countryLabelOf(group, ckList, isMultipleChoice)
        if (isCache) setCheckCountryData(cacheKey, CountryCacheBean(isMultipleChoice, group))
        // a new country choice clears the shops
        setNewCheckShopItem(cacheKey, null, isCache)
        setInitCountryShop(true)
        markChanged()
    }

    /** Reads the cached country choice of [cacheKey] into this view model. */
    open fun initPickerCountryData(cacheKey: CacheType) {
        val cached = getCheckCountryData(cacheKey)
        val groups = cached?.items.orEmpty()
        val checked = checkedCountries(groups)
        val isMultiple = cached?.isMultiple == true
        _isMultipleCountryChoiceLiveData.value = isMultiple
        if (groups.isNotEmpty()) _countryGroupLiveData.value = groups
        _countryCheckedGroupLiveData.value = checked
        _midsOb.value = checked.mapNotNull { it.mid }.joinToString(",")
        countryOb = countryLabelOf(groups, checked, isMultiple)
        setInitCountryShop(true)
    }

    open fun getCheckCountryData(type: CacheType): CountryCacheBean? =
        runCatching { MmkvHelper.getInstance().getObject(type.cacheName + "_SAVE_COUNTRY_GROUP", CountryCacheBean::class.java) }.getOrNull()

    open fun setCheckCountryData(type: CacheType, countryItems: CountryCacheBean) {
        MmkvHelper.getInstance().putObject(type.cacheName + "_SAVE_COUNTRY_GROUP", countryItems)
    }

    /** The cached chosen countries of [type]. */
    open fun getCheckCountry(type: CacheType): MutableList<CountryItem> = checkedCountries(getCheckCountryData(type)?.items).toMutableList()

    /** The chosen countries' mids joined ("" = all), from the cache when [isCache] or not read yet. */
    open fun getMids(cacheKey: CacheType, isCache: Boolean): String {
        if (isCache || !isInitCountryShop()) {
            _midsOb.value = getCheckCountry(cacheKey).mapNotNull { it.mid }.joinToString(",")
        }
        return _midsOb.value.orEmpty()
    }

    // =============================================================== shops

    private fun shopKey(type: CacheType) = type.cacheName + "_SAVE_SHOP_GROUP"
    protected fun getShopCache(type: CacheType): ShopCacheBean? =
        runCatching { MmkvHelper.getInstance().getObject(shopKey(type), ShopCacheBean::class.java) }.getOrNull()
    protected fun putShopCache(type: CacheType, bean: ShopCacheBean?) = MmkvHelper.getInstance().putObject(shopKey(type), bean)

    private fun shopLabelOf(items: List<ShopItem>) = when {
        items.size > 1 -> "店铺(${items.size})"
        items.size == 1 -> items.first().name
        else -> "店铺"
    }

    private fun applyShops(bean: ShopCacheBean?) {
        val items = bean?.items.orEmpty()
        _shopCheckedGroupLiveData.value = items
        if (bean != null) _isMultipleShopChoiceLiveData.value = bean.isMultiple
        _sidsOb.value = items.map { it.sid }.joinToString(",")
        setStoreOb(shopLabelOf(items))
    }

    /** Reads the cached shop choice of [cacheKey] into this view model. */
    open fun initPickerShopData(cacheKey: CacheType) {
        applyShops(getShopCache(cacheKey))
        setInitCountryShop(true)
    }

    /** The cached shop choice of [type], read into this view model too. */
    open fun getNewCheckShopItem(type: CacheType): ShopCacheBean? = getShopCache(type)?.also { applyShops(it) }

    /** The choice of the shop picker (null = none); kept under [type] when [isCache]. */
    open fun setNewCheckShopItem(type: CacheType, shopCacheBean: ShopCacheBean?, isCache: Boolean) {
        applyShops(shopCacheBean)
        if (isCache) putShopCache(type, shopCacheBean)
        markChanged()
    }

    open fun getCheckShopItem(type: CacheType): MutableList<ShopItem> = getShopCache(type)?.items.orEmpty().toMutableList()

    /** The chosen shops' sids joined ("" = all), from the cache when [isCache] or not read yet. */
    open fun getSids(cacheKey: CacheType, isCache: Boolean): String {
        if (isCache || !isInitCountryShop()) {
            _sidsOb.value = getCheckShopItem(cacheKey).map { it.sid }.joinToString(",")
        }
        return _sidsOb.value.orEmpty()
    }

    private fun shopsOf(countries: List<CountryItem>): List<ShopItem> =
        countries.flatMap { it.shopList.orEmpty() }.distinctBy { it.sid }.map { it.copy(isChecked = false) }

    /** The shops of [list]'s countries, or of every country when it is null or empty. */
    open fun loadShop(list: List<CountryItem>?, call: (List<ShopItem>) -> Unit) {
        if (!list.isNullOrEmpty()) {
            val shops = shopsOf(list)
            shopItems.value = shops
            call(shops)
        } else loadCountry { groups ->
            val shops = shopsOf(groups.flatMap { it.list.orEmpty() })
            shopItems.value = shops
            call(shops)
        }
    }

    /** The shops of the countries cached as chosen under [key] (every shop when none is). */
    open fun loadShopByCountryGroup(key: CacheType, call: (List<ShopItem>) -> Unit) {
        loadShop(getCheckCountry(key), call)
    }

    /** Reloads the countries, then gives the shops of the chosen countries (or all). */
    open fun reloadShop(call: (List<ShopItem>) -> Unit) {
        reloadCountry(true) { groups ->
            val chosenMids = _countryCheckedGroupLiveData.value.orEmpty().map { it.mid }.toSet()
            val countries = groups.flatMap { it.list.orEmpty() }.filter { chosenMids.isEmpty() || it.mid in chosenMids }
            val shops = shopsOf(countries)
            shopItems.value = shops
            call(shops)
        }
    }

    // =============================================================== principals

    private fun userKey(type: CacheType) = type.cacheName + "_SAVE_USER_GROUP"

    /** The principals (users) that the filters offer; [operator] reloads them. */
    fun loadAllUser(operator: Boolean = false, call: (List<V2User>) -> Unit) {
        val kept = allUsers
        if (kept != null && !operator) {
            call(kept.map { it.copy(isChecked = false) })
            return
        }
        sendHttpRequest(
            request = { apiService.getAllUser() },
            success = { resp ->
                allUsers = resp.list
                call(resp.list.map { it.copy(isChecked = false) })
            },
            error = { it.errorMsg.toast() },
        )
    }

    private fun applyUsers(bean: UserCacheBean?) {
        val items = bean?.items.orEmpty()
        _userCheckedGroupLiveData.value = items
        if (bean != null) _isMultipleUserChoiceLiveData.value = bean.isMultiple
        _usersOb.value = items.mapNotNull { it.uid }.joinToString(",")
        userOb = when {
            items.size > 1 -> "负责人(${items.size})"
            items.size == 1 -> items.first().realname?.ifEmpty { null } ?: items.first().name
            else -> "负责人"
        }
    }

    fun getNewCheckUserItem(type: CacheType): UserCacheBean? =
        runCatching { MmkvHelper.getInstance().getObject(userKey(type), UserCacheBean::class.java) }.getOrNull()?.also { applyUsers(it) }

    fun setNewCheckUserItem(type: CacheType, bean: UserCacheBean?, isCache: Boolean) {
        applyUsers(bean)
        if (isCache) MmkvHelper.getInstance().putObject(userKey(type), bean)
        markChanged()
    }

    /** Reads the cached principal choice of [type] into this view model. */
    fun initPickerUserData(type: CacheType) {
        applyUsers(runCatching { MmkvHelper.getInstance().getObject(userKey(type), UserCacheBean::class.java) }.getOrNull())
    }

    /** The chosen principals' uids joined ("" = all). */
    fun getUids(type: CacheType, isCache: Boolean): String {
        if (isCache) initPickerUserData(type)
        return _usersOb.value.orEmpty()
    }

    // =============================================================== date labels of the period pickers

    /** The date labels of the periods (today, last 7 days, ...) in the chosen countries' time. */
    open fun loadNewHomeList(mids: String, sids: String, call: (SpannerTime) -> Unit) = loadTime(mids, sids, false, call)

    /** The older name of [loadNewHomeList] (statistics screens). */
    fun loadHomeList(mids: String, sids: String, call: (SpannerTime) -> Unit) = loadNewHomeList(mids, sids, call)

    /** The date labels of the periods in Beijing time (approval lists). */
    fun loadBeijingTime(mids: String, sids: String, call: (SpannerTime) -> Unit) = loadTime(mids, sids, true, call)

    private fun loadTime(mids: String, sids: String, beijingTime: Boolean, call: (SpannerTime) -> Unit) {
        sendHttpRequest(
            request = { apiHomeService.homeTime(ApiUtil.toJSONObject("mids" to mids, "sids" to sids, "beijingTime" to beijingTime)) },
            success = call,
            error = { it.errorMsg.toast() },
        )
    }
}

private fun CountryGroup.deepCopy() = copy(list = list?.map { it.copy(shopList = it.shopList?.toMutableList()) }?.toMutableList())
