package com.galvevo.erp.v2.ui.fragment.listing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.data.model.bean.V2User
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import unnamed.SpacerHeight
import unnamed.SpacerWidth

// Written from AdjustListingDialogPagerContent's calls (the cards of the price page and the approver page).

/** A state over a value the caller keeps: writes go to [onSet] (the row closures take MutableStates). */
private class Relay<T>(initial: T, private val onSet: (T) -> Unit) : MutableState<T> {
    override var value: T = initial
        set(v) { field = v; onSet(v) }
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

private val titleStyle = TextStyle(color = Variables.N111, fontSize = 14.sp, fontWeight = FontWeight(600))
private val labelStyle = TextStyle(color = Variables.N700, fontSize = 13.sp, fontWeight = FontWeight(400))

/** The current price, an arrow with the change's hint, and the input. */
@Composable
private fun PriceRow(currency: String, origin: String, hint: String, hintColor: Color, input: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(modifier = Modifier.weight(1f), text = "$currency$origin", style = titleStyle)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.icon_to), null, Modifier.height(8.dp))
            val hintContent = AdjustHintTextContent(rememberUpdatedState(hint), rememberUpdatedState(hintColor))
            AnimatedVisibility(hint.isNotEmpty()) { with(hintContent) { this@AnimatedVisibility.invoke() } }
        }
        SpacerWidth(12.dp)
        input()
    }
}

@Composable
internal fun BidInputCard(
    currency: String, moneyOrigin: String, hintString: String, hintColor: Color, currentBid: String, isOutMoney: Boolean,
    focusRequester: FocusRequester, bean: ListingItem,
    onChange: (String) -> Unit, onCurrentBidChange: (String) -> Unit, onOutMoneyChange: (Boolean) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(text = "价格", style = titleStyle)
        SpacerHeight(8.dp)
        PriceRow(currency, moneyOrigin, hintString, hintColor) {
            AdjustBidRowContent(
                focusRequester, bean, Relay(currentBid, onCurrentBidChange), Relay(moneyOrigin, onChange),
                Relay(isOutMoney, onOutMoneyChange)
            )()
        }
    }
}

@Composable
internal fun FavorablePriceCard(
    favorablePrice: String, currency: String, moneyOrigin: String, hintString: String, hintColor: Color, isOut: Boolean,
    focusRequester: FocusRequester, bean: ListingItem, onChange: (String) -> Unit, onPickDate: () -> Unit,
    start: String, end: String, onIsOutChange: (Boolean) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(text = "优惠价", style = titleStyle)
        SpacerHeight(8.dp)
        PriceRow(currency, moneyOrigin, hintString, hintColor) {
            AdjustListingDialogWidgetAdjustViewClosure1x6x1x1x1x2x1x2x2(
                focusRequester, bean, Relay(isOut, onIsOutChange), Relay(favorablePrice, onChange), Relay(moneyOrigin) {}
            )()
        }
        SpacerHeight(8.dp)
        Text(text = "优惠时间", style = labelStyle)
        Column(Modifier.fillMaxWidth().clickableExt { onPickDate() }) {
            AdjustListingDialogWidgetAdjustViewClosure1x6x1x1x1x2x1x3x2(Relay(start) {}, Relay(end) {})()
        }
    }
}

@Composable
private fun LabelRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(modifier = Modifier.weight(1f), text = label, style = labelStyle)
        Text(text = value, style = labelStyle.copy(color = Variables.N111))
    }
}

@Composable
internal fun ItemDetailCard(bean: ListingItem) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(text = bean.itemName, style = titleStyle, maxLines = 2)
        SpacerHeight(6.dp)
        LabelRow("ASIN", bean.asin)
        LabelRow("MSKU", bean.msku)
    }
}

@Composable
internal fun ItemSummaryCard(bean: ListingItem) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        LabelRow("价格", bean.currencySymbol + bean.price)
        LabelRow("优惠价", bean.currencySymbol + bean.listingPrice)
        LabelRow("FBA可售", bean.afnFulfillableQuantity)
    }
}

/** The users to choose approvers from; [me] (the signed-in user) is marked. */
@Composable
internal fun ListingUserWidget(list: List<V2User>, onItemClick: (Int, V2User) -> Unit, me: V2User?) {
    LazyColumn(Modifier.fillMaxWidth()) {
        itemsIndexed(list) { i, user ->
            Row(
                Modifier.fillMaxWidth().clickableExt { onItemClick(i, user) }.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(modifier = Modifier.weight(1f), text = (user.realname ?: user.name) + if (user == me) " (我)" else "", style = titleStyle)
                Checkbox(checked = user.isChecked, onCheckedChange = { onItemClick(i, user) })
            }
        }
    }
}
