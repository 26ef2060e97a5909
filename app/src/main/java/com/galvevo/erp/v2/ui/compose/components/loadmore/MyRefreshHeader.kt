package com.galvevo.erp.v2.ui.compose.components.loadmore

// Written from its callers (SwipeRefreshColumnLayout): the header / footer text of SmartSwipeRefresh.
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun MyRefreshHeader(flag: SmartSwipeStateFlag, isNeedTimestamp: Boolean = true) {
    // Time of the last finished refresh
    val time = remember(flag == SmartSwipeStateFlag.SUCCESS) { SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date()) }
    val text = when (flag) {
        SmartSwipeStateFlag.IDLE -> "下拉刷新"
        SmartSwipeStateFlag.REFRESHING -> "正在刷新..."
        SmartSwipeStateFlag.SUCCESS -> "刷新成功"
        SmartSwipeStateFlag.ERROR -> "刷新失败"
    }
    RefreshText(text, if (isNeedTimestamp) "上次更新 $time" else null)
}

@Composable
@Suppress("UNUSED_PARAMETER")
fun MyRefreshFooter(flag: SmartSwipeStateFlag, isNeedTimestamp: Boolean = true) {
    val text = when (flag) {
        SmartSwipeStateFlag.IDLE -> "上拉加载更多"
        SmartSwipeStateFlag.REFRESHING -> "正在加载..."
        SmartSwipeStateFlag.SUCCESS -> "加载成功"
        SmartSwipeStateFlag.ERROR -> "加载失败"
    }
    RefreshText(text, null)
}

@Composable
private fun RefreshText(text: String, sub: String?) {
    Column(Modifier.fillMaxWidth().height(60.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(text, color = Variables.N800, fontSize = 14.sp)
        if (sub != null) Text(sub, color = Variables.N400, fontSize = 12.sp)
    }
}
