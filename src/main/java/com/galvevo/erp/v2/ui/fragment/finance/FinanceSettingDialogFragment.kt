package com.galvevo.erp.v2.ui.fragment.finance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.theme.Variables

@Composable
private fun SpannerItem(
    title: String,
    selectValue: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(Color.White, shape = RoundedCornerShape(8.dp))
            .clickable { onClick.invoke() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(text = title, color = Variables.N111)
        Spacer(modifier = Modifier.weight(1f))
        Text(text = selectValue)

        Image(
            painter = painterResource(R.drawable.arrow_down),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 2.dp)
                .size(14.dp)
                .rotate(if (selected) 180f else 0f),
            colorFilter = ColorFilter.tint(if (selected) Variables.B600 else Variables.N600)
        )
    }
}

@Composable
fun SettingGridItem(
    title: String,
    selectValue: String,
    list: List<String>,
    columns: Int = 4,
    onClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(Color.White, shape = RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title, color = Variables.N111)

        // 这里用 Grid 来展示选项
        LazyVerticalGrid(
            // 设置列数
            columns = GridCells.Fixed(columns)
        ) {
            list.forEachIndexed { _, s ->
                item {
                    Text(
                        text = s,
                        color = if (s == selectValue) Variables.B600 else Variables.N111,
                        modifier = Modifier.clickable { onClick(s) }
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF7F8F9)
@Composable
fun PreviewScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Variables.bg)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        SpannerItem(title = "国家", selectValue = "全部国家", onClick = {})
        SpannerItem(title = "店铺", selectValue = "全部店铺", onClick = {})
        SpannerItem(title = "时间", selectValue = "今天", onClick = {})

        SettingGridItem(
            title = "结算状态",
            selectValue = "待结算",
            list = listOf("待结算", "已结算")
        ) {

        }

        SettingGridItem(
            title = "转账状态",
            selectValue = "",
            list = listOf("已转账", "转账中", "失败", "未知")
        ) {

        }


        SettingGridItem(
            "币种",
            selectValue = "",
            list = listOf(
                "CNY",
                "USD",
                "EUR",
                "JPY",
                "AUD",
                "CAD",
                "MXN",
                "GBP",
                "INR",
                "AED",
                "SGD",
                "SAR",
                "BRL",
                "SEK",
                "PLN",
                "TRY"
            ),
            columns = 3
        ) {}
    }
}
