/*
 * Shows a row of three settlement figures taken from a SettleCenterViewModel: two amount totals
 * and a remittance rate. SettleDataCard reads the view model's currencyIcon and its nullable
 * overviewBean, then passes label and value strings to SettleDataCardItem. SettleDataCardItem
 * draws each pair as white text meant for a dark background, which the preview supplies.
 */
package com.galvevo.erp.v2.ui.fragment.finance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.fragment.finance.viewmodel.SettleCenterViewModel

@Composable
fun SettleDataCard(viewModel: SettleCenterViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Weights 2:2:1 give each amount box two fifths of the width left after the two 8dp gaps,
        // and the rate box one fifth.
        Box(modifier = Modifier.weight(2f)) {
            // The currency icon is appended in parentheses only when it is non-empty, so an empty
            // icon leaves the bare label. A null overviewBean shows an empty value instead of
            // failing.
            SettleDataCardItem(
                "已转账" + if (viewModel.currencyIcon.isNotEmpty()) "(${viewModel.currencyIcon})" else "",
                viewModel.overviewBean?.successTotalAmount ?: ""
            )
        }
        Box(modifier = Modifier.weight(2f)) {
            SettleDataCardItem(
                "待结算" + if (viewModel.currencyIcon.isNotEmpty()) "(${viewModel.currencyIcon})" else "",
                viewModel.overviewBean?.waitingSettlementTotalAmount ?: ""
            )
        }
        // The rate label never carries the currency suffix.
        Box(modifier = Modifier.weight(1f)) {
            SettleDataCardItem(
                "回款率",
                viewModel.overviewBean?.remittanceRate ?: ""
            )
        }
    }
}

@Composable
fun SettleDataCardItem(describe: String, value: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label is white at 70% opacity, so it sits below the full-white value.
        Text(
            text = describe,
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
        )
        // The value uses the d_din font resource at weight 400 and a larger size than the label.
        Text(
            text = value,
            modifier = Modifier.padding(top = 6.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = FontFamily(
                Font(R.font.d_din)
            ),
            fontWeight = FontWeight(400),
        )
    }
}


@Preview(showBackground = true)
@Composable
fun SettleCenterUIPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.c_nBlue)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The view model is built here with no arguments, so the preview shows whatever values it
        // holds at first.
        SettleDataCard(SettleCenterViewModel())
    }
}
