package com.galvevo.erp.v2.ui.fragment.finance.compose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galvevo.erp.v2.app.ext.showToast
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.bean.shop.ShopCacheBean
import com.galvevo.erp.v2.data.model.enums.CacheType
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.app.utils.CacheConfigHelper
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.finance.bean.FundTransferStatus
import com.galvevo.erp.v2.ui.fragment.finance.viewmodel.SettleCenterViewModel
import com.galvevo.erp.v2.ui.fragment.home.widget.CommView
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.galvevo.erp.v2.viewmodel.state.DateTimePickerViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.CoroutineScope

// The pieces SettlementSummaryPage (汇总) is drawn with.

/** The picker popup that the summary page's filter header holds open */
typealias MShopViewPager = BasePopupView

/** Text styles of the summary records */
object Typography {
    val text013base0d4 = TextStyle(fontSize = 13.sp, color = Variables.N111)
}

object CompTypo {
    val label10base0d4 = TextStyle(fontSize = 13.sp, color = Variables.N800)
}

/** A period's date as the header shows it */
internal fun getCurDate(date: String) = date.replace(".", "-").take(10)

@Composable
fun EmptyLayout() = EmptyView()

@Composable
fun mySelectionContainer(content: @Composable () -> Unit) = SelectionContainer(content = content)

/** A click copies [text] to the clipboard under [label] */
fun Modifier.clickToCopy(cm: ClipboardManager, label: String, text: () -> String) = clickable {
    cm.setPrimaryClip(ClipData.newPlainText(label, text()))
    showToast("已复制")
}

/** A record's card: [leading] (its status line) over [content], padded 36 at the left, 18 elsewhere */
@Composable
fun Left36Top18RightBottom18Container(leading: @Composable () -> Unit, content: @Composable () -> Unit) =
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).background(Color.White)
            .padding(start = 36.dp, top = 18.dp, end = 18.dp, bottom = 18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        leading()
        content()
    }

/** A line: [start] (or the title [midMainTitle]) at the left, [end] at the right */
@Composable
fun Middle4Remove32Container(midMainTitle: String? = null, start: (@Composable () -> Unit)? = null, end: @Composable () -> Unit) =
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        if (start != null) start() else Text(midMainTitle.orEmpty(), style = CompTypo.label10base0d4)
        Spacer(Modifier.width(4.dp))
        end()
    }

/** A label and its value on one line */
@Composable
fun RichTextLabelItem(title: String, text: String) = Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
    Text(title, style = CompTypo.label10base0d4)
    Text(text, style = Typography.text013base0d4)
}

/** Above the filters: the settle center's overview card */
@Composable
fun SettlementSummaryHeader(viewModel: SettleCenterViewModel) = Column(Modifier.fillMaxWidth().background(Variables.B600)) {
    SettleDataCard(viewModel)
}

private val periods = listOf(TimeType.TODAY, TimeType.YESTERDAY, TimeType.LAST_7_DAY, TimeType.LAST_30_DAT, TimeType.CUR_MONTH, TimeType.PRE_MONTH)

/**
 * The summary page's sticky filter header: shop, country, status and period ([tabList]: label, title, _); each opens a
 * drop-down under the header. A shop or country goes to [countryViewModel] (key SETTLEMENT_CENTER), a status to
 * [viewModel].fundTransferStatus, a period to [dateTimePicker] and the cache (SETTLEMENT_CENTER_TIME); the page reloads on each.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FinanceCenterStickTabHeader(
    tabList: List<Triple<String, String, Boolean>>,
    anchorView: View?,
    onAnchorViewChange: (View?) -> Unit,
    coroutineScope: CoroutineScope,
    mshopViewPager: () -> MShopViewPager?,
    onViewPagerChange: (MShopViewPager?) -> Unit,
    pagerState: PagerState,
    lifecycleOwner: LifecycleOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    context: Context,
    countryViewModel: CommonViewModel,
    viewModel: SettleCenterViewModel,
    fundTransferStatus: MutableState<String>,
    dateTimePicker: DateTimePickerViewModel,
    spannerTime: SpannerTime?,
) {
    fun pick(names: List<String>, index: Int, chosen: (Int) -> Unit) {
        mshopViewPager()?.dismiss()
        onViewPagerChange(XPopup.Builder(context).atView(anchorView).popupPosition(PopupPosition.Bottom)
            .asCustom(CommView(context, names, index) { _, i -> chosen(i) }).show())
    }
    fun open(tab: Int) = when (tab) {
        0 -> countryViewModel.loadShopByCountryGroup(CacheType.SETTLEMENT_CENTER) { shops ->
            pick(listOf("全部店铺") + shops.map { it.name }, 0) { i ->
                val shop = shops.getOrNull(i - 1)
                countryViewModel.setNewCheckShopItem(CacheType.SETTLEMENT_CENTER, shop?.let { ShopCacheBean(false, false, listOf(it.copy(isChecked = true))) }, true)
            }
        }
        1 -> countryViewModel.loadCountry { groups ->
            val countries = groups.flatMap { it.list.orEmpty() }
            pick(listOf("全部国家") + countries.map { it.name }, 0) { i ->
                val country = countries.getOrNull(i - 1)
                val ticked = groups.map { g ->
                    g.copy(list = g.list?.map { it.copy(isChecked = it.mid == country?.mid) }?.toMutableList(),
                        isChecked = g.list.orEmpty().any { it.mid == country?.mid })
                }
                countryViewModel.setPickerCountryData(CacheType.SETTLEMENT_CENTER, ticked, listOfNotNull(country?.copy(isChecked = true)), false, true)
            }
        }
        2 -> pick(listOf("全部") + FundTransferStatus.entries.map { it.value }, 0) { i ->
            viewModel.fundTransferStatus = FundTransferStatus.entries.getOrNull(i - 1)
        }
        else -> pick(dateTimePicker.mDataList.take(periods.size), periods.indexOf(dateTimePicker.cDateTimeType).coerceAtLeast(0)) { i ->
            CacheConfigHelper.putCacheTime(CacheType.SETTLEMENT_CENTER_TIME, periods[i])
            dateTimePicker.initDatePicker(periods[i])
        }
    }
    Row(Modifier.fillMaxWidth().background(Color.White).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        AndroidView({ View(it).also(onAnchorViewChange) }, Modifier.size(0.dp))
        tabList.forEachIndexed { i, (label, _, _) ->
            Text(label, Modifier.weight(1f).clickable { open(i) }, style = Typography.text013base0d4, textAlign = TextAlign.Center, maxLines = 1)
        }
    }
}
