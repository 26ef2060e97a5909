/*
 * Builds the order filter panel in Compose: a search row with a search-type dropdown and text
 * input, a row of spinner-style count items, a thin anchor view, one filter group per entry in
 * buttonDataList, and reset and confirm buttons. The caller owns all state and passes it in as
 * MutableState or SnapshotStateList. Changes made here, such as search text, open dropdown, arrow
 * direction and checked buttons, therefore recompose every reader of those holders. Which spinner
 * items and filter groups are enabled is worked out again on each composition from the
 * order-status checks on activity.filterViewModel.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import unnamed.SpacerWidth
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.PopupProperties
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.advertsing.compont.LeftSpannerWidget
import com.galvevo.erp.v2.ui.fragment.count.SpannerCountItem
import com.galvevo.erp.v2.ui.widget.compose.mod
import com.galvevo.erp.v2.viewmodel.state.FilterBean
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 渲染订单筛选内容的 Compose 组件。
 */
internal class OrderFilterUiContent(
    private val onCancelClick: () -> Unit,
    private val activity: ListOrderFilterPlatformActivity,
    private val searchField: MutableState<String>,
    private val expandedDropdownMenu: MutableState<Boolean>,
    private val searchFieldPair: List<Pair<String, String>>,
    private val scope: CoroutineScope,
    private val searchValue: MutableState<String>,
    private val spannerLabel: List<String>,
    private val onSpannerClick: (View?, Int) -> Unit,
    private val isUpIcons: SnapshotStateList<Boolean>,
    private val attachView: MutableState<View?>,
    private val buttonDataList: SnapshotStateList<FilterBean>
) {

    /**
     * Being an operator, an instance is called like a composable function. It lays out the search
     * row, spinner row, anchor view and filter groups inside a padded column, then puts the button
     * row outside that padding.
     */
    @Composable
    operator fun invoke() {
        Column {
            Column(
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp)
            ) {
                // 搜索栏
                SearchRow()

                // Spanner 行
                SpannerRow()

                // 弹窗位置参考
                AndroidView(factory = {
                    View(it).apply {
                        // The factory runs once, when the view is first created, and stores this
                        // 0.5dp view in attachView. Until then attachView.value is null, which is
                        // why onSpannerClick takes a nullable View.
                        attachView.value = this
                    }
                }, modifier = Modifier.height(0.5.dp))

                //筛选项
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .background(
                            Color.White,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(
                            start = 12.dp,
                            top = 4.dp,
                            end = 4.dp,
                            bottom = 4.dp
                        )
                ) {
                    // Each FilterBean becomes one group, and each of its child items becomes one
                    // button.
                    buttonDataList.forEachIndexed { index, bean ->
                        val isEnable = activity.filterViewModel.isOrderStatusWaitForOms() &&
                                intArrayOf(2, 4).contains(index)
                        // isEnable is true only for groups at index 2 and 4, and only while
                        // isOrderStatusWaitForOms() is true. For example, in that status groups 2
                        // and 4 get true and groups 0, 1 and 3 get false. In any other status
                        // every group gets false.
                        activity.FilterGroup(bean.name, isEnable) {
                            // The click sets isChecked true only on the item that is the same
                            // object as the clicked one and false on all the others. Items with
                            // equal content cannot both be checked, and clicking the checked item
                            // again leaves it checked.
                            bean.child.forEach { item -> // one choice per group: confirmFilter reads the checked one
                                activity.FilterButton(item, isEnable) { bean.child.forEach { it.isChecked.value = it === item } }
                            }
                        }
                    }
                }
            }

            // Only the bottom corners are rounded, so this row closes off the bottom of the panel.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reset just calls activity.resetFilterCondition() and changes nothing here
                // directly.
                Button(
                    onClick = {
                        activity.resetFilterCondition()
                    },
                    border = BorderStroke(
                        1.dp,
                        Variables.N400
                    ),
                    colors = ButtonDefaults.buttonColors(Variables.white),
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                    shape = RoundedCornerShape(19.dp),
                    elevation = null,
                    content = {
                        ResetLabel()
                    }
                )
                Button(
                    onClick = {
                        scope.launch {
                            // The click starts a coroutine in the passed-in scope and invokes this
                            // object, built from the activity, with that coroutine's scope. The
                            // button returns at once and does not wait for it.
                            ListOrderFilterPlatformActivityOrderFilterUIClosure8x2x1x2x2x1x1(activity).invoke(this)
                        }
                    },
                    colors = ButtonDefaults.buttonColors(Variables.B600),
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                    shape = RoundedCornerShape(19.dp),
                    elevation = null,
                    content = {
                        ConfirmLabel()
                    }
                )
            }
        }
    }

    /**
     * Draws the back icon next to a rounded search box. The box holds the search-type selector, a
     * divider and the text field.
     */
    @Composable
    private fun SearchRow() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(
                    com.galvevo.erp.R.drawable.icon_back
                ),
                null,
                modifier = Modifier
                    .size(16.dp)
                    .clickableExt {
                        // The back icon does only what the caller passes in as onCancelClick.
                        onCancelClick()
                    },
                tint = Variables.N600
            )

            SpacerWidth(10.dp)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .background(
                        Variables.white,
                        RoundedCornerShape(44.dp)
                    )
                    .border(
                        width = 1.dp,
                        Variables.B500,
                        shape = RoundedCornerShape(44.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                //左 搜索类型
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.Center
                )
                {
                    //选择输入类型
                    LeftSpannerWidget(
                        searchField.value,
                        expandedDropdownMenu.value
                    ) {
                        LogUtils.e("expandedDropdownMenu")
                        // Any open popup on the activity is dismissed before the dropdown opens,
                        // so the two are not shown together. If the field is null, this step is
                        // skipped.
                        activity.mComponentPopupWidget?.dismiss()
                        // The dropdown closes again through onDismissRequest, which sets this flag
                        // back to false. Any other close depends on DropdownItems, which receives
                        // the same state.
                        expandedDropdownMenu.value = true
                    }
                    //搜索类型弹窗
                    DropdownMenu(
                        expanded = expandedDropdownMenu.value, content = {
                            DropdownItems(
                                searchFieldPair,
                                scope,
                                searchField,
                                expandedDropdownMenu
                            )
                        }, onDismissRequest = {
                            expandedDropdownMenu.value = false
                        },

                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .heightIn(max = 300.dp),
                        offset = DpOffset(2.dp, 0.dp),
                        properties = PopupProperties(
                            focusable = true,
                        )
                    )
                }
                //分割线
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .padding(vertical = 8.dp)
                        .background(Variables.N400)
                )

                // Read during composition. It can be null, and the search action below allows for
                // that.
                val controller = LocalSoftwareKeyboardController.current
                // The typed text is stored only in searchValue. The Search key just hides the
                // keyboard, and the decoration box adds no placeholder or padding around the inner
                // field.
                BasicTextField(
                    value = searchValue.value,
                    onValueChange = {
                        searchValue.value = it
                    },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(onSearch = {
                        controller?.hide()
                    }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        innerTextField()
                    }
                )
            }
        }
    }

    /**
     * Builds one equally weighted item per spannerLabel entry. Clicking an item flips its arrow
     * and reports its index to the caller.
     */
    @Composable
    private fun SpannerRow() {
        Row(
            modifier = mod
                .padding(top = 12.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(8.dp)
                )
                .height(44.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // isUpIcons must have at least as many entries as spannerLabel, because each index is
            // read and written here.
            spannerLabel.forEachIndexed { index, value ->
                val isEnable = when (index) {
                    // Item 1 is enabled only when isOrderStatusEnable() is true.
                    1 -> activity.filterViewModel.isOrderStatusEnable()
                    // Item 2 is enabled only when the status is neither wait-for-OMS nor
                    // exception. In the wait-for-OMS status, for example, item 2 is disabled while
                    // items 0 and 1 follow their own rules. Every other index is always enabled.
                    2 -> !activity.filterViewModel.isOrderStatusWaitForOms() &&
                            !activity.filterViewModel.isOrderStatusException()

                    else -> true
                }
                // The reason text is passed only for a disabled item.
                val disableToast = if (isEnable) {
                    null
                } else {
                    // The same spannerLabelDef entry serves as both the count text and the reason
                    // shown when the item is disabled.
                    activity.filterViewModel.spannerLabelDef[index]
                }

                SpannerCountItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickableExt(isEnable) {
                            LogUtils.e("onSpannerClick")
                            // The arrow is flipped before the callback, so the item shows the new
                            // direction whatever onSpannerClick then does.
                            isUpIcons[index] = !isUpIcons[index]
                            // Passes the anchor view held in attachView, or null if it has not
                            // been created yet, together with the clicked index.
                            onSpannerClick(attachView.value, index)
                        },
                    text = value,
                    isUp = isUpIcons[index],
                    enabled = isEnable,
                    disableReasonToast = disableToast,
                    count = activity.filterViewModel.spannerLabelDef.let {
                        when {
                            // Since index comes from spannerLabel, it is never negative. If
                            // spannerLabelDef has fewer entries than spannerLabel, the extra items
                            // show "-". For example, with 3 labels and 2 defaults, item 2 shows
                            // "-".
                            index < 0 || index >= it.size -> "-"
                            else -> it[index]
                        }
                    }
                )
            }
        }
    }
}
