/*
 * Drives a dropdown of preset date ranges plus a trailing "自定义" custom entry, and keeps the label
 * of the current choice in an observable field. The lists defTime2, defTime3 and defTime4 each
 * keep the custom entry in their last slot. Picking a custom range rewrites that slot to show the
 * range, and picking a preset resets it. Custom ranges come from a separate date picker, opened
 * through pickerTime, which answers through a callback. The init methods restore state from caller
 * values or from CacheConfigHelper before a popup is shown, and pickerCacheDate also writes each
 * choice back to that cache.
 */
package com.galvevo.erp.v2.viewmodel.state

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.v2.app.ext.cacheEndTime
import com.galvevo.erp.v2.app.ext.cacheStartTime
import com.galvevo.erp.v2.app.ext.cacheTimeType
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.app.ext.timeTypeIntStr
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.widget.pop.TimePupPicker
import com.galvevo.erp.v2.ui.widget.pop.XPupPicker
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.StringObservableField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class V3TimePickerViewModel : BaseViewModel() {


    /**
     * Label of the current selection, bound to the UI; it is passed to setCurrentText each time a
     * popup opens so the matching row is marked.
     */
    val currentSelectTime = StringObservableField("今日")
    private val defTime = mutableListOf("今日", "昨日", "前7天", "近14天", "自定义")
    /**
     * The custom entry sits at index 4; every write to defTime2[4] below depends on that position,
     * so a change to the list length needs those indexes changed too.
     */
    private val defTime2 = mutableListOf("今日", "昨日", "前7天", "前30天", "自定义")
    /**
     * Custom entry at index 3, used only by pickerTimeNoYesterday.
     */
    private val defTime3 = mutableListOf("今日", "前7天", "前30天", "自定义")

    private var customList = mutableListOf<String>()
    /**
     * Custom entry at index 5; shared by pickerCacheDate, pickerNoCacheDate and the
     * initDefaultDate, initCacheDate and initNoCacheDate methods.
     */
    private val defTime4 = mutableListOf("今日", "昨日", "前7天", "前30天", "本月", "自定义")
    /**
     * Changes only the label; none of the option lists or the stored start and end fields are
     * touched.
     */
    fun setCurrentSelectTime(str: String) {
        currentSelectTime.set(str)
    }


    /**
     * Start and end of the restored custom range, dot-separated; an empty string means no custom
     * range is active, and initCacheDate treats a non-empty _startTime as already initialised.
     */
    var _startTime = ""
    var _endTime = ""
    var _isLeft = true
    /**
     * Opens the range picker on the main dispatcher inside viewModelScope; the listener is called
     * with start, end and a same-day flag, and the launch is cancelled along with the scope.
     */
    private fun pickerTime(context: Context, supportFragmentManager: FragmentManager, listener: ((String, String, Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // A fresh DateTimePickerViewModel is built on every call, so it holds none of this
                // view model's state.
                DateTimePickerViewModel().pickerTime(context, supportFragmentManager, listener = listener)
            }
        }
    }


    /**
     * 初始化默认数据
     */
    fun setDay30DefaultData(countHomeDateType: Int, startTime: String, endTime: String) {
        // A custom type shows the given range; any other type shows the name that timeTypeIntStr
        // maps from the int.
        if (countHomeDateType == TimeType.CUSTOM_DAY.timeVal) {
            // Dots become dashes for display, and the two dates are joined by "至" with no tabs,
            // unlike the tab-padded text that the pickers build.
            var _current = "自定义\t${startTime.replace(".","-")}" + "至" + endTime.replace(".","-")
            currentSelectTime.set(_current)
            defTime2[4] = _current
            // Stored with dots, the reverse of the display conversion, so either input form ends
            // up dot-separated.
            _startTime = startTime.replace("-",".")
            _endTime = endTime.replace("-",".")
        }else {
            defTime2[4] = "自定义"
            currentSelectTime.set(countHomeDateType.timeTypeIntStr())
            _startTime = ""
            _endTime = ""
        }
    }

    /**
     * 时间选择：今日、昨日、前7天、前30天、自定义
     */
    fun pickerTimeDay30(
        context: Context,
        fm: FragmentManager,
        attachView: View,
        spannerTime: SpannerTime,
        singleListener: (String) -> Unit,
        customListener: (String, String) -> Unit,
        cancelListener: () -> Unit
    ) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        // Confirm and item-click are wired separately, and only the confirm path dismisses the
        // popup.
        TimePupPicker.showPop(context as Activity, attachView, spannerTime).setList(defTime2).setOnConfirmListener { pupPicker, s ->
            if (s.contains("自定义")) {
                // The popup is dismissed after the range picker answers, even when the range is
                // empty; in that case the label, the list slot and customListener are left
                // untouched.
                pickerTime(context, fm) { startTime, endTime, isSameDay ->
                    if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                        // 选择时间段
                        var _current = "自定义\t${startTime.replace(".","-")}" + "\t至\t" + endTime.replace(".","-")
                        currentSelectTime.set(_current)
                        defTime2[4] = _current
                        // 返回时间段
                        customListener.invoke(startTime, endTime)
                    }
                    pupPicker.dismiss()   // 消失
                }
            }else {

                currentSelectTime.set(s)
                // 回调具体哪天数据
                singleListener.invoke(s)
                // A preset choice clears any range shown in the custom slot.
                defTime2[4] = "自定义"
                pupPicker.dismiss()   // 消失
            }

        }.setCurrentText(currentSelectTime.get())
            .setCancelListener(cancelListener)
            .setOnItemClickListenner { s ->
                if (s.contains("自定义")) {
                    // Same as the confirm path but never dismisses the popup, so the popup's own
                    // click handling decides whether it stays open.
                    pickerTime(context, fm) { startTime, endTime, isSameDay ->
                        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                            // 选择时间段
                            var _current = "自定义\t${startTime.replace(".","-")}" + "\t至\t" + endTime.replace(".","-")
                            currentSelectTime.set(_current)
                            defTime2[4] = _current
                            // 返回时间段
                            customListener.invoke(startTime, endTime)
                        }
                    }
                }else {
                    defTime2[4] = "自定义"
                    currentSelectTime.set(s)
                    // 回调具体哪天数据
                    singleListener.invoke(s)

                }
            }
    }

    /**
     * 同上，自定义未选择完整时间段时回调 noSelectListener
     */
    fun pickerTimeDay30(
        context: Context,
        fm: FragmentManager,
        attachView: View,
        spannerTime: SpannerTime,
        singleListener: (String) -> Unit,
        customListener: (String, String) -> Unit,
        noSelectListener: () -> Unit,
        cancelListener: () -> Unit
    ) {
        // Overload with an extra noSelectListener; Kotlin picks it by the number of lambda
        // arguments. It differs only in the confirm path's handling of an incomplete range.
        TimePupPicker.showPop(context as Activity, attachView, spannerTime).setList(defTime2).setOnConfirmListener { pupPicker, s ->
            if (s.contains("自定义")) {
                pickerTime(context, fm) { startTime, endTime, isSameDay ->
                    if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                        // 选择时间段
                        currentSelectTime.set("自定义\t${startTime.replace(".","-")}" + "\t至\t" + endTime.replace(".","-"))
                        // Copies the label just set, so the list slot and the label always hold
                        // the same text.
                        defTime2[4] = currentSelectTime.get()
                        // 返回时间段
                        customListener.invoke(startTime, endTime)
                    }else {
                        // An incomplete range clears any earlier custom text from the slot and
                        // reports through noSelectListener instead of customListener.
                        defTime2[4] = "自定义"
                        noSelectListener.invoke()
                    }
                    pupPicker.dismiss()   // 消失
                }
            }else {
                currentSelectTime.set(s)
                // 回调具体哪天数据
                singleListener.invoke(s)
                defTime2[4] = "自定义"
                pupPicker.dismiss()   // 消失
            }
        }.setCurrentText(currentSelectTime.get())
            .setCancelListener(cancelListener)
            .setOnItemClickListenner { s ->
                if (s.contains("自定义")) {
                    // The item-click path does not call noSelectListener; an incomplete range is
                    // simply ignored here.
                    pickerTime(context, fm) { startTime, endTime, isSameDay ->
                        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                            // 选择时间段
                            var _current = "自定义\t${startTime.replace(".","-")}" + "\t至\t" + endTime.replace(".","-")
                            currentSelectTime.set(_current)
                            defTime2[4] = _current
                            // 返回时间段
                            customListener.invoke(startTime, endTime)
                        }
                    }
                }else {
                    defTime2[4] = "自定义"
                    currentSelectTime.set(s)
                    // 回调具体哪天数据
                    singleListener.invoke(s)
                }
            }
    }


    /**
     * 时间选择（不显示昨日）
     */
    fun pickerTimeNoYesterday(
        context: Context,
        fm: FragmentManager,
        attachView: View,
        singleListener: (String) -> Unit,
        customListener: (String, String) -> Unit,
        cancelListener: () -> Unit
    ) {
        // Uses XPupPicker with defTime3, with no cast to Activity and no SpannerTime. Its
        // item-click handler receives the popup and dismisses it, while setCallbackListener below
        // does not.
        XPupPicker.showPop(context, attachView).setList(defTime3).setOnItemClickListener { pupPicker, s ->
            if (s.contains("自定义")) {
                pickerTime(context, fm) { startTime, endTime, isSameDay ->
                    if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                        // 选择时间段
                        var _current = "自定义\t${startTime.replace(".","-")}" + "至" + endTime.replace(".","-")
                        // The label is joined with an untabbed "至", unlike the pickerTimeDay30
                        // labels.
                        currentSelectTime.set(_current)
                        defTime3[3] = _current
                        // 返回时间段
                        customListener.invoke(startTime, endTime)
                    }
                    pupPicker.dismiss()   // 消失
                }
            }else {
                defTime3[3] = "自定义"
                currentSelectTime.set(s)
                // 回调具体哪天数据
                singleListener.invoke(s)
                pupPicker.dismiss()   // 消失
            }
        }.setCurrentText(currentSelectTime.get())
            .setCancelListener(cancelListener)
            .setCallbackListener { s ->
                if (s.contains("自定义")) {
                    pickerTime(context, fm) { startTime, endTime, isSameDay ->
                        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                            // 选择时间段
                            var _current = "自定义\t${startTime.replace(".","-")}" + "至" + endTime.replace(".","-")
                            currentSelectTime.set(_current)
                            defTime3[3] = _current
                            // 返回时间段
                            customListener.invoke(startTime, endTime)
                        }
                    }
                }else {
                    defTime3[3] = "自定义"
                    currentSelectTime.set(s)
                    // 回调具体哪天数据
                    singleListener.invoke(s)
                }
            }
    }


    /**
     * 缓存内的时间信息
     */
    fun initCacheDate(key: CacheType, def: TimeType = TimeType.LAST_30_DAT) {
        // Once a custom range has been restored or set, later calls keep the in-memory state and
        // skip the cache.
        if (_startTime.isNotEmpty()) return
        // def applies only when the cache holds no type for this key; the cached start and end are
        // read regardless of the type.
        var timeIntType = CacheConfigHelper.getCacheTime(key, def)
        var startTime = CacheConfigHelper.getCacheStartTime(key)
        var endTime = CacheConfigHelper.getCacheEndTime(key)
        if (timeIntType == TimeType.CUSTOM_DAY.timeVal) {
            //列表中自定义时间，需要显示当前范围
            val _current = "自定义\t" + "${startTime.replace(".","-")}" + "至" + endTime.replace(".","-")
            // Shows the cached range in the label and in the last list slot so the popup marks the
            // custom row.
            currentSelectTime.set(_current)
            defTime4[5] = _current
            _startTime = startTime.replace("-",".")
            _endTime = endTime.replace("-",".")
        }else {
            defTime4[5] = "自定义"
            currentSelectTime.set(timeIntType.timeTypeIntStr())
            _startTime = ""
            _endTime = ""
        }
    }

    /**
     * 带缓存的时间选择（带有本月），选择结果写入缓存
     */
    fun pickerCacheDate(
        context: Context, cacheType: CacheType, fm: FragmentManager, attachView: View?, spannerTime: SpannerTime,
        singleListener: (String) -> Unit, customListener: (String, String) -> Unit, cancelListener: () -> Unit
    ) {
        // A null anchor shows no popup at all, and initCacheDate is not run either.
        if (attachView == null) return
        // Runs before showPop so that defTime4 and the current label reflect the cache when the
        // list is handed over.
        initCacheDate(cacheType)
        TimePupPicker.showPop(context as Activity, attachView, spannerTime).setList(defTime4).setOnConfirmListener { pupPicker, s ->
            if (s.contains("自定义")) {
                pickerTime(context, fm) { startTime, endTime, isSameDay ->
                    if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                        // 选择时间段
                        val currText = "自定义\t${startTime.replace(".","-")}" + "\t至\t" + endTime.replace(".","-")
                        currentSelectTime.set(currText)
                        defTime4[5] = currText
                        // 返回时间段
                        customListener.invoke(startTime, endTime)
                        //存储相关信息
                        cacheType.cacheTimeType(TimeType.CUSTOM_DAY)
                        // Cached dates are stored dash-separated; initCacheDate turns them back
                        // into dots for _startTime and _endTime.
                        cacheType.cacheStartTime(startTime.replace(".","-"))
                        cacheType.cacheEndTime(endTime.replace(".","-"))
                    }
                    pupPicker.dismiss()   // 消失
                }
            } else {
                // The preset label is mapped to a TimeType by timeToType and cached, and start and
                // end are cleared so a later custom check cannot pick up stale dates. This path
                // does not set currentSelectTime.
                cacheType.cacheTimeType(s.timeToType())
                cacheType.cacheStartTime("")
                cacheType.cacheEndTime("")
                // 回调具体哪天数据
                singleListener.invoke(s)
                defTime4[5] = "自定义"
                pupPicker.dismiss()   // 消失
            }
        }.setCurrentText(currentSelectTime.get())
            .setCancelListener(cancelListener)
            .setOnItemClickListenner { s ->
                if (s.contains("自定义")) {
                    pickerTime(context, fm) { startTime, endTime, isSameDay ->
                        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                            // 选择时间段
                            val currText = "自定义\t${startTime.replace(".","-")}" + "\t至\t" + endTime.replace(".","-")
                            currentSelectTime.set(currText)
                            defTime4[5] = currText
                            // 返回时间段
                            customListener.invoke(startTime, endTime)
                            //存储相关信息
                            cacheType.cacheTimeType(TimeType.CUSTOM_DAY)
                            cacheType.cacheStartTime(startTime.replace(".","-"))
                            cacheType.cacheEndTime(endTime.replace(".","-"))
                        }
                    }
                } else {
                    // The item-click preset path also updates the label, then writes the same
                    // cache entries as the confirm path.
                    defTime4[5] = "自定义"
                    currentSelectTime.set(s)
                    cacheType.cacheTimeType(s.timeToType())
                    cacheType.cacheStartTime("")
                    cacheType.cacheEndTime("")
                    // 回调具体哪天数据
                    singleListener.invoke(s)
                }
            }
    }

    /**
     * 默认时间初始化
     */
    fun initDefaultDate(countHomeDateType: Int, startTime: String, endTime: String) {
        // Same logic as setDay30DefaultData, but targets defTime4 and its index 5.
        if (countHomeDateType == TimeType.CUSTOM_DAY.timeVal) {
            var _current = "自定义\t${startTime.replace(".","-")}" + "至" + endTime.replace(".","-")
            currentSelectTime.set(_current)
            defTime4[5] = _current
            _startTime = startTime.replace("-",".")
            _endTime = endTime.replace("-",".")
        }else {
            defTime4[5] = "自定义"
            currentSelectTime.set(countHomeDateType.timeTypeIntStr())
            _startTime = ""
            _endTime = ""
        }
    }

    /**
     * 不写缓存的时间选择
     * 带有本月
     */
    fun pickerNoCacheDate(
        context: Context, fm: FragmentManager, startTime: String="",endTime: String="", timeType: TimeType?=null, attachView: View?, spannerTime: SpannerTime,
        singleListener: (String) -> Unit, customListener: (String, String) -> Unit, cancelListener: () -> Unit
    ) {
        // A null anchor returns before any state is initialised.
        if (attachView == null) return
        // With no timeType the current label and list are reused as they are; otherwise state is
        // reset from the given range before the popup opens.
        timeType?.let {
            initNoCacheDate(startTime, endTime, it)
        }

        TimePupPicker.showPop(context as Activity, attachView, spannerTime).setList(defTime4).setOnConfirmListener { pupPicker, s ->
            if (s.contains("自定义")) {
                // The lambda parameters shadow the method's startTime and endTime, so the values
                // used here come from the range picker, not from the caller.
                pickerTime(context, fm) { startTime, endTime, isSameDay ->
                    if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                        // 选择时间段
                        val currText = "自定义\t${startTime.replace(".","-")}" + "\t至\t" + endTime.replace(".","-")
                        currentSelectTime.set(currText)
                        defTime4[5] = currText
                        // 返回时间段
                        customListener.invoke(startTime, endTime)

                    }
                    pupPicker.dismiss()   // 消失
                }
            } else {
                // 回调具体哪天数据
                singleListener.invoke(s)
                // The confirm preset path resets the slot and reports the choice but leaves
                // currentSelectTime unchanged, unlike the item-click path.
                defTime4[5] = "自定义"
                pupPicker.dismiss()   // 消失
            }
        }.setCurrentText(currentSelectTime.get())
            .setCancelListener(cancelListener)
            .setOnItemClickListenner { s ->
                if (s.contains("自定义")) {
                    pickerTime(context, fm) { startTime, endTime, isSameDay ->
                        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                            // 选择时间段
                            val currText = "自定义\t${startTime.replace(".","-")}" + "\t至\t" + endTime.replace(".","-")
                            currentSelectTime.set(currText)
                            defTime4[5] = currText
                            // 返回时间段
                            customListener.invoke(startTime, endTime)
                        }
                    }
                } else {
                    defTime4[5] = "自定义"
                    currentSelectTime.set(s)
                    // 回调具体哪天数据
                    singleListener.invoke(s)
                }
            }
    }

    /**
     * 按传入的时间类型初始化当前选中时间：
     * 自定义时显示传入的日期范围，其他类型显示对应的名称
     */
    fun initNoCacheDate(start: String, end: String, timeType: TimeType  = TimeType.LAST_30_DAT) {
        // Compares timeVal values rather than the enum entries, so any TimeType whose timeVal
        // equals that of CUSTOM_DAY is treated as custom.
        val timeVal = timeType.timeVal
        if (timeVal == TimeType.CUSTOM_DAY.timeVal) {
            //列表中自定义时间，需要显示当前范围
            val _current = "自定义\t" + "${start.replace(".","-")}" + "至" + end.replace(".","-")
            currentSelectTime.set(_current)
            defTime4[5] = _current
            _startTime = start.replace("-",".")
            _endTime = end.replace("-",".")
        }else {
            defTime4[5] = "自定义"
           // The label comes from the enum's typeName, whereas initCacheDate and initDefaultDate
           // use timeTypeIntStr on the int value.
           val str = timeType.typeName
            currentSelectTime.set( str)
            _startTime = ""
            _endTime = ""
        }
    }



}
