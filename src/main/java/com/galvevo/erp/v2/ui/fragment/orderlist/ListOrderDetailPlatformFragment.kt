package com.galvevo.erp.v2.ui.fragment.orderlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.common.ext.util.setDefVal
import com.galvevo.erp.v2.app.base.BaseComposeFragment
import com.galvevo.erp.v2.data.model.bean.order.LogisticsInfo
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.viewmodel.state.ListOrderDetailPlatformViewModel

import unnamed.SpacerHeight

class ListOrderDetailPlatformFragment : BaseComposeFragment<ListOrderDetailPlatformViewModel>() {

    // Appends the separator to a non-empty string
    private fun String.parseStr(preStr: String = ",") : String{
        return if (this.isNotEmpty()) "$this${preStr}" else this
    }

    @Composable
    fun LogisticsInfo(info: LogisticsInfo?) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Variables.white, RoundedCornerShape(10.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ){
            Text(
                text = "物流信息",
                fontWeight = FontWeight.W600,
                lineHeight = 20.sp,
                fontSize = 16.sp,
                color = Variables.N111
            )
            SpacerHeight(height = 4.dp)
            Text(
                text = "物流方式：${info?.logisticsTypeName.setDefVal()}",
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                color = Variables.N600,
                lineHeight = 20.sp
            )
            Text(
                text = "跟踪号：${info?.trackingNo.setDefVal()}",
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                color = Variables.B700,
                modifier = Modifier
                    .background(Color(0x1C3377FF), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp)
            )
        }
    }

}
