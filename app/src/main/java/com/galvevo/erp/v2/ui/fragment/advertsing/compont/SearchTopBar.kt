package com.galvevo.erp.v2.ui.fragment.advertsing.compont

// SearchViewWidget's bar and the search bars' rows, written from their calls (the bar's body is closure 8x1x1x1x1).

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import kotlinx.coroutines.CoroutineScope

/** The field picker and the text field; Enter reports the text (onEnterText, onSearch). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SearchTopBar(
    onFocus: () -> Unit,
    spanner: SearchSpanner?,
    defaultText: MutableState<String>,
    hintText: String,
    onEmptyText: (String) -> Unit,
    onEnterText: (String) -> Unit,
    onClearText: () -> Unit,
    onFocusChange: () -> Unit,
    spannerName: String,
    focus: Boolean,
    onSearch: (String) -> Unit,
    hitCode: String,
    searchList: MutableState<List<CountSearchHistoryBean.DataBean>>,
    searchKey: String
) {
    val name = remember { mutableStateOf(spannerName) }
    val key = remember { mutableStateOf(searchKey) }
    val expanded = remember { mutableStateOf(false) }
    SearchCompontSearchViewWidgetClosure8x1x1x1x1(
        spanner, defaultText, hintText, onEmptyText,
        { onEnterText(it); onSearch(it) }, onClearText,
        { expanded.value = true }, name, expanded, {}, hitCode, searchList, key
    )()
}

/** The history words as chips; a tap reports the word. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchHistoryItems(items: List<CountSearchHistoryBean.DataBean>, onClick: (CountSearchHistoryBean.DataBean) -> Unit) =
    FlowRow {
        items.forEach {
            Text(
                it.searchValue,
                Modifier.padding(end = 8.dp, bottom = 8.dp).background(Variables.bg, shape(6))
                    .clickableExt { onClick(it) }.padding(horizontal = 12.dp, vertical = 6.dp),
                color = Variables.N111, fontSize = 13.sp
            )
        }
    }

@Composable
internal fun SearchCompontNewSearchHistoryWidgetClosure1x1x2(
    items: List<CountSearchHistoryBean.DataBean>?,
    onClick: (CountSearchHistoryBean.DataBean) -> Unit
) = SearchHistoryItems(items.orEmpty(), onClick)

/** A field of the drop-down, blue when it is the current one. */
@Composable
internal fun SearchCompontSearchViewWidgetClosure8x1x1x1x1x1x1x1x2x1x2(item: Pair<String, String>, currentName: MutableState<String>) =
    Text(item.second, color = if (item.second == currentName.value) Variables.B600 else Variables.N111, fontSize = 14.sp)

/** SearchWidget's field drop-down: picking a field loads its history and reports (key, name). */
@Suppress("UNUSED_PARAMETER")
internal fun SearchCompontNewSearchWidgetClosure8x1x1x1x1x2(
    spanner: SearchSpanner,
    scope: CoroutineScope,
    onSpannerCall: (Pair<String, String>) -> Unit,
    cacheKey: String,
    searchList: MutableState<List<CountSearchHistoryBean.DataBean>>,
    currentKey: MutableState<String>,
    currentName: MutableState<String>,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    spanner.searchList.forEach {
        DropdownMenuItem(onClick = {
            onSpannerCall(it)
            searchList.value = SearchUtils.getSearchHistory(cacheKey, it.first)
            currentKey.value = it.first
            currentName.value = it.second
            expanded.value = false
        }) { SearchCompontSearchViewWidgetClosure8x1x1x1x1x1x1x1x2x1x2(it, currentName) }
    }
}
