/*
 * Builds the Compose screen for adding negative keywords. It observes the "addKeywords" channel of
 * fragment.shareViewModel and keeps the query, chosen match-type index and replace switch in
 * remembered state. It also creates two callbacks: one opens a bottom list picker that writes the
 * chosen index back, and the other sends the create request through fragment.model and dismisses
 * the fragment on success. The state holders and callbacks go to
 * AddNegativeWordsFragmentOnCreateViewClosure3x1x1 inside MaterialAppTheme.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.BottomListDialogWidget
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.isSpAdv

/**
 * 「添加否定关键词」页面的可组合内容。
 * 观察选中的广告数据、管理本地输入状态，并把界面交给内部的可组合 lambda。
 */
internal class AddNegativeWordsFragmentOnCreateViewClosure3x1(private val fragment: AddNegativeWordsFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val selectAdvInfo = fragment.shareViewModel.getChannel<AdvKeywordsBean>("addKeywords").observeAsState().value
        // The query is seeded from the bean only on first composition, because remember has no
        // key, so a bean arriving later does not overwrite it; with no bean it starts as "".
        val query = remember { mutableStateOf(selectAdvInfo?.query ?: "") }
        // Recomputed only when query changes; TextUtils.isEmpty checks only for null or zero
        // length, so a single space already gives true.
        val showNext = remember { derivedStateOf { !TextUtils.isEmpty(query.value) } }
        val isExpand = remember { mutableStateOf(false) }
        val selectIndex = remember { mutableStateOf(0) }
        val arr = fragment.model.selectNegativeArr
        // The current selectIndex is read each time the picker opens, so the dialog starts on the
        // current choice; arr must hold at least one entry.
        val showPicker = remember(arr, fragment) {
            {
                // 弹出否定匹配类型的选择框
                val w = BottomListDialogWidget.newInstance(arr[selectIndex.value], arr)
                w.setOnItemClickListener { item ->
                    selectIndex.value = arr.indexOf(item)
                }
                w.setOnDismissListener {
                    isExpand.value = false
                }
                w.show(fragment.childFragmentManager, "BottomListDialogWidget")
            }
        }
        val isSwitchReplace = remember { mutableStateOf(true) }
        val replaceChanged = remember { { it: Boolean -> isSwitchReplace.value = it } }
        // Keyed on selectAdvInfo so a new bean gives a new callback; selectIndex, query and
        // isSwitchReplace are read when it runs, not when it is built.
        val sendCreate = remember(selectAdvInfo, fragment) {
            {
                // 根据广告类型决定是否传入广告组 ID，完成后关闭页面
                fun onSuccess() { fragment.dismiss() }
                // With no bean yet, nothing is sent and the fragment stays open.
                selectAdvInfo?.let { advInfo ->
                    if (isSpAdv(advInfo.adsType)) {
                        // For SP ads the group ID is sent only when the switch is on and the
                        // campaign is "auto" or the group targets "keyword"; for example, "manual"
                        // with a "product" group sends null either way.
                        if (advInfo.campaignTargetingType == "auto" || advInfo.adGroupTargetType == "keyword") {
                            fragment.model.createNegativeKeywords(
                                selectIndex.value,
                                query.value,
                                if (isSwitchReplace.value) advInfo.adGroupId else null,
                                advInfo
                            ) { onSuccess() }
                        } else {
                            fragment.model.createNegativeKeywords(
                                selectIndex.value,
                                query.value,
                                null,
                                advInfo
                            ) { onSuccess() }
                        }
                    } else {
                        // Other ad types always send adGroupId, whatever the switch says.
                        fragment.model.createNegativeKeywords(
                            selectIndex.value, query.value, advInfo.adGroupId, advInfo
                        ) { onSuccess() }
                    }
                }
            }
        }
        MaterialAppTheme(
            content = AddNegativeWordsFragmentOnCreateViewClosure3x1x1(
                fragment,
                selectAdvInfo,
                replaceChanged,
                isSwitchReplace,
                query,
                showPicker,
                arr,
                selectIndex,
                sendCreate,
                showNext
            )
        )
    }
}
