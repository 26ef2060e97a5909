/*
 * Builds the mail list screen as Compose UI hosted in a Fragment, along with its filter panel.
 * MailScreen copies each successful result from the view model's mailListLiveData into a local
 * list: a refresh replaces the list and any other result is appended as the next page. A reload of
 * page one happens on every resume and on every filter confirm, and the next page loads when the
 * last row is drawn while hasMore is true. The filter panel toggles isChecked on the view model's
 * CountFilter objects in place and redraws itself through a counter key. A short tap on a row
 * opens MailDetail2Activity.
 */
package com.galvevo.erp.v2.ui.fragment.approval.mail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galvevo.erp.v2.data.model.bean.mail.MailItem
import com.galvevo.erp.v2.ui.compose.components.MailListItem
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyMail
import com.galvevo.erp.v2.viewmodel.request.MailViewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.util.startActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.GridView
import com.galvevo.erp.v2.ui.compose.components.TopTabLayout
import com.galvevo.erp.v2.ui.compose.components.Toolbar
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.compose.theme.shapeBottom
import com.galvevo.erp.v2.ui.widget.CountFilter
import com.galvevo.erp.v2.ui.widget.bottom.BottomCancelConfirm

import unnamed.SpacerHeight

/**
 * Static layout preview with no view model; it shows five header tabs, while MailScreen shows only
 * two.
 */
@Preview
@Composable
fun MailFragmentPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top, //从头部开始布局
        horizontalAlignment = Alignment.Start //从左侧开始布局
    ) {
        Toolbar(
            "站内信", right = null,
            Variables.bg,
            left = null,
            onLeftClick = {
            }
        )
        TopTabLayout(
            Modifier,
            list = listOf(
                "国家",
                "店铺",
                "处理人",
                "处理状态",
                "是否超时"
            )
        )

    }
}


/**
 * The two groups report the tapped filter and its grid index to the caller, and onClickConfirm
 * passes on BottomCancelConfirm's boolean, which MailScreen treats as false meaning clear every
 * filter.
 */
@Composable
fun PickerMailUi(
    outStateList: List<CountFilter>,
    dealStateList: List<CountFilter>,
    outClick: (CountFilter,Int) -> Unit,
    dealClick: (CountFilter,Int) -> Unit,
    onClickConfirm: (Boolean) -> Unit,
) {
    Surface(
        shape = shapeBottom(16),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top, //从头部开始布局
            horizontalAlignment = Alignment.Start //从左侧开始布局
        ) {
            SpacerHeight(16.dp)
            //超时状态
            PickerMailItem(title = "超时状态", data = outStateList, click = outClick)
            SpacerHeight(16.dp)
            //处理状态
            PickerMailItem(title = "处理状态", data = dealStateList, click = dealClick)
            SpacerHeight(40.dp)
            BottomCancelConfirm(onClickConfirm)
        }

    }
}

/**
 * Only reads filter.isChecked to style a cell and never changes it, so the caller's click handler
 * must flip the flag and force a redraw.
 */
@Composable
fun PickerMailItem(title: String, data: List<CountFilter>, click: (CountFilter,Int) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top, //从头部开始布局
        horizontalAlignment = Alignment.Start //从左侧开始布局
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = Variables.N700,
            fontSize = 13.sp,
            lineHeight = 18.sp
        )
        SpacerHeight(8.dp)
        GridView(
            items = data,
            columns = 3
        ) { i, filter ->
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .background(
                        if (filter.isChecked) Color(0xFFF0F7FF) else Variables.N100,
                        shape = shape(4)
                    )
                    .fillMaxWidth()
                    .heightIn(min = 36.dp)
                    .clickableExt {
                        // The index is passed along, but both handlers in MailScreen use only the
                        // filter object.
                        click.invoke(filter,i)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = filter.name,
                    modifier = Modifier.align(Alignment.Center),
                    color = if (filter.isChecked) Variables.B600 else Variables.N111,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                // The check badge sits in the bottom-end corner and appears only on checked cells.
                if (filter.isChecked)
                    Surface(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        shape = RoundedCornerShape(topStart = 4.dp, bottomEnd = 4.dp),
                        color = Variables.B600
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_icon_check_selected),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                    }
            }
        }
    }
}


/** The mail list (站内信) of the workbench: buyer threads, newest first, filtered by timeout and handling state; a tap opens the thread. */
class MailFragment : Fragment() {
    /**
     * Scoped to this fragment, so the CountFilter lists and their checked flags outlive
     * recompositions.
     */
    private val mViewModel: MailViewModel by viewModels()

    /**
     * Returns a ComposeView instead of inflating XML, and all UI comes from MailScreen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply { setContent { MailScreen() } }

    override fun onResume() {
        super.onResume()
        // Runs again each time the fragment resumes, for example after returning from the detail
        // activity, so the list restarts from page one.
        mViewModel.loadMailList(true)
    }

    @Composable
    private fun MailScreen() {
        // The remembered copy collects pages across recompositions and is refilled by the refresh
        // in onResume when the view is rebuilt.
        val list = remember { mutableStateListOf<MailItem>() }
        val state by mViewModel.mailListLiveData.observeAsState()
        var showFilter by remember { mutableStateOf(false) }
        // Keyed on the emitted state object, so it runs once for each new LiveData value.
        LaunchedEffect(state) {
            // Failed results leave the list as it is. For example, with 40 rows loaded, a refresh
            // returning 20 leaves 20 rows, while a later page of 20 brings the list to 40.
            state?.takeIf { it.isSuccess }?.let { if (it.isRefresh) list.clear(); list.addAll(it.listData) }
        }
        Box(Modifier.background(Variables.bg)) {
            Column {
                Toolbar("站内信", right = null, Variables.bg, left = R.mipmap.icon_back, onLeftClick = { nav().navigateUp() })
                TopTabLayout(Modifier, listOf("处理状态", "是否超时")) { showFilter = true }
                // The empty view appears only when the first page came back empty; the LazyColumn
                // below is then empty as well.
                if (state?.isFirstEmpty == true) EmptyMail()
                LazyColumn {
                    itemsIndexed(list) { i, item ->
                        Box(Modifier.padding(vertical = 6.dp).pointerInput(item) { tapToOpen(item) }) { MailListItem(item) }
                        // Composing the last row starts one page load while more pages exist.
                        // Keying on list.size stops a rerun on recomposition until a page is
                        // appended, which moves the last row. With 20 rows, drawing row 19 loads
                        // page two.
                        if (i == list.size - 1 && state?.hasMore == true) LaunchedEffect(list.size) { mViewModel.loadMailList(false) }
                    }
                }
            }
            // The counter lives inside this branch, so it starts again at 0 each time the panel
            // opens.
            if (showFilter) {
                var tick by remember { mutableStateOf(0) }
                // Changing tick throws away the panel's composition and builds it again, so the
                // grids re-read the isChecked flags changed in place.
                key(tick) {
                    // The timeout group allows one choice: all other entries are unchecked, then
                    // the tapped one flips, so tapping the checked entry leaves none selected. The
                    // handling group flips the tapped entry only. Cancel unchecks both groups;
                    // either button closes the panel and reloads page one.
                    PickerMailUi(mViewModel.outStateList, mViewModel.dealStateList,
                        outClick = { f, _ -> mViewModel.outStateList.forEach { if (it !== f) it.isChecked = false }; f.isChecked = !f.isChecked; tick++ },
                        dealClick = { f, _ -> f.isChecked = !f.isChecked; tick++ },
                        onClickConfirm = { confirm ->
                            if (!confirm) (mViewModel.outStateList + mViewModel.dealStateList).forEach { it.isChecked = false }
                            showFilter = false
                            mViewModel.loadMailList(true)
                        })
                }
            }
        }
    }

    /** A short tap opens the thread; the item's own gestures (long press: its menu) see the touch as well. */
    private suspend fun PointerInputScope.tapToOpen(item: MailItem) = awaitEachGesture {
        // The Initial pass sees the touch before MailListItem does, and no event is consumed here.
        val down = awaitFirstDown(pass = PointerEventPass.Initial)
        // A null result means the gesture was cancelled, so nothing opens.
        val up = waitForUpOrCancellation(PointerEventPass.Initial)
        // The open only happens when the press lasted less than the system long-press timeout, so
        // a hold that triggers the item's own long press does not also open the thread.
        if (up != null && up.uptimeMillis - down.uptimeMillis < viewConfiguration.longPressTimeoutMillis) open(item)
    }

    /**
     * Sends the thread's identifiers as extras. The same country value goes under both "country"
     * and "countryCode", and amazonOrderId goes under "orderId".
     */
    private fun open(item: MailItem) = startActivity<MailDetail2Activity>(
        "sid" to item.sid, "buyerEmail" to item.buyerEmail, "originBuyerEmail" to item.originBuyerEmail,
        "amazonBuyerUuid" to item.amazonBuyerUuid, "country" to item.country, "countryCode" to item.country,
        "storeName" to item.storeName, "orderId" to item.amazonOrderId
    )
}
