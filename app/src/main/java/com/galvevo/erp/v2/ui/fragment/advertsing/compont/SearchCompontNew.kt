/*
 * Builds a Compose search screen. SearchWidget keeps the query, the chosen dropdown key and the
 * history list in remembered state, passes them with callbacks into a search-bar composable, and
 * below the bar shows either the saved history or the caller's content. EditTextSearchWidget wraps
 * a View-based EditText, a search icon and a clear button in an AndroidView, and reports edits,
 * the enter or search key and clears through lambdas. SearchHistoryWidget draws the history panel
 * with a clear-all button and hands the items to a list composable. History is read and written
 * through SearchUtils, keyed by cacheKey together with the current dropdown key.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.compont

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.text.InputType
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.galvevo.erp.v2.app.ext.afterTextChange
import com.galvevo.erp.v2.app.ext.dip
import com.galvevo.erp.v2.app.ext.gone
import com.galvevo.erp.v2.app.ext.padding
import com.galvevo.erp.v2.app.ext.tintColor
import com.galvevo.erp.v2.app.ext.visible
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.rowCenter
import com.galvevo.erp.v2.ui.compose.theme.shapeTop
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import unnamed.SpacerHeight

@Preview
@Composable
fun SearchTopBarWidgetPreview() {
}

/**
 * Hosts the search bar and switches the area below it between history and content. History shows
 * first, and stays until a search is submitted or an entry is picked. For example, submitting
 * "abc" hides history, saves "abc" under cacheKey and the dropdown key, and calls onSubmit("abc").
 * Submitting "" also saves and submits, but the empty-text check turns history back on.
 */
@Composable
fun SearchWidget(
    cacheKey: String,
    spanner: SearchSpanner? = null,
    searchText: String = "",
    hintText: String,
    onClear: () -> Unit = {},
    onCancel: () -> Unit = {},
    onSubmit: (String) -> Unit = {},
    onSpannerChange: (Pair<String, String>) -> Unit = {},
    onTextChange: (String) -> Unit = {},
    content: @Composable () -> Unit
) {
    // Set to true by onSearchClick and passed to the bar composable; nothing else in this function
    // reads it.
    val showHistory = remember {
        mutableStateOf(false)
    }
    // 下拉选择器的按钮
    val currentSpannerKey = remember {
        // Seeded once from spanner, because remember has no key, so a later spanner argument does
        // not reset it. It picks which history bucket is loaded and saved.
        mutableStateOf(spanner?.searchKey ?: "")
    }
    val spannerName = remember {
        mutableStateOf(spanner?.searchName ?: "")
    }

    val searchList =
        remember { mutableStateOf<List<CountSearchHistoryBean.DataBean>>(listOf()) }
    // True shows the history panel and false shows content; the two AnimatedVisibility blocks
    // below use opposite conditions.
    val showHistoryList = remember {
        mutableStateOf(true)
    }
    // Local copy of the query. The effect keyed on searchText overwrites it whenever the caller
    // passes a new value, and onHistoryClick writes it directly.
    val tempText = remember {
        mutableStateOf(searchText)
    }
    LaunchedEffect(searchText) {
        tempText.value = searchText
    }
    // 加载搜索历史
    LaunchedEffect(showHistoryList.value) {
        // Runs on first composition and on each change of showHistoryList, so switching back to
        // history reloads the list for the current dropdown key.
        searchList.value = SearchUtils.getSearchHistory(cacheKey, currentSpannerKey.value)
    }
    // 添加协程Scope
    val coroutineScope = rememberCoroutineScope()

    // May be null, hence the safe call in onHistoryClick.
    val controller = LocalSoftwareKeyboardController.current

    val onSearchClick: (String) -> Unit = { text ->
        showHistory.value = true
    }
    // Acts only on empty text, where it shows history again; non-empty text leaves the panel as it
    // is.
    val onTextChanged: (String) -> Unit = { text ->
        if (TextUtils.isEmpty(text)) {
            showHistoryList.value = true
        }
    }

    // Reloads history before showing it, so the list reflects entries saved since the last load,
    // then calls the caller's onCancel.
    val onFocusReset: () -> Unit = {
        searchList.value = SearchUtils.getSearchHistory(cacheKey, currentSpannerKey.value)
        showHistoryList.value = true
        onCancel()
    }
    // Order matters: history is hidden first, then the empty-text check may show it again. The
    // query is saved before onSubmit runs.
    val onSearchSubmit: (String) -> Unit = { text ->
        showHistoryList.value = false
        onTextChanged(text)
        SearchUtils.saveSearchHistory(cacheKey, currentSpannerKey.value, text)
        onSubmit(text);
    }
    // Clearing runs in the composition's coroutine scope, and clearSearchHistory is given the list
    // and key state holders.
    val onClearHistory: () -> Unit = {
        coroutineScope.launch {
            clearSearchHistory(cacheKey, searchList, currentSpannerKey)
        }
    }
    // Picking an entry acts like a submit: the caller hears the text through onTextChange and
    // onSubmit, the keyboard hides, the local query is replaced and content is shown. Unlike
    // onSearchSubmit, it does not save the entry again.
    val onHistoryClick: (CountSearchHistoryBean.DataBean) -> Unit = { item ->
        onTextChange(item.searchValue)
        controller?.hide()
        onSubmit(item.searchValue)
        tempText.value = item.searchValue
        showHistoryList.value = false
    }

    Box(
        Modifier
            .fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SpacerHeight(height = 12.dp)
            // The bar gets a fixed 36dp height on the theme background.
            Surface(
                modifier = Modifier.height(36.dp), color = Variables.bg
            ) {
                // Gets state holders rather than plain values, so it can read and write the query,
                // the dropdown key and name, the history list and showHistory directly.
                SearchCompontNewSearchWidgetClosure8x1x1(
                    spanner,
                    tempText,
                    hintText,
                    onTextChanged,
                    onSearchSubmit,
                    onFocusReset,
                    onClear,
                    onSearchClick,
                    spannerName,
                    showHistory,
                    coroutineScope,
                    onSpannerChange,
                    cacheKey,
                    searchList,
                    currentSpannerKey,
                )
            }
            SpacerHeight(height = 12.dp)
            AnimatedVisibility(visible = showHistoryList.value) {
                SearchHistoryWidget(
                    items = searchList.value,
                    clearClick = onClearHistory,
                    onClick = onHistoryClick
                )
            }
            AnimatedVisibility(visible = !showHistoryList.value) {
                content()
            }
        }
    }
}

/**
 * The factory builds the views once. On recomposition, update re-applies textStr and hintText and
 * moves the cursor to the end.
 */
@Composable
fun EditTextSearchWidget(
    modifier: Modifier,
    textStr: String,
    hintText: String,
    afterTextChange: (String) -> Unit,
    onEnterClick: (String) -> Unit,
    onClearClick: () -> Unit
) {
    // Only logs each new textStr and has no effect on the view.
    LaunchedEffect(textStr) {
        LogUtils.e("textStr", textStr)
    }

    // The background comes before the padding, so the rounded fill also covers the 12dp side
    // padding.
    val searchModifier = modifier.background(Variables.N300, RoundedCornerShape(8.dp))
        .padding(start = 12.dp, end = 12.dp)
    // The row holds the search icon, the EditText and the clear button, in that order. etClear is
    // declared as null before the EditText so the EditText's listeners can refer to it, and it is
    // assigned afterwards.
    AndroidView(factory = { context ->
        val searchView = LinearLayout(context)
        // 设置布局参数
        searchView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 清除原布局中的子视图
        searchView.removeAllViews()
        var etClear: ImageView? = null
        // 添加左侧搜索图标
        val searchIcon = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                24.dip, 24.dip
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            padding(3.dip)
            tintColor(R.color.c_n500)
            setImageResource(R.drawable.icon_search)
            clickNoRepeat {
            }
            visibility = View.VISIBLE
        }
        searchView.addView(searchIcon)
        // 添加EditText
        val edSearch = EditText(context).apply {
            // update finds the EditText by this tag, so the two strings must stay equal.
            tag = "searchView"
            // Width 0 with weight 1 gives the field all the space left between the two 24dp icons.
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
            ).apply {
                weight = 1f
            }
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setSingleLine()
            textSize = 14f
            setText(textStr)
            hint = hintText
            setTextColor(Cxt.getColor(R.color.c_000000))
            setBackgroundColor(Cxt.getColor(R.color.transparent))
            requestFocus()

            // Runs after each edit. The clear icon shows only for non-empty text, the caller hears
            // only text that differs from textStr, and empty text also fires onClearClick.
            afterTextChange {
                if (TextUtils.isEmpty(it)) {
                    etClear?.gone()
                } else {
                    etClear?.visible()
                }
                // textStr here is the value captured when the factory ran, so later arguments do
                // not change this comparison.
                if (it != textStr) {
                    afterTextChange(it)
                }
                if (TextUtils.isEmpty(it)) {
                    onClearClick()
                }
            }
            // The hardware Enter key or the IME Done or Search action sends the full, untrimmed
            // text to onEnterClick. The listener reports the action as handled unless the trimmed
            // text contains a line break; any other action returns false.
            setOnEditorActionListener { v, actionId, event ->
                val text = this.text.trim()
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    onEnterClick(this.text.toString())
                    // 允许换行
                    !text.contains("\n")
                } else {
                    false
                }
            }
            // On focus the clear icon shows if there is text, and on losing focus it hides.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // 如果有内容，显示clearIcon
                    if (!TextUtils.isEmpty(this.text)) {
                        etClear?.visibility = View.VISIBLE
                    }
                } else {
                    // 没有焦点时也就没有点击事件，隐藏清除图标
                    etClear?.visibility = View.GONE
                }
            }
        }
        searchView.addView(edSearch)
        // 添加清除按钮
        etClear = ImageView(context).apply {
            // Same 24dp size and 3dp padding as the search icon.
            layoutParams = LinearLayout.LayoutParams(
                24.dip, 24.dip
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            padding(3.dip)
            setImageResource(R.drawable.ic_edit_delete)
            // Empties the field, then reports the clear to the caller.
            clickNoRepeat {
                edSearch.setText("")
                onClearClick.invoke()
            }
            // Stays hidden until text is typed, or until the field gains focus while it already
            // has text.
            visibility = View.GONE
        }
        searchView.addView(etClear)

        searchView
    }, searchModifier, update = { searchView ->
        // 更新时获取EditText并设置文本
        val edSearch = searchView.findViewWithTag<EditText>("searchView")
        edSearch.setText(textStr)
        try {
            // The cursor is moved to the end after the text is replaced; any exception is only
            // printed.
            edSearch.setSelection(edSearch.text.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        edSearch.hint = hintText
        LogUtils.i("textStr", textStr)

    })
}

/**
 * @param modifier Modifier applied to the content column.
 * @param items 历史记录
 */
@Composable
fun SearchHistoryWidget(
    modifier: Modifier = Modifier,
    items: List<CountSearchHistoryBean.DataBean>?,
    clearClick: () -> Unit,
    onClick: (CountSearchHistoryBean.DataBean) -> Unit
) {
    // The modifier parameter goes to the inner column, not to this surface, which only gives the
    // panel its white fill and 16dp rounded top.
    Surface(
        modifier = Modifier, shape = shapeTop(16), color = Color.White
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(start = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = rowCenter,
            ) {
                Text(
                    "历史记录",
                    modifier = Modifier.padding(start = 20.dp, top = 16.dp),
                    style = TextStyle(
                        color = Variables.N600,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 18.sp,
                    )
                )
                // The weighted spacer pushes the clear-all icon to the right end of the row.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // A 24dp touch box around a 16dp icon; a tap calls clearClick.
                Box(
                    modifier = Modifier
                        .padding(top = 12.dp, end = 12.dp)
                        .size(24.dp)
                        .clickableExt(
                            onClick = { clearClick() }
                        ), contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_empty),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Variables.N600
                    )
                }
            }
            // weight(1f) gives the list all the height left in the column under the header.
            Surface(
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                    .weight(1f),
            ) {
                // Gets the items, which may be null, and the click handler for each entry.
                SearchCompontNewSearchHistoryWidgetClosure1x1x2(items, onClick)
            }
        }
    }

}
