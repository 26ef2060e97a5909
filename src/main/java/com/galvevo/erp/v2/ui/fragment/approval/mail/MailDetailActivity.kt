/*
 * Shows one buyer's mail thread and lets the user reply, compose or tag from it, driven by
 * identifiers passed in as intent extras. initView builds a Compose screen with a top bar, a
 * pull-to-refresh list of mail cards and a bottom action bar, and starts the first loadMailDetail
 * call. The view model publishes the thread in mailDetailLiveData and the paging state in
 * mainUiState, and both the UI and the observers read them. createObserver reacts to a loaded
 * thread by requesting its order, whose result in mailOrderLiveData feeds the top bar. Bottom bar
 * clicks go through bottomNav, and onResume reloads the thread when the shared keywords view model
 * asks for it.
 */
package com.galvevo.erp.v2.ui.fragment.approval.mail

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.databinding.ActivityMailDetailBinding
import com.galvevo.erp.v2.app.base.BaseErpDbActivity
import com.galvevo.erp.v2.app.ext.setImmersionBar
import com.galvevo.erp.v2.app.utils.getCountryIcon
import com.galvevo.erp.v2.app.utils.getCountryIconByCode
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.mail.MailDetailResp
import com.galvevo.erp.v2.ui.compose.components.MailDetailTopBar
import com.galvevo.erp.v2.ui.compose.components.loadmore.SmartSwipeRefresh
import com.galvevo.erp.v2.ui.compose.components.loadmore.rememberSmartSwipeRefreshState
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.request.MailCommViewModel
import com.galvevo.erp.v2.viewmodel.request.NetMailDetailViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.jalsania.common.util.startActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import kotlinx.coroutines.launch

@SensorsDataIgnoreTrackAppViewScreen
class MailDetailActivity : BaseErpDbActivity<NetMailDetailViewModel, ActivityMailDetailBinding>() {
    private var isNeedScroll: Boolean = false
    /**
     * Each extra is read lazily on first use and falls back to an empty string when missing. Every
     * view model call below therefore receives "" rather than null.
     */
    private val sid: String by lazy { intent?.getStringExtra("sid") ?: "" }
    private val buyerEmail by lazy { intent?.getStringExtra("buyerEmail") ?: "" }
    private val originBuyerEmail by lazy { intent?.getStringExtra("originBuyerEmail") ?: "" }
    private val amazonBuyerUuid by lazy { intent?.getStringExtra("amazonBuyerUuid") ?: "" }
    private val country by lazy { intent?.getStringExtra("country") ?: "" }
    private val countryCode by lazy { intent?.getStringExtra("countryCode") ?: "" }
    private val storeName by lazy { intent?.getStringExtra("storeName") ?: "" }
    /**
     * onResume reads this view model's isNeedRefresh flag and then clears it.
     */
    private val keywordsViewModel by shareViewModels<MailCommViewModel>("keywordsViewModel")
    /**
     * While the backing field is empty, the getter returns the intent's "orderId" extra. Once
     * createObserver stores the server's orderNum, that value wins. For example, an extra "A1" is
     * returned until a detail with orderNum "B2" arrives, after which "B2" is returned.
     */
    private var orderNo: String = ""
        get() = field.ifEmpty { intent?.getStringExtra("orderId") ?: "" }
    /**
     * orderTime, buyNickname and goodsName are written only by the observers in createObserver.
     */
    private var orderTime: String = ""
    private var buyNickname: String = ""
    private var goodsName: String = ""

    // 底部菜单点击处理
    private val bottomNav = object : (Int) -> Unit {
        // Reads the current thread from mailDetailLiveData at click time. That value is null
        // before the first load, so every field goes through a null-safe chain and setDefVal. Ids
        // other than the three handled here do nothing.
        override fun invoke(id: Int) {
            val detailBean: MailDetailResp? = mViewModel.mailDetailLiveData.value
            when (id) {
                // Both ids open SendAndForwardActivityV2. IDZero opens it as Send, with unreadId
                // -1 and a null buyerEmail. IDSource opens it as Reply, with unreadId set to the
                // thread's mainMailId (-1 when absent). For IDSource, buyerEmail is
                // originBuyerEmail unless that is blank, and buyerEmail otherwise: with
                // originBuyerEmail " " and buyerEmail "a@b", "a@b" is sent.
                IDMailDetailOpt.IDZero,
                IDMailDetailOpt.IDSource -> {
                    // The body is assembled only from the first mail in the list. If that mail's
                    // direction is 1, it starts with a 20px spacer div; otherwise it starts with a
                    // separator header. In both cases the sender, recipient and subject lines and
                    // the first mail's body follow, then a 250px bottom spacer div. Buyer emails
                    // and the cc list are passed as Gson JSON strings.
                    startActivity<SendAndForwardActivityV2>(
                        "sids" to sid,
                        "unreadId" to if (id == IDMailDetailOpt.IDSource) detailBean?.mainMailId ?: -1 else -1,
                        "type" to when (id) {
                            IDMailDetailOpt.IDZero -> SendAndForwardPageOpt.Send
                            IDMailDetailOpt.IDSource -> SendAndForwardPageOpt.Reply
                            else -> SendAndForwardPageOpt.Send
                        },
                        "buyerName" to detailBean?.buyerName.setDefVal(),
                        "buyerEmails" to Gson().toJson(detailBean?.buyerEmails),
                        "subject" to detailBean?.mailDetailBeanList
                            ?.firstOrNull()?.subject.setDefVal(),
                        "body" to ((if (detailBean?.mailDetailBeanList
                                ?.firstOrNull()?.direction == 1
                        ) "<div style='padding-top: 20px'></div>" else "</font><div><font face='Microsoft YaHei Ui'>-------------原始邮件--------------<br>") +
                            "发件人：${detailBean?.mailDetailBeanList
                                ?.firstOrNull()?.sendBuyerName.setDefVal()}<${detailBean?.mailDetailBeanList?.firstOrNull()?.sendBuyerAddress.setDefVal()}><br>" +
                            "收件人：${detailBean?.mailDetailBeanList
                                ?.firstOrNull()?.receiveBuyerName.setDefVal()}<${detailBean?.mailDetailBeanList?.firstOrNull()?.receiveBuyerAddress.setDefVal()}><br>" +
                            "标题：${detailBean?.mailDetailBeanList
                                ?.firstOrNull()?.subject.setDefVal()}<br><br></font>" +
                            "${detailBean?.mailDetailBeanList
                                ?.firstOrNull()?.body.setDefVal()}") + "<div style='padding-bottom: 250px'></div>",
                        "ccList" to Gson().toJson(  detailBean?.mailDetailBeanList
                            ?.firstOrNull()?.cc),
                        "buyerEmail" to if (id == IDMailDetailOpt.IDZero) null else originBuyerEmail.takeIf { it.isNotBlank() }
                            ?: buyerEmail,
                        "mainMailId" to detailBean?.mainMailId,
                        "threadId" to detailBean?.threadId,
                        "originBuyerEmail" to originBuyerEmail
                    )
                }

                // Shows MailCommDeTagFragment as a dialog under the tag "MailCommDeTagFragment".
                IDMailDetailOpt.IDOrder -> {
                    MailCommDeTagFragment().show(
                        supportFragmentManager, "MailCommDeTagFragment"
                    )
                }

                else -> {}
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Approximate number of 14sp text lines that fit the screen height
        val fontSizePx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, resources.displayMetrics)
                .toInt()
        val spSize = SizeUtils.dp2px(fontSizePx.toFloat())
        val viewHeight = ScreenUtils.getAppScreenHeight()
        // Worked example: 14sp at density 3 is 42px, and dp2px(42) is about 126px. A 2400px screen
        // then gives 2400 / 126 = 19 by integer division, and 19 * 1.3 truncates to 24 lines. The
        // result is passed to every card as defLineCount.
        val maxLines = (viewHeight / spSize * 1.3).toInt()

        setEnableLoading(false)
        // The whole screen is Compose content inside the binding's content view. The remembered
        // states below survive recomposition but not recreation of the activity.
        mDatabind.content.setContent {
            val lazyListState = rememberLazyListState()
            val refreshState = rememberSmartSwipeRefreshState()
            // firstVisibleItemIndex and firstVisibleItemScrollOffset record the list position at
            // the moment the user pulls to refresh, before the list is scrolled back to the top.
            var firstVisibleItemIndex by remember {
                mutableIntStateOf(lazyListState.firstVisibleItemIndex)
            }
            var firstVisibleItemScrollOffset by remember {
                mutableIntStateOf(lazyListState.firstVisibleItemScrollOffset)
            }

            // mainUiState is observed as an untyped value. Its DataState subtype decides the
            // header and footer calls and whether the list shows any rows.
            val state: State<Any?> = mViewModel.mainUiState.observeAsState()
            // isFirstLoad becomes false on the first Complete state, so the jump to the top in
            // that branch happens only once per composition lifetime.
            var isFirstLoad by remember { mutableStateOf(true) }
            // firstCheckIndex holds the single card index most recently reported by onCheck with
            // isDown true. Every card receives it as stateIndex.
            var firstCheckIndex by remember {
                mutableIntStateOf(0)
            }
            // bottomNavStr starts empty and is filled with buyerEmail by the first-composition
            // effect. It is shown as the top bar's buyerName.
            var bottomNavStr by remember {
                mutableStateOf("")
            }

            LaunchedEffect(Unit) {
                bottomNavStr = buyerEmail
            }
            val coroutineScope = rememberCoroutineScope()
            // A Unit key runs this only on the first composition. It issues the initial load with
            // the first argument true, the same value the pull-to-refresh path uses; load more
            // passes false.
            LaunchedEffect(Unit) {
                coroutineScope.launch {
                    mViewModel.loadMailDetail(true, sid, buyerEmail, amazonBuyerUuid)
                }
            }
            // This effect is keyed on the value returned by isRefreshState(), so it re-runs
            // whenever that value changes. It scrolls to the first item only when the observed
            // state is Refresh at that moment.
            LaunchedEffect(mViewModel.isRefreshState()) {
                if (state.value is DataState.Refresh)
                    coroutineScope.launch {
                        lazyListState.scrollToItem(0)
                    }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.colors.background
                    )
            ){
                Column {

                    // detailBean is null until the first detail arrives, so the top bar must
                    // accept a missing thread.
                    val detailBean: MailDetailResp? =
                        mViewModel.mailDetailLiveData.observeAsState().value
                    // The flag icon comes from countryCode when it is non-empty and from the
                    // country name otherwise. backClick opens MailOrderDetailActivity with the
                    // orderNo getter, so it passes the server order number once one has loaded and
                    // the intent's orderId before that.
                    MailDetailTopBar(
                        Modifier,
                        mailDetailComposeBean = detailBean,
                        (if (!TextUtils.isEmpty(countryCode)) countryCode.getCountryIconByCode() else country.getCountryIcon()),
                        storeName,
                        buyerName = bottomNavStr,
                        mailDetailResp = mViewModel.mailOrderLiveData.observeAsState().value,
                        backClick = {
                            startActivity<MailOrderDetailActivity>(
                                "sids" to sid,
                                "buyerEmail" to buyerEmail,
                                "orderNo" to orderNo,
                                "amazonBuyerUuid" to amazonBuyerUuid
                            )
                        }
                    )
                    // Refresh is enabled and load more is disabled. onRefresh skips a new request
                    // while the state is already Refresh, which avoids a duplicate load, but it
                    // scrolls to item 0 either way.
                    SmartSwipeRefresh(
                        modifier = Modifier
                            .weight(1f)
                            .background(Variables.N200),
                        onRefresh = {
                            firstVisibleItemIndex = lazyListState.firstVisibleItemIndex
                            firstVisibleItemScrollOffset = lazyListState.firstVisibleItemScrollOffset
                            if (state.value !is DataState.Refresh) {
                                mViewModel.loadMailDetail(
                                    true,
                                    sid,
                                    buyerEmail,
                                    amazonBuyerUuid
                                )
                            }
                            coroutineScope.launch {
                                lazyListState.scrollToItem(0, 0)
                            }
                        },
                        onLoadMore = {
                            mViewModel.loadMailDetail(
                                false,
                                sid,
                                buyerEmail,
                                amazonBuyerUuid
                            )
                        },
                        state = refreshState,
                        canRefresh = true,
                        canLoadMore = false,
                        refreshHeader = {
                            val (text, icon) = when (refreshState.refreshFlag) {
                                // Each header flag maps to a pair of a content description and a
                                // Triple of icon, label and flag. The pull and default states
                                // share the down arrow, release shows the up arrow, and refreshing
                                // has a null label.
                                SmartSwipeState.Header.FLAG_DEFAULT -> {
                                    "下拉刷新" to Triple(
                                        R.drawable.ptr_refresh_header_arrow,
                                        "刷新",
                                        true
                                    )
                                }

                                SmartSwipeState.Header.FLAG_PULL_TO_REFRESH -> {
                                    "下拉刷新" to Triple(
                                        R.drawable.ptr_refresh_header_arrow,
                                        "刷新",
                                        true
                                    )
                                }

                                SmartSwipeState.Header.FLAG_RELEASE_TO_REFRESH -> {
                                    "松开刷新" to Triple(
                                        R.drawable.ptr_refresh_header_arrow_up,
                                        "刷新",
                                        true
                                    )
                                }

                                SmartSwipeState.Header.FLAG_REFRESHING -> {
                                    "刷新数据中" to Triple(
                                        R.drawable.ptr_refresh_header_loading,
                                        null,
                                        true
                                    )
                                }

                                SmartSwipeState.Header.FLAG_REFRESH_COMPLETE -> {
                                    "刷新完成" to Triple(
                                        R.drawable.ptr_refresh_header_ok,
                                        "完成",
                                        true
                                    )
                                }
                            }
                            Row(
                                modifier = Modifier
                                    .padding(20.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Image(
                                    modifier = Modifier,
                                    painter = painterResource(id = icon.first),
                                    contentDescription = text
                                )
                                // The label is drawn only when it is non-empty, so the refreshing
                                // header shows just the loading icon.
                                if (!icon.second.isNullOrEmpty())
                                    Text(
                                        modifier = Modifier.padding(start = 10.dp),
                                        text = icon.second.orEmpty(),
                                        fontSize = 18.sp,
                                        color = colorResource(id = R.color.gray_999999)
                                    )
                            }
                        },
                        loadFooter = {
                            val (text, icon) = when (refreshState.loadMoreFlag) {
                                // The footer uses the same description and Pair pattern. Every
                                // state except "no more" uses the loading icon, and the loading
                                // state has no label.
                                SmartSwipeState.Footer.FLAG_DEFAULT -> {
                                    "加载" to Pair(R.drawable.ptr_refresh_header_loading, "加载")
                                }

                                SmartSwipeState.Footer.FLAG_PULL_TO_LOAD -> {
                                    "加载" to Pair(R.drawable.ptr_refresh_header_loading, "加载")
                                }

                                SmartSwipeState.Footer.FLAG_RELEASE_TO_LOAD -> {
                                    "加载" to Pair(R.drawable.ptr_refresh_header_loading, "加载")
                                }

                                SmartSwipeState.Footer.FLAG_LOADING -> {
                                    "加载数据中" to Pair(R.drawable.ptr_refresh_header_loading, null)
                                }

                                SmartSwipeState.Footer.FLAG_NO_MORE -> {
                                    "没有更多" to Pair(R.drawable.ptr_refresh_header_ok, "没有更多")
                                }
                            }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Image(
                                    modifier = Modifier,
                                    painter = painterResource(id = icon.first),
                                    contentDescription = text
                                )
                                if (!icon.second.isNullOrEmpty())
                                    Text(
                                        modifier = Modifier.padding(start = 10.dp),
                                        text = icon.second.orEmpty(),
                                        fontSize = 18.sp,
                                        color = colorResource(id = R.color.gray_999999)
                                    )
                            }
                        }
                    ) {
                        // Keyed on the state value, this effect replays the view model's state
                        // into the refresh widget whenever the state changes. For
                        // PartialEndReached and Complete, more pages are offered while currentPage
                        // is less than pages: page 2 of 3 gives true, and page 3 of 3 gives false.
                        LaunchedEffect(state.value) {
                            when (state.value) {
                                is DataState.Refresh -> {
                                    refreshState.refresh()
                                }

                                is DataState.EndReached -> {
                                    refreshState.loadMore(
                                        complete = false,
                                    )
                                }

                                is DataState.PartialEndReached -> {
                                    refreshState.loadMore(
                                        loadMore = (state.value as DataState.PartialEndReached).currentPage!! < (state.value as DataState.PartialEndReached).pages!!,
                                        complete = true
                                    )
                                }

                                is DataState.Complete -> {
                                    // Complete ends both the refresh header and the load-more
                                    // footer in the same pass.
                                    refreshState.refreshComplete()
                                    refreshState.loadMoreComplete(
                                        loadMore = (state.value as DataState.Complete).currentPage!! < (state.value as DataState.Complete).pages!!,
                                    )
                                    if (isFirstLoad) {
                                        isFirstLoad = false
                                        // This runs inside the effect's coroutine, so the jump to
                                        // the top waits for the scroll to finish without a
                                        // separate launch.
                                        lazyListState.scrollToItem(0)
                                    }
                                }

                                else -> {}
                            }
                        }
                        // deList falls back to an empty list while the thread or its mail list is
                        // null.
                        val deList = mViewModel.mailDetailLiveData.observeAsState().value
                            ?.mailDetailBeanList.orEmpty()
                        LazyColumn(state = lazyListState) {
                            // Rows exist only while the state is Complete, so the list is empty
                            // during refresh and other states. A Complete state with no mails
                            // shows a single ErrorCompose item instead.
                            when (state.value) {
                                is DataState.Complete -> {
                                    if (deList.isNotEmpty()) {
                                        // Each card is told whether it is first or last and
                                        // receives the maxLines limit and the shared checked
                                        // index. isHaveTip is true when the thread has a non-empty
                                        // tags list and false when the thread or its tags are
                                        // null.
                                        items(
                                            deList.size
                                        ) { row ->
                                            MailDetailCard_holder(
                                                context = this@MailDetailActivity,
                                                bean = deList[row],
                                                isFirstItem = row == 0,
                                                isLastItem = row == deList.size - 1,
                                                isHaveTip = mViewModel.mailDetailLiveData.observeAsState().value?.tags?.isNotEmpty()
                                                    ?: false,
                                                defLineCount = maxLines,
                                                stateIndex = firstCheckIndex,
                                                onCheck = { isDown: Boolean, index: Int ->
                                                    if (isDown) firstCheckIndex = index
                                                }
                                            )
                                        }
                                    } else item { ErrorCompose(modifier = Modifier) }
                                }

                                else -> {}
                            }
                        }
                    }

                    // This is false until isCanJumpSend emits.
                    val isCanJumpSend: Boolean = mViewModel.isCanJumpSend().observeAsState().value
                        ?: false
                    val mailBuyerName = mViewModel.mailDetailLiveData.observeAsState().value?.buyerName.setDefVal()

                    MailBottomNav(
                        isCanJumpSend,
                        mailBuyerName,
                        bottomNav
                    )
                }
            }
        }
    }

    /**
     * MailBottomNav wraps SendEmailAction in a white Surface and owns the tooltip popup.
     * SendEmailAction reports its anchor view through onAnchor and triggers showPop through el.
     * isShow mirrors whether the popup is open, so the action bar can react to it.
     */
    @Composable
    fun MailBottomNav(
        isCanJumpSend: Boolean,
        mailBuyerName: String = "",
        onClick: (Int) -> Unit
    ) {
        val owner = LocalLifecycleOwner.current
        val saveRegistry = LocalSavedStateRegistryOwner.current
        var showPopAnchor by remember { mutableStateOf<View?>(null) }
        var isShow by remember { mutableStateOf(false) }

        // The lambda is remembered per activity instance. Because showPopAnchor is a state
        // delegate, it reads the anchor current at call time, not at creation.
        val showPop: () -> Unit = remember(this) {
            {
                // The popup sits to the left of the anchor, shifted 8dp left and 25dp up, with no
                // dimmed or blurred background and no animation. isShow is set true when the popup
                // is created and false when it is dismissed.
                XPopup.Builder(this)
                    .atView(showPopAnchor)
                    .hasBlurBg(false)
                    .hasShadowBg(false)
                    .isLightStatusBar(true)
                    .offsetX(SizeUtils.dp2px(-8.0f))
                    .offsetY(SizeUtils.dp2px(-25.0f))
                    .popupPosition(PopupPosition.Left)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(object : XPopupCallback {
                        override fun onCreated(popupView: BasePopupView?) {
                            isShow = true
                        }

                        override fun beforeShow(popupView: BasePopupView?) {}
                        override fun onShow(popupView: BasePopupView?) {}
                        override fun onDismiss(popupView: BasePopupView?) {
                            isShow = false
                        }

                        override fun onBackPressed(popupView: BasePopupView?): Boolean = false
                        override fun onClickOutside(popupView: BasePopupView?) {}
                        override fun onDrag(popupView: BasePopupView?, value: Float) {}
                    }).asCustom(
                        object : AttachPopupView(this@MailDetailActivity) {
                            // The popup body is a ComposeView added to the attach container after
                            // the base onCreate, which renders TooltipContentWithImages with two
                            // image addresses.
                            override fun onCreate() {
                                super.onCreate()
                                attachPopupContainer.addView(ComposeView(context).apply {
                                    setContent {
                                        TooltipContentWithImages(
                                            listUrl = listOf(
                                                "https://static.example/uploads/tooltip_1.png",
                                                "https://static.example/uploads/tooltip_2.png"
                                            ),
                                            onDismiss = {

                                            },
                                            context = this@MailDetailActivity
                                        )
                                    }
                                })
                            }
                        }
                    )
                    .show()
            }
        }

        Surface(
            color = Color.White
        ) {
            Column {
                SendEmailAction(
                    isCanJumpSend,
                    onClick,
                    mailBuyerName = mailBuyerName,
                    isShowPop = isShow,
                    onAnchor = { showPopAnchor = it },
                    el = { showPop() }
                )
            }
        }
    }

    /**
     * A detail with an empty or null orderNum triggers nothing. Otherwise orderNo takes the
     * server's order number, the buyer name is kept, and loadOrderList is called with sid,
     * buyerEmail and that number. The result arrives in mailOrderLiveData, which the next observer
     * and the top bar read.
     */
    override fun createObserver() {
        mViewModel.mailDetailLiveData.observe(this@MailDetailActivity) {
            if (!TextUtils.isEmpty(it?.orderNum)) {
                if (!TextUtils.isEmpty(it?.orderNum)) {
                    orderNo = orderNo.replace(orderNo, it?.orderNum ?: "")
                }
                buyNickname = it?.buyerName ?: ""
                mViewModel.loadOrderList(
                    sid,
                    buyerEmail,
                    it?.orderNum ?: ""
                )
            }
        }
        // Both fields fall back to empty strings when the order or its product is null.
        mViewModel.mailOrderLiveData.observe(this@MailDetailActivity) {
            orderTime = it?.product?.purchaseDate ?: ""
            goodsName = it?.product?.title ?: ""
        }
    }

    /**
     * The status and navigation bar colours are reapplied to white on every resume. A reload
     * happens only when the shared flag is true. The flag is then cleared, so resuming again
     * without a new request does not reload.
     */
    override fun onResume() {
        super.onResume()
        this.setImmersionBar(
            R.color.white,
            R.color.white
        )
        if (keywordsViewModel.isNeedRefresh().value == true) {
            mViewModel.loadMailDetail(
                true,
                sid,
                buyerEmail,
                amazonBuyerUuid
            )
            keywordsViewModel.isNeedRefresh().value = false
            isNeedScroll = true
        }
    }
}
