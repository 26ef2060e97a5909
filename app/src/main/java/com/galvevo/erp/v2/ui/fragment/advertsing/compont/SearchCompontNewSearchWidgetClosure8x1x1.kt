/*
 * Draws a search bar row: an optional left dropdown selector, a text input that fills the
 * remaining width, and a cancel label. Callers construct the object with their states and
 * callbacks and invoke it as a composable. The values of the MutableState fields are read during
 * invoke, so the row redraws when the text, selected name or expansion flag changes. The menu's
 * contents come from SearchCompontNewSearchWidgetClosure8x1x1x1x1x2, which receives the same key,
 * name and expansion states, so a pick made there can update the selector.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties

import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.mod

import kotlinx.coroutines.CoroutineScope

import unnamed.SpacerWidth

internal class SearchCompontNewSearchWidgetClosure8x1x1(
    private val leftSpanner: SearchSpanner?,
    private val tempText: MutableState<String>,
    private val hintText: String,
    private val afterTextChange: (String) -> Unit,
    private val onEnterClick: (String) -> Unit,
    private val onClearClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onClickSpanner: (String) -> Unit,
    private val currentSpannerNameState: MutableState<String>,
    private val expandedDropdownMenuState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onSpannerCall: (Pair<String, String>) -> Unit,
    private val cacheKey: String,
    private val searchList: MutableState<List<CountSearchHistoryBean.DataBean>>,
    private val currentSpannerKeyState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val spannerName = leftSpanner
            // A null leftSpanner draws no selector, only a 12dp spacer; otherwise the selector's
            // 16dp start and 8dp end padding set the gap.
            if (spannerName == null) {
                SpacerWidth(12.dp)
            }else {
                // 添加一个修饰符，使 左下拉框 位于有下拉框的垂直中心
                val selectContainerAlignModifier = Modifier
                    .padding(
                        start = 16.dp, // 距离屏幕左边
                        top = 6.dp,
                        end = 8.dp // 与输入框间距
                    )
                    .align(Alignment.CenterVertically)

                Box(
                    modifier = selectContainerAlignModifier,
                    contentAlignment = Alignment.Center // Box 内部元素居中
                ) {
                    // Reading the flag once gives the button and the menu the same expanded value
                    // within one composition.
                    val isExpanded = expandedDropdownMenuState.value

                    /**
                     * 创建左侧带下拉框的Button
                     */
                    LeftSpannerWidget(
                        currentSpannerNameState.value,
                        isExpanded,
                        onClickSpanner
                    )
                    // The menu is anchored at the Box's top start and then shifted by the DpOffset
                    // of 2dp horizontally; dismissing it only clears the expansion flag.
                    val templateDropdownMenuAlignModifier = mod.align(Alignment.TopStart)

                    // 自定义 PopupProperties
                    DropdownMenu(
                        expanded = isExpanded,
                        onDismissRequest = { expandedDropdownMenuState.value = false },
                        modifier = templateDropdownMenuAlignModifier,
                        offset = DpOffset(2.dp, 0.dp),
                        properties = PopupProperties(
                            focusable = true
                        ),
                        content = SearchCompontNewSearchWidgetClosure8x1x1x1x1x2(
                            spannerName,
                            scope,
                            onSpannerCall,
                            cacheKey,
                            searchList,
                            currentSpannerKeyState,
                            currentSpannerNameState,
                            expandedDropdownMenuState,
                        )
                    )
                }
            }

            // Adds 4dp after either the 12dp spacer or the padded selector, so the input starts
            // after 16dp or after the selector plus 12dp.
            SpacerWidth(4.dp)

            // weight(1.0f) gives the input all width left after the fixed spacers, selector and
            // cancel label; it shows tempText.value and forwards the three callbacks unchanged.
            EditTextSearchWidget(
                mod.weight(1.0f),
                tempText.value,
                hintText,
                afterTextChange,
                onEnterClick,
                onClearClick
            )
            SpacerWidth(16.dp)

            Text(
                text = "取消",
                modifier = Modifier.clickableExt {
                    // Only the callback runs here; tempText and the dropdown states are left to
                    // the caller.
                    onCancelClick.invoke()
                },
                style = TextStyle(
                    color = Variables.N000,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp
                )
            )
            // Trailing 16dp keeps the cancel label off the row's end edge.
            SpacerWidth(16.dp)
        }
    }
}
