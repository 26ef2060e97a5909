/*
 * Shows a statistics row's detail from values left in a shared CountJumpViewModel. onCreate copies
 * the period type and dates into its own CountDetailViewModel and hands the rest to buildData. It
 * then writes the view model's title, code and labelled lines into three TextViews. It rewrites
 * them whenever the code, the second label value or the shop field changes.
 */
package com.galvevo.erp.v2.ui.activity.count

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.viewmodel.state.CountDetailViewModel
import com.galvevo.erp.v2.viewmodel.state.CountJumpViewModel

/** The detail of a statistics row: the product's codes and shops, asked for with what the row handed over. */
class CountDetailActivity : ComponentActivity() {
    private val mViewModel: CountDetailViewModel by viewModels()
    /**
     * Looked up under the key "countJumpViewModel" in the app-wide shared store, so every screen
     * asking with this key gets this same instance.
     */
    private val jumpData by shareViewModels<CountJumpViewModel>("countJumpViewModel")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_count_detail)
        jumpData.apply {
            // Defaults apply when shared values are unset: period type 1, empty dates, rank -1,
            // empty lists or strings, and summary off. Asins, parent asins and prices are passed
            // as they are, possibly null.
            mViewModel.countHomeDateTypeOb.set(countHomeDateType.value ?: 1)
            mViewModel.startTime.set(startTime.value.orEmpty())
            mViewModel.endTime.set(endTime.value.orEmpty())
            mViewModel.buildData(
                rank.value ?: -1, sids.value.orEmpty(), mids.value.orEmpty(), turnOnSummary.value == true, typeStr.value.orEmpty(),
                principalNames.value.orEmpty(), asins.value, parentAsins.value, priceList.value
            )
        }
        val title: TextView = requireViewById(R.id.tv_title)
        val code: TextView = requireViewById(R.id.tv_asin)
        val info: TextView = requireViewById(R.id.tv_info)
        val show = {
            title.text = mViewModel.topTitle.get()
            code.text = mViewModel.asinOb.get()
            info.text = listOf(
                mViewModel.label2.get() to mViewModel.label2_val.get(), mViewModel.label3.get() to mViewModel.label3_val.get(),
                mViewModel.label4.get() to mViewModel.label4_val.get(), mViewModel.label1.get() to mViewModel.shopOb.get()
            ).joinToString("\n") { "${it.first} ${it.second}" }
        }
        show()
        // the view model's fields change when the product's answer comes
        listOf(mViewModel.asinOb, mViewModel.label2_val, mViewModel.shopOb).forEach {
            it.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) = show()
            })
        }
    }
}
