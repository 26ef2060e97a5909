/*
 * Gson-mapped warehouse totals, all kept as strings, are turned into a HomeWhDetailBean for
 * display by buildHomeWhDetailBean, where the stock_up fields feed the transit entries.
 */
package com.galvevo.erp.v2.data.model.bean.home

import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.common.ext.util.toDefThousandsUnit
import com.galvevo.erp.v2.data.model.bean.HomeWhDetailBean
import com.google.gson.annotations.SerializedName

data class WareHouseTotalItem(
    @SerializedName("all_total_const")
    var allTotalConst: String = "",
    @SerializedName("all_total_num")
    var allTotalNum: String = "",
    @SerializedName("stock_total_const")
    var stockTotalConst: String = "",
    @SerializedName("stock_total_num")
    var stockTotalNum: String = "",
    @SerializedName("stock_total_up_const")
    var stockTotalUpConst: String = "",
    @SerializedName("stock_up_total")
    var stockUpTotal: String = "0",
    ) {
    /**
     * Quantities are formatted with toDefThousandsUnit and values with toAmountUnit using
     * currencyIcon; a caller that omits the icon passes the empty default.
     */
    fun buildHomeWhDetailBean(currencyIcon: String = ""): HomeWhDetailBean {
        return HomeWhDetailBean().apply {
            quantityStock = stockTotalNum.toDefThousandsUnit()
            valueStock = stockTotalConst.toAmountUnit(currencyIcon)
            // Transit quantity comes from stockUpTotal, whose default is "0" rather than the empty
            // string used by the other fields.
            quantityTransit = stockUpTotal.toDefThousandsUnit()
            valueTransit = stockTotalUpConst.toAmountUnit(currencyIcon)
        }
    }
}
