package com.galvevo.erp.v2.ui.fragment.home.sub.adv

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.home.AdvSubRankingItem
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.count.widget.PieChartGroupBean
import unnamed.PieChart
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/** The index names an ads sub-page switches between; the one at [index] is chosen. */
@Composable
private fun AdvSpanner(items: List<String>, index: Int, onClick: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        items.forEachIndexed { i, item ->
            Text(
                item, Modifier.testTag("adv_spanner_$item").clickableExt { onClick(i) }, fontSize = 14.sp,
                color = if (i == index) Variables.B600 else Variables.N700, fontWeight = if (i == index) FontWeight.Bold else null,
            )
        }
    }
}

/**
 * The ads by country or by shop: the chosen index's pie of the top entries around the total ([chartTitle]), their legend,
 * then the table of all entries ([tbHead] over [tbBody], a flag before a country's name).
 */
@Composable
fun AdvSubCountryShopWidget(
    chartTitle: String,
    chartList: List<PieChartGroupBean>,
    tbHead: List<TableHead>,
    tbBody: List<List<TableBody>>,
    spanner: List<String>,
    spannerIndex: Int,
    spannerCall: (Int) -> Unit,
) {
    Surface(Modifier.padding(12.dp).fillMaxWidth(), shape = shape(16), color = Color.White) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            AdvSpanner(spanner, spannerIndex, spannerCall)
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(120.dp), contentAlignment = Alignment.Center) {
                    val sum = chartList.sumOf { it.entry.value.toDouble() }.toFloat()
                    if (sum > 0) PieChart(chartList.map { it.entry.value / sum }, chartList.map { it.color }, 10.dp)
                    Text(chartTitle, textAlign = TextAlign.Center, fontSize = 12.sp, color = Variables.N800)
                }
                SpacerWidth(16.dp)
                Column {
                    chartList.forEach { bean ->
                        Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                            Box(Modifier.size(8.dp).background(bean.color, CircleShape))
                            SpacerWidth(6.dp)
                            Text(bean.countryName, Modifier.weight(1f), fontSize = 12.sp, color = Variables.N800, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Text(bean.countryProportion, fontSize = 12.sp, color = Variables.N700)
                            if (bean.isShowValue) Text(bean.atValue, Modifier.padding(start = 8.dp), fontSize = 12.sp, color = Variables.N111)
                        }
                    }
                }
            }
            SpacerHeight(16.dp)
            Row(Modifier.fillMaxWidth().background(Variables.N100).padding(horizontal = 16.dp, vertical = 8.dp)) {
                tbHead.forEach { Text(it.text, Modifier.weight(it.weight), color = it.color, fontSize = 12.sp, textAlign = it.textAlign, fontFamily = it.fontFamily) }
            }
            tbBody.forEachIndexed { i, row ->
                Row(Modifier.fillMaxWidth().testTag("adv_table_row_$i").padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    row.forEach { cell ->
                        Row(Modifier.weight(cell.weight), verticalAlignment = Alignment.CenterVertically) {
                            if (cell.imageUrl) (cell.url as? Int)?.takeIf { it != 0 }?.let { Image(painterResource(it), null, Modifier.padding(end = 4.dp).size(16.dp)) }
                            Text(cell.text, Modifier.weight(1f), fontSize = 13.sp, color = Variables.N111, textAlign = cell.textAlign, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
            SpacerHeight(16.dp)
        }
    }
}

/**
 * The ads ranking: the index it ranks by ([rightSpanner], [rightIndex]), then each product with its asin, shop (flag and name)
 * and figures; [currentIndex] is the row shown chosen. The last line loads the next page ([onRefresh] false).
 */
@Composable
fun AdvSubRankingWidget(
    list: List<AdvSubRankingItem>,
    rightSpanner: List<String>,
    rightIndex: Int,
    rightClick: (String, Int) -> Unit,
    currentIndex: Int,
    onRefresh: (Boolean) -> Unit,
) {
    Surface(Modifier.padding(12.dp).fillMaxWidth(), shape = shape(16), color = Color.White) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            AdvSpanner(rightSpanner, rightIndex) { rightClick(rightSpanner[it], it) }
            list.forEachIndexed { i, item ->
                Column(
                    Modifier.fillMaxWidth().testTag("adv_rank_$i").background(if (i == currentIndex) Variables.B100 else Color.White)
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("${i + 1}", fontSize = 14.sp, color = Variables.N700, fontWeight = FontWeight.Bold)
                        SpacerWidth(12.dp)
                        Column(Modifier.weight(1f)) {
                            Text(item.title, fontSize = 14.sp, color = Variables.N111, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(item.titleProjectNumber, fontSize = 12.sp, color = Variables.N700)
                                SpacerWidth(8.dp)
                                if (item.storeImageUrl != 0) Image(painterResource(item.storeImageUrl), null, Modifier.padding(end = 4.dp).size(12.dp))
                                Text(item.storeName, fontSize = 12.sp, color = Variables.N700, maxLines = 1)
                            }
                        }
                    }
                    SpacerHeight(6.dp)
                    Row {
                        item.list.forEach { (label, value) ->
                            Column(Modifier.weight(1f)) {
                                Text(label, fontSize = 11.sp, color = Variables.N700)
                                Text(value, fontSize = 14.sp, color = Variables.N111, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }
            if (list.isNotEmpty()) Text(
                "加载更多", Modifier.fillMaxWidth().testTag("adv_rank_more").clickableExt { onRefresh(false) }.padding(12.dp),
                textAlign = TextAlign.Center, fontSize = 13.sp, color = Variables.B600,
            )
        }
    }
}
