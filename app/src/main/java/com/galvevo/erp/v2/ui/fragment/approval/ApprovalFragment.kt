/*
 * Drives the approval workbench screen: a Compose list of menu groups read from
 * ApprovalHomeViewModel, refreshed by pull-to-refresh and by a reload on every onResume.
 * loadPermission starts the view model requests, and createObserver handles their LiveData
 * results. Those results become static permission flags in ApprovalContent, badge counts written
 * back into group4, and ApprovalUnreadNumEvent posts for other listeners. EventBus handlers for
 * message counts, re-login, reload and theme events are live only between onStart and onStop.
 * Status and navigation bar styling goes through ImmersionBar on data init, when the fragment is
 * shown again and on theme events.
 */
package com.galvevo.erp.v2.ui.fragment.approval

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.toIntEtx
import com.galvevo.erp.v1.bean.ApprovalNumsItem
import com.galvevo.erp.v1.bean.ApprovalUnreadNumEvent
import com.galvevo.erp.v1.bean.EnvReLoginEvent
import com.galvevo.erp.v1.constant.AppConstant
import com.galvevo.erp.v1.direct.approval.ApprovalContent
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.app.ext.get
import com.galvevo.erp.v2.app.utils.shareViewModels
import com.galvevo.erp.v2.data.model.bean.MessageNumEvent
import com.galvevo.erp.v2.data.model.event.ApprovalThemeEvent
import com.galvevo.erp.v2.data.model.event.ReloadData
import com.galvevo.erp.v2.data.model.event.ReloadDataEvent
import com.galvevo.erp.v2.data.model.event.ThemeType
import com.galvevo.erp.v2.ui.compose.theme.ColorEtx
import com.galvevo.erp.v2.ui.compose.theme.advComponentBg
import com.galvevo.erp.v2.ui.compose.theme.MaterialAppTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.UserPopupView
import com.galvevo.erp.v2.ui.widget.compose.AsyncImageWidget
import com.galvevo.erp.v2.ui.widget.compose.SmartRefreshWidget
import com.galvevo.erp.v2.viewmodel.request.ApplicationBean
import com.galvevo.erp.v2.viewmodel.request.ApprovalHomeViewModel
import com.galvevo.erp.v2.viewmodel.request.CommonViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SpacerHeight

/**
 * 审批 - 工作台
 */
@SensorsDataIgnoreTrackAppViewScreen
class ApprovalFragment : BaseComposeFragment<ApprovalHomeViewModel>(){
    /**
     * Cached popup for showPerson; it is cleared in the dismiss callback, so each open after a
     * dismissal builds a new UserPopupView.
     */
    private var userDialogFragment: BasePopupView? = null

    /**
     * Whether each audit type has an audit flow, set from auditFlowAble == 1 in setNums; all stay
     * true until the first counts arrive.
     */
    var auditPlanFlowAble = true
    var auditOrderFlowAble = true
    private var auditChangeOrderFlowAble = true

    /**
     * 按 key 共享的 CommonViewModel
     */
    private val commonViewModel by shareViewModels<CommonViewModel>("commonViewModel")

    companion object {
        // Returns a new instance on each call, with no arguments passed in.
        fun getInstance() = ApprovalFragment()
    }
    /**
     * Bar styling is applied once here; later reapplications come from onHiddenChanged and
     * changeTheme.
     */
    override fun initData() {
        setTheme()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageNumEvent(message: MessageNumEvent) {
        AppConstant.setMsgUnreadNum(message.num)
        messageUnreadNum.intValue = 99
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun envReLoginEvent(event: EnvReLoginEvent) {
        mViewModel.envReLogin(event.envPlatforms)
    }

    fun showPerson(){
        // Builds only when no popup is cached, so repeated taps while it is open reuse the same
        // instance instead of stacking popups.
        if(userDialogFragment == null){
            userDialogFragment = XPopup.Builder(requireActivity())
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        // Clearing here is what lets the next showPerson call build a fresh popup.
                        userDialogFragment = null
                    }
                })
                .asCustom(UserPopupView(requireActivity()))
        }
        userDialogFragment?.show()
    }

    @Composable
    override fun setContent() {
        MaterialAppTheme{
            val systemUiController = rememberSystemUiController()
            // Keyed on Unit, so it runs once when this content first enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                ApprovalFragmentSetContent111(systemUiController)()
            }

            // Local aliases used both for the visibility checks and as item content below.
            val group1DataList = mViewModel.group1
            val group2DataList = mViewModel.group2
            val group3DataList = mViewModel.group3
            val group4DataList = mViewModel.group4
            val group5DataList = mViewModel.group5

            LaunchedEffect(Unit) {
                ApprovalFragmentSetContent121(this@ApprovalFragment)()
            }

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Fixed 44dp tab bar above the list; the view model draws the header content.
                Surface(modifier = Modifier.height(44.dp), color = ColorEtx.advComponentBg) { //tab
                    mViewModel.primaryTabHeader(this@ApprovalFragment)
                }
                //主体内容
                SmartRefreshWidget(
                    // 自定义滚动列表
                    data = group1DataList,
                    enableLoadMore = false,
                    onRefresh = { mViewModel.refreshAction(this@ApprovalFragment) },
                ) {
                    //此处类似compose原生lazyColumn
                    if (group1DataList.isNotEmpty()) item {
                        mViewModel.group1Items(this@ApprovalFragment, group1DataList)
                    }
                    // Groups 2 and 4 appear only when at least one entry is primary, while groups
                    // 1, 3 and 5 appear whenever non-empty; rows come out in the order 1, 2, 3, 5,
                    // 4.
                    if (group2DataList.any { it.isPrimary }) item {
                        mViewModel.group2Items(this@ApprovalFragment, group2DataList)
                    }
                    if (group3DataList.isNotEmpty()) item { ApprovalFragmentSetContentClosure1x3x3x1x4(this@ApprovalFragment, group3DataList)(this) }
                    if (group5DataList.isNotEmpty()) item { ApprovalFragmentSetContentClosure1x3x3x1x5(this@ApprovalFragment, group5DataList)(this) }
                    if (group4DataList.any { it.isPrimary }) item { ApprovalFragmentSetContentClosure1x3x3x1x7(this@ApprovalFragment, group4DataList)(this) }
                }
            }
        }
    }

    /**
     * Draws a white rounded card with a title and the items laid out four per row; onClick gets
     * the item's index in items along with the item.
     */
    @Composable
    fun GroupMenu(modifier: Modifier = Modifier, title: String, items: List<ApplicationBean>, onClick: (Int, ApplicationBean) -> Unit) {
        //Content
        Surface(
            modifier = modifier
                .fillMaxWidth(),
            color = Color.White,
            shape = RoundedCornerShape(10.dp),
        ){
            Column {
                Text(modifier = Modifier.padding(12.dp), text = title, fontSize = 14.sp, fontWeight = FontWeight(600))
                // 每行 4 个
                val states = items.chunked(4)

                // Example: 6 items chunk into rows of 4 and 2; in the second row, item i = 1
                // reports the flat index 1*4+1 = 5, its position in items.
                states.forEachIndexed { index, element ->
                    Row( modifier = Modifier
                        .fillMaxWidth(),
                        Arrangement.SpaceEvenly, Alignment.Top) {
                        for (i in element.indices) {
                            val item = element[i]
                            GroupMenuItem(Modifier.weight(1f).clickable { onClick(index * 4 + i, item) }, item.iconUrl, item.name, item.num)
                        }
                        // Pads a short row with weighted spacers (4 - 2 = 2 in the example above),
                        // so its cells keep the same quarter width as in full rows instead of
                        // stretching.
                        for (i in 0 until 4 - element.size) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    /**
     * One grid cell: icon and label stacked, with an optional red badge pinned to the top end over
     * them.
     */
    @Composable
    fun GroupMenuItem(modifier: Modifier = Modifier, imageUrl: Any, text: String, badge: Any?) {
        Box(modifier = modifier, Alignment.Center) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImageWidget(imageUrl, Modifier.padding(top = 12.dp).size(40.dp))
                SpacerHeight(12.dp)
                Text(text = text, style = TextStyle(
                    color = Variables.N111,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp,
                ))
                SpacerHeight(12.dp)
            }
            // The badge is hidden when absent or when its text is exactly "0"; any other value is
            // drawn.
            if (badge != null && badge.toString() != "0") { //badge
                val shape = RoundedCornerShape(10.dp)
                Box(modifier = Modifier.padding(end = 10.dp).align(Alignment.TopEnd)
                    .background(Color.Red, shape)
                    .clip(shape)
                    .defaultMinSize(minWidth = 18.dp).height(18.dp), Alignment.Center) {
                    // Caps the display: a badge of 150 shows "99+", while 42 shows "42" as given.
                    val text = if(badge.toString().toIntEtx() > 99) "99+" else "$badge"
                    Text(modifier = Modifier.align(Alignment.Center).padding(horizontal = 4.dp),
                        text = text,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        lineHeight = 12.sp
                    )
                }
            }
        }
    }

    private var messageUnreadNum = mutableIntStateOf(9)
    private fun setTheme(){
        // The status and navigation bars belong to the window, not this fragment, which is why
        // this styling is reapplied when the fragment returns.
        var immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(R.color.c_nbg)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isAdded keeps styling from running while detached; the styling is reapplied each time a
        // hide/show transaction reveals this fragment.
        if (!hidden && isAdded) {
            setTheme()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume refetches counts, permissions and lookup data, so badges are refreshed
        // whenever the screen comes back.
        loadPermission()
    }

    /**
     * Only starts requests; their results are handled by the observers set up in createObserver.
     */
    fun loadPermission(){
        //获取审核代办数
        mViewModel.approvalNums()
        // 获取权限
        mViewModel.requestAuth()
        // 审核-变更单数量
        mViewModel.auditCount()

        mViewModel.loadMailCount()
        mViewModel.approvalMsg()

        /** 国家/店铺下拉接口 */
        commonViewModel.loadAdCountryStore()
    }

    override fun createObserver() {
        //消息未读数
        mViewModel.unreadNum1.observe(this@ApprovalFragment) {
            // A change in either source re-posts the sum of both, with a missing value counted as
            // 0; e.g. 3 and null post 3.
            val total = (mViewModel.unreadNum1.get() ?: 0) + (mViewModel.unreadNum7.get() ?: 0)
            EventBus.getDefault().post(ApprovalUnreadNumEvent(total))
        }
        mViewModel.unreadNum7.observe(this@ApprovalFragment) {
            val total = (mViewModel.unreadNum1.get() ?: 0) + (mViewModel.unreadNum7.get() ?: 0)
            EventBus.getDefault().post(ApprovalUnreadNumEvent(total))
        }

        mViewModel.approvalNumsItemLiveData.observe(this@ApprovalFragment) {
           setNums(it)
        }
        // 获取权限
        mViewModel.approvalAuthLiveData.observe(this@ApprovalFragment) {
            // Each flag is true only when the server value is the string "1"; "0", null or any
            // other text turns the permission off.
            if(null != it) {
                // 设置权限
                ApprovalContent.approvalPurchasePlanLists = it.approvalPurchasePlanLists == "1"
                ApprovalContent.approvalPurchasePlanAudit = it.approvalPurchasePlanAudit == "1"
                ApprovalContent.approvalPurchasePlanCancel = it.approvalPurchasePlanCancel == "1"
                ApprovalContent.approvalPurchasePlanDel = it.approvalPurchasePlanDel == "1"
                ApprovalContent.approvalPurchaseOrderLists = it.approvalPurchaseOrderLists == "1"
                ApprovalContent.approvalPurchaseOrderAudit = it.approvalPurchaseOrderAudit == "1"
                ApprovalContent.approvalPurchaseOrderDel = it.approvalPurchaseOrderDel == "1"
                ApprovalContent.approvalPurchaseOrderBooking = it.approvalPurchaseOrderBooking == "1"
                ApprovalContent.approvalPurchaseOrderCancel = it.approvalPurchaseOrderCancel == "1"
                ApprovalContent.approvalPurchaseOrderSubmit =  it.approvalPurchaseOrderSubmit == "1"
                ApprovalContent.approvalPurchaseOrderDelivery =  it.approvalPurchaseOrderDelivery == "1"
                ApprovalContent.approvalPurchaseOrderFinish =  it.approvalPurchaseOrderFinish == "1"
                ApprovalContent.approvalPurchaseChangeLists = it.approvalPurchaseChangeLists == "1"
                ApprovalContent.approvalPurchaseChangeDel  = it.approvalPurchaseChangeDel == "1"
                ApprovalContent.approvalPurchaseChangeApproval  = it.approvalPurchaseChangeApproval == "1"
                // 重新刷新数量
                mViewModel.approvalNumsItemLiveData.value?.also {
                    // Reapplies the last received counts once the permissions are set, without a
                    // new request.
                    setNums(it)
                }
            }
        }
    }

    /**
     * Walks the count list, writes each known type's num into the matching group4 entry, and
     * updates the flow flags; types with no matching entry only update their flag.
     */
    private fun setNums(it: List<ApprovalNumsItem>?) {
        var num = 0
        // Null or empty input does nothing, leaving badges and flags as they were.
        if(!it.isNullOrEmpty()) {
            // The update runs on the UI thread; if the fragment has no activity, the whole update
            // is dropped.
            activity?.runOnUiThread {
                for (item in it) {
                    // Every item's num is summed before the type switch, including the "total"
                    // item, which otherwise does nothing.
                    num += item.num
                    when (item.type) {
                        "purchase_plan" -> {
                            // 采购计划
                            if(mViewModel.group4.isNotEmpty()){
                                // Entries are matched by their display name, so a renamed menu
                                // entry gets no badge.
                                val ix = mViewModel.group4.indexOfFirst { it.name == "采购计划" }
                                if(ix != -1) {
                                    // Replaced with a copy rather than mutated, so the list
                                    // receives a new element at that index.
                                    mViewModel.group4[ix] =mViewModel.group4[ix].copy(num = item.num)
                                }
                            }
                            auditPlanFlowAble = item.auditFlowAble == 1
                        }
                        "total" -> {}
                        "purchase_order" -> {
                            // 采购单
                            if(mViewModel.group4.isNotEmpty() &&  mViewModel.group4.size > 1){
                                // Reached only when group4 holds at least 2 entries (3 for the
                                // change order below), so shorter lists skip the name search.
                                val ix =  mViewModel.group4.indexOfFirst { it.name == "采购单" }
                                if(ix != -1) {
                                    mViewModel.group4[ix] =mViewModel.group4[ix].copy(num = item.num)
                                }
                            }
                            auditOrderFlowAble = item.auditFlowAble== 1
                        }
                        "purchase_change_order" -> {
                            // 采购变更单
                            if(mViewModel.group4.isNotEmpty() && mViewModel.group4.size > 2){
                                val ix =  mViewModel.group4.indexOfFirst { it.name == "采购变更单" }
                                if(ix != -1) {
                                    mViewModel.group4[ix] =mViewModel.group4[ix].copy(num = item.num)
                                }
                            }
                            auditChangeOrderFlowAble = item.auditFlowAble== 1
                        }
                    }
                    // Posted inside the loop, so subscribers receive a running total: items with
                    // num 3 then 5 post 3 and then 8.
                    EventBus.getDefault().post(ApprovalUnreadNumEvent(num))
                }
            }
        }
    }

    /**
     * No thread mode is given, so EventBus's default delivers on the posting thread, unlike the
     * MAIN handlers here.
     */
    @Subscribe
    fun reloadEvent(reloadDataEvent: ReloadDataEvent) {
        // Only the approval-work reload type is handled; other types are ignored.
        when (reloadDataEvent.loadType) {
            ReloadData.ApprovalWork -> {
                mViewModel.approvalNums()
                loadPermission()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the fragment is stopped do not
        // reach these handlers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTheme(approvalThemeEvent: ApprovalThemeEvent) {
        // Only the approval theme type reapplies the bar styling.
        if (approvalThemeEvent.themeType == ThemeType.ApprovalTheme) {
            setTheme()
        }
    }
}
