package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

// The names AdvKeywordsFragment calls that are in no file, written from its calls (only the members it uses).

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.content.DialogInterface
import com.galvevo.erp.v2.data.model.bean.AdvKeywordsBean
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Which page of the ad section a fragment is shown as. */
enum class AdsSection { Keywords }

/** Marketplace of the store. */
enum class StoreCode { US, CA, DE, UK, AU, FR, IT, ES, MX, BR }

/** A call's progress, as the screen shows it. */
enum class DataState { STATE_CHANGED, STATE_CALL_SUCCESS, STATE_CALL_FAILED, STATE_LOADING, STATE_ERROR }

/** The store the ad pages show: its marketplace code and its short name. */
data class StoreBean(val code: String? = null, val storeMoniker: String? = null)

/** The active store of the ad pages (none until one is picked). */
class StoreViewModel : ViewModel() {
    val activeStoreData: StateFlow<StoreBean?> = MutableStateFlow(null)
}

/** The ad section's filter shared by its pages: the period, the side bar's period and the platform. */
class AdvMainFilter(
    val startTime: String?,
    val endTime: String?,
    val platform: MutableLiveData<String>? = null,
    val sidebar: AdvMainFilter? = null
)

class AdvertsingMainViewModel : ViewModel() {
    var db: AdvMainFilter? = null
}

/** The period picked in the keywords filter (given to the filter through [LocalDatePickStateHolder]). */
class SelectDateStateHolder

val LocalDatePickStateHolder = staticCompositionLocalOf { SelectDateStateHolder() }

/** A node of the campaign tree (campaign, group, keyword): its text and code. */
data class NodeBean(val text: String? = null, val onlyCodeFlag: String? = null)

/** A node with the nodes under it. */
class NodeBeanToTreeBean(val nodeBean: NodeBean, val children: List<NodeBean> = emptyList())

/** The tree's nodes. */
class AdvKeywordsUiData(val nodeBeanList: List<NodeBean>)

/** [node] with the data's other nodes under it. */
fun nodeTree(node: NodeBeanToTreeBean, data: AdvKeywordsUiData) =
    NodeBeanToTreeBean(node.nodeBean, data.nodeBeanList.filter { it != node.nodeBean })

/** The subtree as the tree stores it: the node, then the nodes under it. */
fun NodeBeanToTreeBean.toRoom(): List<NodeBean> = listOf(nodeBean) + children

/** The keyword table's height follows its rows in Compose: nothing to adjust on the timed refresh. */
fun adjustTableMaxHeight() = Unit

/** The keyword page's state: the tab (0 关键词, 1 商品 targets) and the rows loaded. */
data class AdvKeywordsUiState(val mode: Int = 0, val keywords: List<AdvKeywordsBean> = emptyList())

/** A row's adjustment asked for: the row, its table and its campaign. */
class AdvertisingKeywordsActionPayload(val row: AdvKeywordsBean, val table: List<AdvKeywordsBean>, val campaignId: String?)

class AdjustmentKeywordsArgs(
    val initialTarget: AdvKeywordsBean,
    val rowData: List<AdvKeywordsBean>,
    val activeCode: String?,
    val storeCode: StoreCode,
    val dateRange: String,
    val date: String,
    val onUpdated: () -> Unit,
    val onDismiss: () -> Unit
)

/** The side sheet adjusting a keyword row; its content is in no file of the first commit. */
class AdjustmentKeywordsSideSheetFragment : DialogFragment() {
    private var args: AdjustmentKeywordsArgs? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        args?.onDismiss?.invoke()
    }

    companion object {
        fun newInstance(args: AdjustmentKeywordsArgs) = AdjustmentKeywordsSideSheetFragment().also { it.args = args }
    }
}

/** The tabs 关键词 / 商品 over the rows. */
@Composable
fun KeywordsFilter(uiState: AdvKeywordsUiState, onSelectMode: (Int) -> Unit) = Row(
    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp)
) {
    listOf("关键词", "商品").forEachIndexed { i, text ->
        KeywordsButton(Modifier.weight(1f).clickableExt { onSelectMode(i) }, text, uiState.mode == i)
    }
}

/** The rows of the tab (below the filter row, 52dp): each target (投放) with its state, name, match type and ad type. */
@Composable
fun KeywordsContent(uiState: AdvKeywordsUiState) = LazyColumn(Modifier.padding(top = 52.dp)) {
    items(uiState.keywords.filter { (it.isAsin == 1) == (uiState.mode == 1) }) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    TouFang(it.isAsin == 1, null, it.campaignState, it.matchTypeZh.orEmpty(), it.query.orEmpty())
                }
                StateView(it.adsType.orEmpty())
            }
        }
        Divider(thickness = 0.5.dp, color = Variables.N200)
    }
}
