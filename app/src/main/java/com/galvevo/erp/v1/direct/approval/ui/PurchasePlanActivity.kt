/*
 * Shows purchase plan batches in a Compose list backed by a snapshot state list, so changing the
 * list's contents redraws the screen. onResume fetches plans with no status filter on the IO
 * scheduler and swaps the list's contents on the main thread. Because this runs on each resume,
 * coming back from a batch's detail refreshes the list. Tapping a card starts the detail screen
 * for that batch.
 */
package com.galvevo.erp.v1.direct.approval.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v1.bean.ApprovalBean
import com.galvevo.erp.v1.direct.approval.model.ApprovalModel
import com.galvevo.erp.v2.ui.fragment.approval.purchase.PurchasePlanBatchDetailActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** 采购计划: the plan batches, newest first; a batch opens its detail, and the list reloads on return. */
class PurchasePlanActivity : ComponentActivity() {
    private val batches = mutableStateListOf<ApprovalBean.ListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(Modifier.fillMaxSize().background(Color(0xfff5f6f8))) {
                Text("采购计划", Modifier.padding(14.dp), fontSize = 18.sp)
                LazyColumn {
                    items(batches) { b ->
                        Column(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 6.dp).background(Color.White)
                            .clickable { open(b.ppg_sn) }.padding(12.dp)) {
                            // The header joins the distinct status texts of the batch's items, so
                            // items marked A, A and B show "A, B". A null item list gives an empty
                            // string.
                            Row { Text(b.ppg_sn, Modifier.weight(1f)); Text(b.items.orEmpty().map { it.status_text }.distinct().joinToString()) }
                            Text("${b.realname}  ${b.create_time}", fontSize = 12.sp, color = Color(0xff7e7f8f))
                            b.items.orEmpty().forEach { Text("${it.product_name} × ${it.quantity_plan}", fontSize = 14.sp) }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ApprovalModel().loadPurchasePlan(status = null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> batches.clear(); batches.addAll(rsp.data?.list.orEmpty()) }, {})
    }

    private fun open(ppgSn: String) =
        startActivity(Intent(this, PurchasePlanBatchDetailActivity::class.java).putExtra("ppg_sn", ppgSn))
}
