/*
 * Shows a list of time-range options taken from the view model, each with its resolved date range,
 * and applies the option the user taps. PickerTimeUI copies model.mDataList into a Compose state
 * list and renders every entry through SpannerTimeItem. A tap either opens the model's custom date
 * picker or applies a preset label directly. Both paths write the time type and the start and end
 * to the cacheType cache. They also update cDateTimeType, cDateTimeStr and mDataList on the model,
 * then report a Triple of label, start and end through call.
 */
package com.galvevo.erp.v2.ui.widget.country

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.DateHelperEtx
import com.galvevo.erp.v2.app.ext.cacheEndTime
import com.galvevo.erp.v2.app.ext.cacheStartTime
import com.galvevo.erp.v2.app.ext.cacheTimeType
import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.Row
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.blankj.utilcode.util.ActivityUtils
import unnamed.SpacerWidth

/**
 * 日期时间选择器，可配置日期选择范围
 * @param cacheType 缓存类型，用于本地缓存所选时间
 * @param fragmentManager 用于弹出自定义时间选择
 * @param model 上下文viewModel
 * @param spannerTime 各时间选项对应的日期范围
 * @param currentText 当前文本标识
 * @param numYear 传给自定义时间选择的年数
 * @param days 传给自定义时间选择的天数
 * @param call 传参回调
 */
@Composable
fun PickerTimeUI(
    cacheType: CacheType?,
    fragmentManager: FragmentManager,
    model: DateTimePickerViewModel,
    spannerTime: SpannerTime?,
    currentText: String,
    numYear: Float = 1f,
    days: Int? = null,
    call: (Triple<String, String, String>) -> Unit
) {
    Surface(
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = 12.dp,
            bottomEnd = 12.dp
        ),
        color = Color.White
    ) {

        // Maps a preset label to its date-range text from spannerTime and is rebuilt whenever
        // spannerTime changes. A null spannerTime or a null field turns into the text "null",
        // which SpannerTimeItem hides. Any label not listed is returned unchanged.
        val resolveText = remember(spannerTime) {
            { text: String? ->
                val dateRange = DateHelperEtx.getLastMonthDateRange()
                // The last-month range is computed on every call but is used only when spannerTime
                // has no last_month value.
                when (text) {
                    "今日" -> "${spannerTime?.today}"
                    "昨日" -> "${spannerTime?.yesterday}"
                    "上月" -> if (TextUtils.isEmpty(spannerTime?.last_month)) {
                        "${dateRange.first} 至 ${dateRange.second}"
                    } else {
                        "${spannerTime?.last_month}"
                    }

                    "本月" -> "${spannerTime?.current_month}"
                    "前7天" -> "${spannerTime?.recent_7_days}"
                    "前30天" -> "${spannerTime?.recent_30_days}"
                    else -> text ?: ""
                }
            }
        }
        // The displayed list is filled once, when the composable first enters composition. Later
        // writes to model.mDataList are not copied into it.
        val list = remember { mutableStateListOf<String>() }
        LaunchedEffect(Unit) {
            list.clear()
            list.addAll(model.mDataList)
        }
        // Both branches below index into mDataList with the position of the entry containing
        // "自定义". That entry must exist: with no match the index is -1, and the assignment throws
        // IndexOutOfBoundsException.
        val onSelected = remember(model, fragmentManager, numYear, days, cacheType, call) {
            { finalText: String ->
                // 位置用于替换"自定义"一项的显示文本
                val index = model.mDataList.indexOfFirst { it.contains("自定义") }
                // The custom branch does its work only in the picker's listener. Nothing is cached
                // or reported until the user confirms a range in which both start and end are
                // non-empty.
                if (finalText.contains("自定义")) {
                    model.pickerTime(
                        context = ActivityUtils.getTopActivity(),
                        supportFragmentManager = fragmentManager,
                        numYear = numYear,
                        days = days,
                        listener = { start, end, _ ->
                            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                                // Builds the tab-separated label "自定义\t<start>\t至\t<end>", with
                                // each dot in the dates replaced by a dash, so "a.b.c" becomes
                                // "a-b-c".
                                val stringBuilder = StringBuilder().apply {
                                    append("自定义")
                                    append("\t")
                                    append(start.replace(".", "-"))
                                    append("\t")
                                    append("至")
                                    append("\t")
                                    append(end.replace(".", "-"))
                                }
                                // The cache receives the dashed form of both dates, matching the
                                // text built above.
                                cacheType?.cacheTimeType(TimeType.CUSTOM_DAY)
                                cacheType?.cacheStartTime(start.replace(".", "-"))
                                cacheType?.cacheEndTime(end.replace(".", "-"))
                                model.apply {
                                    cDateTimeStr = stringBuilder.toString()
                                    cDateTimeType = TimeType.CUSTOM_DAY
                                    // Overwrites the custom entry in the model's list so that it
                                    // carries the chosen range.
                                    mDataList[index] = stringBuilder.toString()
                                }

                                // The callback receives start and end as the picker delivered
                                // them, without the dot-to-dash replacement used for the cache and
                                // the label.
                                call.invoke(Triple("自定义", start, end))
                            }
                        }
                    )
                } else {
                    // A preset caches only its type, derived from the label by timeToType. Start
                    // and end are stored as empty strings.
                    cacheType?.cacheTimeType(finalText.timeToType())
                    cacheType?.cacheStartTime("")
                    cacheType?.cacheEndTime("")
                    model.cDateTimeType = finalText.timeToType()
                    model.cDateTimeStr = finalText
                    // Resets the custom entry to the plain label, dropping any range shown from an
                    // earlier custom pick.
                    model.mDataList[index] = "自定义"
                    call.invoke(Triple(finalText, "", ""))
                }

            }
        }
        LazyColumn {
            // An item is checked only if it equals currentText exactly. After a custom pick, the
            // custom entry matches only when currentText holds the full tab-joined label.
            items(list) { item ->
                SpannerTimeItem(
                    modifier = Modifier.clickable { onSelected(item) },
                    text = item,
                    subText = resolveText(item),
                    isChecked = item == currentText
                )
            }
        }
    }
}

/**
 * Draws one 44dp row: the label, an optional grey sub-label, and a check icon when the row is
 * selected. The selected row uses the B700 text colour instead of N111 and N700.
 */
@Composable
fun SpannerTimeItem(
    modifier: Modifier, text: String, subText: String, isChecked: Boolean
) {
    Surface(modifier = modifier
        .height(44.dp)
        .fillMaxWidth()) {
        Row(
            horizontalArrangementName = RowArrangement.VerticalCenter,
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            vertical = Alignment.CenterVertically
        ) {
            SpacerWidth(20.dp)
            Text(
                text = text,
                style = TextStyle(
                    color = if (isChecked) Variables.B700 else Variables.N111,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp
                )
            )
            SpacerWidth(8.dp)
            // Skips the sub-label when it is empty or is the text "null", which resolveText
            // produces for a missing range.
            if (!TextUtils.isEmpty(subText) && subText != "null") {
                Text(
                    text = subText,
                    style = TextStyle(
                        color = if (isChecked) Variables.B700 else Variables.N700,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )
                )
            }
            // Takes up the remaining width so that the check icon and the trailing spacer sit at
            // the right end of the row.
            Spacer(Modifier.weight(1f))
            if (isChecked) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_confirm_check),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Variables.B600
                )
            }
            SpacerWidth(20.dp)
        }
    }
}
