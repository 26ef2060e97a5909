package com.galvevo.erp.v2.viewmodel.request

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import com.galvevo.erp.v2.app.ext.timeTypeIntStr
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.jalsania.common.base.viewmodel.BaseViewModel
import java.time.LocalDate

/** The filters the ad screens share: period, sponsored type, state, sort and currency; [loaderLiveData] asks them to reload. */
class AdvCampaignViewModel : BaseViewModel() {
    var cacheType = CacheType.ADV_PAN_TIME
        private set
    val currentCurrency = MutableLiveData("USD")
    val dateType = MutableLiveData(TimeType.LAST_7_DAY.timeVal)
    val startTime = MutableLiveData("")
    val endTime = MutableLiveData("")
    val reportDate = MutableLiveData("")
    val timeText = MutableLiveData(TimeType.LAST_7_DAY.typeName)
    val currentSpCheck = MutableLiveData("类型")
    val stateLive = MutableLiveData("状态")
    val typeSelectList = MutableLiveData<List<String>>(listOf("全部", "SP", "SB", "SD"))
    val sortListLiveData = MutableLiveData(listOf("花费倒序", "花费正序", "销售额倒序", "ACoS倒序", "点击倒序", "订单倒序"))
    private val sortValues = listOf("spends desc", "spends asc", "sales desc", "acos desc", "clicks desc", "orders desc")
    val sortLiveData = MutableLiveData<String>()
    val spannerLabel = mutableStateListOf("店铺", "类型", "筛选", timeText.value!!)
    val loaderLiveData = MutableLiveData<Boolean>()

    /** A screen's own cache: when it differs from the one held, its stored period replaces the period of the screen before. */
    @JvmName("useCacheType")
    fun setCacheType(type: CacheType) { if (type != cacheType) { cacheType = type; loadCache() } }

    fun setTypeSelectList(list: List<String>) { typeSelectList.value = list }

    /** The request's order of the sort named [name] (花费倒序 when none). */
    fun getSortValue(name: String?): String = sortValues.getOrElse(sortListLiveData.value.orEmpty().indexOf(name)) { sortValues[0] }

    fun buildParamDate(dateType: Int?, startTime: String?, endTime: String?) =
        com.galvevo.erp.v2.app.utils.buildParamDate(dateType, startTime, endTime)

    /** The dates of today, yesterday and the recent periods of the picked profiles, for the period picker. */
    fun loadDateTime(profileIds: String, call: (SpannerTime) -> Unit) {
        val t = LocalDate.now()
        call(SpannerTime("${t.minusDays(29)}~$t", "${t.minusDays(6)}~$t", "$t", "${t.minusDays(1)}",
            "${t.withDayOfMonth(1)}~$t", "${t.minusMonths(1).withDayOfMonth(1)}~${t.withDayOfMonth(1).minusDays(1)}"))
    }

    /** Takes the period stored for [cacheType] (last 7 days by default) and asks the screens to reload. */
    fun loadCache(cacheType: CacheType = this.cacheType) {
        val type = CacheConfigHelper.getCacheTime(cacheType, TimeType.LAST_7_DAY)
        setDate(type, CacheConfigHelper.getCacheStartTime(cacheType), CacheConfigHelper.getCacheEndTime(cacheType))
    }

    /** Sets the period, stores it for [cacheType] and asks the screens to reload. */
    fun setDate(type: Int, start: String = "", end: String = "") {
        dateType.value = type
        startTime.value = start
        endTime.value = end
        timeText.value = if (type == TimeType.CUSTOM_DAY.timeVal) "$start~$end" else type.timeTypeIntStr()
        TimeType.entries.firstOrNull { it.timeVal == type }?.let { CacheConfigHelper.putCacheTime(cacheType, it) }
        CacheConfigHelper.putCacheStartTime(cacheType, start)
        CacheConfigHelper.putCacheEndTime(cacheType, end)
        reportDate.value = "${timeText.value}"
        loaderLiveData.value = true
    }

    fun copyValue(from: AdvCampaignViewModel) {
        currentCurrency.value = from.currentCurrency.value
        currentSpCheck.value = from.currentSpCheck.value
        stateLive.value = from.stateLive.value
        sortLiveData.value = from.sortLiveData.value
        setDate(from.dateType.value ?: TimeType.LAST_7_DAY.timeVal, from.startTime.value.orEmpty(), from.endTime.value.orEmpty())
    }
}
