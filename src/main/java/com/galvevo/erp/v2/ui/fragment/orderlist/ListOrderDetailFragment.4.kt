/*
 * Five private helpers each take the fragment, the arguments of one of its composables (a label
 * and value, or order detail beans) and a Composer. Each calls that composable again on the given
 * fragment, after setting the lowest bit of the incoming flags and passing them through
 * updateChangedFlags.
 */
package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.order.OrderDetailBeans
import com.galvevo.erp.v2.viewmodel.state.ListOrderViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

/**
 * The annotation gives the page title that the Sensors Data analytics SDK records for this
 * fragment.
 */
@SensorsDataFragmentTitle(title = "订单详情")
class ListOrderDetailFragment : BaseComposeFragment<ListOrderViewModel>() {

    // Restart helpers: re-invoke each composable with its changed flags marked for recomposition.
    private fun infoLabelLambda16(fragment: ListOrderDetailFragment, label: String, value: String, `$changed`: Int, composer: Composer, `$force`: Int): Unit {
        // Setting bit 0 with "or 1" turns a flags value of 6 into 7, while 7 stays 7, so InfoLabel
        // always receives flags with that bit on.
        fragment.InfoLabel(label, value, composer, updateChangedFlags(`$changed` or 1))
        return Unit
    }

    private fun orderFooterLambda14(fragment: ListOrderDetailFragment, beans: OrderDetailBeans, `$changed`: Int, composer: Composer, `$force`: Int): Unit {
        // The fragment argument, not this, is the receiver, so the helper works on whichever
        // instance is passed in.
        fragment.OrderFooter(beans, composer, updateChangedFlags(`$changed` or 1))
        return Unit
    }

    private fun footLabelLambda18(fragment: ListOrderDetailFragment, label: String, value: String, `$changed`: Int, composer: Composer, `$force`: Int): Unit {
        fragment.FootLabel(label, value, composer, updateChangedFlags(`$changed` or 1))
        return Unit
    }

    private fun orderInfoLambda13(fragment: ListOrderDetailFragment, beans: OrderDetailBeans, `$changed`: Int, composer: Composer, `$force`: Int): Unit {
        // Only the beans and the adjusted flags are forwarded; the Composer is passed straight
        // through.
        fragment.OrderInfo(beans, composer, updateChangedFlags(`$changed` or 1))
        return Unit
    }

    private fun subFootLabelLambda20(fragment: ListOrderDetailFragment, label: String, value: String, `$changed`: Int, composer: Composer, `$force`: Int): Unit {
        // Label and value are forwarded in the order received; swapping them would show the value
        // as the label.
        fragment.SubFootLabel(label, value, composer, updateChangedFlags(`$changed` or 1))
        return Unit
    }
}
