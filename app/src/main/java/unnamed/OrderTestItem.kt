/*
 * Holds the display data for one order, and every field has a sample default, so `OrderTestItem()`
 * with no arguments yields a fully filled test order.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import com.galvevo.erp.v2.ui.compose.theme.Variables

/**
 * Price, cost, profit, margin and time values are stored as already formatted strings, so this
 * class never computes or parses them. The default product list has ten entries with repeated
 * names.
 */
data class OrderTestItem(
    val orderNumber: String = "10-12683-71701",
    val platform: String = "抖音",
    val platformIconUrl: String = "",
    val regionCode: String = "MV-ACCU-MOS",
    val regionName: String = "美国",
    val regionIconUrl: String = "",
    val status: String = "待审批",
    val statusColor: Color = Variables.NGreen,
    val productStatus: String = "商品未配对",
    val products: List<Product> = listOf(
        Product("商品1", "", 1),
        Product("商品2", "", 1),
        Product("商品2", "", 1),
        Product("商品1", "", 1),
        Product("商品2", "", 1),
        Product("商品2", "", 1),
        Product("商品1", "", 1),
        Product("商品2", "", 1),
        Product("商品2", "", 1),
        Product("商品2", "", 1)
    ),
    val totalPrice: String = "¥547.75",
    val orderTime: String = "2023-12-21 09:23:23",
    val latestShipTime: String = "2023-12-21 09:23:23",
    val outboundCost: String = "¥218.00",
    val logisticsCost: String = "¥4,437.00",
    val grossProfit: String = "¥539.21",
    val grossMargin: String = "88.61%"
)
