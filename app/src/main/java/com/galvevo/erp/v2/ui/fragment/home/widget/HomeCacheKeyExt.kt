/*
 * Keeps each home-screen dropdown's selection state (a HomeSpanner) in MMKV under
 * "HomeCacheKey_<type>", and falls back to built-in option lists when nothing is stored. getData
 * supplies the current state, and updateIndex changes the selected index and text and writes the
 * result back through saveData. The time helpers read the time selection from CacheHelperMaster.
 * CacheSpanner loads the state once into Compose state and renders it with
 * PopHomeSpannerBorderText. On a selection it updates the local state, saves it through
 * updateIndex and then calls the callback.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v2.app.ext.timeTypeIntStr
import com.galvevo.erp.v2.app.utils.helper.CacheHelperMaster
import com.galvevo.erp.v2.data.model.bean.home.HomeSpanner
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.widget.compose.PopHomeSpannerBorderText

/**
 * The storage slot depends only on type, so each save replaces the previous object, and any keys
 * with the same type share one slot.
 */
fun HomeCacheKey.saveData(homeSpanner: HomeSpanner) {
    MmkvHelper.getInstance().putObject("HomeCacheKey_$type", homeSpanner)
}

/**
 * The current state comes from getData, so a default model gets stored here the first time. The
 * index is applied only when it is below the option count: with three options, index 3 is ignored,
 * but the unchanged model is still saved.
 */
fun HomeCacheKey.updateIndex(index: Int, text: String) {
    val model = getData()
    if (model.dataList.size > index) {
        model.index = index
        model.text = text
    }
    saveData(model)
}

/**
 * Reads only the first element of the Triple, the TimeType, and returns its timeVal.
 */
fun HomeCacheKey.getTimeKey(): Int = CacheHelperMaster.getSpannerTime(this).first.timeVal
/**
 * Both bounds come from the second and third Triple elements, with dots replaced by dashes, so
 * "a.b.c" becomes "a-b-c".
 */
fun HomeCacheKey.getTimeRange(): Pair<String, String> {
    val timeObject = CacheHelperMaster.getSpannerTime(this)
    return Pair(timeObject.second.toString().replace(".", "-"), timeObject.third.toString().replace(".", "-"))
}

fun HomeCacheKey.getTimeObject(): Triple<TimeType, String, String> = CacheHelperMaster.getSpannerTime(this)
fun HomeCacheKey.getTimeName(): String = CacheHelperMaster.getSpannerTime(this).first.timeVal.timeTypeIntStr()
/**
 * Returns the entry at the stored index (label, value, optional pair), or null when the index lies
 * outside dataList.
 */
fun HomeCacheKey.getKeyValue(): Triple<String, String, Pair<String, String>?>? = with(getData()) { dataList.getOrNull(index) }
/**
 * A stored object always wins. Only when MMKV returns null does the chain pick a built-in default
 * by comparing this key with each enum constant. In each default the first argument is the label
 * of the entry at the given index.
 */
fun HomeCacheKey.getData(): HomeSpanner =
    MmkvHelper.getInstance().getObject(
        "HomeCacheKey_$type",
        HomeSpanner::class.java
    ) ?: if (this == HomeCacheKey.SaleIndex) {
        HomeSpanner(
            "结算利润", 0, false, listOf(
                Triple("结算利润", "amount", null),
                Triple("订单利润", "order", null),
            )
        )
    } else if (this == HomeCacheKey.TdIndex) {
        HomeSpanner(
            "销量", 0, false, listOf(
                Triple("销量", "volume", null),
                Triple("销售额", "amount", null),
                Triple("净销售额", "netAmount", null),
            )
        )
    } else if (this == HomeCacheKey.RankIndex) {//有订单
        // The index here is 2, so the initial label "销售额" matches the third entry.
        HomeSpanner(
            "销售额", 2, false, listOf(
                Triple("销量", "volume", null),
                Triple("订单量", "orderItems", null),
                Triple("销售额", "amount", null),
            )
        )
    } else if(this == HomeCacheKey.RankIndexNoOrder){//无订单
        HomeSpanner(
            "销量", 0, false, listOf(
                Triple("销量", "volume", null),
                Triple("销售额", "amount", null),
            )
        )
    } else if(this == HomeCacheKey.RankLandscapeMSKU){
        HomeSpanner(
            "MSKU", 0, false, listOf(
                Triple("MSKU", "6", null),
                Triple("SKU", "4", null),
                Triple("店铺", "9", null),
                Triple("平台", "3", null),
            )
        )
    } else if(this == HomeCacheKey.PlatformCountMSKU){
        // This default starts at index 1, which is the "MSKU" entry whose value is "3".
        HomeSpanner(
            "MSKU", 1, false, listOf(
                Triple("SKU", "4", null),
                Triple("MSKU", "3", null),
                Triple("SPU", "5", null),
            )
        )
    } else if(this == HomeCacheKey.PlatformCountCurrency){
        HomeSpanner(
            "原币种", 0, false, listOf(
                Triple("原币种", "originalCurrency", null),
                Triple("CNY", "CNY", null),
                Triple("USD", "USD", null),
                Triple("EUR", "EUR", null),
                Triple("JPY", "JPY", null),
                Triple("AUD", "AUD", null),
                Triple("CAD", "CAD", null),
                Triple("MXN", "MXN", null),
                Triple("GBP", "GBP", null),
                Triple("INR", "INR", null),
                Triple("AED", "AED", null),
                Triple("SGD", "SGD", null),
                Triple("SAR", "SAR", null),
                Triple("BRL", "BRL", null),
                Triple("SEK", "SEK", null),
                Triple("PLN", "PLN", null),
                Triple("TRY", "TRY", null),
            )
        )
    } else if(this == HomeCacheKey.PlatformCountVolume){
        HomeSpanner(
            "销量", 0, false, listOf(
                Triple("销量", "volume", null),
                Triple("销售额", "amount", null),
            )
        )
    } else if(this == HomeCacheKey.RankLandscapeVolume){
        HomeSpanner(
            "销量", 0, false, listOf(
                Triple("销量", "volume", null),
                Triple("销售额", "amount", null),
            )
        )
    } else {
        // Any key without a fixed list falls back to CacheSpannerHelper's default time spanner.
        CacheSpannerHelper.getDefTime()
    }

/**
 * Same lookup as getData(), but only four keys have fixed lists here. RankLandscapeMSKU, the
 * PlatformCount keys and every other key fall through to getDefTime(rangeTime).
 */
fun HomeCacheKey.getData(rangeTime: Pair<String, String>): HomeSpanner {
    return MmkvHelper.getInstance().getObject(
        "HomeCacheKey_$type",
        HomeSpanner::class.java
    ) ?: if (this == HomeCacheKey.SaleIndex) {
        HomeSpanner(
            "结算利润", 0, false, listOf(
                Triple("结算利润", "amount", null),
                Triple("订单利润", "order", null),
            )
        )
    } else if (this == HomeCacheKey.TdIndex) {
        HomeSpanner(
            "销量", 0, false, listOf(
                Triple("销量", "volume", null),
                Triple("销售额", "amount", null),
                Triple("净销售额", "netAmount", null),
            )
        )
    } else if (this == HomeCacheKey.RankIndex) {
        HomeSpanner(
            "销售额", 2, false, listOf(
                Triple("销量", "volume", null),
                Triple("订单量", "orderItems", null),
                Triple("销售额", "amount", null),
            )
        )
    } else if (this == HomeCacheKey.RankIndexNoOrder) {
        HomeSpanner(
            "销量", 0, false, listOf(
                Triple("销量", "volume", null),
                Triple("销售额", "amount", null),
            )
        )
    } else {
        CacheSpannerHelper.getDefTime(rangeTime)
    }
}

@Composable
fun CacheSpanner(
    key: HomeCacheKey,
    modifier: Modifier = Modifier,
    callback: () -> Unit = {},
) {
    var isUp by remember { mutableStateOf(false) }
    // Before the effect runs, the first composition shows index 0, empty text and no options.
    var index by remember { mutableIntStateOf(0) }
    var text by remember { mutableStateOf("") }
    val dataList = remember { mutableStateListOf<String>() }
    // Keyed on Unit, so the effect loads state once per entry into composition; passing a
    // different key later does not reload it.
    LaunchedEffect(Unit) {
        key.getData().let {
            isUp = it.isUp
            index = it.index
            text = it.text
            // Clearing first means the list holds only the labels of the freshly loaded model.
            dataList.clear()
            it.dataList.forEach { spanner ->
                dataList.add(spanner.first)
            }
        }
    }
    // On a selection, local state changes first so the view redraws, then the choice is saved,
    // then the callback fires. Anything that callback reads through getKeyValue therefore already
    // sees the new index.
    PopHomeSpannerBorderText(
        modifier,
        text,
        isUp,
        Color.Black,
        dataList,
        index,
        onSelect = { str, i ->
            index = i
            text = str
            key.updateIndex(i, str)
            callback()
        }
    )
}
