/*
 * Holds saved count search settings as a list of parameter sets. Each set carries paging (offset,
 * length), a date type and range, mids and sids strings, a search field and value pair, sort and
 * summary settings, owner ids and a currency code. Gson maps snake_case keys through
 * SerializedName, while offset, length and currency_code match by their Kotlin names. The currency
 * default is read from the CURRENCY_COUNT cache and passed through setDefVal each time a DataBean
 * is built.
 */
package com.galvevo.erp.v2.data.model.bean.count

import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.fragment.count.base.CountHelper
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * DataBean is also Serializable, since the list elements are serialized along with the outer
 * object.
 */
class CountSearchHistoryBean : Serializable {
    /**
     * Starts as null, so readers must handle both null and empty.
     */
    var list: List<DataBean>? = null

    // 搜索记录
    data class DataBean(
        var offset: Int = 0,
        var length: Int = 20,
        @SerializedName("c_date_type")
        var cDateType: Int = 1, //日期类型
        @SerializedName("start_date")
        var startDate: String? = null, //开始日期
        @SerializedName("end_date")
        var endDate: String? = null, //结束日期
        @SerializedName("mids")
        var mids: String = "",
        @SerializedName("sids")
        var sids: String = "",
        @SerializedName("search_field")
        var searchField: String = "",//搜索字段
        @SerializedName("search_value")
        var searchValue: String = "",//搜索值，对应上面的search_field
        @SerializedName("sort_field")
        var sortField: String? = "volume",
        @SerializedName("sort_type")
        var sortType: String? = "desc", //默认desc
        @SerializedName("summary_field")
        var summaryField: String? = "asin",
        @SerializedName("turn_on_summary")
        var turnOnSummary: Int = 0, //0是统计关闭，1是统计打开
        @SerializedName("principal_uids")
        var principalUids: String? = null, //负责人id
        var currency_code: String = CountHelper.getCacheCurrencyCode(CacheType.CURRENCY_COUNT).setDefVal(),// 币种，默认取缓存
    ) : Serializable
}
