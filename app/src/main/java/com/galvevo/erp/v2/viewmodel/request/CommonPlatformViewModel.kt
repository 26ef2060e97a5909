/*
 * Drives the platform, site/country and shop pickers for screens that can switch between a
 * multi-platform mode and the parent CommonViewModel's single-platform mode, and builds the
 * filters for the multi-platform home time request. Most overrides check
 * HomeConfHelper.isMultiPlatform() and defer to the parent when it is off. In multi-platform mode,
 * platforms, countries and shops are fetched one after another into the shared platformMap,
 * filtered by the checked platforms, and cached per CacheType in MMKV under keys that carry an
 * _MPT suffix. Checked selections are mirrored into LiveData lists of site codes, shop sids and
 * store ids, and into Compose labels for the picker buttons. Choosing platforms clears the country
 * and shop choices and reloads countries, and may flip the global mode.
 */
package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.content.AppContent
import com.galvevo.erp.v2.app.ext.isNotNullList
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.network.getApiHomeService
import com.galvevo.erp.v2.app.utils.PlatformDataHelper
import com.galvevo.erp.v2.data.model.bean.ApiUtil
import com.galvevo.erp.v2.data.model.bean.CountryGroup
import com.galvevo.erp.v2.data.model.bean.CountryItem
import com.galvevo.erp.v2.data.model.bean.PlatformItem
import com.galvevo.erp.v2.data.model.bean.ShopItem
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.shop.CountryCacheBean
import com.galvevo.erp.v2.data.model.bean.shop.PlatformCacheBean
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.fragment.home.conf.HomeConfHelper
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck

/**
 * Reuses the parent's country and shop LiveData (_countryGroupLiveData,
 * _countryCheckedGroupLiveData, _shopCheckedGroupLiveData, _midsOb) and replaces the loading and
 * caching paths while multi-platform mode is on.
 */
class CommonPlatformViewModel : CommonViewModel() {

    /**
     * Map held from PlatformDataHelper; loadPlatformCountry clears and refills this same object
     * rather than replacing it, and the in-memory path reads it whenever it is non-empty.
     */
    private val platformMap = PlatformDataHelper.getPlatformMap()
    /**
     * List forms of the selection used in multi-platform mode: site codes of checked countries,
     * sids and store ids of checked shops; the parent's equivalents are comma-joined strings.
     */
    private var _sitesOb = MutableLiveData<List<String>>()
    private var _pSidsOb = MutableLiveData<List<String>>()
    private var _pStoresOb = MutableLiveData<List<String>>()

    /**
     * Chosen once at construction from the current mode, so it goes stale when the mode flips
     * until resetCountryOrSiteStr runs.
     */
    private var countryOrSiteStr = if (HomeConfHelper.isMultiPlatform()){"站点"}else{"国家"}

    /**
     * Compose state for the platform button text; resetPlatformOb rewrites it to a count, a single
     * name or this placeholder.
     */
    var platformOb by mutableStateOf("平台")
    /**
     * Country button text, rewritten by every country-selection path with the same rules:
     * placeholder, single name, or placeholder plus count.
     */
    override var countryOb by mutableStateOf(countryOrSiteStr)
    val sitesOb: LiveData<List<String>> = _sitesOb
    val pSidsOb: LiveData<List<String>> = _pSidsOb
    val pStoresOb: LiveData<List<String>> = _pStoresOb
    private var _platformLiveData = MutableLiveData<List<PlatformItem>>()
    private var _platformCheckedLiveData = MutableLiveData<List<PlatformItem>>()

    var platformLiveData: LiveData<List<PlatformItem>> = _platformLiveData;
    var platformCheckedGroupLiveData: LiveData<List<PlatformItem>> = _platformCheckedLiveData;
    /**
     * Mirrors the mode flag; setPickerPlatformData compares it with the new selection to decide
     * whether the mode must flip.
     */
    val envPlatforms = MutableLiveData(HomeConfHelper.isMultiPlatform())
    /**
     * Filled with the today field of the response by loadMptToday.
     */
    val mptTodayTime = MutableLiveData<String>("")
    /**
     * Sent as the beijingTime flag in every loadMptHomeList request body.
     */
    var beijingTime: Boolean = false;

    /**
     * 设置站点（国家）选择器的数据
     * @param cacheKey 缓存键，用于存储和检索已选中的国家/店铺数据
     * @param group 站点（国家）分组数据列表
     * @param ckList 当前已选中的国家/站点列表
     * @param isMultipleChoice 是否支持多选模式
     * @param isCache 是否将数据缓存到本地
     */
    override fun setPickerCountryData(cacheKey: CacheType, group: List<CountryGroup>, ckList: List<CountryItem>, isMultipleChoice: Boolean, isCache: Boolean) {
        // Publishes the checked countries directly and then clears the shop selection, because
        // shops chosen under the previous countries may not belong to the new ones.
        if(HomeConfHelper.isMultiPlatform()){
            _isMultipleCountryChoiceLiveData.value = isMultipleChoice
            _countryGroupLiveData.value = group
            _countryCheckedGroupLiveData.value = ckList

            if(HomeConfHelper.isMultiPlatform()){
                // A country without a site contributes an empty string, so the list keeps one
                // entry per checked country.
                _sitesOb.value = ckList.map {
                    it.site ?: ""
                }
                // Shop ids are emptied together with the sites so the request filters never
                // combine new sites with old shops.
                _pSidsOb.value = emptyList()
                _pStoresOb.value = emptyList()
            }else {
                _midsOb.value = ckList.map { it.mid ?: "" }.joinToString(",")
                _sidsOb.value = ""
            }
            // Resets the shop button to its placeholder label before the shop LiveData is cleared
            // below.
            setStoreOb("店铺")
            // Example: three checked in multiple-choice mode gives the placeholder followed by
            // (3); in single-choice mode, if exactly one group is a seller-all group, that group's
            // chinese field is shown instead of the count; one checked item shows its name; none
            // shows the placeholder.
            countryOb = if (ckList.size > 1) {
                if (isMultipleChoice) {
                    "$countryOrSiteStr(${ckList.size})"
                } else {
                    val sellerAllList = group.filter { it.isSellerAll }
                    if (sellerAllList.size == 1) {
                        group.firstOrNull { it.isSellerAll }?.chinese.toString()
                    } else {
                        "$countryOrSiteStr(${ckList.size})"
                    }
                }
            } else if (ckList.size == 1) {
                ckList.firstOrNull()?.name.toString()
            } else {
                countryOrSiteStr
            }
            // Passing null clears the shop lists and label, and with isCache true also stores null
            // under the shop cache key, wiping the saved shop selection.
            setNewCheckShopItem(cacheKey, null, isCache)
        }else{
            super.setPickerCountryData(cacheKey, group,ckList,isMultipleChoice,isCache)
        }
    }

    override fun refreshCountryShopData(cacheKey: CacheType) {
        if(HomeConfHelper.isMultiPlatform()){
            // The two init calls run inside the callback, so the pickers are rebuilt only after
            // the country list has arrived and the cache for cacheKey has been updated.
            loadCountry { latestCountryList ->
                updateCountryCache(cacheKey, latestCountryList)
                initPickerCountryData(cacheKey)
                initPickerShopData(cacheKey)
            }
        }else{
            super.refreshCountryShopData(cacheKey)
        }
    }

    /**
     * Call after the mode flag changes so later labels use the placeholder that matches the new
     * mode.
     */
    fun resetCountryOrSiteStr(){
        countryOrSiteStr = if (HomeConfHelper.isMultiPlatform()){"站点"}else{"国家"}
    }

    /**
     * Restores the checked platforms from cache and the platform label; if platforms were never
     * fetched, forces a network load whose callback is empty and which is used only for filling
     * _platformLiveData and platformMap.
     */
    fun initPlatformData(type: CacheType) {
        if(HomeConfHelper.isMultiPlatform()){
            // With no cached platform selection the value becomes null, and resetPlatformOb then
            // leaves the label untouched.
            _platformCheckedLiveData.value = getCheckPlatformData(type)?.items?.toMutableList()
            resetPlatformOb()
            if (_platformLiveData.value.orEmpty().isEmpty()) {
                loadPlatformCountry(true) { _ ->

                }
            }
        }
    }

    private fun resetPlatformOb() {
        // A null checked list skips the update entirely; an empty list resets to the placeholder;
        // two checked gives the placeholder followed by (2).
        _platformCheckedLiveData.value?.let { list ->
            platformOb = if (list.size > 1) {
                "平台(${list.size})"
            } else if (list.size == 1) {
                "${list.firstOrNull()?.name ?: ""}"
            } else {
                "平台"
            }
        }
    }

    /**
     * Answers from _platformLiveData without a request when it already holds platforms; otherwise
     * forces the fetch chain and reads _platformLiveData once it finishes, ignoring the country
     * groups handed to the callback.
     */
    fun loadPlatforms(call: (List<PlatformItem>) -> Unit) {
        val platformsValue = _platformLiveData.value.orEmpty()
        if (platformsValue.isEmpty()) {
            loadPlatformCountry(true) { _ ->
                val pValues = _platformLiveData.value.orEmpty()
                call(pValues)
            }
        }else{
            call(platformsValue)
        }
    }

    /**
     * Applies a platform selection. callDismiss runs immediately, before the country reload
     * completes; callFinish runs only once countries have been reloaded and the country and shop
     * selections cleared.
     */
    fun setPickerPlatformData(
        cacheKey: CacheType,
        list: List<PlatformItem>,
        isMultipleChoice: Boolean,
        callDismiss: () -> Unit,
        callFinish: () -> Unit,
        isNeedCheckHomePermission: Boolean = false
    ) {
        // Setting the checked platforms first matters: the country reload below filters groups by
        // this list.
        _isMultiplePlatformChoiceLiveData.value = isMultipleChoice
        _platformCheckedLiveData.value = list
        resetPlatformOb()

        // Maps each platform cache key to its country cache key; only HOME_PLATFORM may switch the
        // global mode, and any other key falls back to HOME_COUNTRY without switching.
        val (countryCacheKey, shouldToggleMultiPlatform) = when (cacheKey) {
            CacheType.HOME_PLATFORM -> CacheType.HOME_COUNTRY to true
            CacheType.COUNT_PLATFORM -> CacheType.COUNT_COUNTRY to false
            CacheType.ORDER_PLATFORM -> CacheType.ORDER_STORE_MPT to false
            else -> CacheType.HOME_COUNTRY to false
        }

        // True only when the selection is non-empty and every name starts with Amazon; for example
        // [Amazon US] gives true, while [Amazon US, another] or an empty list gives false.
        val isInlandOnly = list.isNotEmpty() && list.all { it.name.startsWith("Amazon") }
        // The mode flips when envPlatforms equals isInlandOnly, that is when mode and selection
        // disagree: multi-platform on with an all-Amazon selection turns it off, and off with any
        // other selection turns it on.
        if (shouldToggleMultiPlatform && envPlatforms.value == isInlandOnly) {
            envPlatforms.postValue(!isInlandOnly)
            // Set synchronously, unlike the postValue above, so every isMultiPlatform() check
            // below already sees the new mode.
            HomeConfHelper.setMultiPlatform(!isInlandOnly)
            if (isNeedCheckHomePermission) HomeConfHelper.modeChanges.postValue(!isInlandOnly)
            // Recomputed before the labels are cleared so they show the new mode's placeholder.
            resetCountryOrSiteStr()
            // The cached country selection is cleared only when entering multi-platform mode; when
            // leaving it, nothing is written under the parent's keys here.
            if(HomeConfHelper.isMultiPlatform()){
                setCheckCountryData(countryCacheKey, CountryCacheBean(items = emptyList()))
                resetCountryAndShopData(countryCacheKey)
            }
            // Forces a fresh fetch because the country source differs between the two modes.
            reloadCountry(true) { countryGroups ->
                updateCountryData(countryGroups)
                callFinish()
            }
            callDismiss()
        } else {
            // Mode unchanged: clears the cached and displayed countries and shops, then reloads
            // countries, which in multi-platform mode come from platformMap filtered by the new
            // platforms.
            setCheckCountryData(countryCacheKey, CountryCacheBean(items = emptyList()))
            resetCountryAndShopData(countryCacheKey)
            loadCountry { countryGroups ->
                updateCountryData(countryGroups)
                callFinish()
            }
            callDismiss()
        }
    }

    private fun resetCountryAndShopData(countryCacheKey: CacheType) {
        // Empty lists clear the checked countries, sites and shop selection and reset both labels,
        // keeping the current multiple-choice flag.
        setPickerCountryData(
            countryCacheKey,
            emptyList(),
            emptyList(),
            isMultipleCountryChoiceLiveData.value == true,
            true
        )
        setCheckCountryData(
            countryCacheKey,
            CountryCacheBean(isMultipleCountryChoiceLiveData.value == true, emptyList())
        )
        // The shop list is emptied via postValue, so observers see it after the main thread next
        // runs.
        getShopItemLiveData().postValue(mutableListOf<ShopItem>())
    }

    /**
     * Posts the groups to both the picker LiveData and the parent's countryLiveData, then drops
     * any selection that referred to the previous groups.
     */
    private fun updateCountryData(countryGroups: List<CountryGroup>) {
        _countryGroupLiveData.postValue(countryGroups)
        countryLiveData.postValue(countryGroups)
        clearSelectedCountriesAndShops()
    }

    /**
     * Lists are cleared with postValue but countryOb is assigned directly, so the label changes at
     * once while the lists update on the main thread later.
     */
    private fun clearSelectedCountriesAndShops() {
        _countryCheckedGroupLiveData.postValue(emptyList())
        _sitesOb.postValue(emptyList())
        countryOb = countryOrSiteStr
        _shopCheckedGroupLiveData.postValue(emptyList())
        _pSidsOb.postValue(emptyList())
        _pStoresOb.postValue(emptyList())
        setStoreOb("店铺")
    }

    /**
     * Rebuilds the country picker from the mode-specific cache, filtered by the checked platforms.
     * Seller-all groups contribute every country as a checked copy; other groups contribute only
     * countries already marked checked.
     */
    override fun initPickerCountryData(cacheKey: CacheType) {
        if(HomeConfHelper.isMultiPlatform()){
            val cachedGroup = getCheckCountryData(cacheKey)
            val items = cachedGroup?.items
            // A missing cache or null items give an empty list, which ends in the placeholder
            // label.
            val countryList = if (cachedGroup == null || items == null) null
            else {
                parsePlatformCountry(items)
            } ?: emptyList()

            val cGroupList = mutableListOf<CountryItem>()

            countryList.forEach { group ->
                if (group.isSellerAll) {
                    group.list?.forEach {
                        cGroupList.add(it.copy(isChecked = true))
                    }
                } else {
                    group.list?.filter { it.isChecked }?.let {
                        cGroupList.addAll(it)
                    }
                }
            }
            // A missing cache counts as single choice.
            val isMultiple = cachedGroup?.isMultiple == true
            _isMultipleCountryChoiceLiveData.value = isMultiple
            _countryGroupLiveData.value = countryList
            _countryCheckedGroupLiveData.value = cGroupList
            if(HomeConfHelper.isMultiPlatform()) {
                _sitesOb.value = cGroupList.map {
                    it.site ?: ""
                }
            } else {
                _midsOb.value = cGroupList.map { it.mid ?: "" }.joinToString(",")
            }
            countryOb = when {
                cGroupList.size > 1 -> {
                    if (isMultiple) {
                        "$countryOrSiteStr(${cGroupList.size})"
                    } else {
                        val sellerAllList = countryList.filter { it.isSellerAll }
                        if (sellerAllList.size == 1) {
                            countryList.firstOrNull { it.isSellerAll }?.chinese.toString()
                        } else {
                            "$countryOrSiteStr(${cGroupList.size})"
                        }
                    }
                }

                cGroupList.size == 1 -> {
                    cGroupList.firstOrNull()?.name.toString()
                }

                else -> {
                    countryOrSiteStr
                }
            }
            // getSites, getPSids and getPStores with isCache false reread the cache only while
            // isInitCountryShop() is false.
            setInitCountryShop(true)
        }else{
            super.initPickerCountryData(cacheKey)
        }
    }

    /**
     * Keeps groups whose name matches a checked platform's name; with no checked platforms, or
     * with the mode off, the input is returned unchanged. For example checked [A] over groups A
     * and B gives [A].
     */
    private fun parsePlatformCountry(items: List<CountryGroup>?): List<CountryGroup>? {
        var countryList = items
        if (HomeConfHelper.isMultiPlatform()) {
            val points = _platformCheckedLiveData.value
            if (!points.isNullOrEmpty()) { //根据平台过滤国家
                val platformNames = points.map { it.name }
                countryList = items?.filter { group -> group.name in platformNames }
            }
        }

        return countryList
    }

    /**
     * Restores the shop selection from the mode-specific cache key. A missing cache leaves lists
     * and label as they were; a read error only resets the label. setInitCountryShop(true) runs in
     * every case.
     */
    override fun initPickerShopData(cacheKey: CacheType) {
        try {
            MmkvHelper.getInstance()
                .getObject<ShopCacheBean>(
                    cacheKey.cacheName + getCacheTypeStr("_SAVE_SHOP_GROUP"),
                    ShopCacheBean::class.java
                )
                ?.let { shopCacheBean ->
                    _shopCheckedGroupLiveData.value = shopCacheBean.items
                    _pSidsOb.value = shopCacheBean.items.map { it.sid }
                    _pStoresOb.value =
                        shopCacheBean.items.map { it.storeId ?: "" }

                    setStoreOb(
                        if (shopCacheBean.items.size > 1) {
                            "店铺(${shopCacheBean.items.size})"
                        } else if (shopCacheBean.items.size == 1) {
                            shopCacheBean.items.firstOrNull()?.name ?: ""
                        } else "店铺"
                    )
                }
        } catch (e: Exception) {
            setStoreOb("店铺")
        }
        setInitCountryShop(true)
    }

    override fun reloadCountry(
        isReset: Boolean,
        call: (List<CountryGroup>) -> Unit
    ) {
        if(HomeConfHelper.isMultiPlatform()){
            // Passes isReset through, so true skips the in-memory map and fetches again.
            loadPlatformCountry(isReset,call)
        }else{
            super.reloadCountry(isReset, call)
        }
    }

    override fun loadCountry(call: (List<CountryGroup>) -> Unit) {
        if(HomeConfHelper.isMultiPlatform()){
            // Not resetting: answers from platformMap when it is filled.
            loadPlatformCountry(call = call)
        }else{
            super.loadCountry(call)
        }
    }

    /**
     * Answers from memory when not resetting and platformMap is filled, filtered by checked
     * platform codes; otherwise fetches platforms, countries and shops, rebuilds platformMap and
     * answers filtered by checked platform names.
     */
    private fun loadPlatformCountry(
        isReset: Boolean = false,
        call: (List<CountryGroup>) -> Unit
    ) {
        if (!isReset && platformMap.isNotEmpty()) {
            val filteredList = _platformCheckedLiveData.value?.let { selectedPlatforms ->
                if (selectedPlatforms.isNotEmpty()) {
                    val selectedCodes = selectedPlatforms.map { it.code }
                    // No checked platforms, or a null list, returns every group.
                    platformMap.filterKeys { it.code in selectedCodes }.values.toMutableList()
                } else {
                    platformMap.values.toMutableList()
                }
            } ?: run {
                platformMap.values.toMutableList()
            }
            // toMutableList copies only the list, so unchecking here changes the country objects
            // stored in platformMap itself.
            filteredList.forEach { group ->
                group.list?.forEach { country ->
                    country.isChecked = false
                }
            }
            call(filteredList)
            return
        }

        // A trailing /app is removed from the domain before it is passed to getApiHomeService for
        // the three requests below.
        val doMainName = AppContent.doMainName.removeSuffix("/app")

        // Each request starts from the previous one's success callback, and call runs only from
        // the innermost success. Code 10035 is dropped from platforms as an Int and from countries
        // and shops as a platformCode string. _platformLiveData is set after the first step, while
        // platformMap is cleared and refilled only after all three succeed.
        sendHttpRequest(
            request = { getApiHomeService(doMainName, false).platforms() },
            success = { platformData ->
                val newPlatformData = platformData.filterNot { it.code == 10035 }.toMutableList()
                _platformLiveData.value = newPlatformData
                sendHttpRequest(
                    request = { getApiHomeService(doMainName, false).country() },
                    success = { country ->
                        sendHttpRequest(
                            request = { getApiHomeService(doMainName, false).shop() },
                            success = { shops ->
                                val newMap = PlatformDataHelper.convertNewDataToCountryGroups(
                                    newPlatformData,
                                    country.filterNot { it.platformCode == "10035" },
                                    shops.filterNot { it.platformCode == "10035" }
                                )
                                platformMap.clear()
                                platformMap.putAll(newMap)
                                call(
                                    (parsePlatformCountry(platformMap.values.toMutableList())
                                        ?: emptyList())
                                        .toMutableList()
                                )
                            }, showLoading = true)
                    },
                    showLoading = true
                )

            }, showLoading = true
        )
    }


    /**
     * In multi-platform mode mids is parsed as the site list and sids as the store list, both with
     * stringToList.
     */
    override fun loadNewHomeList(
        mids: String,
        sids: String,
        call: (SpannerTime) -> Unit
    ) {
        if (HomeConfHelper.isMultiPlatform()) {
            loadMptHomeList(stringToList(mids), stringToList(sids), call)
        } else {
            super.loadNewHomeList(mids, sids, call)
        }
    }

    fun loadMptToday() {
        // Uses the current site and store selection; null lists are sent as empty.
        loadMptHomeList(_sitesOb.value ?: emptyList(), _pStoresOb.value ?: emptyList()) {
            mptTodayTime.postValue(it.today)
        }
    }

    /**
     * Builds a JSON body of checked platform codes, the given sites and stores, and beijingTime;
     * lists that fail isNotNullList are sent as empty arrays. A response code of 1 passes data to
     * call; any other code only toasts msg, and call is not run.
     */
    fun loadMptHomeList(
        sites: List<String>,
        stores: List<String>,
        call: (SpannerTime) -> Unit
    ) {
        sendHttpRequestNoCheck(
            request = {
                getApiHomeService().otherMptTime(
                    ApiUtil.toJSONObject(
                        "platform_codes" to (_platformCheckedLiveData.value?.map { it.code.toString() }?.toTypedArray() ?: arrayOf()),
                        "site_codes" to (if (sites.isNotNullList()) sites.toTypedArray() else arrayOf()),
                        "store_ids" to (if (stores.isNotNullList()) stores.toTypedArray() else arrayOf()),
                        "beijingTime" to beijingTime
                    )
                )
            },
            success = { response ->
                if (response.code == 1) {
                    call(response.data)
                } else {
                    response.msg.toast()
                }
            },
            error = { error -> error.errorMsg.toast() },
            showLoading = true
        )
    }



    // 将字符串转换为元素为字符串的列表
    fun stringToList(str: String): List<String> {
        // 去掉方括号
        val trimmed = str.trim('[', ']').trim()
        // Brackets are stripped only at the ends; input such as [] or [ ] becomes blank and yields
        // an empty list, not a list with one empty string.
        if (trimmed.isEmpty()) return emptyList()
        // Splits at commas not preceded by a backslash and followed by an even number of double
        // quotes, so commas inside quotes stay. Example: ["a","b, c"] becomes "a" and "b, c", then
        // a and b, c after quotes are removed and escaped quotes and backslashes restored.
        return trimmed.split(Regex("(?<!\\\\),\\s*(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))
            .map { it.trim().removeSurrounding("\"").replace("\\\"", "\"").replace("\\\\", "\\") }
    }

    /**
     * Gathers shops from the cached checked countries: all shops of seller-all groups, only
     * checked countries' shops elsewhere. Falls back to the platform store list when no countries
     * are cached.
     */
    override fun loadShopByCountryGroup(key: CacheType, call: (List<ShopItem>) -> Unit) {
        if(HomeConfHelper.isMultiPlatform()){
            val checkCountry = getCheckCountryData(key)
            val checkCountryList = checkCountry?.items ?: emptyList()
            if(checkCountryList.isEmpty()){
                loadShopFormPlatform(call)
            }else {
                val shopItems = checkCountryList.flatMap { group ->
                    if (group.isSellerAll) {
                        group.list?.flatMap { country ->
                            country.shopList.orEmpty()
                        }.orEmpty()
                    } else {
                        group.list?.filter { it.isChecked }?.flatMap { country ->
                            country.shopList.orEmpty()
                        }.orEmpty()
                    }
                }

                val checkCount = checkCountryList.count { group -> group.isChecked }
                val sellerAllCount =
                    checkCountryList.count { group -> group.isSellerAll }
                // Fallback only when no group is checked, none is seller-all and no shop was
                // found; one checked group with no shops still posts an empty list.
                if (checkCount + sellerAllCount == 0 && shopItems.isEmpty()) {
                    loadShopFormPlatform(call)
                } else {
                    // Keeps the first shop for each sid, so a shop listed under two countries
                    // appears once.
                    val distinctById = shopItems.distinctBy { it.sid }.toMutableList()
                    getShopItemLiveData().postValue(distinctById)
                    call(distinctById)
                }
            }
        }else{
            super.loadShopByCountryGroup(key, call)
        }
    }

    /**
     * Reuses a non-empty current shop list as is, without filtering it by the current platforms or
     * sites.
     */
    private fun loadShopFormPlatform(call: (List<ShopItem>) -> Unit) {
        if(!getShopItemLiveData().value.isNullOrEmpty()){
            call(getShopItemLiveData().value!!)
            return
        }
        val mutableListOf = mutableListOf<ShopItem>()
        val platformCodes = _platformCheckedLiveData.value
            ?.map { it.code } ?: emptyList()
        val siteCodes = _countryCheckedGroupLiveData.value
            ?.map { it.site ?: "" } ?: emptyList()
        // The store list in PlatformDataHelper is fetched once while empty and then filtered
        // locally by checked platform codes and site codes.
        if (PlatformDataHelper.getStoreList().isEmpty()) {
            sendHttpRequest(request = { getApiHomeService().shopFormPlatform(body = null) }, success = { store ->
                PlatformDataHelper.getStoreList().addAll(store)
                val storeItemList = PlatformDataHelper.getStoreItemList(platformCodes, siteCodes)
                mutableListOf.addAll(storeItemList)
                getShopItemLiveData().postValue(mutableListOf)
                call(mutableListOf)
            })
        } else {
            val storeItemList = PlatformDataHelper.getStoreItemList(platformCodes, siteCodes)
            mutableListOf.addAll(storeItemList)
            getShopItemLiveData().postValue(mutableListOf)
            call(mutableListOf)
        }
    }

    override fun loadShop(list: List<CountryItem>?, call: (List<ShopItem>) -> Unit) {
        if(HomeConfHelper.isMultiPlatform()){
            loadShopPlatform(list,call)
        }else{
            super.loadShop(list, call)
        }
    }

    override fun reloadShop(call: (List<ShopItem>) -> Unit) {
        if(HomeConfHelper.isMultiPlatform()){
            loadShopPlatform(null,call,true)
        }else{
            super.reloadShop(call)
        }
    }

    private fun loadShopPlatform(
        list: List<CountryItem>?,
        call: (List<ShopItem>) -> Unit,
        isReset: Boolean = false
    ) {
        // A non-empty country list is answered at once from its shops, deduplicated by sid,
        // without touching the shop LiveData.
        if (!list.isNullOrEmpty()) {
            call(list.flatMap { it.shopList.orEmpty() }.distinctBy { it.sid }.toMutableList())
        } else {
            // Otherwise every shop of every returned group is collected without deduplication and
            // posted before call runs.
            loadPlatformCountry(isReset) { countryGroupList ->
                val tempShopList = mutableListOf<ShopItem>()
                if (countryGroupList.isNotNullList()) {
                    countryGroupList.forEach { group ->
                        group.list?.forEach { country ->
                            country.shopList?.let { shopList ->
                                tempShopList.addAll(shopList)
                            }
                        }
                    }
                }
                getShopItemLiveData().postValue(tempShopList)
                call(tempShopList)
            }
        }
    }

    override fun getCheckCountry(type: CacheType): MutableList<CountryItem> {
        return super.getCheckCountry(type)
    }

    /**
     * The key has no _MPT suffix, so both modes share one saved platform selection; read errors
     * give null.
     */
    fun getCheckPlatformData(type: CacheType): PlatformCacheBean? {
        return try {
            MmkvHelper.getInstance().getObject(type.cacheName + "SAVE_PLATFORM_GROUP", PlatformCacheBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setCheckPlatformData(type: CacheType, bean: PlatformCacheBean) {
        MmkvHelper.getInstance().putObject(type.cacheName + "SAVE_PLATFORM_GROUP", bean)
    }

    /**
     * Appends _MPT in multi-platform mode so the two modes keep separate country and shop caches
     * per CacheType; the suffix follows the mode at the moment of the call.
     */
    private fun getCacheTypeStr(string: String) :String{
        return if(HomeConfHelper.isMultiPlatform()){
            string+"_MPT"
        }else{
            string
        }

    }
    /**
     * Writing and reading both go through getCacheTypeStr, so data saved in one mode cannot be
     * read back in the other.
     */
    override fun setCheckCountryData(type: CacheType, countryItems: CountryCacheBean) {
        MmkvHelper.getInstance().putObject(type.cacheName+getCacheTypeStr(
            "_SAVE_COUNTRY_GROUP"),countryItems)
    }
    override fun getCheckCountryData(type: CacheType): CountryCacheBean? {
        return try {
            MmkvHelper.getInstance()
                .getObject(type.cacheName+getCacheTypeStr(
                    "_SAVE_COUNTRY_GROUP"), CountryCacheBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override fun getCheckShopItem(type: CacheType): MutableList<ShopItem> {
        return super.getCheckShopItem(type)
    }

    /**
     * Copies the cached shops into the shop lists and label and returns the bean; in
     * multi-platform mode with nothing cached it returns null and changes nothing.
     */
    override fun getNewCheckShopItem(type: CacheType): ShopCacheBean?{
        if(HomeConfHelper.isMultiPlatform()){
            MmkvHelper.getInstance().getObject<ShopCacheBean>(type.cacheName+getCacheTypeStr(
                "_SAVE_SHOP_GROUP"), ShopCacheBean::class.java)?.let { shopCacheBean ->
                try {
                    _shopCheckedGroupLiveData.value = shopCacheBean.items
                    _pSidsOb.value = shopCacheBean.items.map { it.sid }
                    _pStoresOb.value = shopCacheBean.items.map { it.storeId ?: "" }

                    setStoreOb(
                        if (shopCacheBean.items.size > 1) {
                            "店铺(${shopCacheBean.items.size})"
                        } else if (shopCacheBean.items.size == 1) {
                            shopCacheBean.items.firstOrNull()?.name ?: ""
                        } else "店铺"
                    )
                }catch (e:Exception){
                    e.printStackTrace()
                }

                return shopCacheBean
            }
        }else{
            return super.getNewCheckShopItem(type)
        }
        return null
    }

    /**
     * With a bean, publishes its shops and label and caches it when isCache is true; with null,
     * empties the shop lists, resets the label and, when isCache is true, stores null under the
     * key.
     */
    override fun setNewCheckShopItem(type: CacheType, shopCacheBean: ShopCacheBean?, isCache: Boolean) {
        if(HomeConfHelper.isMultiPlatform()){
            if (shopCacheBean != null) {
                _shopCheckedGroupLiveData.value = shopCacheBean.items
                _pSidsOb.value = shopCacheBean.items.map { it.sid }
                _pStoresOb.value = shopCacheBean.items.map { it.storeId ?: "" }

                setStoreOb(
                    if (shopCacheBean.items.size > 1) {
                        "店铺(${shopCacheBean.items.size})"
                    } else if (shopCacheBean.items.size == 1) {
                        shopCacheBean.items.firstOrNull()?.name ?: ""
                    } else "店铺"
                )
                if (isCache) {
                    MmkvHelper.getInstance().putObject(type.cacheName + getCacheTypeStr(
                        "_SAVE_SHOP_GROUP"), shopCacheBean)
                }
            } else {
                _shopCheckedGroupLiveData.value = emptyList()
                if(HomeConfHelper.isMultiPlatform()){
                    _pSidsOb.value = emptyList()
                    _pStoresOb.value = emptyList()
                }else{
                    _sidsOb.value = ""
                }
                setStoreOb("店铺")
                if (isCache) {
                    MmkvHelper.getInstance().putObject(type.cacheName + getCacheTypeStr(
                        "_SAVE_SHOP_GROUP"), null)
                }
            }
        }else{
            super.setNewCheckShopItem(type, shopCacheBean, isCache)
        }

    }

    /**
     * Besides returning the cached platform codes as strings, writes the cached platforms into the
     * checked LiveData; returns an empty list when the mode is off or nothing is cached.
     */
    fun getPlatformsId(type: CacheType): List<String> {
        if (HomeConfHelper.isMultiPlatform()) {
            getCheckPlatformData(type)?.items?.let { items ->
                _platformCheckedLiveData.value = items
                return items.map { it.code.toString() }
            }
        }
        return emptyList()
    }

    override fun getMids(cacheKey: CacheType, isCache: Boolean): String {
        if(HomeConfHelper.isMultiPlatform()){
            // Recomputes from cache when asked or before the pickers are initialised; otherwise
            // returns the last mids. Reads through super.getCheckCountryData rather than this
            // class's _MPT-keyed override.
            if (isCache || !isInitCountryShop()) {
                val countryGroups = super.getCheckCountryData(cacheKey)?.items ?: emptyList()
                val cGroupList = mutableListOf<CountryItem>()
                for (i in countryGroups.indices) {
                    // Seller-all groups add plain copies of every country, with isChecked left as
                    // stored.
                    if (countryGroups[i].isSellerAll) {
                        countryGroups[i].list?.forEach {
                            cGroupList.add(it.copy())
                        }
                    } else {
                        cGroupList.addAll(countryGroups[i].list
                            ?.filter { bean ->
                                bean.isChecked
                            } ?: emptyList())
                    }
                }

                _midsOb.value = cGroupList.map { it.mid ?: "" }.joinToString(",")
            }
            return _midsOb.value ?: ""
        }else{
            return super.getMids(cacheKey, isCache)
        }
    }

    fun getSites(cacheKey: CacheType,isCache: Boolean = true) : List<String> {
        // Runs in either mode and reads the mode-specific key; rebuilds the country picker state
        // and label like initPickerCountryData but without filtering by platform.
        if (isCache || !isInitCountryShop()) {
            val checkCountryData = getCheckCountryData(cacheKey)
            val countryGroups = checkCountryData?.items ?: emptyList()
            val cGroupList = mutableListOf<CountryItem>()
            for (i in countryGroups.indices) {
                if (countryGroups[i].isSellerAll) {
                    countryGroups[i].list?.forEach {
                        cGroupList.add(it.copy())
                    }
                } else {
                    cGroupList.addAll(countryGroups[i].list
                        ?.filter { bean -> bean.isChecked }
                        .orEmpty())
                }
            }
            val isMultiple = checkCountryData?.isMultiple == true
            _isMultipleCountryChoiceLiveData.value = isMultiple
            _countryGroupLiveData.value = countryGroups
            _countryCheckedGroupLiveData.value = cGroupList
            _sitesOb.value = cGroupList.map{
                it.site ?: ""
            }
            countryOb = when {
                cGroupList.size > 1 -> {
                    if (isMultiple) {
                        "$countryOrSiteStr(${cGroupList.size})"
                    } else {
                        val sellerAllList = countryGroups.filter { it.isSellerAll }
                        if (sellerAllList.size == 1) {
                            countryGroups.firstOrNull { it.isSellerAll }?.chinese.toString()
                        } else {
                            "$countryOrSiteStr(${cGroupList.size})"
                        }
                    }
                }

                cGroupList.size == 1 -> {
                    cGroupList.firstOrNull()?.name.toString()
                }

                else -> {
                    countryOrSiteStr
                }
            }
        }

        return _sitesOb.value ?: emptyList()
    }

    fun getPSids(cacheKey: CacheType,isCache: Boolean = true) : List<String> {
        // getNewCheckShopItem refreshes _pSidsOb only in multi-platform mode; in the other mode
        // the parent handles it and the last value is returned.
        if (isCache || !isInitCountryShop()) {
            getNewCheckShopItem(cacheKey)
        }

        return _pSidsOb.value ?: emptyList()
    }

    private fun setSites(list: List<CountryItem>?) {
        _sitesOb.value = list?.map{
            it.site ?: ""
        } ?: emptyList()
    }

    fun getPStores(cacheKey: CacheType,isCache: Boolean = true) : List<String> {
        // Same refresh rule as getPSids, returning store ids; empty entries come from shops
        // without a storeId.
        if (isCache || !isInitCountryShop()) {
            getNewCheckShopItem(cacheKey)
        }

        return _pStoresOb.value ?: emptyList()
    }

    /**
     * Multiple-choice flag for the platform picker, written by setPickerPlatformData.
     */
    private var _isMultiplePlatformChoiceLiveData = MutableLiveData(false)
    var isMultiplePlatformChoiceLiveData: LiveData<Boolean> = _isMultiplePlatformChoiceLiveData;
}
