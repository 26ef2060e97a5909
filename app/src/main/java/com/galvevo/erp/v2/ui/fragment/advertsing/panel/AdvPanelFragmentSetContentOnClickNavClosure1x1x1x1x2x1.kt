// Written from its caller (the drop-down pager of closure 1x1x1x1x2): the pages of the panel's filter bar.
package com.galvevo.erp.v2.ui.fragment.advertsing.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.SpannerTime
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.country.ComponentPopupWidget

/** Page 0 shops, 1 currency, 2 period: a pick applies at once, closes the drop-down and reloads the dashboard. */
internal class AdvPanelFragmentSetContentOnClickNavClosure1x1x1x1x2x1(
    private val fragment: AdvPanelFragment,
    private val loadTime: () -> Unit,
    private val pop: ComponentPopupWidget,
    private val isUps: SnapshotStateList<Boolean>,
    private val isShow: MutableState<Boolean>,
    private val spannerTime: MutableState<SpannerTime?>,
    private val currentIndex: Int,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        val countryViewModel = fragment.countryViewModel
        val advCampaignViewModel = fragment.advCampaignViewModel
        val profiles = countryViewModel.profilesLiveData.observeAsState().value.orEmpty()
        val items: List<Pair<String, () -> Unit>> = when (page) {
            0 -> listOf("全部店铺" to { countryViewModel.pick(emptyList()) }) + profiles.map { p -> p.profileAlias to { countryViewModel.pick(listOf(p)) } }
            1 -> listOf("USD", "EUR", "GBP", "JPY", "CNY").map { c -> c to { advCampaignViewModel.currentCurrency.value = c } }
            else -> listOf(TimeType.TODAY, TimeType.YESTERDAY, TimeType.LAST_7_DAY, TimeType.LAST_30_DAT).map { t ->
                t.typeName to { advCampaignViewModel.setDate(t.timeVal); loadTime() }
            }
        }
        Column(Modifier.background(Color.White)) {
            items.forEach { (label, pick) ->
                Text(label, Modifier.fillMaxWidth().clickableExt {
                    pick()
                    pop.dismiss()
                    isShow.value = false
                    advCampaignViewModel.loaderLiveData.value = true
                }.padding(16.dp, 12.dp), color = Variables.N111, fontSize = 14.sp)
            }
        }
    }
}
