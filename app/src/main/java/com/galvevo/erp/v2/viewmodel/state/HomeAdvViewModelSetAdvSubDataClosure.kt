/*
 * Fills the same six metric rows as HomeAdvViewModelSetAdvDataClosure, with three differences. The
 * currency stays a local value and is never written to the model. The fallback rows come from
 * model.buildDefaultCardSub(). The extra column does not check the AdvTime selection. The result
 * goes to the same model.day7AdvOverView and model.setAdvChart, so whichever of the two closures
 * runs last decides what those show.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toDefThousandsUnit
import com.galvevo.erp.common.ext.util.toPercentage
import com.galvevo.erp.common.ext.util.toPercentageSigned
import com.galvevo.erp.v2.data.model.bean.newhome.OverviewAnalysisBean
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.RowGroupData
import kotlinx.coroutines.CoroutineScope

/**
 * 填充广告子卡片数据，对比列始终使用环比百分比，不随时间类型切换。
 */
internal class HomeAdvViewModelSetAdvSubDataClosure(
    private val bean: OverviewAnalysisBean?,
    private val model: HomeAdvViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the work is building the list and then calling the model
     * twice.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val list = mutableListOf<RowGroupData>()

        if (bean != null) {
            // Kept local, so model.currency, which the other closure sets, is left as it was.
            val currency = bean.compare.currency.setDefVal()
            // Spends and sales go through toDefThousandsUnit and then toAmountDecimal; orders
            // stays at the toDefThousandsUnit text.
            val spendsText = bean.compare.spends.toDefThousandsUnit()
            val spendsComparePercentage = bean.compare.spendsComparePercentage
            val salesText = bean.compare.sales.toDefThousandsUnit()
            val salesComparePercentage = bean.compare.salesComparePercentage
            val ordersText = bean.compare.orders.toDefThousandsUnit()
            val ordersComparePercentage = bean.compare.ordersComparePercentage
            val spendsOfStoreSalesPercent = bean.compare.spendsOfStoreSalesPercent
            val spendsOfStoreSalesPercentComparePercentage = bean.compare.spendsOfStoreSalesPercentComparePercentage

            // 广告花费（环比）
            list.add(
                RowGroupData(
                    title = "广告花费($currency)",
                    value = spendsText.toAmountDecimal(),
                    extra = spendsComparePercentage.toPercentageSigned(),
                    valueColor = Variables.B700,
                    backgroundColor = Color(0xFFEEF4FF),
                    borderColor = Color(51, 119, 255, 102),
                    dividerWidth = 1.dp
                )
            )

            // 广告销售额（环比）
            list.add(
                RowGroupData(
                    title = "广告销售额($currency)",
                    value = salesText.toAmountDecimal(),
                    extra = salesComparePercentage.toPercentageSigned()
                )
            )

            // 广告订单量（环比）
            list.add(
                RowGroupData(
                    title = "广告订单量",
                    value = ordersText,
                    extra = ordersComparePercentage.toPercentageSigned()
                )
            )

            // ACOS（环比）
            list.add(
                RowGroupData(
                    title = "ACOS",
                    value = bean.compare.acos.toPercentage(),
                    extra = bean.compare.acosComparePercentage.toPercentageSigned(),
                    valueColor = Variables.B700,
                    backgroundColor = Color(0xFFEAFAFF),
                    borderColor = Color(32, 187, 237, 102),
                    dividerWidth = 1.dp
                )
            )

            // ACOAS（环比）
            list.add(
                RowGroupData(
                    title = "ACOAS",
                    value = spendsOfStoreSalesPercent.toPercentage(),
                    extra = spendsOfStoreSalesPercentComparePercentage.toPercentageSigned()
                )
            )

            // CVR（环比）
            list.add(
                RowGroupData(
                    title = "CVR",
                    value = bean.compare.cvr.toPercentage(),
                    extra = bean.compare.cvrComparePercentage.toPercentageSigned()
                )
            )
        } else {
            // 默认显示
            list.clear()
            // clear() acts on a list that is already empty; the sub-card defaults fill it.
            list.addAll(model.buildDefaultCardSub())
        }
        // This posts to the same LiveData the main closure uses.
        model.day7AdvOverView.postValue(list)
        // With a null bean, the chart is handed null as well.
        model.setAdvChart(bean?.daily)
    }
}
