/*
 * Builds a Compose filter screen from data held in a `FilterViewModel` shared under the
 * "mFilterViewModel" key. `setContent` reads the list and click handler from that model and hands
 * them to `SetContentList` on a themed background. It also launches `FilteringFragmentSetContent`
 * once for this fragment. `CheckBoxGroup` draws each filter group as a title over a three-column
 * grid of child items, reporting clicks as group and child positions.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.FilterBean
import com.galvevo.erp.v2.ui.compose.components.DynamicGridComponent
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.state.FilterViewModel
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

import unnamed.SpacerHeight

/**
 * Tells the Sensors Data SDK not to record this fragment as an automatic page view.
 */
@SensorsDataIgnoreTrackAppViewScreen
class FilteringFragment : BaseComposeFragment<BaseViewModel>() {

    // Shared with other screens through the "mFilterViewModel" store
    internal val filterViewModel by shareViewModels<FilterViewModel>("mFilterViewModel")

    @Composable
    internal fun BottomCancelConfirm(onConfirm: (Boolean) -> Unit = {}) {
        Surface(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            color = Color.White
        ) {
            BottomCancelConfirmContent(onConfirm)
        }
    }

    @Composable
    override fun setContent() {
        MaterialAppTheme {
            // Both values are read inside the theme block, so a recomposition picks up whatever
            // the shared model holds at that moment.
            val dataList = filterViewModel.dataList
            val onItemClick = filterViewModel.onItemClick
            // The `Unit` key makes this run once when the block enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                FilteringFragmentSetContent(this@FilteringFragment)
            }
            Surface(color = Variables.bg) {
                SetContentList(dataList, onItemClick)
            }
        }
    }

    @Composable
    fun CheckBoxGroup(data: List<FilterBean>, onItemClick: (Int, Int) -> Unit) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // `index` is the group position, so the third child of the second group reports (1,
            // 2).
            data.forEachIndexed { index, bean ->
                Box(Modifier.height(38.dp)) {
                    Text(
                        text = bean.name,
                        Modifier
                            .padding(start = 16.dp)
                            .align(Alignment.BottomStart),
                        style = TextStyle(
                            color = Variables.N600,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 18.sp
                        )
                    )
                }
                SpacerHeight(height = 4.dp)
                // The literal 3 sets the grid column count, so a group of seven children fills
                // three rows.
                DynamicGridComponent(
                    Modifier.padding(horizontal = 12.dp),
                    bean.child,
                    3
                ) { childIndex, item ->
                    CheckBoxItem(item) { onItemClick(index, childIndex) }
                }
            }
        }
    }

    /**
     * Left empty because the screen's data comes from the shared view model.
     */
    override fun initData() {
    }

}
