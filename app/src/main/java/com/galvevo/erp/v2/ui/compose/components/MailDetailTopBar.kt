/*
 * Lays out a mail thread's header as a padded column: the buyer name, then a flag row with country
 * and address. Only when the order answer has a product does it add a tappable grey card with the
 * order number and item line.
 */
package com.galvevo.erp.v2.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.mail.MailDetailResp
import com.galvevo.erp.v2.data.model.bean.mail.MailOrderRsp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import unnamed.SpacerWidth

/** The head of a mail thread: the buyer, the shop with its flag, the mail address, and the order it is about (tap: [onMenuClick]). */
@Composable
fun MailDetailTopBar(
    modifier: Modifier,
    name: MailDetailResp?,
    iconRegId: Int,
    country: String,
    email: String,
    orderList: MailOrderRsp?,
    onMenuClick: () -> Unit,
) = Column(modifier.fillMaxWidth().padding(12.dp)) {
    // A null response shows an empty name rather than failing.
    Text(name?.buyerName.orEmpty(), color = Variables.N111, fontSize = 17.sp)
    Row(verticalAlignment = Alignment.CenterVertically) {
        // iconRegId must be a drawable resource id. It is drawn at 15 by 10 dp with no content
        // description.
        Image(painterResource(iconRegId), null, Modifier.size(15.dp, 10.dp))
        SpacerWidth(4.dp)
        Text("$country  $email", color = Variables.N700, fontSize = 12.sp)
    }
    orderList?.product?.let { p ->
        Column(Modifier.padding(top = 8.dp).fillMaxWidth().background(Variables.N100, shape(8)).clickableExt { onMenuClick() }.padding(8.dp)) {
            Text("订单号：${p.orderNo.orEmpty()}", color = Variables.N111, fontSize = 13.sp)
            // Null parts show as empty. For example, title "Mug", count "2", icon "$" and price
            // "9.90" give "Mug ×2  $9.90".
            Text("${p.title.orEmpty()} ×${p.count.orEmpty()}  ${p.icon.orEmpty()}${p.salesPriceAmount.orEmpty()}", color = Variables.N700, fontSize = 12.sp)
        }
    }
}
