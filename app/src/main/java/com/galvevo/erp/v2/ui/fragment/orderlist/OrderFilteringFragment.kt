/*
 * Shows a full-screen filter picker for the order list, built from groups held in a
 * `FilterViewModel` shared through the "mOrderFilterViewModel" store. `setContent` reads the view
 * model's group list and click handler and passes them to `CheckBoxGroup`, which draws each
 * group's options as a three-column grid. A bottom bar then either saves the selection and leaves
 * the screen, or resets the data and stays. Because the view model is shared, any change made here
 * is seen by every other screen that holds the same store.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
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
 * The analytics SDK annotation marks this fragment to be skipped by that SDK's app-view-screen
 * tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
class OrderFilteringFragment : BaseComposeFragment<BaseViewModel>() {
    // Held in the shared "mOrderFilterViewModel" store
    private val filterViewModel: FilterViewModel by shareViewModels("mOrderFilterViewModel")
    override fun initData() {
        // Clears the shared view model's `isListing` flag; other holders of the same store see
        // this value too.
        filterViewModel.isListing = false
    }


    @Composable
    private fun BottomCancelConfirm(clickListener: (Boolean) -> Unit = {}) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp), color = Color.White
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Both buttons use weight 1f, so they split the row width equally, with 12dp
                // between them.
                OutlinedButton(
                    onClick = { clickListener(false) },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(android.R.string.cancel))
                }
                Button(
                    onClick = { clickListener(true) },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }


    @Composable
    override fun setContent() {
        MaterialAppTheme {
            val filterBeanList = filterViewModel.dataList
            val clickListener = filterViewModel.onItemClick
            LaunchedEffect(
                key1 = Unit,
            ) {
            }
            Surface(color = Variables.bg) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Weight 1f gives this scrolling column all height left after the bottom bar,
                    // so the buttons stay pinned while a long filter list scrolls.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        CheckBoxGroup(filterBeanList, clickListener)
                    }
                    // Confirm runs `saveData()` and only then triggers a back press to close the
                    // screen. Cancel calls `resetData()` and keeps the screen open.
                    BottomCancelConfirm { if (it) filterViewModel.saveData().also { activity?.onBackPressedDispatcher?.onBackPressed() } else filterViewModel.resetData() }
                }
            }

        }
    }

    @Composable
    fun CheckBoxGroup(
        data: List<FilterBean>,
        onItemClick: (position: Int, child: Int) -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            data.onEachIndexed { index, bean ->
                Box(modifier = Modifier.height(38.dp), contentAlignment = Alignment.TopStart) {
                    Text(
                        text = bean.name,
                        modifier = Modifier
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
                SpacerHeight(4.dp)
                // Each child is shown through `toString()` in a three-column grid. A tap passes
                // the group index and the child index, so tapping the first child of the second
                // group calls `onItemClick(1, 0)`.
                DynamicGridComponent(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    items = bean.child,
                    columns = 3,
                    itemContent = { childIndex, item ->
                        Text(
                            text = item.toString(),
                            modifier = Modifier.clickable { onItemClick(index, childIndex) }
                        )
                    }
                )

            }
        }
    }
}
