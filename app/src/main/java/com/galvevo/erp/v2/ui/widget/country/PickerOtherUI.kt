/*
 * Builds Compose filter panels for a picker: a plain list of string options, and a filter sheet
 * that combines an ad-portfolio chooser with state and sort grids. PickerFitterUI keeps local
 * copies of the chosen state, sort, multi-select flag and checked portfolio items, and reports
 * them only through onConfirm. The chooser it opens, PickerSelectedSmartUI, edits the shared
 * SnapshotStateList of PickerItem in place and hands the whole list back through its own
 * onConfirm. getUpdatedCheckedList merges that result with the earlier selection, and
 * getCheckedText turns the selection into the row label. Loading, refreshing and searching are
 * left to callbacks, which receive the current search text.
 */
package com.galvevo.erp.v2.ui.widget.country

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.MyGridView
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.bottom.BottomResetConfirm
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Shows every string in list as one row of a LazyColumn inside a white surface with rounded bottom
 * corners. Drawing and clicking of each row are left to pickerOtherUIItem, which gets the whole
 * list, the callback, the default value and the row index. The default modifier caps the height at
 * 440dp, so a long list scrolls inside the surface, and an empty list draws nothing.
 */
@Composable
fun PickerOtherUI(
    list: List<String>,
    defaultValue: String = "",
    modifier: Modifier = Modifier.heightIn(max = 440.dp),
    call: (String) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            bottomEnd = 12.dp,
            bottomStart = 12.dp
        ),
        color = Color.White
    ) {
        LazyColumn {
            items(list.size) { index ->
                pickerOtherUIItem(
                    list,
                    call,
                    defaultValue,
                    index
                )
            }
        }
    }
}

/**
 * A filter sheet with two views: a main view with the portfolio summary row, the state and sort
 * grids and a reset/confirm bar, and a portfolio chooser that replaces the grids while
 * showCheckItem is true. stateIndex, sortIndex, isMultipleChoicePortfolio and checkList only seed
 * remembered local state, so later changes to these arguments are not picked up while the sheet
 * stays in composition. Nothing reaches the caller until confirm is pressed.
 */
@Composable
fun PickerFitterUI(
    stateList: List<String>,
    sortList: List<String>,
    portfolioList: SnapshotStateList<PickerItem>,
    checkList: List<PickerItem>,
    stateIndex: String,
    sortIndex: String,
    hasMore:Boolean,
    onItemClick: (insertDB: Boolean, String) -> Unit,
    onRefresh:(String)->Unit,
    onLoadMore:(String)->Unit,
    onSearchTextChange:(String)->Unit,
    isMultipleChoicePortfolio: Boolean,
    onConfirm: (stateIndex: String, sortIndex: String, isMultipleChoicePortfolio: Boolean,checkList: List<PickerItem>) -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(
            bottomEnd = 12.dp,
            bottomStart = 12.dp,
        ),
        color = Color.White
    ) {
        // Switches between the main view and the portfolio chooser. While it is true, the summary
        // row turns blue, its arrow rotates, and a dim overlay covers the header.
        val showCheckItem = remember { mutableStateOf(false) }
        val localStateIndex = remember { mutableStateOf(stateIndex) }
        val localSortIndex = remember { mutableStateOf(sortIndex) }
        // ---组合筛选相关
        val localIsMultiple = remember { mutableStateOf(isMultipleChoicePortfolio) }
        // The committed portfolio selection. It is a copy of checkList, so ticks made in the
        // chooser on portfolioList do not touch it until the chooser confirms.
        val localCheckList = remember { mutableStateListOf<PickerItem>().apply { addAll(checkList) } }
        // Computed only once, so every change to localCheckList must reassign it, as the reset
        // branch and the chooser's onConfirm both do.
        val portfolioName = remember {
            mutableStateOf(getCheckedText(localCheckList.toList()))
        }

        Column {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(12.dp)
                ) {
                    Text(
                        text = "广告组合",
                        color = Variables.N111,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .background(Variables.N150)
                            .height(36.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(6.dp))
                            .padding(horizontal = 12.dp)
                            .clickableExt(!showCheckItem.value) {
                                showCheckItem.value = true
                            }
                    ) {
                        Text(
                            portfolioName.value,
                            Modifier.weight(1f),
                            color = if (showCheckItem.value) Variables.B700 else Variables.N111,
                            fontSize = 14.sp,
                        )
                        Icon(
                            painter = painterResource(id = R.mipmap.icon_arrow_down),
                            contentDescription = null,
                            modifier = Modifier.rotate(if(showCheckItem.value)180f else 0f),
                            tint = if (showCheckItem.value) Variables.B700 else Variables.N900
                        )
                    }
                }
                // matchParentSize makes the overlay cover only the header Box holding the title
                // and summary row, not the chooser drawn below it.
                if (showCheckItem.value) {//广告组合弹窗背景
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(Color.Black.copy(alpha = 0.5f))
                            .clickableExt(showCheckItem.value) {
                                showCheckItem.value = false
                                //恢复初始数据，丢弃弹窗的勾选数据
                                portfolioList.forEach {
                                    // Example: if localCheckList holds codes A and B, items A and
                                    // B end up checked and every other item unchecked, whatever
                                    // was toggled in the chooser since it opened.
                                    it.isChecked = localCheckList.any { checkItem ->
                                        checkItem.code == it.code
                                    }
                                }
                            },
                    )
                }
            }
            // The grids are dropped from composition while the chooser is open, but their chosen
            // values live in localStateIndex and localSortIndex and survive.
            if (!showCheckItem.value) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                ) {
                    // Each grid writes only to local state. The caller sees the value only when
                    // confirm is pressed.
                    PickerItem("状态", localStateIndex.value, stateList) {
                        localStateIndex.value = it
                    }
                    PickerItem("排序规则", localSortIndex.value, sortList) {
                        localSortIndex.value = it
                    }
                    SpacerHeight(10.dp)
                    BottomResetConfirm(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                       "确定",
                    ) {
                        // true comes from the confirm button and passes the four local values. In
                        // the other branch nothing is sent to the caller, so the caller keeps its
                        // old filter until confirm is pressed again.
                        if (it) {
                            onConfirm(localStateIndex.value, localSortIndex.value,localIsMultiple.value,localCheckList.toList())
                        }else{
                            //重置
                            portfolioList.forEachIndexed { index, itemInfo ->
                                portfolioList[index] = itemInfo.copy(isChecked = false)
                            }
                            // Reset returns to single choice, an empty selection, the 全部 state and
                            // the 花费倒序 sort. The portfolio items are unticked by replacing each
                            // element with a copy, so the snapshot list records a change.
                            localIsMultiple.value = false
                            localCheckList.clear()
                            // With the list just cleared, getCheckedText returns 全部.
                            portfolioName.value = getCheckedText(localCheckList)
                            localStateIndex.value = "全部"
                            localSortIndex.value = "花费倒序"
                        }
                    }
                }
            } else {
                //广告组合选择
                //searchTextField暂时没放到viewmodel或者其他方式保存，切换页面后数据将丢失
                Column(modifier = Modifier
                    .clip(RoundedCornerShape(30.dp))
                    .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(30.dp))) {
                    val searchTextField = remember { mutableStateOf("") }

                    // The chooser gets a snapshot of localCheckList as its checked items. On
                    // confirm, getUpdatedCheckedList merges the returned list with the old
                    // selection, and the result replaces localCheckList, the label and the
                    // multi-select flag before the chooser closes.
                    PickerSelectedSmartUI(
                        portfolioList,
                        checkedItems = localCheckList.toList(),
                        isMultipleChoice = localIsMultiple.value,
                        hasMore = hasMore,
                        onConfirm = { isMultiple, list ->
                            val safeList = getUpdatedCheckedList(list, localCheckList.toList())
                            localCheckList.clear()
                            localCheckList.addAll(safeList)
                            portfolioName.value = getCheckedText(safeList)
                            localIsMultiple.value = isMultiple
                            showCheckItem.value = false
                        },
                        searchTextField= searchTextField.value,
                        onRefresh = onRefresh,
                        onLoadMore =onLoadMore,
                        onSearchTextChange = {
                            searchTextField.value = it
                            onSearchTextChange.invoke(it)
                        },
                        height =250.dp
                    )


                }
            }
        }
    }
}
/**
 * Builds the summary label from the checked items: an empty list gives 全部, a single item gives its
 * name, and three items give 广告组合 (3).
 */
fun getCheckedText(toList: List<PickerItem>) = when{
    toList.isEmpty() ->"全部"
    toList.size == 1 ->  toList.first().name
    else ->"广告组合 (${toList.size})"
}

/**
 * Keeps, in their old order, the previously checked items that are still checked in newList, then
 * appends the items newly checked in newList whose code was not kept. An old item whose code is
 * missing from newList, for example because it is not loaded under the current search, is dropped
 * because find returns null. Example: previous [A, B], and newList has A checked, B unchecked and
 * C checked, so the result is [A, C]. Kept entries are the objects from previousCheckedList, not
 * from newList.
 */
private fun getUpdatedCheckedList(
    newList: List<PickerItem>,
    previousCheckedList: List<PickerItem>
): List<PickerItem> {
    val preservedChecked = previousCheckedList.filter { oldItem ->
        newList.find { it.code == oldItem.code }?.isChecked == true
    }
    val newlyChecked = newList.filter { item ->
        item.isChecked && preservedChecked.none { it.code == item.code }
    }
    return preservedChecked + newlyChecked
}

/**
 * A searchable, refreshable portfolio list with a mode toggle, a synthetic header row, and a
 * button for confirm or reset. It edits pickerItems in place by replacing elements, shows only the
 * items whose name contains searchTextField ignoring case, and on confirm passes the mode and the
 * full pickerItems list to onConfirm. height caps the list area, and the same value sizes the
 * empty view.
 */
@Composable
fun PickerSelectedSmartUI(
    pickerItems: SnapshotStateList<PickerItem>,
    checkedItems: List<PickerItem>,
    isMultipleChoice: Boolean,
    hasMore:Boolean,
    searchTextField:String,
    onConfirm: (isSelectAll: Boolean, list: List<PickerItem>) -> Unit,
    onRefresh:(String)->Unit,
    onLoadMore:(String)->Unit,
    onSearchTextChange: (String) -> Unit,
    height:Dp=336.dp,
    onDismiss: () -> Unit = {}
) {
    // Row and header taps run pickerItemSelected inside this scope.
    val coroutineScope = rememberCoroutineScope()
    // 全选项的局部状态
    var headerItem = remember { mutableStateOf(PickerItem("-1", "全部", false)) }
    // 是否全部选中的局部变量
    val isSelectAll =remember { mutableStateOf( false) }
    // 多选/单选模式本地状态
    val isMultipleChoiceState = remember { mutableStateOf(isMultipleChoice) }
    // 已选项本地列表
    val selectedItemList = remember { mutableStateListOf<PickerItem>().apply { addAll(checkedItems) } }

    //全选状态
    LaunchedEffect(pickerItems,searchTextField) {
        // True only if the filtered list is non-empty and every filtered item is checked. Example:
        // with search ab, Abc checked and xab unchecked, 1 of 2 items is checked, so the result is
        // false. A search with no matches also gives false.
        isSelectAll.value = pickerItems.filter {
            it.name.contains(searchTextField,ignoreCase = true)
        }.run {
            isNotEmpty() && count { it.isChecked } == size
        }

        // The header label follows the mode and the search text, and its tick mirrors isSelectAll.
        headerItem.value = if(isMultipleChoiceState.value || searchTextField.isNotBlank()) headerItem.value.copy(name ="全选", isChecked = isSelectAll.value)  else headerItem.value.copy(name ="全部", isChecked = isSelectAll.value)
    }

    // Recomputes the header the same way over the current filtered items. It is passed to
    // pickerItemSelected so the header can be refreshed after a row changes.
    val updateHeadItem = {
        val filteredItems = pickerItems.filter {
            it.name.contains(searchTextField,ignoreCase = true)
        }
        val size = filteredItems.size
        val checkList =filteredItems.filter { it.isChecked }.size
        val allChecked = size ==checkList && filteredItems.isNotEmpty()
        headerItem.value = if(!isMultipleChoiceState.value && TextUtils.isEmpty(searchTextField) ) headerItem.value.copy(name ="全部", isChecked = allChecked)  else headerItem.value.copy(name ="全选", isChecked = allChecked)
    }

    // The single click path shared by the header rows and the list rows. It hands the tapped item,
    // its index, the list, the search text, the mode state and the header state to
    // pickerItemSelected.
    val onItemCall: (Int, PickerItem) -> Unit = { index, pickerItem ->
        coroutineScope.launch {
            pickerItemSelected(
                pickerItem,index,
                pickerItems,
                onConfirm=onConfirm,
                searchTextField=searchTextField,
                updateHeadItem = updateHeadItem,
                isMultipleChoiceState = isMultipleChoiceState,
                headerItem = headerItem
            )
        }
    }
    // 单项选中逻辑
    val onItemToggle: (Int, PickerItem) -> Unit = { idx, item ->
        if (isMultipleChoiceState.value) {
            pickerItems[idx] = item.copy(isChecked = !item.isChecked)
        } else {
            pickerItems.forEach { it.isChecked = false }
            pickerItems[idx] = item.copy(isChecked = true)
            headerItem.value = headerItem.value.copy(isChecked = false)
        }
    }

    // 多选/单选切换逻辑
    val onSelectAllChange: (Boolean) -> Unit = {
        isMultipleChoiceState.value = !isMultipleChoiceState.value
        headerItem.value = headerItem.value.copy(name = if (isMultipleChoiceState.value) "全选" else "全部", isChecked = false)
        if (!isMultipleChoiceState.value){
            //清空选中的数据
            selectedItemList.clear()
            // Switching to single mode clears every tick and selectedItemList. Switching to multi
            // mode keeps the existing ticks, and in both directions the header is reset to
            // unticked.
            pickerItems.forEachIndexed { index, itemInfo ->
                pickerItems[index] = itemInfo.copy(isChecked = false)
            }
        }
    }
    // 确认按钮逻辑
    val onConfirmOrResetPre: (Boolean) -> Unit = {
        if (!it) {
            // Reset keeps the current mode and does not call onConfirm, so the parent's committed
            // selection stays as it was.
            isSelectAll.value = false
            headerItem.value = headerItem.value.copy(name = "全部", isChecked = false)
            //清空选中的数据
            selectedItemList.clear()
            pickerItems.forEachIndexed { index, itemInfo ->
                pickerItems[index] = itemInfo.copy(isChecked = false)
            }
        } else {
            // The whole list is passed, checked or not. In PickerFitterUI, getUpdatedCheckedList
            // picks out the checked items.
            onConfirm(isMultipleChoiceState.value,pickerItems)
        }
    }
    //搜索按钮按钮逻辑
    val onPreSearch: ((String?) ->Unit) = {search:String?->
        onSearchTextChange(search?:"")
    }
    // Counts distinct codes across checked rows and selectedItemList. Example: rows A and B
    // checked, with selectedItemList [B, C], gives A, B, C and the label 确定(3).
    val confirmText = if(pickerItems.none { it.isChecked } && selectedItemList.isEmpty()){
        "确定"
    }else {
        "确定(${(pickerItems.filter { it.isChecked } + selectedItemList.toList()).distinctBy { it.code }.size})"
    }
    // The top bar's toggle switches the mode, its text goes to onSearchTextChange with null turned
    // into an empty string, and its button gives confirm (true) or reset (false).
    TopPopSurface(
        isChecked = isMultipleChoiceState.value,
        rightText = confirmText,
        textChanged = onPreSearch,
        onCheckCall = onSelectAllChange,
        onClick = onConfirmOrResetPre
    ) {
        // The empty check uses the unfiltered list, so a search with no matches still draws the
        // refresh list, holding only the header row when one applies.
        if(pickerItems.isEmpty()){
            EmptyView(modifier=Modifier.height(height))
        }else{
            SmartRefreshWidget(
                modifier = Modifier.heightIn(min = 100.dp,max=height),
                data = if(searchTextField.isEmpty()) pickerItems else pickerItems.filter {
                    it.name.contains(searchTextField, ignoreCase = true)
                },
                false,
                backgroundColor = Variables.white,
                enableLoadMore = hasMore,
                onRefresh = { onRefresh(searchTextField) },
                onLoadMore = { onLoadMore(searchTextField) },
               ){
                // Multi mode always shows the 全选 header, while single mode shows the 全部 header
                // only when there is no search text.
                if(isMultipleChoiceState.value){//多选的全选按钮
                    item { multipleChoiceHeader(onItemCall, headerItem) }
                }else if(TextUtils.isEmpty(searchTextField)){//单选无搜索词的全部按钮
                    item { singleChoiceHeader(onItemCall, headerItem) }
                }
                // it is the data passed above, so index points into the filtered list, not into
                // pickerItems.
                items(it.size) { index ->
                    smartRefreshItem(it, onItemCall, index)
                }
            }
            // In single mode a 16dp white strip is added below the list.
            if(!isMultipleChoiceState.value){
                Box(modifier = Modifier.height(16.dp).background(Color.White))
            }
        }
    }
}

/**
 * A white card with a title over a grid of the options in stateList. Each cell is drawn by
 * pickerGridItem, which gets the current value index and onItemClick, and the sheet above uses the
 * clicked label as the new local value.
 */
@Composable
fun PickerItem(
    title: String,
    index: String,
    stateList: List<String>,
    onItemClick: (String) -> Unit
) {
    Surface(
        shape = shape(8),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp)
        ) {
            Text(
                text = title,
                color = Variables.N111,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
            )
            SpacerHeight(10.dp)
            MyGridView(stateList, 3) {
                pickerGridItem(index, onItemClick, it)
            }
        }
    }
}

/**
 * A 44dp full-width row with 20dp side padding, showing name and, when isChecked is true, a 24dp
 * check icon at the end.
 */
@Composable
fun SpannerOtherItem(
    modifier: Modifier,
    name: String,
    isChecked: Boolean,
) {
    Surface(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth(),
    ) {
           val arrangement: RowArrangement = RowArrangement.VerticalCenter
           if(arrangement == RowArrangement.VerticalCenter){
               Row(
                   horizontalArrangement = Arrangement.Start,
                   verticalAlignment = Alignment.CenterVertically
               ) {
                   SpacerWidth(20.dp)
                   // Text turns B700 when checked and N111 otherwise.
                   Text(
                       text = name,
                       style = TextStyle(
                           color = if (isChecked) Variables.B700 else Variables.N111,
                           fontSize = 14.sp,
                           fontWeight = FontWeight(400),
                           lineHeight = 20.sp,
                       ),
                   )
                   // The weighted spacer pushes the check icon and the trailing padding to the end
                   // of the row.
                   Spacer(modifier = Modifier.weight(1f))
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
           }else if(arrangement == RowArrangement.HorizontalCenter){
               Row(
                   horizontalArrangement = Arrangement.Center,
                   verticalAlignment = Alignment.Top
               ) {
                   SpacerWidth(20.dp)
                   Text(
                       text = name,
                       style = TextStyle(
                           color = if (isChecked) Variables.B700 else Variables.N111,
                           fontSize = 14.sp,
                           fontWeight = FontWeight(400),
                           lineHeight = 20.sp,
                       ),
                   )
                   Spacer(modifier = Modifier.weight(1f))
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

}
