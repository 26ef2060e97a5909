/*
 * Renders the body of each page of a four-page filter pager by implementing the composable
 * pager-content function type, so an instance can be passed where a (PagerScope, Int) -> Unit
 * lambda is expected. Pages 0 to 2 show a list picker and page 3 a time picker. Each picker's
 * completion writes a label into spannerLabel at the slot matching its page, clears isShow and
 * dismisses pop. Page 3 also fills spannerTime from commonViewModel. spannerLabel needs at least
 * four entries, and isUpIcons must hold index currentIndex.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.ui.widget.country.PickerItem
import com.galvevo.erp.v2.ui.widget.country.PickerSelectedUI
import com.galvevo.erp.v2.ui.widget.country.PickerTimeUI

// 用于 HorizontalPager 的真正页面内容
internal class OrderFilterPagerContent(
    private val logisticsPickerList: MutableState<List<PickerItem>>,
    private val activity: ListOrderFilterPlatformActivity,
    private val spannerLabel: MutableList<String>,
    private val pop: ComponentPopupWidget,
    private val orderStatusPickerList: MutableState<List<PickerItem>>,
    private val tagTypePickerList: MutableState<List<PickerItem>>,
    private val isShow: MutableState<Boolean>,
    private val currentIndex: Int,
    private val spannerTime: MutableState<SpannerTime?>,
    private val isUpIcons: SnapshotStateList<Boolean>
) : @Composable (PagerScope, Int) -> Unit {

    /**
     * Page indexes outside 0..3 match no branch and render nothing; pagerScope is not used.
     */
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        p: Int
    ) {
        // p 是 page index
        when (p) {
            // The chosen items are turned into label text by parseLogisticsList and stored in slot
            // 0. The callback is remembered against spannerLabel, activity and pop, so it is
            // rebuilt only when one of those changes.
            0 -> {
                // 物流
                PickerSelectedUI(
                    listPs = logisticsPickerList.value,
                    multi = activity.filterViewModel.logisticsMulti,
                    completePicker = remember(spannerLabel, activity, pop) {
                        { listPs ->
                            // 选中后更新标签
                            spannerLabel[0] = activity.filterViewModel.parseLogisticsList(listPs)
                            // 关闭下拉
                            isShow.value = false
                            pop.dismiss()
                        }
                    }
                )
            }

            // Same flow as page 0, but slot 1 is filled from parseOrderStatusList.
            1 -> {
                // 订单状态
                PickerSelectedUI(
                    listPs = orderStatusPickerList.value,
                    multi = activity.filterViewModel.orderStatusMulti,
                    completePicker = remember(spannerLabel, activity, pop) {
                        { listPs ->
                            spannerLabel[1] = activity.filterViewModel.parseOrderStatusList(listPs)
                            isShow.value = false
                            pop.dismiss()
                        }
                    }
                )
            }

            // Same flow again, with slot 2 filled from parseTagTypeList.
            2 -> {
                // 标签类型
                PickerSelectedUI(
                    listPs = tagTypePickerList.value,
                    multi = activity.filterViewModel.tagTypeMulti,
                    completePicker = remember(spannerLabel, activity, pop) {
                        { listPs ->
                            spannerLabel[2] = activity.filterViewModel.parseTagTypeList(listPs)
                            isShow.value = false
                            pop.dismiss()
                        }
                    }
                )
            }

            // This is the only page that also resets an entry of isUpIcons.
            3 -> {
                // 时间筛选
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    // 首次进入加载时间数据
                    LaunchedEffect(spannerTime.value == null) {
                        // The effect is keyed on the Boolean null check, so it restarts when
                        // spannerTime switches between null and non-null, not on every new value.
                        activity.commonViewModel.beijingTime = true
                        // The site and store lists are passed as their toString text, so a null
                        // list is sent as "[]".
                        activity.commonViewModel.loadNewHomeList(
                            (activity.commonViewModel.sitesOb.value ?: emptyList()).toString(),
                            (activity.commonViewModel.pStoresOb.value ?: emptyList()).toString(),
                        ) {
                            // The loaded result is stored in spannerTime, which recomposes the
                            // PickerTimeUI below with it.
                            spannerTime.value = it
                        }
                    }
                    // The picker's current text comes from v3TimePickerViewModel.cDateTimeStr, not
                    // from spannerLabel.
                    PickerTimeUI(
                        cacheType = CacheType.ORDER_TIME_MPT,
                        fragmentManager = activity.supportFragmentManager,
                        model = activity.v3TimePickerViewModel,
                        spannerTime = spannerTime.value,
                        currentText = activity.v3TimePickerViewModel.cDateTimeStr,
                        call = remember(spannerLabel, currentIndex, pop) {
                            { (text, str1, str2) ->
                                if (!text.contains("自定义")) {
                                    // Preset choices keep their full text as the label. Only the
                                    // first component of the callback value is used.
                                    spannerLabel[3] = text
                                    // Both branches reset the flag at currentIndex, which is fixed
                                    // at construction rather than taken from p.
                                    isUpIcons[currentIndex] = false
                                } else {
                                    // Any text containing the custom marker collapses to the
                                    // marker alone, so "自定义 A–B" is shown as "自定义".
                                    spannerLabel[3] = "自定义"
                                    isUpIcons[currentIndex] = false
                                }
                                // Closing works as on pages 0 to 2.
                                isShow.value = false
                                pop.dismiss()
                            }
                        }
                    )
                }
            }
        }
    }
}
