/*
 * Keeps the period choice behind a date filter: a list of period labels with one "自定义" slot, plus
 * Compose state for the shown text, the chosen TimeType and a custom start and end. initDatePicker
 * fills that state from given values or from the cache under a CacheType, and sets isInitData.
 * pickerDateTime opens the period popup; a preset is applied directly, while "自定义" opens the range
 * dialog through pickerTime, whose result is stored before the caller's callback runs. Both paths
 * write the choice back to the cache when a CacheType is given. A separate group of state backs
 * the order list's period bar and is filled by saveDateValue.
 */
package com.galvevo.erp.v2.viewmodel.state

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.FragmentManager
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.widget.dialog.V2TimePicker
import com.galvevo.erp.v2.app.ext.toTimeType
import com.galvevo.erp.v2.app.ext.cacheEndTime
import com.galvevo.erp.v2.app.ext.cacheStartTime
import com.galvevo.erp.v2.app.ext.cacheTimeType
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.app.ext.timeTypeIntStr
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.data.model.enums.DateItemType
import com.galvevo.erp.v2.data.model.enums.DateSelectType
import com.galvevo.erp.v2.data.model.enums.DateSerachTimeType
import com.galvevo.erp.v2.data.model.enums.TimeType.CUSTOM_DAY
import com.galvevo.erp.v2.data.model.enums.TimeType.LAST_30_DAT
import com.galvevo.erp.v2.data.model.enums.TimeType.LAST_7_DAY
import com.galvevo.erp.v2.ui.widget.pop.TimePupPicker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel

/** The period names of the picker, in the order it shows them. */
val defaultPeriods = listOf(TimeType.TODAY, TimeType.YESTERDAY, TimeType.LAST_7_DAY, TimeType.LAST_30_DAT, TimeType.CUR_MONTH, TimeType.PRE_MONTH, TimeType.CUSTOM_DAY).map { it.typeName }

class DateTimePickerViewModel : BaseViewModel() {
    /**
     * A plain mutable list, not Compose state. The entry containing "自定义" is overwritten in place,
     * either with the formatted custom range or with the bare label. Every lookup below expects
     * such an entry, because indexOfFirst gives -1 when it is missing and the indexed set then
     * throws.
     */
    var mDataList = defaultPeriods.toMutableList()
    var cDateTimeStr by mutableStateOf((LAST_7_DAY.timeVal).timeTypeIntStr())//显示当前生效的时间范围
    var cDateTimeType by mutableStateOf(LAST_7_DAY)//显示当前生效的时间范围
    var _startTime by mutableStateOf("")//开始时间
    var _endTime by mutableStateOf("")//结束时间
    /**
     * Remembers which side of the range dialog was last active and is passed back as checkLeft on
     * the next open; plain field, so changes do not recompose.
     */
    var _isLeft = true
    /**
     * Set by both initDatePicker overloads; once true, the private cache loader called from
     * pickerDateTime returns without reading the cache.
     */
    var isInitData by mutableStateOf(false)
    /**
     * Cold flow that emits the current text when collected and again on each later change to
     * cDateTimeStr.
     */
    val selectedTimeText = snapshotFlow { cDateTimeStr }
    /** The chosen custom range (start, end) */
    val cDateRang get() = _startTime to _endTime

    fun initSpannerList(list: List<String> = defaultPeriods) {
        mDataList.clear()
        mDataList.addAll(list)
    }

    /**
     * The display text is "自定义", a tab, the start with dots turned into dashes, "\t至\t", then the
     * end. The stored _startTime/_endTime instead turn dashes and slashes into dots, so the same
     * range is kept in two spellings. A preset clears both fields and puts its label back into the
     * custom slot.
     */
    fun initDatePicker(timeType: TimeType, startTime: String = "", endTime: String = "") {
        cDateTimeType = timeType
        if (timeType == CUSTOM_DAY) {
            cDateTimeStr = buildString {
                append("自定义")
                append("\t")
                append(startTime.replace(".", "-"))
                append("\t至\t")
                append(endTime.replace(".", "-"))
            }
            cDateTimeType = CUSTOM_DAY
            _startTime = startTime.replace("-", ".").replace("/",".")
            _endTime = endTime.replace("-", ".").replace("/",".")
            resetData(cDateTimeStr)
        } else {
            _startTime = ""
            _endTime = ""
            cDateTimeStr = (timeType.timeVal).timeTypeIntStr()
            resetData()
        }
        isInitData = true
    }

    fun initDatePicker(type: CacheType, def: TimeType = LAST_30_DAT) {
        // Reads the cached period as an Int, using def when nothing is cached, and converts it.
        // The cached dates are turned to dashes here and back to dots below, so either spelling in
        // the cache ends up dot-separated in _startTime/_endTime.
        val timeType = CacheConfigHelper.getCacheTime(type, def).toTimeType()
        val startTime = CacheConfigHelper.getCacheStartTime(type).replace(".", "-")
        val endTime = CacheConfigHelper.getCacheEndTime(type, "").replace(".", "-")
        cDateTimeType = timeType
        if (timeType == CUSTOM_DAY) {
            cDateTimeStr = buildString {
                append("自定义")
                append("\t")
                append(startTime.replace(".", "-"))
                append("\t至\t")
                append(endTime.replace(".", "-"))
            }
            cDateTimeType = CUSTOM_DAY
            _startTime = startTime.replace("-", ".").replace("/",".")
            _endTime = endTime.replace("-", ".").replace("/",".")
            resetData(cDateTimeStr)
        } else {
            _startTime = ""
            _endTime = ""
            cDateTimeStr = (timeType.timeVal).timeTypeIntStr()
            resetData()
        }
        LogUtils.e("initDatePicker", timeType.timeVal, def.timeVal, cDateTimeStr)
        isInitData = true
    }

    fun loadCacheDate(type: CacheType, call: (TimeType, String, String) -> Unit) {
        // Fully qualified so the call reaches the top-level function and not this member, which
        // has the same name and parameters and would call itself.
        com.galvevo.erp.v2.app.ext.loadCacheDate(type, call)
    }

    fun loadCacheDateCustom(type: CacheType, def: TimeType = LAST_30_DAT, call: (TimeType, String, String) -> Unit) {
        com.galvevo.erp.v2.app.ext.loadCacheDateCustom(type, def, call)
    }

    /**
     * 时间选择器
     */
    fun pickerDateTime(
        fm: FragmentManager,
        attachView: View?,
        cacheType: CacheType? = null,
        spannerTime: SpannerTime,
        onClickSingleListener: (String) -> Unit,
        onClickCustomTimeListener: (String, String) -> Unit,
        cancelListener: () -> Unit,
    ) {
        // With no anchor view nothing is shown and the cache is not read.
        if (attachView == null) return
        cacheType?.let { //缓存赋值
            loadCacheDate(it)
        }
        // Found once before the popup opens; every callback below writes to this same slot.
        val customIndex = mDataList.indexOfFirst {
            it.contains("自定义")
        }
        TimePupPicker.showPop(ActivityUtils.getTopActivity(), attachView, spannerTime) //弹出框架
            .setList(mDataList)
            .setOnConfirmListener { pickerincident, result -> //确认事件
                if (result.contains("自定义")) {
                    // Confirming "自定义" opens the range dialog. An empty start or end closes the
                    // popup with no state or cache change, although pickerTime has already cleared
                    // _startTime/_endTime by then.
                    pickerTime(ActivityUtils.getTopActivity(), fm, listener = { startTime, endTime, isLeft ->
                        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                            pickerincident.dismiss()
                            return@pickerTime
                        }
                        cDateTimeStr = buildString {
                            append("自定义")
                            append("\t")
                            append(startTime.replace(".", "-"))
                            append("\t至\t")
                            append(endTime.replace(".", "-"))
                        }
                        cDateTimeType = CUSTOM_DAY
                        mDataList[customIndex] = cDateTimeStr
                        onClickCustomTimeListener.invoke(startTime, endTime)

                        cacheType?.let { // 缓存保存
                            // The cache keeps the custom dates dash-separated, while
                            // _startTime/_endTime keep the dot form.
                            it.cacheTimeType(CUSTOM_DAY)
                        }
                        cacheType?.let {
                            it.cacheStartTime(startTime.replace(".", "-"))
                        }
                        cacheType?.let {
                            it.cacheEndTime(endTime.replace(".", "-"))
                        }
                        pickerincident.dismiss() //选择框架
                    })
                } else {
                    // A preset is cached with empty start and end, so a later cache load does not
                    // bring back an old custom range.
                    cacheType?.let {
                        it.cacheTimeType(result.timeToType())
                    }
                    cacheType?.let {
                        it.cacheStartTime("")
                    }
                    cacheType?.let {
                        it.cacheEndTime("")
                    }
                    cDateTimeType = result.timeToType()
                    cDateTimeStr = result
                    onClickSingleListener(result)
                    // Choosing a preset turns the custom slot back into the bare label.
                    mDataList[customIndex] = "自定义"
                    pickerincident.dismiss() //选择框架
                }
            }.setCurrentText(cDateTimeStr) //设置默认显示时间
            .setCancelListener { //取消事件
                cancelListener()
            }.setOnItemClickListenner { //点击事件
                // Item taps repeat the confirm logic but never dismiss the popup; with an empty
                // range they simply return.
                if (it.contains("自定义")) {
                    pickerTime(ActivityUtils.getTopActivity(), fm, listener = { startTime, endTime, isLeft ->
                        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                            return@pickerTime
                        }
                        cDateTimeStr = buildString {
                            append("自定义")
                            append("\t")
                            append(startTime.replace(".", "-"))
                            append("\t至\t")
                            append(endTime.replace(".", "-"))
                        }
                        cDateTimeType = CUSTOM_DAY
                        mDataList[customIndex] = cDateTimeStr
                        onClickCustomTimeListener.invoke(startTime, endTime)
                        cacheType?.let { key -> // 缓存保存
                            key.cacheTimeType(CUSTOM_DAY)
                            key.cacheStartTime(startTime.replace(".", "-"))
                            key.cacheEndTime(endTime.replace(".", "-"))
                        }
                    })
                } else {
                    cacheType?.let { key ->
                        key.cacheTimeType(it.timeToType())
                        key.cacheStartTime("")
                        key.cacheEndTime("")
                    }
                    mDataList[customIndex] = "自定义"
                    cDateTimeStr = it
                    onClickSingleListener(it)
                }
            }
    }

    /**
     * Fills the picker state from the cache only before any initDatePicker call. Unlike the other
     * builders, the custom text joins the dates with "至" and no tabs, and only dashes are turned
     * into dots.
     */
    private fun loadCacheDate(key: CacheType, def: TimeType = LAST_30_DAT) {
        if (isInitData) return//已初始化
        val cTimeType = CacheConfigHelper.getCacheTime(key, def)
        val cStartTime = CacheConfigHelper.getCacheStartTime(key)
        val cEndTime = CacheConfigHelper.getCacheEndTime(key)

        // The cached value is a raw Int, so it is compared with CUSTOM_DAY.timeVal, not with the
        // enum itself.
        if (cTimeType == CUSTOM_DAY.timeVal) {
            cDateTimeStr = buildString {
                append("自定义")
                append("\t")
                append(cStartTime.replace(".", "-"))
                append("至")
                append(cEndTime.replace(".", "-"))
            }
            val customIndex = mDataList.indexOfFirst {
                it.contains("自定义")
            }
            mDataList[customIndex] = cDateTimeStr
            _startTime = cStartTime.replace("-", ".")
            _endTime = cEndTime.replace("-", ".")
        } else {
            val customIndex = mDataList.indexOfFirst {
                it.contains("自定义")
            }
            mDataList[customIndex] = "自定义"
            cDateTimeStr = (cTimeType).timeTypeIntStr()
            _startTime = ""
            _endTime = ""
        }
    }

    fun pickerTime(
        context: Context,
        supportFragmentManager: FragmentManager,
        numYear: Float = 1f,
        days: Int? = null,
        listener: ((String, String, Boolean) -> Unit)? = null,
    ) {
        // Built on the top activity's UI thread. The current _startTime/_endTime are passed to
        // show as the preselection, and _isLeft picks the starting side.
        ActivityUtils.getTopActivity().runOnUiThread {
            V2TimePicker.Builder(
                context,
                title = Cxt.getStr(R.string.auth_time),
                fragmentManager = supportFragmentManager,
                checkLeft = _isLeft,
                numYear = numYear,
                days = days,
                listener = { startTime, endTime, isLeft1 ->
                    if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                        // An empty start or end clears both fields, so a half-chosen range is
                        // never kept.
                        _startTime = ""
                        _endTime = ""
                    } else {
                        _startTime = startTime
                        _endTime = endTime
                    }
                    _isLeft = isLeft1

                    listener?.invoke(startTime, endTime, isLeft1)
                }).setVisibleTopTitle(visibleRightTitle = false, visibleLeftTitle = false)
                .setTitle_2(title = Cxt.getStr(R.string.time)).build().show(_startTime, _endTime)
        }


    }

    /**
     * With no argument the custom slot goes back to the bare label; the custom branches pass the
     * formatted range instead.
     */
    private fun resetData(def: String = "自定义") {
        val customIndex = mDataList.indexOfFirst {
            it.contains("自定义")
        }
        mDataList[customIndex] = def
    }

    /** The order list's period bar: the periods it offers, the chosen one, its time field and dates. */
    val dateTimeHeadMItemsState = mutableStateOf(TimeType.entries.filter { it != CUSTOM_DAY })
    val tcPercentVal = mutableStateOf(0f)
    val searchCDType = mutableStateOf(DateSerachTimeType.ORDER_CREATE_TIME)
    /**
     * Typed as DateItemType but starts with a TimeType constant, so TimeType is a DateItemType.
     */
    val dateTimeType = mutableStateOf<DateItemType>(LAST_30_DAT)
    val sDate = mutableStateOf("")
    val eDate = mutableStateOf("")

    fun setSearchCDType(type: Int) {
        // Any code that matches no DateSerachTimeType falls back to ORDER_CREATE_TIME.
        searchCDType.value = DateSerachTimeType.entries.firstOrNull { it.type == type } ?: DateSerachTimeType.ORDER_CREATE_TIME
    }

    fun loadCacheDate(dateType: DateItemType) {
        dateTimeType.value = dateType
    }

    /**
     * Writes the bar's search field, dates and period together, and also converts the Int period
     * into cDateTimeType so the picker state follows the same choice.
     */
    fun saveDateValue(searchTimeType: DateSerachTimeType, start: String, end: String, dateType: DateItemType, selectType: DateSelectType, timeType: Int) {
        searchCDType.value = searchTimeType
        sDate.value = start
        eDate.value = end
        dateTimeType.value = dateType
        cDateTimeType = timeType.toTimeType()
    }
}
