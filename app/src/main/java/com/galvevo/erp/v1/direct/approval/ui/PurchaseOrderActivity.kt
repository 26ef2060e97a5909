package com.galvevo.erp.v1.direct.approval.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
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
import com.galvevo.erp.v1.bean.ApprovalOrderBean
import com.galvevo.erp.v2.app.network.apiService
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** 采购单: the purchase orders, newest first, with their state (the workbench's 单据 menu opens it). */
class PurchaseOrderActivity : ComponentActivity() {
    private val orders = mutableStateListOf<ApprovalOrderBean.ListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(Modifier.fillMaxSize().background(Color(0xfff5f6f8))) {
                Text("采购单", Modifier.padding(14.dp), fontSize = 18.sp)
                LazyColumn {
                    items(orders) { o ->
                        Column(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 6.dp).background(Color.White).padding(12.dp)) {
                            Row { Text(o.orderSn, Modifier.weight(1f)); Text(o.statusText) }
                            Text("${o.supplierName}  ${o.createTime}", fontSize = 12.sp, color = Color(0xff7e7f8f))
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Observable.fromCallable { runBlocking { apiService.getOrderList(JSONObject().put("offset", 0).put("length", 20)) } }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp -> orders.clear(); orders.addAll(rsp.data?.list.orEmpty()) }, {})
    }
}
