/*
 * Holds Compose snapshot state for a shop pie chart and a table, and fills it with fixed values
 * when its load functions are called. loadChartData builds five pie groups for pieChartData, and
 * loadTableData builds three column heads and nine body rows. Both run in viewModelScope, so their
 * work ends when the view model is cleared. Composables that read these lists recompose when the
 * lists change.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.v2.data.model.bean.home.TableBody
import com.galvevo.erp.v2.data.model.bean.home.TableHead
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.widget.PieChartGroupBean
import com.github.mikephil.charting.data.PieEntry
import com.jalsania.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AdvSubShopViewModel : BaseViewModel() {

    var spannerTitle: List<String> = listOf(
        "广告销售额分析",
        "广告销售额分析"
    )

    val title: String = "FBA货件"

    val pieChartData: SnapshotStateList<PieChartGroupBean> = mutableStateListOf<PieChartGroupBean>()

    val tbHeadData: SnapshotStateList<TableHead> = mutableStateListOf<TableHead>()

    /**
     * Each inner list is one table row, and its cells line up with tbHeadData columns by position.
     */
    val tabBodyList: SnapshotStateList<List<TableBody>> = mutableStateListOf<List<TableBody>>()

    /**
     * The newline splits the title over two lines.
     */
    val chartTitle: MutableState<String> = mutableStateOf("全部\n-")

    fun loadChartData() {
        viewModelScope.launch {
            val data = mutableListOf<PieChartGroupBean>()
            // The PieEntry values are 30, 40, 50, 60 and 60, a total of 240, so the first slice
            // takes 30/240 = 12.5% of the circle; the second PieEntry argument runs from 0 to 4,
            // following list order.
            data.add(PieChartGroupBean("店铺1", "82.78%", 0, PieEntry(30f, 0), Color(0xFF3377FF), "97,291", true))
            data.add(PieChartGroupBean("店铺2", "32.78%", 0, PieEntry(40f, 1), Color(0xFFA965FF), "97,291", true))
            data.add(PieChartGroupBean("店铺3", "82.78", 0, PieEntry(50f, 2), Color(0xFF5BCD6B), "345,291", true))
            data.add(PieChartGroupBean("店铺4", "82.78", 0, PieEntry(60f, 3), Color(0xFF57D6FF), "97,291", true))
            data.add(PieChartGroupBean("店铺5", "82.78", 0, PieEntry(60f, 4), Color(0xFFDADDE8), "97,291", true))
            // Clearing before addAll makes a repeated call replace the entries instead of
            // appending a second set.
            pieChartData.clear()
            pieChartData.addAll(data)
        }
    }

    fun loadTableData() {
        viewModelScope.launch {
            tbHeadData.clear()
            tbHeadData.add(TableHead("店铺").apply {
                this.color = Variables.N800
                this.weight = 68f
                this.textAlign = TextAlign.Start
                this.color = Variables.N800
                this.textAlign = TextAlign.Start
            })
            tbHeadData.add(TableHead("广告花费($)").apply {
                this.color = Variables.N800
                this.weight = 88f
                this.textAlign = TextAlign.End
            })
            tbHeadData.add(TableHead("占比").apply {
                this.color = Variables.N800
                this.weight = 88f
                this.textAlign = TextAlign.End
            })
            val bodyList = mutableListOf<List<TableBody>>()
            (1..<10).forEach {
                val body = mutableListOf<TableBody>()
                body.add(TableBody("加拿大$it").apply {
                    this.url = com.galvevo.erp.R.mipmap.cy_usa
                    this.imageUrl = false
                    this.weight = 70f
                    this.textAlign = TextAlign.Start
                })
                body.add(TableBody("14454$it").apply {
                    this.weight = 88f
                    this.textAlign = TextAlign.End
                })
                // No textAlign is set here, so this cell keeps whatever TableBody defaults to.
                body.add(TableBody("1454$it").apply {
                    this.weight = 88f
                })
                // Wrapping body in listOf adds the whole row as a single element of bodyList.
                bodyList.addAll(listOf(body))
            }
            tabBodyList.clear()
            tabBodyList.addAll(bodyList)
        }
    }


}
