/*
 * Draws the pending-settlement screen: a headline total, a row of three labelled amounts, and a
 * ranked shop table. All amount text comes from the view model's overviewBean and is shown as
 * given. The table rows come from the pendingSettlementList LiveData. Sort column and sort order
 * live in local remembered state. A header click updates both and then calls the view model's sort
 * method; the table is redrawn from whatever list the LiveData holds.
 */
package com.galvevo.erp.v2.ui.fragment.finance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.ext.doSortState
import com.galvevo.erp.v2.app.ext.toTrendColor
import com.galvevo.erp.v2.ui.compose.components.BorderRankTable
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.finance.viewmodel.SettleCenterViewModel

@Composable
fun PendingSettlementPage(viewModel: SettleCenterViewModel) {
    // Until the LiveData first emits, the table gets an empty list instead of null.
    val dataSource by viewModel.pendingSettlementList.observeAsState(emptyList())
    // -1 means no column is marked as sorted when the page first opens; remember keeps the value
    // across recompositions but not after the page leaves composition.
    val sortState = remember { mutableIntStateOf(-1) }
    // The current sort-order code starts at 0 and is advanced only by doSortState in the header
    // click handler.
    val sortOrderState = remember { mutableIntStateOf(0) }
    Column(modifier = Modifier.padding(12.dp)) {
        // Read directly, not observed as state, so this block shows whatever overviewBean holds
        // when it recomposes; a null bean turns every amount below into an empty string.
        val overview = viewModel.overviewBean
        Text(
            text = overview?.waitingSettlementTotalAmount ?: "",
            modifier = Modifier.padding(start = 4.dp),
            color = Variables.N111,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            fontFamily = FontFamily(Font(R.font.d_din))
        )
        // Each of the three columns has weight 1f, so they split the row width equally after the
        // 16dp gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The label gets a currency suffix only when currencyIcon is non-empty, e.g. an
                // icon of "$" gives 收入($), while an empty icon leaves 收入 alone; the same rule
                // repeats for the other labels.
                Text(
                    text = "收入".let {
                        if (viewModel.currencyIcon.isNotEmpty()) {
                            "$it(${viewModel.currencyIcon})"
                        } else {
                            it
                        }
                    },
                    color = Variables.N800,
                    fontSize = 14.sp,
                )
                Text(
                    text = overview?.waitingIncomeAmount ?: "",
                    color = Variables.N111,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.d_din))
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = "退款".let {
                        if (viewModel.currencyIcon.isNotEmpty()) {
                            "$it(${viewModel.currencyIcon})"
                        } else {
                            it
                        }
                    },
                    color = Variables.N800,
                    fontSize = 14.sp,
                )
                // Unlike the income amount, which always uses N111, the refund colour is taken
                // from the amount string itself through toTrendColor.
                Text(
                    text = overview?.waitingRefundAmount ?: "",
                    color = overview?.waitingRefundAmount.toTrendColor(),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.d_din))
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = "支出".let {
                        if (viewModel.currencyIcon.isNotEmpty()) {
                            "$it(${viewModel.currencyIcon})"
                        } else {
                            it
                        }
                    },
                    color = Variables.N800,
                    fontSize = 14.sp,
                )
                // Spending is coloured the same way as refund, from its own amount string.
                Text(
                    text = overview?.waitingSpendingAmount ?: "",
                    color = overview?.waitingSpendingAmount.toTrendColor(),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.d_din))
                )
            }
        }

        // Modifier order matters here: the first padding sits outside the white rounded
        // background, and the second padding sits inside it, adding 16dp below the table.
        Column(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 16.dp)
                .background(Color.White, shape(10))
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, bottom = 16.dp),
                text = "待结算店铺TOP10",
                color = Variables.N111,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600
            )
            // Each header entry pairs a label with a Float and a Boolean; the second label gets
            // the same currency suffix as the amounts above.
            val columns = mutableListOf(
                "店铺" to (56f to false),
                "待结算".let {
                    if (viewModel.currencyIcon.isNotEmpty()) {
                        "$it(${viewModel.currencyIcon})"
                    } else {
                        it
                    }
                } to (68f to true),
            )
            // Rows cannot be clicked because enableClick is false and onItemClick does nothing;
            // only header clicks have an effect.
            BorderRankTable(
                sortIndex = sortState.intValue,
                sortState = sortOrderState.intValue,
                header = columns,
                bodyList = dataSource,
                onItemClick = {},
                enableClick = false,
                onHeaderItemClick = { index, _ ->
                    sortState.intValue = index
                    sortOrderState.intValue = sortOrderState.intValue.doSortState()
                    viewModel.sortPendingSettlement(sortOrderState.intValue)
                },
            )
        }
    }
}
