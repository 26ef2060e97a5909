package com.galvevo.erp.v2.ui.fragment.approval.mail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.CustomText
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.components.sprH
import unnamed.SpacerWidth
import com.galvevo.erp.v2.ui.compose.theme.ColorEtx
import com.galvevo.erp.v2.ui.compose.theme.appBlue
import com.galvevo.erp.v2.ui.compose.theme.appBlue44
import com.galvevo.erp.v2.ui.compose.theme.appColor666
import com.galvevo.erp.v2.ui.compose.theme.appColorD9
import com.galvevo.erp.v2.ui.compose.theme.rowCenter

@Composable
fun MailDetail2ActivityBottomNav1(onClick: (Int) -> Unit, isCanClick: Boolean) {
    sprH(9)
    Row(modifier = Modifier.padding(vertical = 5.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = rowCenter) {
        Row(modifier = Modifier.clickableExt { onClick(1) }
            .border(0.5.dp, appColorD9, RoundedCornerShape(44.dp)), horizontalArrangement = Arrangement.Center, verticalAlignment = rowCenter) {
            SpacerWidth(10.dp)
            Icon(painter = painterResource(id = R.drawable.icon_mail_norep),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                tint = appColor666)

            SpacerWidth(4.dp)
            CustomText(text = "无需回复", colorResId = ColorEtx.c333333, fontSizeSp = 14.sp, modifier = Modifier.padding(vertical = 11.dp)
            )
            SpacerWidth(10.dp)
        }
        SpacerWidth(16.dp)
        Row(modifier = Modifier.clickableExt { onClick(2) }
            .border(0.5.dp, appColorD9, RoundedCornerShape(44.dp)), horizontalArrangement = Arrangement.Center, verticalAlignment = rowCenter) {
            SpacerWidth(8.dp)
            Icon(painter = painterResource(id = R.drawable.icon_mail_rep),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                tint = appColor666)

            SpacerWidth(4.dp)
            CustomText(text = "已在平台回复", colorResId = ColorEtx.c333333, fontSizeSp = 14.sp, modifier = Modifier.padding(vertical = 11.dp)
            )
            SpacerWidth(8.dp)
        }
        SpacerWidth(16.dp)
        // The third action only reacts while it is enabled; its look follows the same flag.
        Surface(
            modifier = Modifier.clickableExt { if (isCanClick) onClick(3) },
            shape = RoundedCornerShape(44.dp),
            color = if (isCanClick) appBlue else appBlue44
        ) {
        }
    }
}
