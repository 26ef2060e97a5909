/*
 * Shows one order's details. The identifiers come from fragment arguments, initData asks the view
 * model to load them, and setContent renders the observed result through DetailContent with four
 * expand flags kept in Compose state.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.state.ListOrderViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

@SensorsDataFragmentTitle(title = "订单详情")
class ListOrderDetailFragment : BaseComposeFragment<ListOrderViewModel>() {
    //站点
    private val sids by lazy {
        // Null when arguments are absent; initData then passes an empty string.
        arguments?.getString("Sids", "")
    }
    //亚马逊订单号
    private val amazonOrderId by lazy {
        arguments?.getString("AmazonOrderId", "")
    }

    /**
     * Unlike the two ids, passed on as possibly null.
     */
    private val purchaseDateLocal by lazy {
        arguments?.getString("purchaseDateLocal", "")
    }

    override fun initData() {
        // The loaded result comes back through orderDetailBeans, observed in setContent.
        mViewModel.loadOrderDetail(sids ?: "", amazonOrderId ?: "", purchaseDateLocal)
    }

    @Composable
    override fun setContent() {
        MaterialAppTheme {
            // remember keeps each flag across recompositions; the state objects go to
            // DetailContent so it can toggle them.
            val expandedMoney = remember{ mutableStateOf(false) }
            val expandedAn = remember{ mutableStateOf(false) }
            val expandedJd = remember{ mutableStateOf(false) }
            val expandedOt = remember{ mutableStateOf(false) }
            // Null until the LiveData emits, so DetailContent first gets a null bean.
            val resInfo = mViewModel.orderDetailBeans.observeAsState().value
            Surface(
                color = Variables.bg
            ) {
                DetailContent(
                 fragment = this@ListOrderDetailFragment,
                 bean = resInfo,
                 expandedJd = expandedJd,
                 expandedOt = expandedOt,
                 expandedMoney = expandedMoney,
                 expandedAn = expandedAn,
                )

            }
        }
    }
}
