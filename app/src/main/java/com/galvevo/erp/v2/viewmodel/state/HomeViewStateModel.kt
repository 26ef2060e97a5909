/*
 * Holds the home screen's view state: the cached date range, the country and store filters, the
 * ordered list of home sections, and the seven-day sales ranking table. The ranking flow works
 * like this. A dimension tap or a metric tap updates its index, resets the sort column and posts
 * day7LoadDataLive so an observer reloads. The response goes into dealSaleRank, which rebuilds
 * day7HeaderLiveData and day7LiveData. A column tap re-sorts day7LiveData in place. The metric
 * menu has three entries for the first two dimensions and two for the others, and it must agree
 * with whichever cached selection (RankIndex or RankIndexNoOrder) applies to the current
 * dimension.
 */
package com.galvevo.erp.v2.viewmodel.state

import android.text.TextUtils
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.formatNumber
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.ext.doSortState
import com.galvevo.erp.v2.app.ext.set
import com.galvevo.erp.v2.app.ext.sorted
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.bean.approval.AuditCount
import com.galvevo.erp.v2.data.model.bean.count.SortMenuBean
import com.galvevo.erp.v2.data.model.bean.home.MenuTitle
import com.galvevo.erp.v2.data.model.bean.newhome.TodayTopSalesBeanClass
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.data.model.bean.table.RankTableStyle
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.data.model.enums.timeNameToKey
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.galvevo.erp.v2.ui.fragment.home.conf.HomeConfHelper
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getData
import com.galvevo.erp.v2.ui.fragment.home.widget.getKeyValue
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.IntObservableField
import kotlinx.coroutines.launch

open class HomeViewStateModel : BaseViewModel() {

    var isSkeleton = MutableLiveData<Boolean>(true)
    /**
     * Restored from the HOME_TIME cache, falling back to TimeType.LAST_30_DAT when nothing is
     * cached.
     */
    val dateType = IntObservableField(CacheConfigHelper.getCacheTime(CacheType.HOME_TIME, TimeType.LAST_30_DAT))
    val startTime = MutableLiveData(CacheConfigHelper.getCacheStartTime(CacheType.HOME_TIME))
    val endTime = MutableLiveData<String>(CacheConfigHelper.getCacheEndTime(CacheType.HOME_TIME))

    //包含审批
    val isApproval = MutableLiveData(0)

    /**
     * Filled from storage in a coroutine on viewModelScope at construction; initLayout refills it
     * synchronously later.
     */
    var layoutSort = mutableStateListOf<SortMenuBean>().also { list ->
        viewModelScope.launch {
            list.addAll(loadHomeLayout())
        }
    }

    var header = mutableStateListOf<Pair<String, Pair<Float, Boolean>>>()
    var bodyList = mutableStateListOf<List<RankTableBody>>()

    /**
     * Compose state backs the plain property so reads in composables recompose when the value
     * changes; the same pattern is used for index and the sort and spinner indices below.
     */
    private val titleHolder = mutableStateOf("今日销售排行榜")
    var title: String
        get() = titleHolder.value
        set(it) {
            titleHolder.value = it
        }

    private val indexHolder = mutableIntStateOf(0)
    var index: Int
        get() = indexHolder.intValue
        set(newValue) {
            indexHolder.intValue = newValue
        }

    //7天排序
    private val sortDay7IndexHolder = mutableIntStateOf(-1)
    var sortDay7Index: Int
        get() = sortDay7IndexHolder.intValue
        set(newValue) {
            sortDay7IndexHolder.intValue = newValue
        }

    /**
     * Advanced by doSortState on every column tap and passed to sorted, so repeated taps cycle the
     * order.
     */
    private val sortDay7StateHolder = mutableIntStateOf(0)
    var sortDay7State: Int
        get() = sortDay7StateHolder.intValue
        set(newValue) {
            sortDay7StateHolder.intValue = newValue
        }

    //7天排序切换
    var day7SwitchMenuIndex = MutableLiveData(0)
    open val day7SpannerMenu = mutableStateListOf("销量", "订单量", "销售额")

    private val day7SpannerIndexHolder = mutableIntStateOf(0)
    var day7SpannerIndex: Int
        get() = day7SpannerIndexHolder.intValue
        set(newValue) {
            day7SpannerIndexHolder.intValue = newValue
        }

    open val day7SwitchMenu = listOf("子体", "父体", "分类", "店铺")

    /**
     * On a dimension tap this stores the new index, requests a reload and resets the sort column.
     * It then rebuilds the metric menu for that dimension and restores the cached metric by
     * matching its text. For example, switching to index 2 with cached text "销售额" rebuilds the
     * menu as [销量, 销售额] and gives index 1. Text not found gives -1, which dealSaleRank treats as
     * "销量" through getOrNull.
     */
    private val onDay7SwitchClickHolder = mutableStateOf<(Int) -> Unit>({
        day7SwitchMenuIndex.value = it
        day7LoadDataLive.postValue(true)
        sortDay7Index = 0
        day7SpannerIndex = if (it > 1) {
            val data = HomeCacheKey.RankIndexNoOrder.getData()
            day7SpannerMenu.clear()
            day7SpannerMenu.add("销量")
            day7SpannerMenu.add("销售额")
            day7SpannerMenu.indexOf(data.text)
        } else {
            val data = HomeCacheKey.RankIndex.getData()
            day7SpannerMenu.clear()
            day7SpannerMenu.add("销量")
            day7SpannerMenu.add("订单量")
            day7SpannerMenu.add("销售额")
            day7SpannerMenu.indexOf(data.text)
        }
    })
    open val onDay7SwitchClick: (Int) -> Unit
        get() = onDay7SwitchClickHolder.value
    /**
     * On a metric tap this keeps the dimension, stores the chosen position, requests a reload and
     * moves the sort column back to 0.
     */
    private val onDay7SpannerClickHolder = mutableStateOf<(Int) -> Unit>({
        LogUtils.i("onDay7SpannerClick:" + it)
        day7SpannerIndex = it
        day7LoadDataLive.postValue(true)
        sortDay7Index = 0
    })
    val onDay7SpannerClick: (Int) -> Unit
        get() = onDay7SpannerClickHolder.value

    /**
     * Used only as a signal; each tap posts true so observers fetch the ranking again.
     */
    val day7LoadDataLive = MutableLiveData<Boolean>()
    var day7HeaderLiveData = mutableStateListOf<Pair<String, Pair<Float, Boolean>>>()
    var day7LiveData = mutableStateListOf<List<RankTableBody>>()
    var day7LiveDataSource = mutableStateListOf<List<RankTableBody>>()
    /**
     * Records the tapped column, advances the sort state, then replaces the table contents with
     * the re-sorted copy so Compose sees a single list change.
     */
    private val onSortDay7ClickHolder = mutableStateOf<(Int, String) -> Unit>({ index, key ->
        sortDay7Index = index
        sortDay7State = doSortState(sortDay7State)
        val sorted = day7LiveData.sorted(sortDay7State)
        day7LiveData.clear()
        day7LiveData.addAll(sorted)
    })

    open val onSortDay7Click: (Int, String) -> Unit
        get() = onSortDay7ClickHolder.value

    fun resetDay7Sort() {
        sortDay7Index = 0
    }

    /**
     * Rebuilds the metric menu for the current dimension and restores the selection by its stored
     * index, not by text as the dimension tap does. The cache key is chosen with the same below-2
     * test used elsewhere, so the index refers to the menu built here.
     */
    open fun doInitFormCache() {
        val data = if ((day7SwitchMenuIndex.value ?: 0) < 2) HomeCacheKey.RankIndex.getData() else HomeCacheKey.RankIndexNoOrder.getData()
        day7SpannerIndex = if ((day7SwitchMenuIndex.value ?: 0) < 2) {
            day7SpannerMenu.clear()
            day7SpannerMenu.add("销量")
            day7SpannerMenu.add("订单量")
            day7SpannerMenu.add("销售额")
            data.index
        } else {
            day7SpannerMenu.clear()
            day7SpannerMenu.add("销量")
            day7SpannerMenu.add("销售额")
            data.index
        }
    }

    //接口所用的维度
    open fun getDimension(): String {
        val state = day7SwitchMenu.getOrNull(day7SwitchMenuIndex.value ?: 0)
        return when (state) {
            "分类" -> "category"
            "店铺" -> "seller"
            "父体" -> "parent_asin"
            else -> "asin"
        }
    }

    //显示的维度名称
    fun getDimensionToOldName(): String {
        val state = day7SwitchMenu.getOrNull(day7SwitchMenuIndex.value ?: 0)
        return when (state) {
            "分类" -> "分类"
            "店铺" -> "店铺"
            "父体" -> "父ASIN"
            else -> "ASIN"
        }
    }

    /**
     * Reads the API metric key from whichever cache matches the dimension, using the second
     * element of the stored pair. When nothing is cached it defaults to "volume".
     */
    open fun getIndexName(): String {
        val keyValue = if ((day7SwitchMenuIndex.value ?: 0) > 1) {
            HomeCacheKey.RankIndexNoOrder.getKeyValue()
        } else {
            HomeCacheKey.RankIndex.getKeyValue()
        }
        return keyValue?.second ?: "volume"
    }

    var charts = mutableStateListOf<Pair<String, Pair<String, String>>>()

    //界面参数切换监听
    var menuTitleLiveData = MutableLiveData<MenuTitle>(loadTitle())

    //是否刷新全部数据
    val reloadAllData = MutableLiveData(true)

    /**
     * Both filters start from their HOME_COUNTRY and HOME_STORE cache entries, normalised by
     * dealCountry and delShop.
     */
    var countryOb = MutableLiveData(dealCountryDef())
    var storeOb = MutableLiveData(dealStoreDef())

    /**
     * Legend labels and colours for the two compared series.
     */
    val labels = mutableStateListOf<Pair<String, Color>>("昨日" to Variables.B400, "今日" to Variables.secondColor)

    /**
     * Replaces the section order with the stored one, or with the defaults when none is stored.
     */
    fun initLayout() {
        layoutSort.clear()
        layoutSort.addAll(loadHomeLayout())
    }

    fun loadLayoutCache() {}

    private fun dealCountryDef(): String {
        val cacheCountry = CountHelper.getCacheCountry(CacheType.HOME_COUNTRY)
        return dealCountry(cacheCountry, CountryType.CountCountry)
    }

    private fun dealStoreDef(): String {
        val cacheStore = CountHelper.getCacheStore(CacheType.HOME_STORE)
        return cacheStore.delShop()
    }

    fun loadTitle(): MenuTitle {
        return MenuTitle(
            "业绩走势",
            "销售利润",
            "广告概览",
            "畅销榜"
        )
    }

    /**
     * Multi-platform mode and single-platform mode use separate storage keys, so each keeps its
     * own order. These keys must match the ones read in loadHomeLayout.
     */
    fun saveHomeLayout(star: List<SortMenuBean>) {
        if (HomeConfHelper.isMultiPlatform()) {
            MmkvHelper.getInstance().putObject("saveHomeLayout_mpt", star)
        } else {
            MmkvHelper.getInstance().putObject("saveHomeLayout", star)
        }
    }


    //------初始化布局----
    //查询布局顺序
    private fun loadHomeLayout(): List<SortMenuBean> {
        // When nothing is stored, or the stored list is empty, it returns the default order: five
        // sections in multi-platform mode and six otherwise. Tags are numbered by position, so the
        // same tag names a different section in the two modes.
        return if (HomeConfHelper.isMultiPlatform()) {
            var list =
                MmkvHelper.getInstance().getList("saveHomeLayout_mpt", Array<SortMenuBean>::class.java)
            if (list.isNullOrEmpty()) {
                list = arrayListOf()
                list.add(SortMenuBean("实时销量", "tag_home1", true))
                list.add(SortMenuBean("待处理订单", "tag_home2", true))
                list.add(SortMenuBean("业绩走势", "tag_home3", true))
                list.add(SortMenuBean("库存详情", "tag_home4", true))
                list.add(SortMenuBean("销售排行榜", "tag_home5", true))
            }
            list
        } else {
            var list =
                MmkvHelper.getInstance().getList("saveHomeLayout", Array<SortMenuBean>::class.java)
            if (list.isNullOrEmpty()) {
                list = arrayListOf()
                list.add(SortMenuBean("实时销量", "tag_home1", true))
                list.add(SortMenuBean("业绩走势", "tag_home2", true))
                list.add(SortMenuBean("利润统计", "tag_home3", true))
                list.add(SortMenuBean("广告概况", "tag_home4", true))
                list.add(SortMenuBean("库存详情", "tag_home5", true))
                list.add(SortMenuBean("销售排行榜", "tag_home6", true))
            }
            list
        }
    }

    //时间设置
    fun setYearBasisOrRatio(str: String, starTime: String = "", endTime: String = "") {
        // Converts the display name to a time key. A custom range is kept only when both ends are
        // non-empty, with dots turned into dashes. If either end is empty, both start and end are
        // cleared to "".
        val timeNameToKey = str.timeNameToKey()
        dateType.set(timeNameToKey)
        val starTime_ = if (!TextUtils.isEmpty(starTime) && !TextUtils.isEmpty(endTime)) {
            starTime.replace(".", "-")
        } else {
            ""
        }
        val endTime_ = if (!TextUtils.isEmpty(starTime) && !TextUtils.isEmpty(endTime)) {
            endTime.replace(".", "-")
        } else {
            ""
        }
        startTime set starTime_
        this.endTime set endTime_
    }

    //7日销售排行榜
    open fun dealSaleRank(salesListBean: TodayTopSalesBeanClass) {
        // Runs on viewModelScope and publishes the header and rows only at the end, so the table
        // never shows a header from one build with rows from another.
        viewModelScope.launch {
            val headerList = arrayListOf<Pair<String, Pair<Float, Boolean>>>()
            // Dimension 0 gets a single 56-wide product column. Other dimensions get a 14-wide
            // rank column followed by a 56-wide column titled with the dimension label.
            if (day7SwitchMenuIndex.value == 0) {
                headerList.add("商品" to Pair(56f, false))
            } else {
                headerList.add("排名" to Pair(14f, false))
                day7SwitchMenu.getOrNull(day7SwitchMenuIndex.value ?: 0)?.let {
                    headerList.add(it to Pair(56f, false))
                }
            }

            // 获取当前选中的配置，用于动态显示表头
            val currentConfig = if ((day7SwitchMenuIndex.value ?: 0) > 1)
                HomeCacheKey.RankIndexNoOrder.getData()
            else
                HomeCacheKey.RankIndex.getData()

            val key = currentConfig.text
            val isDec = key.contains("额")

            headerList.add(key to Pair(68f, true))

            // 预构建 Body 数据
            val bodyLists = arrayListOf<List<RankTableBody>>()
            // A null list still replaces the header but leaves the table with no rows.
            salesListBean.list?.forEach { item ->
                val tempList = arrayListOf<RankTableBody>()

                // The metric follows the spinner position. A missing or -1 index falls back to
                // volume, and order items are used for any label other than volume or amount.
                val rankData = day7SpannerMenu.getOrNull(day7SpannerIndex) ?: "销量"
                val dayValue = when (rankData) {
                    "销量" -> item.volume.formatNumber()
                    "销售额" -> item.amount.toAmountUnit(
                        salesListBean.list?.firstOrNull()?.currencyIcon.setDefVal()
                    )

                    else -> item.orderItems.formatNumber()
                }.setDefVal()

                // 构建单行数据
                if ((day7SwitchMenuIndex.value ?: 0) > 1) {
                    val sellerRank = RankTableBody(
                        tableStyle = RankTableStyle.Rank,
                        sell_Imp = "",
                        data = item,
                        textSize = 15.sp,
                        width = 24f
                    )
                    tempList.add(sellerRank)

                    val sellerSign = RankTableBody(
                        tableStyle = RankTableStyle.Text,
                        textSize = 16.sp,
                        sell_Imp = item.name.setDefVal(),
                        width = 154f,
                        color = Variables.N111,
                        fontWeight = FontWeight(500)
                    )
                    tempList.add(sellerSign)

                    val sellType = RankTableBody(
                        tableStyle = RankTableStyle.Text,
                        sell_Imp = dayValue,
                        width = 68f,
                        textAlign = TextAlign.End,
                        color = Variables.N111,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.d_din_bold))
                    )
                    tempList.add(sellType)
                } else {
                    val sellerType = RankTableBody(
                        tableStyle = RankTableStyle.Image,
                        imgUrl = item.imageUrl,
                        width = 56f,
                        data = item
                    )
                    tempList.add(sellerType)

                    val sellerRank = RankTableBody(
                        tableStyle = RankTableStyle.Text,
                        sell_Imp = item.name.setDefVal(),
                        width = 154f,
                        textSize = 15.sp,
                        color = Variables.N111,
                        fontWeight = FontWeight(500)
                    )
                    tempList.add(sellerRank)

                    val sellType = RankTableBody(
                        tableStyle = RankTableStyle.Text,
                        sell_Imp = dayValue,
                        width = 68f,
                        textAlign = TextAlign.End,
                        color = Variables.N111,
                        textSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.d_din_bold))
                    )
                    tempList.add(sellType)
                }

                bodyLists.add(tempList)
            }

            // 更新 State
            day7HeaderLiveData.clear()
            day7HeaderLiveData.addAll(headerList)

            day7LiveData.clear()
            day7LiveData.addAll(bodyLists) // 一次性加入，避免多次重组
        }
    }

    /**
     * A null audit count or null pending count posts 0. postValue allows this to be called from a
     * background thread.
     */
    fun setApprovalState(auditCount: AuditCount?) {
        val approve = (auditCount?.approvePendingCount ?: 0)
        isApproval.postValue(approve)
    }
}
