/*
 * Builds the advertising overview rows from the compare section of an OverviewAnalysisBean and
 * publishes them on the model. The rows are spends, sales, orders, acos, spendsOfStoreSalesPercent
 * and cvr. When the bean is null, the rows come from model.buildDefaultCard() instead. The
 * finished list is posted to model.day7AdvOverView, and the bean's daily data, or null, goes to
 * model.setAdvChart. The code writes model.currency before it builds any row, because the first
 * two titles read that property.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvevo.erp.common.ext.util.formatNumber
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountDecimal
import com.galvevo.erp.common.ext.util.toDefThousandsUnit
import com.galvevo.erp.common.ext.util.toPercentage
import com.galvevo.erp.common.ext.util.toPercentageSigned
import com.galvevo.erp.v2.data.model.bean.newhome.OverviewAnalysisBean
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.RowGroupData
import com.galvevo.erp.v2.ui.fragment.home.widget.getTimeKey
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can be passed
 * wherever such a block is expected; the scope argument is never read.
 */
internal class HomeAdvViewModelSetAdvDataClosure(
    private val bean: OverviewAnalysisBean?,
    private val model: HomeAdvViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A new list is built on each call, so each post hands observers a different list object.
        val list = mutableListOf<RowGroupData>()

        if (bean != null) {
            // Must stay ahead of the row construction: the spends and sales titles interpolate
            // model.currency, not a local value.
            model.currency = bean.compare.currency.setDefVal()

            // Spends, sales and orders all go through toDefThousandsUnit; spends and sales are
            // then passed through toAmountDecimal, while orders is shown as that text.
            val spendsText = bean.compare.spends.toDefThousandsUnit()
            val spendsComparePercentage = bean.compare.spendsComparePercentage
            val salesText = bean.compare.sales.toDefThousandsUnit()
            val salesComparePercentage = bean.compare.salesComparePercentage
            val ordersText = bean.compare.orders.toDefThousandsUnit()
            val ordersComparePercentage = bean.compare.ordersComparePercentage
            val spendsOfStoreSalesPercent = bean.compare.spendsOfStoreSalesPercent
            val spendsOfStoreSalesPercentComparePercentage = bean.compare.spendsOfStoreSalesPercentComparePercentage
            // Reads the stored AdvTime selection. When it equals TimeType.TODAY.timeVal, each
            // row's extra shows the raw *Compare value, formatted as an amount, number or
            // percentage. Any other time type shows the *ComparePercentage value through
            // toPercentageSigned.
            val isTodayTimeType = getTimeKey(HomeCacheKey.AdvTime) == TimeType.TODAY.timeVal

            // 广告花费
            list.add(
                RowGroupData(
                    title = "广告花费(${model.currency})",
                    value = spendsText.toAmountDecimal(),
                    extra = if (isTodayTimeType) bean.compare.spendsCompare.toAmountDecimal() else spendsComparePercentage.toPercentageSigned(),
                    valueColor = Variables.B700,
                    backgroundColor = Color(0xFFEEF4FF),
                    borderColor = Color(51, 119, 255, 102),
                    dividerWidth = 1.dp
                )
            )

            // 广告销售额
            list.add(
                RowGroupData(
                    title = "广告销售额(${model.currency})",
                    value = salesText.toAmountDecimal(),
                    extra = if (isTodayTimeType) bean.compare.salesCompare.toAmountDecimal() else salesComparePercentage.toPercentageSigned()
                )
            )

            // 广告订单量
            list.add(
                RowGroupData(
                    title = "广告订单量",
                    value = ordersText,
                    extra = if (isTodayTimeType) bean.compare.ordersCompare.formatNumber() else ordersComparePercentage.toPercentageSigned()
                )
            )

            // ACOS
            list.add(
                RowGroupData(
                    title = "ACOS",
                    value = bean.compare.acos.toPercentage(),
                    extra = if (isTodayTimeType) bean.compare.acosCompare.toPercentage() else bean.compare.acosComparePercentage.toPercentageSigned(),
                    valueColor = Variables.B700,
                    backgroundColor = Color(0xFFEAFAFF),
                    borderColor = Color(32, 187, 237, 102),
                    dividerWidth = 1.dp
                )
            )

            // ACOAS
            list.add(
                RowGroupData(
                    title = "ACOAS",
                    value = spendsOfStoreSalesPercent.toPercentage(),
                    extra = if (isTodayTimeType) bean.compare.spendsOfStoreSalesPercentCompare.toPercentage() else spendsOfStoreSalesPercentComparePercentage.toPercentageSigned()
                )
            )

            // CVR
            list.add(
                RowGroupData(
                    title = "CVR",
                    value = bean.compare.cvr.toPercentage(),
                    extra = if (isTodayTimeType) bean.compare.cvrCompare.toPercentage() else bean.compare.cvrComparePercentage.toPercentageSigned()
                )
            )
        } else {
            // 默认显示
            list.clear()
            // The list is still empty here, so clear() removes nothing; the default rows make up
            // the whole card.
            list.addAll(model.buildDefaultCard())
        }
        // postValue on the model's day7AdvOverView publishes the list from whatever coroutine
        // context this closure runs in.
        model.day7AdvOverView.postValue(list)
        // Called on both branches; with a null bean it receives null.
        model.setAdvChart(bean?.daily)
    }
}
