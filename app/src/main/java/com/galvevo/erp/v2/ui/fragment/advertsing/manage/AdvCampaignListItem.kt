/*
 * Draws one campaign card of the campaign list, plus the footer under the last page. ListItem
 * reports every tap through one callback: the Int selects the action, the Boolean carries the
 * switch's requested value, and the bean is the row's item. The fragment handling the callback
 * must therefore use the same action codes.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.manage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.data.model.bean.adv.CampaignListBean
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables

/** A campaign card: name (0 opens it), state switch (1), budget (2 edits it) and the period's figures. */
@Composable
internal fun AdvCampaignFragment.ListItem(item: CampaignListBean, onCallBack: (Int, Boolean, CampaignListBean?) -> Unit) {
    // Padding before background acts as the gap between cards; the padding after it sits inside
    // the white card.
    Column(Modifier.padding(12.dp, 6.dp).fillMaxWidth().background(Color.White).padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(item.name.orEmpty(), Modifier.weight(1f).clickableExt { onCallBack(0, false, item) }, color = Variables.N111, fontSize = 14.sp)
            // The switch shows on only when state is exactly "enabled" and is disabled for
            // "archived"; any other state shows off but can still be toggled, sending code 1 with
            // the requested value.
            Switch(item.state == "enabled", { onCallBack(1, it, item) }, enabled = item.state != "archived")
        }
        Text("${item.profileAlias} ${item.adsType?.uppercase()} ${item.state}", color = Variables.N700, fontSize = 12.sp)
        // Code 2 always passes false, since the flag only has meaning for the switch.
        Text("预算 ${item.budget}", Modifier.clickableExt { onCallBack(2, false, item) }, color = Variables.B600, fontSize = 12.sp)
        Text("花费 ${item.spends}  销售额 ${item.sales}  ACoS ${item.acos}%", color = Variables.N700, fontSize = 12.sp)
    }
}

@Composable
internal fun NoMoreFooter() = Text("没有更多了", Modifier.fillMaxWidth().padding(12.dp), color = Variables.N400, fontSize = 12.sp, textAlign = TextAlign.Center)
