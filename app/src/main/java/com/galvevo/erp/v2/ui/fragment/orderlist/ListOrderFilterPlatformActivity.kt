/*
 * Hosts a Compose filter screen for the order list: onCreate sets the content, and OrderFilterUI
 * loads the filter and date data once, then draws a dimmed full-screen backdrop with a rounded
 * panel built by OrderFilterUiContent. The four dropdown headers share the spannerExpanded,
 * isShowPopup and mComponentPopupWidget state, so each header tap opens or closes a single
 * ComponentPopupWidget. FilterGroup and FilterButton are the building blocks for titled groups of
 * wrapping option tiles. Tapping the backdrop finishes the activity, and onDestroy cancels the
 * activity's own coroutine scope.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galvevo.erp.v1.constant.AppConstant
import com.galvevo.erp.v2.app.ext.timeTypeIntStr
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.viewmodel.request.CommonPlatformViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.galvevo.erp.v2.viewmodel.state.FilterItemBean
import com.galvevo.erp.v2.viewmodel.state.FilterPlatformViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.SpacerHeight

class ListOrderFilterPlatformActivity : FragmentActivity() {
    val filterViewModel by shareViewModels<FilterPlatformViewModel>("FilterPlatformViewModel")
    val v3TimePickerViewModel: DateTimePickerViewModel by viewModels()
    val commonViewModel by shareViewModels<CommonPlatformViewModel>("ListOrderListPlatform")

    /**
     * Created in onCreate and cancelled in onDestroy, so it must not be touched before onCreate
     * runs.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Holds the most recently shown popup so that a second header tap can dismiss it; it is
     * replaced each time a popup opens.
     */
    var mComponentPopupWidget: ComponentPopupWidget? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coroutineScope = CoroutineScope(Job())
        // The status bar takes the panel background colour, and the light-status-bar flag asks for
        // dark status icons on that colour.
        window.run {
            statusBarColor = Variables.bg.toArgb()
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        setContent {
            MaterialTheme() {
                // The activity itself is passed in, so the content can call back into its
                // composables and methods.
                ListOrderFilterContent(this)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so the home reload flag is cleared each
        // time this screen comes to the front.
        AppConstant.setNeedReloadHome(false)
    }


    @Composable
    fun OrderFilterUI(
        onConfirm: () -> Unit = {},
        onReset: () -> Unit = {},
        onSearchChange: (String) -> Unit = {},
        onDateChange: (Pair<String, String>) -> Unit = {},
        onSpannerChange: (String) -> Unit = {}
    ) {
        val scope = rememberCoroutineScope()
        val anchorView = remember { mutableStateOf<View?>(null) }
        // There is one expanded flag per dropdown header, at indexes 0 to 3, in the same order as
        // spannerList. Any other index passed to onSpannerClick throws.
        val spannerExpanded = remember { mutableStateListOf(false, false, false, false) }
        val pagerState = rememberPagerState(initialPage = 0) { 4 }
        val buttonDataList = filterViewModel.buttonDataList
        val searchValue = remember { filterViewModel.searchValue }
        val searchFieldDisplayText = remember { filterViewModel.searchFieldDisplayText }
        // These four strings are placeholder labels. The LaunchedEffect below overwrites all four
        // of them with parsed or cached values.
        val spannerList = remember { mutableStateListOf("物流方式", "订单状态", "订单标签", "前七天") }
        val spannerItemBean = remember {
            mutableStateOf<SpannerTime?>(null)
        }
        val logisticsPickerList = filterViewModel.logisticsPickerList
        val tagPickerList = filterViewModel.tagTypePickerList
        val orderStatusPickerList = filterViewModel.orderStatusPickerList
        val isShowPopup = remember { mutableStateOf<Boolean>(false) }
        val hideMemuPopupWindow = remember { mutableStateOf(false) }
        val lifecycleOwner = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val searchFieldPair = filterViewModel.searchFieldPair

        // With a null view, the only effect is clearing hideMemuPopupWindow, and no popup is
        // opened or closed.
        val onSpannerClick: (view: View?, index: Int) -> Unit = { view, index ->
            hideMemuPopupWindow.value = false
            if (null != view) {
                scope.launch {
                    ListOrderFilterPlatformActivityOrderFilterUIOnSpannerClickClosure1x1x1x1(pagerState, index).invoke(this)
                }
                // The toggle uses the single isShowPopup flag, not the tapped header's own flag.
                // For example, if header 0 is open and header 2 is tapped, the popup closes and
                // spannerExpanded[2] is set to false; header 2 does not open.
                if (isShowPopup.value) {
                    isShowPopup.value = false
                    spannerExpanded[index] = false
                    mComponentPopupWidget?.dismiss()
                } else {
                    spannerExpanded[index] = true
                    isShowPopup.value = true
                    mComponentPopupWidget =
                        ComponentPopupWidget.newInstance(
                            lifecycleOwner,
                            savedStateRegistryOwner,
                            this,
                            view,
                            content = this.spannerPopupContent(
                                pagerState,
                                logisticsPickerList,
                                spannerList,
                                orderStatusPickerList,
                                tagPickerList,
                                isShowPopup,
                                index,
                                spannerItemBean,
                                spannerExpanded,
                            )
                        )
                    // When the popup reports itself hidden, every header flag is cleared, so the
                    // arrows reset however the popup was closed.
                    mComponentPopupWidget?.setOnShowListener({ isShow ->
                        if (!isShow) {
                            for (i in spannerExpanded.indices) {
                                spannerExpanded[i] = false
                            }
                        }
                    })
                    // The completion callback clears isShowPopup so that the next tap opens a
                    // popup again instead of trying to dismiss one.
                    mComponentPopupWidget?.showDialog(
                        this, view, mComponentPopupWidget!!, lifecycle
                    ) {
                        isShowPopup.value = false
                    }
                }
            }
        }

        // Keyed on Unit, so this runs once when OrderFilterUI enters composition. The steps are
        // sequential: initFilterData returns before the three parse calls read the picker lists'
        // current values.
        LaunchedEffect(Unit) {
            filterViewModel.initFilterData()
            // These seven entries are the time-range choices offered to the date picker, in
            // display order.
            v3TimePickerViewModel.initSpannerList(
                listOf(
                    "今日",
                    "昨日",
                    "前7天",
                    "前30天",
                    "本月",
                    "上月",
                    "自定义"
                )
            )
            // This sets up the date picker for the order-time cache type, with the last-30-days
            // range as its default.
            v3TimePickerViewModel.initDatePicker(
                CacheType.ORDER_TIME_MPT,
                TimeType.LAST_30_DAT
            )
            spannerList[0] = filterViewModel.parseLogisticsList(logisticsPickerList.value)
            spannerList[1] = filterViewModel.parseOrderStatusList(orderStatusPickerList.value)
            spannerList[2] = filterViewModel.parseTagTypeList(tagPickerList.value)
            // The fourth header label is not taken from a picker list. It comes from the cached
            // time type through timeTypeIntStr whenever loadCacheDate delivers a value.
            v3TimePickerViewModel.loadCacheDate(CacheType.ORDER_TIME_MPT) { timeType, startTime, endTime ->
                spannerList[3] = timeType.timeVal.timeTypeIntStr()
            }
        }

        // 全屏容器
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = Color(0x80000000))
                .clickableExt(onClick = { closeDialog() }),
            verticalArrangement = Arrangement.Top
        ) {
            Surface(
                modifier = Modifier.clickable(enabled = false) { }, // 阻止点击穿透到遮罩
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp
                ),
                color = Variables.bg
            ) {
                // OrderFilterUiContent returns a composable lambda, and the trailing () invokes it
                // right away inside the Surface.
                OrderFilterUiContent(
                    onConfirm,
                    this@ListOrderFilterPlatformActivity,
                    searchFieldDisplayText,
                    hideMemuPopupWindow,
                    searchFieldPair,
                    scope,
                    searchValue,
                    spannerList,
                    onSpannerClick,
                    spannerExpanded,
                    anchorView,
                    buttonDataList
                )()
            }
        }
    }

    /**
     * Closing the filter means finishing the whole activity, so every remembered state in
     * OrderFilterUI is lost.
     */
    fun closeDialog() {
        finish()
    }

    /**
     * The reset logic lives entirely in the view model's handleReset.
     */
    fun resetFilterCondition() {
        filterViewModel.handleReset()
    }


    /**
     * The FlowRow wraps the buttons onto new lines, so a group can hold any number of fixed-width
     * tiles.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FilterGroup(title: String, isGray: Boolean, content: @Composable () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            SpacerHeight(height = 8.dp)
            // 标题
            Text(
                text = title,
                color = if (isGray) Variables.N600 else Variables.N111,
                fontSize = 13.sp,
                fontWeight = FontWeight.W600
            )
            SpacerHeight(height = 6.dp)

            // 按钮列表
            FlowRow {
                content()
            }
        }
    }

    @Composable
    fun FilterButton(bean: FilterItemBean, disabled: Boolean, onSelect: () -> Unit) {
        // The padding comes before clickable and background, so the 8 dp bottom and end gap sits
        // outside both the tap area and the tile colour. Of the 104 by 36 dp cell, a 96 by 28 dp
        // tile is painted and tappable, and the gap provides the spacing between tiles.
        Box(
            modifier = Modifier
                .width(104.dp)
                .height(36.dp)
                .padding(top = 0.dp, bottom = 8.dp, start = 0.dp, end = 8.dp)
                .clickableExt(!disabled, onClick = { onSelect() })
                .background(
                    color = if (bean.isChecked.value) Variables.B100 else Variables.N100,
                    shape = RoundedCornerShape(4.dp)
                )
                .wrapContentSize(Alignment.Center)
        ) {
            Text(
                text = bean.name,
                fontSize = 13.sp,
                color = when {
                    // Disabled takes priority, so a checked but disabled button shows gray text on
                    // the checked background.
                    disabled -> Variables.N600
                    else -> if (bean.isChecked.value) {
                        Variables.B700
                    } else Variables.N111
                },
                textAlign = TextAlign.Center
            )
        }
    }

    override fun onDestroy() {
        // The scope is cancelled before super.onDestroy, which stops any job still running in it
        // when the activity is destroyed.
        coroutineScope.cancel()
        super.onDestroy()
    }

}
