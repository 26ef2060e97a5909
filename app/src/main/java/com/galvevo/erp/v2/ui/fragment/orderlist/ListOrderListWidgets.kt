package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galvevo.erp.v2.app.ext.cacheEndTime
import com.galvevo.erp.v2.app.ext.cacheStartTime
import com.galvevo.erp.v2.app.ext.cacheTimeType
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.order.LogisticsProvider
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailBeans
import com.galvevo.erp.v2.data.model.bean.order.OrderListItem
import com.galvevo.erp.v2.data.model.bean.order.Warehouse
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.DateItemType
import com.galvevo.erp.v2.data.model.enums.DateSelectType
import com.galvevo.erp.v2.data.model.enums.DateSerachTimeType
import com.galvevo.erp.v2.data.model.enums.DateTimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.galvevo.erp.v2.ui.widget.country.PickerItem
import com.galvevo.erp.v2.viewmodel.state.ListOrderPlatformViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.OrderItemCard

/*
 * Pieces the order list and its filter page call that are not in the sources: written from their callers
 * (ListOrderListPlatformFragment, ListOrderFilterPlatformActivity).
 */

/**
 * The list's page: head (back, title, search and filter icons), the status tabs [tabItems] (comma separated; a tab sets
 * the list's status and reloads), the drop-down row (the list's labels; an item goes to [onTabSelected]), then [content].
 */
@Composable
fun MScaffoldHeadFootWidget(
    onTabSelected: (Int) -> Unit, tag: String, @DrawableRes spanEnd: Int, @DrawableRes headIcon: Int, headTitle: String,
    hasHeadBackIcon: Boolean, navBack: () -> Unit, head: @Composable () -> Unit, tabTitle: String, tabSelectedTabIndex: Int,
    tabMinWidth: Dp, tabItems: String, spanEndOnClickAction: () -> Unit, setInitIcon: Modifier, setPadingModifier: Modifier,
    initVGroupModifier: Modifier, headCenterShowState: Boolean, centerPadding: Dp, centerTextStyle: TextStyle, footBgColor: Color,
    footTextSelectStyle: TextStyle, footTextUnSelectStyle: TextStyle, footIndicatorColor: Color, footIndicatorHeightDp: Dp,
    footIndicatorWidthDp: Dp, footSpanEndShowState: Boolean, bgColor: Color, footHeightDp: Dp, centerTextFontWeight: FontWeight,
    footerTitleHeadSelectColor: Color, calculatedHeight: (Dp) -> Unit, content: @Composable () -> Unit,
) {
    val list = viewModel<ListOrderPlatformViewModel>() // the fragment's own
    val selected = list.tabSelectedIndex
    calculatedHeight(footHeightDp)
    Column(Modifier.fillMaxSize().background(bgColor)) {
        Row(setPadingModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (hasHeadBackIcon) Image(painterResource(com.galvevo.erp.R.drawable.icon_back), null, setInitIcon.clickableExt { navBack() })
            Text(headTitle, initVGroupModifier.weight(1f), style = centerTextStyle)
            head()
            Image(painterResource(headIcon), "搜索", setInitIcon)
            Image(painterResource(spanEnd), "筛选", setInitIcon.clickableExt { spanEndOnClickAction() })
        }
        TabRow(selected.intValue, Modifier.height(footHeightDp), containerColor = footBgColor) {
            tabItems.split(",").forEachIndexed { index, title ->
                Tab(selected.intValue == index, { list.selectTab(index) }) {
                    Text(title, style = if (selected.intValue == index) footTextSelectStyle else footTextUnSelectStyle,
                        color = if (selected.intValue == index) footerTitleHeadSelectColor else Variables.N111)
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            list.spannerLabel.forEachIndexed { index, label ->
                Text("$label ▾", Modifier.weight(1f).clickableExt { onTabSelected(index) }, textAlign = TextAlign.Center,
                    color = Variables.N111, fontSize = 12.sp)
            }
        }
        content()
    }
}

/**
 * The list's period bar: one item per period of [mItemsList]; choosing one keeps it as [cacheParams]' period (the one
 * the list asks for) and hands its type on to [onConfirm]. The list's period is the marked one.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TImePickerWidget(
    modifier: Modifier, mItemsList: List<DateItemType>, isHot: Boolean, showTcAFtVal: Int, dateType: DateTimeType, tcPercentVal: Float,
    isIds: Int, searchValue: String, searchTimeType: DateSerachTimeType, dateTimeType: DateItemType, startDateValue: String,
    endDateValue: String, cacheParams: CacheType, dateChangeListener: (DateTimeType, String, DateItemType) -> Unit,
    onConfirm: (String, String, Int, DateItemType, DateSelectType, DateSerachTimeType) -> Unit,
) {
    FlowRow(modifier.background(Variables.c_nbg, RoundedCornerShape(5.dp)).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        val shown = viewModel<ListOrderPlatformViewModel>().spannerLabel[0]
        mItemsList.forEach { item ->
            Text(item.typeName, Modifier.clickableExt {
                cacheParams.cacheTimeType(item)
                cacheParams.cacheStartTime("")
                cacheParams.cacheEndTime("")
                dateChangeListener(dateType, item.typeName, item)
                onConfirm(startDateValue, endDateValue, item.timeVal, item, DateSelectType.ITEM, searchTimeType)
            }, color = if (item.typeName == shown) Variables.B700 else Variables.N111, fontSize = 12.sp)
        }
    }
}

/** Shows page [index] of the tab pop-up and marks its tab as the open one. */
suspend fun PagerState.setContentOnClick(index: Int, selectedList: SnapshotStateList<Boolean>) {
    for (i in selectedList.indices) selectedList[i] = i == index
    scrollToPage(index)
}

/** The tab pop-up: the open tab's name, then the warehouses and logistics providers the orders use. */
@Composable
fun setContentOnTabs(
    pagerState: PagerState, fragment: ListOrderListPlatformFragment, spannerLabel: List<String>, warehouseList: List<Warehouse>,
    logisticsProviderList: List<LogisticsProvider>, popupViewClick: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(spannerLabel.getOrElse(pagerState.currentPage) { "" }, fontWeight = FontWeight.W600, fontSize = 14.sp)
        warehouseList.forEach { Text(it.name, fontSize = 12.sp) }
        logisticsProviderList.forEach { Text(it.logisticsProviderName, fontSize = 12.sp) }
    }
}

/** One order of the list: its delivery time when the list is of a delivery time type, else its latest ship time. */
@Composable
fun ListOrderPlatformItemWidget(item: OrderListItem, onClick: () -> Unit) =
    OrderItemCard(item, viewModel<ListOrderPlatformViewModel>().isSelectedShip().value, onClick) // the fragment's own

/** The filter page: its filter sheet, confirmed through the closure that hands the choices to the list. */
@Composable
fun ListOrderFilterContent(activity: ListOrderFilterPlatformActivity) = activity.OrderFilterUI()

/** The drop-down of the filter page's bar: one page per bar item (logistics, status, tags, period). */
fun ListOrderFilterPlatformActivity.spannerPopupContent(
    pagerState: PagerState, logisticsPickerList: MutableState<List<PickerItem>>, spannerList: MutableList<String>,
    orderStatusPickerList: MutableState<List<PickerItem>>, tagPickerList: MutableState<List<PickerItem>>, isShowPopup: MutableState<Boolean>,
    index: Int, spannerItemBean: MutableState<SpannerTime?>, spannerExpanded: SnapshotStateList<Boolean>,
): @Composable (ComponentPopupWidget) -> Unit = { pop ->
    // the pages are called as the class's own composable invoke: the compose compiler gives a class with a composable
    // function type no Function4 bridge, so handing the object itself to the pager fails (AbstractMethodError)
    val pages = OrderFilterPagerContent(logisticsPickerList, this, spannerList, pop,
        orderStatusPickerList, tagPickerList, isShowPopup, index, spannerItemBean, spannerExpanded)
    HorizontalPager(pagerState, userScrollEnabled = false) { pages(this, it) }
}

/** The filter sheet's reset button text. */
@Composable
fun ResetLabel() = Text("重置", color = Variables.N111, fontSize = 14.sp)

/** The filter sheet's confirm button text. */
@Composable
fun ConfirmLabel() = Text("确定", color = Color.White, fontSize = 14.sp)

/** The search field choices of the filter sheet; choosing one closes the menu. */
@Composable
fun DropdownItems(searchFieldPair: List<Pair<String, String>>, scope: CoroutineScope, searchField: MutableState<String>, expanded: MutableState<Boolean>) =
    searchFieldPair.forEach { (name, _) ->
        DropdownMenuItem({ searchField.value = name; expanded.value = false }) { Text(name, fontSize = 14.sp) }
    }

/**
 * The Amazon order detail's page (ListOrderDetailFragment): order info, the ordered items, and the money, which
 * [expandedMoney] opens; [expandedJd], [expandedOt] and [expandedAn] stay as the page keeps them.
 */
@Composable
fun DetailContent(
    fragment: ListOrderDetailFragment, bean: OrderDetailBeans?, expandedJd: MutableState<Boolean>, expandedOt: MutableState<Boolean>,
    expandedMoney: MutableState<Boolean>, expandedAn: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp)) { fragment.OrderInfo(bean) }
        bean?.itemList?.forEach { item ->
            Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp)) {
                Text(item.title, fontSize = 14.sp, color = Variables.N000)
                fragment.InfoLabel("ASIN", item.asin)
                fragment.InfoLabel("MSKU", item.msku)
                fragment.InfoLabel("数量", item.quantityOrdered)
                fragment.InfoLabel("单价", item.unitPriceAmountIcon + item.unitPriceAmount)
            }
        }
        if (bean != null) Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp)) {
            Text(if (expandedMoney.value) "收起费用" else "费用明细", Modifier.clickableExt { expandedMoney.value = !expandedMoney.value },
                color = Variables.B700, fontSize = 13.sp)
            if (expandedMoney.value) fragment.OrderFooter(bean)
        }
    }
}
