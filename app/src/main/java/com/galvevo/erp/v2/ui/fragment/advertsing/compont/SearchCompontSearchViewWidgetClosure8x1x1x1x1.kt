/*
 * Draws a search bar as one padded row: an optional category selector on the left, then a text
 * field taking the rest of the width. Picking a category from the selector's dropdown reports the
 * name to the caller, reloads the stored search history for that category, and updates the shared
 * key and name states. The class is a composable function object, so every call to invoke reads
 * the current MutableState values. Writes made here are seen by any other reader of the same
 * states.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.ui.compose.theme.rowCenter
import com.galvevo.erp.v2.ui.widget.compose.mod
import unnamed.SpacerWidth

/**
 * The MutableState fields belong to the caller. Setting them from the menu recomposes anything
 * that reads them, including this row's label and menu.
 */
internal class SearchCompontSearchViewWidgetClosure8x1x1x1x1(
    private val leftSpanner: SearchSpanner?,
    private val tempText: MutableState<String>,
    private val hintText: String,
    private val afterTextChange: (String) -> Unit,
    private val onEnterClick: (String) -> Unit,
    private val onClearClick: () -> Unit,
    private val onClickSpanner: (String) -> Unit,
    private val currentSpannerName: MutableState<String>,
    private val expandedDropdownMenu: MutableState<Boolean>,
    private val onSpannerCall: (String) -> Unit,
    private val cacheKey: String,
    private val searchList: MutableState<List<CountSearchHistoryBean.DataBean>>,
    private val currentSpannerKey: MutableState<String>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = rowCenter
        ) {
            // The selector appears only when a left spanner is given. Since leftSpanner is a
            // constructor value, this choice is fixed for the instance; when it is null, neither
            // the label nor the menu is drawn.
            AnimatedVisibility(visible = leftSpanner != null) {
                Box {
                    LeftSpanner(
                        text = currentSpannerName.value,
                        toolbarClick = onClickSpanner
                    )
                    // The menu is anchored to the Box's top-start corner and offset 2dp right and
                    // 20dp down, so it opens just under the label.
                    mod
                        .align(Alignment.TopStart)
                        .also { mod ->
                            DropdownMenu(
                                expanded = expandedDropdownMenu.value,
                                onDismissRequest = {
                                    expandedDropdownMenu.value = false;
                                },
                                modifier = mod, offset = androidx.compose.ui.unit.DpOffset(2.dp, 20.dp),
                                properties = PopupProperties(
                                    focusable = true
                                )
                            ) {
                                // Each entry's first value is used as the category key and its
                                // second as the shown name. If there are no entries, the menu
                                // opens empty.
                                leftSpanner?.searchList?.forEach {
                                    DropdownMenuItem(
                                        onClick = {
                                            onSpannerCall(it.second) // 搜索分类点击回调
                                            searchList.value =
                                                SearchUtils.getSearchHistory(cacheKey, it.first) // 重新获取搜索历史数据
                                            currentSpannerKey.value = it.first
                                            currentSpannerName.value = it.second
                                            expandedDropdownMenu.value = false;
                                        },
                                        content = {
                                            SearchCompontSearchViewWidgetClosure8x1x1x1x1x1x1x1x2x1x2(it, currentSpannerName)
                                        }
                                    )
                                }
                            }
                        }
                }
            }
            SpacerWidth(4.dp)
            // The weight of 1 gives the field all the width left after the selector and the 4dp
            // spacer. Its text is read from tempText.value on each recomposition.
            EditTextSearch(
                modifier = mod.weight(1f),
                textStr = tempText.value,
                hintText = hintText,
                afterTextChange = afterTextChange,
                onEnterClick = onEnterClick,
                onClearClick = onClearClick,
            )
        }
    }
}
