package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.isSpAdv

/** The add-negative-keyword form (written from AddNegativeWordsFragmentOnCreateViewClosure3x1's call): campaign and
 *  group of the search term, the word, its match type, the level (SP keyword groups and auto campaigns) and the send button. */
internal fun AddNegativeWordsFragmentOnCreateViewClosure3x1x1(
    fragment: AddNegativeWordsFragment,
    selectAdvInfo: AdvKeywordsBean?,
    replaceChanged: (Boolean) -> Unit,
    isSwitchReplace: MutableState<Boolean>,
    query: MutableState<String>,
    showPicker: () -> Unit,
    arr: List<String>,
    selectIndex: MutableState<Int>,
    sendCreate: () -> Unit?,
    showNext: State<Boolean>,
): @Composable () -> Unit = {
    run {
        Column(Modifier.padding(12.dp)) {
            Text("添加否定关键词")
            Row { AddKeywordsLabel("广告活动"); AddKeywordsValue(selectAdvInfo?.campaignName.orEmpty()) }
            Row { AddKeywordsLabel("广告组"); AddKeywordsValue(selectAdvInfo?.adGroupName.orEmpty()) }
            TextField(query.value, { query.value = it }, Modifier.fillMaxWidth())
            Row(Modifier.clickableExt { showPicker() }) { AddKeywordsLabel("匹配类型"); AddKeywordsValue(arr[selectIndex.value]) }
            if (isSpAdv(selectAdvInfo?.adsType) &&
                (selectAdvInfo?.campaignTargetingType == "auto" || selectAdvInfo?.adGroupTargetType == "keyword")
            ) fragment.NegativeClass(replaceChanged, isSwitchReplace.value)
            Button(onClick = { sendCreate() }, enabled = showNext.value) { Text("确定") }
        }
    }
}
