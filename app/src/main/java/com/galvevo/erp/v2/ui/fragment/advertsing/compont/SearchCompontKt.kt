/*
 * Builds a Compose search screen in which a top bar sits above either a search-history list or the
 * caller's content, and one boolean state decides which of the two is shown. Text entered in the
 * top bar is saved to history through SearchUtils and then passed to onTextChange. Picking a
 * history entry writes its value into the local text state that the top bar receives, then
 * switches to the content. EditTextSearch wraps a classic EditText and a clear icon in an
 * AndroidView: listeners report edits out, and the update block pushes textStr back in.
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
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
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
import com.galvevo.erp.v2.app.ext.visible
import com.galvevo.erp.v2.data.model.bean.count.CountSearchHistoryBean
import com.galvevo.erp.v2.ui.compose.components.CustomText
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import unnamed.SpacerWidth
import com.galvevo.erp.v2.ui.compose.theme.rowCenter
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch

@Preview
@Composable
fun SearchTopBarPreview() {

}


@Composable
fun SearchViewWidget(
    cacheKey: String,
    spanner: SearchSpanner? = null,
    searchText: String = "",
    hintText: String,
    onFocus: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onSearch: (String) -> Unit = {},
    onHistorySelect: (String) -> Unit = {},
    content: @Composable () -> Unit
) {
    // Only ever set to true, by onFocusChange, and is then passed to the top bar as focus.
    val isFocus = remember { mutableStateOf(false) }

    // Seeded once from spanner; remember has no key, so a later spanner passed by the caller does
    // not change these values.
    val searchKey = remember { mutableStateOf(spanner?.searchKey ?: "") }
    val searchName = remember { mutableStateOf(spanner?.searchName ?: "") }
    // Starts empty and is filled by the effect keyed on isSearchHistory, which also runs on first
    // composition.
    val searchList = remember { mutableStateOf<List<CountSearchHistoryBean.DataBean>>(listOf()) }
    // When true, the history list is shown; when false, the caller's content is shown. The two
    // AnimatedVisibility blocks read it inversely, so at rest exactly one is visible.
    val isSearchHistory = remember { mutableStateOf(true) }
    // Local copy of searchText, so that a history selection can replace the bar's text without the
    // caller changing searchText.
    val temp = remember { mutableStateOf(searchText) }
    // Re-syncs the copy whenever the caller passes a new searchText, overriding any value set by a
    // history pick.
    LaunchedEffect(searchText) {
        temp.value = searchText
    }
    // Reloads history each time the flag flips in either direction, using the current cacheKey and
    // searchKey.
    LaunchedEffect(isSearchHistory.value) {
        searchList.value = SearchUtils.getSearchHistory(cacheKey, searchKey.value)
    }
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column {
            Surface(modifier = Modifier.height(48.dp), color = Color.White) {
                // row top bar
                SearchTopBar(
                    onFocus = onFocus,
                    spanner = spanner,
                    defaultText = temp,
                    hintText = hintText,
                    onEmptyText = {
                        if (TextUtils.isEmpty(it))
                            isSearchHistory.value = true
                    },
                    onEnterText = {
                        isSearchHistory.value = false
                        if (TextUtils.isEmpty(it))
                            isSearchHistory.value = true
                        SearchUtils.saveSearchHistory(cacheKey, searchKey.value, it)
                        onTextChange(it)
                    },
                    onClearText = {
                        searchList.value =
                            SearchUtils.getSearchHistory(cacheKey, searchKey.value)
                        isSearchHistory.value = true
                        onRefresh()
                    },
                    onFocusChange = {
                        isFocus.value = true
                    },
                    spannerName = searchName.value,
                    focus = isFocus.value,
                    onSearch = onSearch,
                    hitCode = cacheKey,
                    searchList = searchList,
                    searchKey = searchKey.value
                )
            }
            AnimatedVisibility(visible = isSearchHistory.value) {
                SearchHistory(items = searchList.value, clearClick = {
                    scope.launch {
                        // The state holders themselves are passed, so the clear helper can update
                        // the shown list and read the key.
                        clearSearchHistory(cacheKey, searchList, searchKey)
                    }
                }) {
                    // The order matters: the caller is notified, the keyboard is hidden, and temp
                    // is updated so the bar shows the chosen value before the view switches to
                    // content.
                    onHistorySelect(it.searchValue)
                    keyboardController?.hide()
                    onTextChange(it.searchValue)
                    temp.value = it.searchValue
                    isSearchHistory.value = false
                }
            }
            AnimatedVisibility(visible = !isSearchHistory.value) {
                content()
            }
        }
    }
}

//列表--输入框
@Composable
fun EditTextSearch(
    modifier: Modifier,
    textStr: String,
    hintText: String,
    afterTextChange: (String) -> Unit,
    onEnterClick: (String) -> Unit,
    onClearClick: () -> Unit
) {
    // Logs every new textStr value.
    LaunchedEffect(textStr){
        LogUtils.e("textStr", textStr)
    }
    // The text listener is created once in the factory, so it reads textStr through this holder to
    // see the latest value rather than the one captured at creation.
    val currentTextStr = rememberUpdatedState(textStr)

    // The factory runs once and builds a horizontal row: the EditText takes the spare width and
    // the clear icon follows it.
    AndroidView(factory = {ctx ->
        LinearLayout(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Declared before both views so the listeners can reach them; closeIV stays null until
            // it is assigned below, and the ?. calls skip it until then.
            var closeIV: ImageView? = null
            var ed: EditText? = null
            removeAllViews()
            val searchView = EditText(ctx).apply {
                // The update block finds the EditText through this tag.
                tag = "searchView"

                // A width of 0 with weight 1 lets the field take all the width the 24dp clear icon
                // leaves.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
                maxLines = 1
                // 去除换行
                imeOptions = EditorInfo.IME_ACTION_DONE
                setSingleLine()
                textSize = 16f
                // Set before the text listener is attached, so this initial text does not fire
                // afterTextChange.
                setText(textStr)
                hint = hintText
                setTextColor(Cxt.getColor(R.color.c_000000))
                setBackgroundColor(Cxt.getColor(R.color.transparent))
                requestFocus()

                // 监听用户输入文字改变
                this.afterTextChange {
                    //清空按钮设置显示与隐藏
                    if (it.isNullOrEmpty()) {
                        closeIV?.gone()
                    } else {
                        closeIV?.visible()
                    }
                    //当输入的字符与原来的字符相同时--不做处理
                    if (it.toString() != currentTextStr.value) {
                        afterTextChange(it.toString())
                    }
                    // Emptying the field by any means, whether by typing or by the clear icon,
                    // calls onClearClick.
                    if (it.isNullOrEmpty()) {
                        onClearClick()
                    }
                }

                // 监听输入法回车按钮事件
                setOnEditorActionListener { _, actionId, event ->
                    val input = this.text.trim()
                    // Fires on a hardware Enter key event or the IME Done action, and passes the
                    // untrimmed text. The event is consumed unless the trimmed text contains a
                    // newline.
                    if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        onEnterClick(this.text.toString())
                        return@setOnEditorActionListener !input.contains("\n")
                    } else {
                        return@setOnEditorActionListener false
                    }
                }

                //编辑框获取焦点监听
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {//获取焦点
                        //根据当前是否有输入来决定清空按钮是否显示
                        if(!this.text.isNullOrEmpty()){
                            // On gaining focus, the clear icon reappears only if there is text to
                            // clear.
                            closeIV?.visibility = View.VISIBLE
                        }
                    } else {//失去焦点
                        //隐藏清空按钮
                        closeIV?.visibility = View.GONE
                    }
                }
                // Kept so that the clear icon's click handler can reset this field.
                ed = this
            }
            addView(searchView)

            // A 24dp square with 3dp padding, hidden until text exists and the field has focus.
            closeIV = ImageView(ctx).apply {
                layoutParams =
                    LinearLayout.LayoutParams(24.dip, 24.dip).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                padding(3.dip)
                setImageResource(R.mipmap.icon_search_clear)
                clickNoRepeat {
                    // Setting empty text also fires the text listener above, which hides the icon.
                    ed?.setText("")
                    onClearClick()
                }
                // Starts hidden because the field may start empty.
                visibility = View.GONE
            }
            addView(closeIV)
        }
    }, modifier = modifier, update = {
        val searchView = it.findViewWithTag<EditText>("searchView")
        searchView.setText(textStr)
        try {
            // The try guards setSelection; any exception is printed and the update goes on.
            searchView.setSelection(searchView.text.length)
        }catch (e: Exception){
            e.printStackTrace()
        }

        searchView.hint = hintText
        LogUtils.i("textStr",textStr)
    })
}

/**
 * Shows a label followed by a down arrow; only the inner row is clickable, and it passes the label
 * text back to toolbarClick.
 */
@Composable
fun LeftSpanner(text: String, toolbarClick: (spanName: String) -> Unit) {
    Row(modifier = Modifier.padding(start = 12.dp, end = 12.dp), verticalAlignment = rowCenter, horizontalArrangement = Arrangement.Start) {
        Row(
            modifier = Modifier.clickableExt {
                toolbarClick(text)
            },
            verticalAlignment = rowCenter,
            horizontalArrangement = Arrangement.Start
        ) {
            CustomText(text = text, size = 14.sp, textColor = Color.Black)
            SpacerWidth(4.dp)
            Icon(painter = painterResource(id = R.mipmap.icon_arrow_down), contentDescription = null)
        }
    }
}

/**
 * Renders a header holding the title and a clear action, with the history entries below it; entry
 * rendering and clicks are delegated to SearchHistoryItems.
 */
@Composable
fun SearchHistory(
    modifier: Modifier = Modifier,
    items: List<CountSearchHistoryBean.DataBean>,
    clearClick: () -> Unit,
    onClick: (CountSearchHistoryBean.DataBean) -> Unit
) {
    Surface(color = Color.White) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(start = 12.dp, top = 15.dp),
                verticalAlignment = rowCenter,
                horizontalArrangement = Arrangement.Start
            ) {
                CustomText(modifier = Modifier, text = "搜索历史", size = 16.sp, textColor = Color.Black)
                // The weighted spacer pushes the clear action to the right edge of the header.
                Spacer(modifier = Modifier.weight(1f))
                CustomText(
                    text = "清空",
                    size = 14.sp,
                    textColor = Color.Black,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clickableExt { clearClick() }
                )
            }
            // weight(1f) inside the Column gives the list all the height left under the header.
            Surface(
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                    .weight(1f)
            ) {
                SearchHistoryItems(items, onClick)
            }
        }
    }
}
