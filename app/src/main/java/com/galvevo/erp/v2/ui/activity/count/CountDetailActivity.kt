package com.galvevo.erp.v2.ui.activity.count

import android.os.Bundle
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galvevo.erp.R
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailAfterSalesFragment
import com.galvevo.erp.v2.ui.fragment.count.detail.CountDetailOrderFragment
import com.galvevo.erp.v2.viewmodel.state.CountDetailViewModel
import com.galvevo.erp.v2.viewmodel.state.CountJumpViewModel
import com.galvevo.erp.v2.viewmodel.state.ShareCountViewModel

/**
 * The detail of a statistics row: the product's codes and shops, asked for with what the row handed over, over the
 * pages of its figures (orders, after-sales), which send the row's request kept in [ShareCountViewModel].
 */
class CountDetailActivity : AppCompatActivity() {
    private val mViewModel: CountDetailViewModel by viewModels()
    private val jumpData by shareViewModels<CountJumpViewModel>("countJumpViewModel")
    private val callbacks = mutableListOf<Pair<androidx.databinding.Observable, androidx.databinding.Observable.OnPropertyChangedCallback>>()
    private val shareCountViewModel by shareViewModels<ShareCountViewModel>("shareCountViewModel")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_count_detail)
        jumpData.apply {
            mViewModel.countHomeDateTypeOb.set(countHomeDateType.value ?: 1)
            mViewModel.startTime.set(startTime.value.orEmpty())
            mViewModel.endTime.set(endTime.value.orEmpty())
            mViewModel.buildData(
                rank.value ?: -1, sids.value.orEmpty(), mids.value.orEmpty(), turnOnSummary.value == true, typeStr.value.orEmpty(),
                principalNames.value.orEmpty(), asins.value, parentAsins.value, priceList.value
            )
            // the pages ask for the row's product (by the row's own field), shops and period
            shareCountViewModel.reqData.apply {
                clear()
                put("sids", sids.value.orEmpty())
                put("mids", mids.value.orEmpty())
                put("principal_uids", principalNames.value.orEmpty())
                put("c_date_type", countHomeDateType.value ?: 1)
                put("start_date", startTime.value.orEmpty())
                put("end_date", endTime.value.orEmpty())
                when (typeStr.value) {
                    "ASIN" -> put("asin", asins.value?.firstOrNull()?.asin)
                    "父ASIN" -> put("parent_asin", parentAsins.value?.firstOrNull()?.parentAsin)
                    "MSKU" -> put("msku", priceList.value?.firstOrNull()?.sellerSku)
                    else -> put("sku", priceList.value?.firstOrNull()?.localSku)
                }
            }
            shareCountViewModel.isMskuOrSkuOb.set(typeStr.value == "MSKU" || typeStr.value == "SKU")
        }
        initPages()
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
            val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) = show()
            }
            it.addOnPropertyChangedCallback(callback)
            callbacks.add(it to callback)
        }
    }

    override fun onDestroy() {
        callbacks.forEach { (field, callback) -> field.removeOnPropertyChangedCallback(callback) }
        callbacks.clear()
        super.onDestroy()
    }

    private fun initPages() {
        val pages = listOf<Pair<String, () -> androidx.fragment.app.Fragment>>(getString(R.string.count_detail_tab_order) to { CountDetailOrderFragment.newInstance() },
            getString(R.string.count_detail_tab_after_sales) to { CountDetailAfterSalesFragment.newInstance() })
        shareCountViewModel.tabSize.set(pages.size)
        val pager: ViewPager2 = requireViewById(R.id.vp_count_detail)
        val tabs: LinearLayout = requireViewById(R.id.ll_count_detail_tabs)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second()
        }
        pages.forEachIndexed { i, page ->
            tabs.addView(TextView(this).apply {
                text = page.first
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { pager.currentItem = i }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                shareCountViewModel.currentTab_2 = position
                for (i in 0 until tabs.childCount) (tabs.getChildAt(i) as TextView).setTextColor(Color.parseColor(if (i == position) "#3370FF" else "#4E5969"))
            }
        })
    }
}
