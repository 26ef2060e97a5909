package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.Toolbar
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget
import com.google.accompanist.systemuicontroller.SystemUiController
import com.jalsania.common.ext.nav
import kotlinx.coroutines.CoroutineScope

// The closures UserKeywordsFragment names, missing from the sources: written from its calls.

/** What a search term's row offers: open its campaign or group, add it as a keyword / negative keyword, or as product targets for ASINs. */
enum class KeywordsType { Campaign, Group, Keyword, NegKeyword, PositionProduct, NegProduct }

internal class UserKeywordsFragmentOnCreateViewClosure1x1x1x1(private val ui: SystemUiController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ui.setStatusBarColor(Variables.bg, darkIcons = true)
}

/** The list is drawn once the screen has started loading. */
internal class UserKeywordsFragmentOnCreateViewClosure1x1x2x1(private val loadState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { loadState.value = true }
}

/** The sponsored types the type filter offers. */
internal class UserKeywordsFragmentOnCreateViewClosure1x1x3x1(private val f: UserKeywordsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = f.advCampaignViewModel.setTypeSelectList(listOf("全部", "SP", "SB", "SD"))
}

/** The filter bar shows the picked type and period. */
internal class UserKeywordsFragmentOnCreateViewClosure1x1x4x1(private val f: UserKeywordsFragment, private val owner: LifecycleOwner) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        f.advCampaignViewModel.currentSpCheck.observe(owner) { f.mViewModel.spannerLabel[1] = it }
        f.advCampaignViewModel.timeText.observe(owner) { f.mViewModel.spannerLabel[3] = it }
    }
}

/** Takes the stored period of the screen, which asks the list to load. */
internal class UserKeywordsFragmentOnCreateViewClosure1x1x5x1(private val f: UserKeywordsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = f.advCampaignViewModel.loadCache()
}

internal class UserKeywordsFragmentOnCreateViewClosure1x1x6x1(private val loadDataTime: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDataTime()
}

internal class UserKeywordsFragmentOnCreateViewClosure1x1x7x1(private val isShowCalendarPicker: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** After an add dialog closes, the list reloads. */
internal open class UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x1x1(private val f: UserKeywordsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = f.mViewModel.loadKeyword(true)
}

internal class UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x2x1(f: UserKeywordsFragment) : UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x1x1(f)
internal class UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x3x1(f: UserKeywordsFragment) : UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x1x1(f)
internal class UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x4x1(f: UserKeywordsFragment) : UserKeywordsFragmentOnCreateViewItemClickClosure1x1x1x1x1x1(f)

/** Marks the tapped filter and turns the popup to its page. */
internal class UserKeywordsFragmentOnCreateViewTopFilterClosure1x1x1x1x1x1(
    private val pagerState: PagerState, private val index: Int, private val flatSelectList: SnapshotStateList<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flatSelectList[index] = true
        pagerState.scrollToPage(index)
    }
}

/** The filter popup: shops, sponsored type, sort and period pages; a pick closes it and reloads the list. */
internal fun UserKeywordsFragmentOnCreateViewTopFilterMComponentPopupWidgetClosure1x1x1x1x1x1(
    pagerState: PagerState,
    f: UserKeywordsFragment,
    loadDataTime: () -> Unit,
    labels: String?,
    flatSelectList: SnapshotStateList<Boolean>,
    loaderDialog: MutableState<Boolean>,
    lastTimeState: MutableState<SpannerTime?>,
): @Composable (ComponentPopupWidget) -> Unit = { popup ->
    run {
        val vm = f.advCampaignViewModel
        Surface(color = Variables.bg) {
            HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                Column {
                    @Composable
                    fun Choice(text: String, onPick: () -> Unit) =
                        Text(text, Modifier.fillMaxWidth().clickable { onPick(); vm.loaderLiveData.value = true; popup.dismiss() }.padding(12.dp), fontSize = 14.sp)
                    when (page) {
                        0 -> {
                            Choice("全部") { f.countryViewModel.pick(emptyList()) }
                            f.countryViewModel.profilesLiveData.value.orEmpty().forEach { p -> Choice(p.profileAlias) { f.countryViewModel.pick(listOf(p)) } }
                        }
                        1 -> vm.typeSelectList.value.orEmpty().forEach { t -> Choice(t) { vm.currentSpCheck.value = t } }
                        2 -> vm.sortListLiveData.value.orEmpty().forEach { s ->
                            Choice(s) { vm.sortLiveData.value = s; f.mViewModel.spannerLabel[2] = s }
                        }
                        else -> TimeType.entries.filter { it != TimeType.CUSTOM_DAY }.forEach { t -> Choice(t.typeName) { vm.setDate(t.timeVal) } }
                    }
                }
            }
        }
    }
}

/** The screen: toolbar (search by term), filter bar with the popup's anchor, and the search-term list. */
internal fun UserKeywordsFragmentOnCreateViewClosure1x1x8(
    isVisible: MutableState<Boolean>,
    systemUiController: SystemUiController,
    f: UserKeywordsFragment,
    keywordsLiveData: SnapshotStateList<AdvKeywordsBean>,
    itemClick: (AdvKeywordsBean?, KeywordsType) -> Unit,
    leftSpanner: String?,
    spannerLabel: SnapshotStateList<String>,
    flatSelectList: SnapshotStateList<Boolean>,
    pagerState: PagerState,
    topFilter: (Int) -> Unit,
    result: MutableState<View?>,
    loadState: MutableState<Boolean>,
    isShowDatePicker: MutableState<Boolean>,
): @Composable () -> Unit = {
    run {
        Surface(color = Variables.bg) {
            Column {
                Toolbar(title = leftSpanner ?: "用户搜索词", background = Variables.bg,
                    onSearch = { isVisible.value = !isVisible.value }, onBack = { f.nav().popBackStack() })
                if (isVisible.value) {
                    val query = remember { mutableStateOf("") }
                    TextField(query.value, { query.value = it; f.mViewModel.buildParam("query", it); f.mViewModel.loadKeyword(true) }, Modifier.fillMaxWidth())
                }
                Row(Modifier.fillMaxWidth().height(44.dp)) {
                    spannerLabel.forEachIndexed { i, label ->
                        SpannerItem(Modifier.weight(1f).height(44.dp), label, flatSelectList[i]) { topFilter(i) }
                    }
                }
                AndroidView(factory = { View(it).also { v -> result.value = v } }, modifier = Modifier.height(0.5.dp))
                f.extracted(Modifier.fillMaxSize(), keywordsLiveData, loadState.value, true, itemClick)
            }
        }
    }
}

internal class UserKeywordsFragmentExtractedLambdaLambdaInlinedItemsIndexedDefaultClosure16x15x2(private val items: List<AdvKeywordsBean>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** A search term's row: term, campaign and group (open them), its metrics, and the add actions. */
internal fun UserKeywordsFragmentExtractedLambdaLambdaInlinedItemsIndexedDefaultClosure16x15x3(
    items: List<AdvKeywordsBean>,
    items2: List<AdvKeywordsBean>,
    list: List<AdvKeywordsBean>?,
    selectable: Boolean,
    onItemClick: (AdvKeywordsBean?, KeywordsType) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    run {
        val bean = items[index]
        Surface(Modifier.fillMaxWidth().padding(12.dp, 4.dp), color = Variables.white) {
            Column(Modifier.padding(12.dp)) {
                Text(bean.query.orEmpty(), fontSize = 15.sp, color = Variables.N111)
                Text("广告活动 ${bean.campaignName.orEmpty()}", Modifier.clickableExt { onItemClick(bean, KeywordsType.Campaign) }, fontSize = 12.sp)
                Text("广告组 ${bean.adGroupName.orEmpty()}", Modifier.clickableExt { onItemClick(bean, KeywordsType.Group) }, fontSize = 12.sp)
                Text("花费 ${bean.spends} 销售额 ${bean.sales} 点击 ${bean.clicks} 订单 ${bean.orders} ACoS ${bean.acos}%", fontSize = 12.sp, color = Variables.N700)
                if (selectable) Row {
                    val add = if (bean.isAsin == 1) KeywordsType.PositionProduct to KeywordsType.NegProduct else KeywordsType.Keyword to KeywordsType.NegKeyword
                    Text(if (bean.isAsin == 1) "投放商品" else "添加关键词", Modifier.clickableExt { onItemClick(bean, add.first) }.padding(8.dp), color = Variables.B600)
                    Text(if (bean.isAsin == 1) "否定商品" else "添加否定词", Modifier.clickableExt { onItemClick(bean, add.second) }.padding(8.dp), color = Variables.B600)
                }
            }
        }
    }
}
