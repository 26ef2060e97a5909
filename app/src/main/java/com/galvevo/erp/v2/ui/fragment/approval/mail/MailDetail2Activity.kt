/*
 * Shows the mail conversation with one buyer. It reads identifiers from the launching Intent,
 * loads the thread through NetMailDetailViewModel, and renders Compose top and bottom bars inside
 * view-binding hosts. initView builds the adapter and starts the first load, and that load's
 * callback then requests the order list and keywords. createObserver copies detail and order
 * fields into this activity's properties and feeds list results into the adapter: refreshing loads
 * replace the list, and pull-to-refresh loads are inserted at the top. onResume reloads the thread
 * when the shared keywords view model flags isNeedRefresh.
 */
package com.galvevo.erp.v2.ui.fragment.approval.mail

import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.galvevo.erp.R
import com.galvevo.erp.databinding.ActivityMailDetail2Binding
import com.galvevo.erp.v2.adapter.MailChatAdapter
import com.galvevo.erp.v2.app.base.BaseErpDbActivity
import com.galvevo.erp.v2.app.ext.init
import com.galvevo.erp.v2.app.ext.setImmersionBar
import com.galvevo.erp.v2.app.ext.toast
import com.galvevo.erp.v2.app.utils.getCountryIcon
import com.galvevo.erp.v2.app.utils.getCountryIconByCode
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.ui.compose.components.MailDetailTopBar
import com.galvevo.erp.v2.viewmodel.request.MailCommViewModel
import com.galvevo.erp.v2.viewmodel.request.NetMailDetailViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.util.putExtras
import kotlinx.coroutines.launch
import android.os.Bundle

class MailDetail2Activity : BaseErpDbActivity<NetMailDetailViewModel, ActivityMailDetail2Binding>() {

    /**
     * Obtained through shareViewModels under the key "keywordsViewModel"; onResume reads and
     * clears its isNeedRefresh flag.
     */
    private val keywordsViewModel: MailCommViewModel by shareViewModels("keywordsViewModel")

    /**
     * Each extra is read lazily on first access and falls back to an empty string when the intent
     * or the extra is missing.
     */
    internal val sid: String  by lazy { intent?.getStringExtra("sid") ?: "" }
    internal val buyerEmail: String  by lazy { intent?.getStringExtra("buyerEmail") ?: "" }
    private val originBuyerEmail: String  by lazy { intent?.getStringExtra("originBuyerEmail") ?: "" } //原始邮箱
    internal val amazonBuyerUuid: String  by lazy { intent?.getStringExtra("amazonBuyerUuid") ?: "" }
    private val country: String by lazy { intent?.getStringExtra("country") ?: "" }
    private val countryCode: String by lazy { intent?.getStringExtra("countryCode") ?: "" }
    private val storeName: String by lazy { intent?.getStringExtra("storeName") ?: "" }
    /**
     * Set by the detail observer only from a non-empty orderNum; orderNo prefers it over the
     * "orderId" extra, then falls back to an empty string.
     */
    private var respOrderNo: String? = null
    internal val orderNo: String
        get() = respOrderNo ?: (intent?.getStringExtra("orderId") ?: "")

    internal var orderTime = ""
    internal var buyNickname = ""
    internal var goodsName = ""
    /**
     * Guards the one-time scroll to the bottom after the first refreshing list result.
     */
    private var isFirst  = true
    internal var adapter: MailChatAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        val fontType = TypedValue.COMPLEX_UNIT_SP
        val fontSize = 14f
        val fontSizePx = TypedValue.applyDimension(fontType, fontSize, resources.displayMetrics).toInt()
        // Worked example: 14sp at density 3 gives 42px, dp2px(42) gives 126px, and a 2400px screen
        // gives 2400 / 126 = 19 by integer division, times 1.7 = 32.3, truncated to 32.
        val dataSize = (ScreenUtils.getAppScreenHeight() / SizeUtils.dp2px(fontSizePx.toFloat()) * 1.7).toInt()
        adapter = MailChatAdapter(mViewModel,dataSize)
        mDatabind.rvList.setItemViewCacheSize(8)
        adapter?.addChildClickViewIds(R.id.tv_exp)
        // Tapping tv_exp marks that item expanded and rebinds only that one row.
        adapter?.setOnItemChildClickListener { ad, view, position ->
            adapter?.data?.get(position)?.expanded = true
            this.adapter?.notifyItemRangeChanged(position, 1)

        }

        mDatabind.toolbar.setContent {
            // Starts empty and is set once by LaunchedEffect on first composition, so the top bar
            // shows originBuyerEmail rather than buyerEmail.
            val name = remember { mutableStateOf("") }

            LaunchedEffect(Unit) {
                name.value = originBuyerEmail
            }

            val mailDetailResp = mViewModel.mailDetailLiveData.observeAsState().value
            // The flag comes from countryCode when present, otherwise from the country name.
            val iconRegId = if (!TextUtils.isEmpty(countryCode)) {
                countryCode.getCountryIconByCode()
            } else {
                country.getCountryIcon()
            }


            MailDetailTopBar(
                modifier = Modifier,
                name = mailDetailResp, iconRegId = iconRegId, country = storeName,
                email = name.value, orderList = mViewModel.mailOrderLiveData.observeAsState().value,
                onMenuClick = onMenuClick@{
                    val context = this@MailDetail2Activity

                    // The sid is passed under the key "sids". orderNo is evaluated at click time,
                    // so it reflects respOrderNo if the detail response has already arrived.
                    val intent = Intent(context, MailOrderDetailActivity::class.java).putExtras(*arrayOf(
                            "sids" to sid,
                            "buyerEmail" to buyerEmail,
                            "orderNo" to orderNo,
                            "amazonBuyerUuid" to amazonBuyerUuid,
                    ))
                    context.startActivity(intent)
                },
            )
        }

        mDatabind.bottomBar.setContent {
            val bottomNav: (Int) -> Unit = MailDetail2ActivityInitViewBottomNavClosure3x1(this@MailDetail2Activity)
            // A null value before the first emission counts as false, which keeps the reply bar
            // disabled.
            val canJump = mViewModel.isCanJumpSend.observeAsState()
            MailDetail2ActivityBottomNav1(bottomNav, canJump.value?:false)
        }

        with(mDatabind.smartRefresh){
            setEnableLoadMore(false)
            // Load-more is off, so pull-to-refresh is the only way to fetch earlier messages; it
            // loads with isRefresh false, and the observer prepends the result.
            // finishRefresh(2000) ends the indicator after two seconds even if the callback has
            // not fired yet.
            setOnRefreshListener {
                mViewModel.loadMailDetail2(isRefresh = false,sid,buyerEmail,amazonBuyerUuid){
                    mDatabind.smartRefresh.finishRefresh()
                }
                it.finishRefresh(2000)
            }
        }
        mDatabind.smartRefresh.setEnableOverScrollDrag(true)

        mDatabind.rvList.init(adapter, true)
        // The order list and keywords are requested only after this first load completes, inside
        // its callback.
        mViewModel.loadMailDetail2(isRefresh = true,sid,buyerEmail,amazonBuyerUuid) {
            mViewModel.loadOrderList(sid,buyerEmail,orderNo)
            keywordsViewModel.loadKeywords()

        }

    }

    @Composable
    private fun BottomNav(canJump: Boolean, onReplyClick: (Int) -> Unit) {
        // The button calls onReplyClick(0) and is disabled while canJump is false.
        Surface(modifier = Modifier.padding(start = 16.dp, end = 16.dp), color = Color.White) {
            Button(
                onClick = { onReplyClick(0) },
                enabled = canJump,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "回复")
            }
        }
    }

    override fun createObserver() {

        mViewModel.mailDetailLiveData.observe(this) { resp ->
            // 在这里更新UI
            buyNickname = resp?.context?.name?:""
            // An empty orderNum leaves any earlier respOrderNo in place.
            if (!TextUtils.isEmpty(resp?.orderNum)){
                respOrderNo = resp?.orderNum?:""
            }

            lifecycleScope.launch {
            }
        }

        // These fields fall back to empty strings when the product or its fields are missing.
        mViewModel.mailOrderLiveData.observe(this) { resp ->
            orderTime = resp?.product?.purchaseDate ?: ""
            goodsName = resp?.product?.title ?: ""
        }


        // Every result first ends both the refresh and load-more states; hasMore false also marks
        // the list as having no more data.
        mViewModel.mailDetailListLiveData.observe(this) { resp ->
            mDatabind.smartRefresh.finishRefresh()
            mDatabind.smartRefresh.finishLoadMore()
            if (!resp.hasMore) {
                mDatabind.smartRefresh.finishLoadMoreWithNoMoreData()
                mDatabind.smartRefresh.setNoMoreData(true)
            }
            if (resp.isSuccess) {
                if (resp.isRefresh) {
                    adapter?.setList(resp.listData)

                    if (isFirst){
                        // Position is the list size minus one, or 0 when the adapter is null, so
                        // the newest message at the bottom is shown.
                        mDatabind.rvList.scrollToPosition((adapter?.data?.size?:1)-1)
                        isFirst = false
                    }
                } else {
                    // Non-refresh results are inserted at index 0, so earlier messages appear
                    // above the current ones.
                    adapter?.addData(0, resp.listData)

                }
            } else {
                // On failure only a toast is shown, and the list is left unchanged.
                resp.errMessage.toast()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        setImmersionBar(R.color.white,R.color.white)
        // After the reload the flag is cleared, so each set of the flag triggers exactly one
        // reload.
        if(keywordsViewModel.isNeedRefresh.value == true){
            mViewModel.loadMailDetail2(isRefresh = true,sid,buyerEmail,amazonBuyerUuid)
            keywordsViewModel.isNeedRefresh.value = false
        }
    }
}
