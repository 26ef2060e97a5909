/*
 * Turns the seven-day sales ranking into a multi-platform view whenever HomeConfHelper reports
 * multi-platform mode, and otherwise falls back to the base model's behaviour. The overridden
 * handler and query getters check that flag each time they are read, so the mode is decided when
 * they are used, not when the model is built. A switch click stores the menu index and posts a
 * reload request. The response then reaches dealSaleRankPlatform, which rebuilds the header and
 * row lists that the table observes. A sort click reorders the rows that are already loaded.
 */
package com.galvevo.erp.v2.viewmodel.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.v2.app.ext.doSortState
import com.galvevo.erp.v2.app.ext.sorted
import com.galvevo.erp.v2.data.model.bean.newhome.TopSalesPlatformResp
import com.galvevo.erp.v2.data.model.bean.table.RankTableBody
import com.galvevo.erp.v2.data.model.bean.table.RankTableStyle
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.conf.HomeConfHelper
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.ui.fragment.home.widget.getData
import kotlinx.coroutines.launch

class HomeViewStatePlatformModel: HomeViewStateModel(){

    /**
     * Because this is a getter, a change to the multi-platform flag takes effect on the next click
     * without rebuilding the model.
     */
    override val onDay7SwitchClick: (Int) -> Unit
        get() = if (HomeConfHelper.isMultiPlatform()){onDay7PlatformSwitchClick} else {super.onDay7SwitchClick}

    override val day7SpannerMenu = mutableStateListOf("销量","销售额")
    /**
     * The handler sits in a Compose state, so replacing the lambda is observable. Whoever reads
     * onDay7PlatformSwitchClick gets the current one.
     */
    private val onDay7PlatformSwitchClickState = mutableStateOf<(Int) -> Unit>({
        day7SwitchMenuIndex.value = it
        //調用刷新
        day7LoadDataLive.postValue(true)
        // The sort column is reset to 0 whenever the dimension changes, so the new data is not
        // shown with a sort index left over from the previous menu.
        sortDay7Index = 0
    })
    private val onDay7PlatformSwitchClick : (Int) -> Unit
            get() = onDay7PlatformSwitchClickState.value

    override val day7SwitchMenu = mutableStateListOf("MSKU","SKU","店铺","平台")
    override val onSortDay7Click: (Int, String) -> Unit
        get() = if (HomeConfHelper.isMultiPlatform()){onSortDay7PlatformClick}else{super.onSortDay7Click}

    /**
     * Toggles the sort state through doSortState, then sorts day7LiveData and writes the result
     * back into the same list. Callers keep their reference, and the table recomposes from the
     * clear and addAll calls.
     */
    private val onSortDay7PlatformClickState = mutableStateOf<(index: Int, tag: String) -> Unit>({ index, tag ->
        sortDay7Index = index
        sortDay7State = doSortState(sortDay7State)

        val liveData = day7LiveData.sorted(sortDay7State)
        day7LiveData.clear()
        day7LiveData.addAll(liveData)
    })
    private val onSortDay7PlatformClick : (index: Int, tag: String) -> Unit
        get() = onSortDay7PlatformClickState.value

    /**
     * Replaces the stored sort handler. onSortDay7PlatformClick reads the state on every access,
     * so the new function applies from the next call.
     */
    private fun setOnSortDay7PlatformClick(function: (index: Int, tag: String) -> Unit){
        onSortDay7PlatformClickState.value = function
    }
    /**
     * 根据是否多平台重建切换菜单
     */
    override fun doInitFormCache() {
        // The menu is cleared first so that its labels are never a mix of the two modes.
        day7SwitchMenu.clear()
        if (HomeConfHelper.isMultiPlatform()){
            // Only the multi-platform branch restores the spinner index from the cache. The other
            // branch leaves the rest of the restore to super.
            day7SpannerIndex = getData(HomeCacheKey.RankIndexNoOrder).index
            day7SwitchMenu.addAll(listOf<String>("MSKU", "SKU", "店铺", "平台"))
        }else{
            day7SwitchMenu.addAll(listOf<String>("子体","父体","分类","店铺"))
            super.doInitFormCache()
        }
    }

    override fun getDimension(): String {
        return if (HomeConfHelper.isMultiPlatform()){
            // A null switch index counts as 0. An index outside the menu gives "", which falls to
            // the else branch and returns the same code as "MSKU".
            getDimension(day7SwitchMenu.getOrNull(day7SwitchMenuIndex.value ?: 0) ?: "")
        }else{
            super.getDimension()
        }
    }

    fun getDimension(str: String): String {
        return when(str){
            "店铺" -> "9"
            "SKU" -> "4"
            "MSKU" -> "6"
            "平台" -> "3"
            else -> "6"
        }
    }

    override fun getIndexName(): String {
        return if (HomeConfHelper.isMultiPlatform()){
            getIndexName(getData(HomeCacheKey.RankIndexNoOrder).index)
        }else{
            super.getIndexName()
        }
    }

    fun getIndexName(index: Int): String {
        // Only index 0 maps to "quantity". Every other index, negative ones included, maps to
        // "amount".
        return if (index == 0) "quantity" else "amount"
    }

    /**
     * 處理銷售排行榜 - 多平台
     */
    fun dealSaleRankPlatform(salesListBean: TopSalesPlatformResp) {
        this.viewModelScope.launch {
            val day7HeaderData = mutableListOf<Pair<String,Pair<Float, Boolean>>>()
            // (2) 設置表頭
            val switchIndex = day7SwitchMenuIndex.value ?: 0
            // Indices 0 and 1 are item-level views and share the "商品" heading. Higher indices use
            // their own menu label as the heading.
            if (switchIndex <= 1) {
                day7HeaderData.add("商品" to (56f to false))
            } else {
                day7SwitchMenu.getOrNull(switchIndex)?.let {
                    day7HeaderData.add(it to (56f to false))
                }
            }


            val orderIndex = getData(HomeCacheKey.RankIndexNoOrder)
            val name = orderIndex.text

            // Amount-type indicators take the currency icon of the first row. For example, the
            // name "销售额" with icon "$" becomes "销售额($)". An empty list falls back to setDefVal.
            val headerText = if (name.contains("额")){"$name(${salesListBean.rankingList.firstOrNull()?.currencyIcon.setDefVal()})" }else{name}
            day7HeaderData.add(headerText to (68f to true))

            val newListData = mutableListOf<List<RankTableBody>>()
            salesListBean.rankingList.forEach {
                val newRow = mutableListOf<RankTableBody>()
                // The value column shows volume when day7SpannerIndex is 0, and amount for any
                // other index.
                val priceBody = (if (day7SpannerIndex == 0)it.volume.toAmountUnit() else it.amount.toAmountUnit()).setDefVal()
                // Store and platform views (index above 1) start with a narrow rank cell. A null
                // index gets the image cell, like indices 0 and 1.
                if (day7SwitchMenuIndex.value != null && day7SwitchMenuIndex.value!! > 1){
                    newRow.add(RankTableBody(row = it,width = 24f, style = RankTableStyle.Rank, fontSize = 15.sp, text = ""))
                }else{
                    newRow.add(RankTableBody(row = it,width = 56f,style = RankTableStyle.Image, picUrl = it.picUrl))
                }
                // A null or unknown index reaches the else branch, which shows only the setDefVal
                // default text.
                newRow.add(when(day7SwitchMenuIndex.value){
                    0 -> RankTableBody(width = 154f, style = RankTableStyle.PText, text = it.msku.setDefVal(), text2 = it.platformName, text3 = it.storeName, text4 = null, fontSize = 15.sp, color = Variables.N111, fontWeight = FontWeight(500))
                    1 -> RankTableBody(width = 154f, style = RankTableStyle.PText, text = it.localSku.setDefVal(), text2 = it.platformName, text3 = it.storeName, text4 = null, fontSize = 15.sp, color = Variables.N111, fontWeight = FontWeight(500))
                    2 -> RankTableBody(width = 154f, style = RankTableStyle.PText, text = it.storeName.setDefVal(), text2 = null, text3 = null, text4 = it.platformName, fontSize = 15.sp, color = Variables.N111, fontWeight = FontWeight(500))
                    3 -> RankTableBody(width = 154f, style = RankTableStyle.PText, text = it.platformName.setDefVal(), text2 = null, text3 = null, text4 = null, fontSize = 15.sp, color = Variables.N111, fontWeight = FontWeight(500))
                    else -> RankTableBody(width = 154f, style = RankTableStyle.PText, text = (null as String?).setDefVal(), text2 = null, text3 = null, text4 = null, fontSize = 15.sp, color = Variables.N111, fontWeight = FontWeight(500))
                })
                newRow.add(RankTableBody(width = 68f, style = RankTableStyle.Text, text = priceBody, fontSize = 16.sp, color = Variables.N111, fontFamily = FontFamily(Font(R.font.d_din_bold)), fontWeight = FontWeight(700), textAlign = TextAlign.End))
                newListData.add(newRow)
            }

            // The header is replaced before the rows, and each list is cleared and refilled in
            // place so that observers keep the same list instance.
            day7HeaderLiveData.clear()
            day7HeaderLiveData.addAll(day7HeaderData)
            day7LiveData.clear()
            day7LiveData.addAll(newListData)
        }
    }



}
