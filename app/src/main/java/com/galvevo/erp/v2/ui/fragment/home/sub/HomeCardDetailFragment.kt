package com.galvevo.erp.v2.ui.fragment.home.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.galvevo.erp.v2.app.utils.helper.CacheHelperMaster
import com.galvevo.erp.v2.data.model.enums.TimeType
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.HomeCacheKey
import com.galvevo.erp.v2.viewmodel.request.NetNewHomeViewModel
import unnamed.SpacerWidth

/** The detail pages of the home cards, each with the key of the period it shows. */
enum class HomeDetailKind(val title: String, val periodKey: HomeCacheKey?) {
    TodaySales("实时销量", null),
    Profit("利润统计", HomeCacheKey.SaleTime),
}

/**
 * A home card's detail page: the rows behind the card for the home's shops (args Mids/Sids) and the card's period —
 * today by the hour, profit by day: the cards no first-commit page covers (the trend, ads, best-seller and stock cards open
 * their first-commit pages).
 */
class HomeCardDetailFragment : Fragment() {
    private val netReq: NetNewHomeViewModel by viewModels()
    private val kind by lazy { HomeDetailKind.valueOf(requireArguments().getString(KIND)!!) }

    companion object {
        const val KIND = "kind"
        const val MIDS = "Mids"
        const val SIDS = "Sids"

        /** Opens the page over the main screen; back closes it. */
        fun open(activity: FragmentActivity, kind: HomeDetailKind, mids: String, sids: String) {
            val page = HomeCardDetailFragment().apply { arguments = bundleOf(KIND to kind.name, MIDS to mids, SIDS to sids) }
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, page, "home_detail").addToBackStack("home_detail").commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { Page() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        netReq.midOb.value = requireArguments().getString(MIDS).orEmpty()
        netReq.sidsOb.value = requireArguments().getString(SIDS).orEmpty()
        kind.periodKey?.let { key ->
            val (type, start, end) = CacheHelperMaster.getSpannerTime(key)
            netReq.cDataTypeLiveData.value = type.timeVal
            netReq.startDateOb.value = if (type == TimeType.CUSTOM_DAY) start else ""
            netReq.endDateOb.value = if (type == TimeType.CUSTOM_DAY) end else ""
        }
        load()
    }

    private fun load() {
        when (kind) {
            HomeDetailKind.TodaySales -> netReq.loadTodaySales("amount")
            HomeDetailKind.Profit -> netReq.loadProfitList()
        }
    }

    /** The page's rows: (name, first figure, second figure). */
    @Composable
    private fun rows(): List<Triple<String, String, String>> = when (kind) {
        HomeDetailKind.TodaySales -> {
            val bean by netReq.topSalesDataBeanLiveData.observeAsState()
            val icon = bean?.currencyIcon.orEmpty()
            bean?.list.orEmpty().filter { it.amount.toDoubleOrNull() != 0.0 || it.chainAmount.toDoubleOrNull() != 0.0 }
                .map { Triple(it.displayTime, "$icon${it.amount}", "昨日 $icon${it.chainAmount}") }
        }
        HomeDetailKind.Profit -> {
            val bean by netReq.day7ProfitBeanLiveData.observeAsState()
            bean?.dayList.orEmpty().filterNotNull().map {
                Triple(it.postedDateLocale.orEmpty(), "${it.currencyIcon}${it.grossProfit}", "收入 ${it.currencyIcon}${it.totalIncome}")
            }
        }
    }

    @Composable
    private fun Page() {
        val rows = rows()
        Column(Modifier.fillMaxSize().background(Color.White).clickableExt { }) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("返回", Modifier.testTag("detail_back").clickableExt { parentFragmentManager.popBackStack() }, fontSize = 14.sp, color = Variables.B600)
                SpacerWidth(16.dp)
                Text(kind.title, Modifier.testTag("detail_title"), fontSize = 17.sp, fontWeight = FontWeight.Bold, color = Variables.N111)
            }
            Divider()
            if (rows.isEmpty()) Text("暂无数据", Modifier.padding(16.dp).testTag("detail_empty"), fontSize = 14.sp, color = Variables.N600)
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                rows.forEachIndexed { i, (name, first, second) ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).testTag("detail_row_$i")) {
                        Text(name, Modifier.weight(1f), fontSize = 14.sp, color = Variables.N111, maxLines = 1)
                        Text(first, fontSize = 14.sp, color = Variables.N111)
                        SpacerWidth(12.dp)
                        Text(second, fontSize = 12.sp, color = Variables.N600)
                    }
                    Divider()
                }
            }
        }
    }
}
