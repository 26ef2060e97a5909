/*
 * Renders an editable bid-amount row for a listing and keeps shared bid state in step with what
 * the user types. The caller owns the focus requester and the three mutable states. Each keystroke
 * filters the input into currentBid, then recomputes isOutMoney by comparing currentBid with
 * moneyOrigin, so any composable reading those states updates on the next recomposition. Tapping
 * anywhere on the row moves focus into the field, and the listing's currency symbol follows the
 * number.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.app.ext.numberForDot
import com.galvevo.erp.v2.data.model.bean.listing.ListingItem
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import unnamed.SpacerWidth

/**
 * Holds no state of its own: it writes currentBid and isOutMoney and only reads moneyOrigin, so
 * the caller must set moneyOrigin before typing starts for the flag to mean anything.
 */
class AdjustBidRowContent(
    private val focusRequester: FocusRequester,
    private val bean: ListingItem,
    private val currentBid: MutableState<String>,
    private val moneyOrigin: MutableState<String>,
    private val isOutMoney: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .height(36.dp)
                .width(130.dp)
                .clickableExt {
                    // This works because the same requester is attached to the text field below,
                    // so a tap on the spacing or the currency label still puts focus on the field.
                    focusRequester.requestFocus()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicTextField(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = currentBid.value,
                onValueChange = {
                    if (TextUtils.isEmpty(it)) {
                        // Clearing the field is always accepted, so the user can delete the whole
                        // bid.
                        currentBid.value = it
                    } else if (it.length < 9 && !TextUtils.isEmpty(it.numberForDot())) {
                        // Non-empty input of at most 8 characters is stored in its numberForDot
                        // form. Any other input is dropped and the field keeps its previous text,
                        // but the flag below is still recomputed.
                        currentBid.value = it.numberForDot() ?: ""
                    }
                    // Flag the bid when twice its value is still below the original amount
                    val z = if (!TextUtils.isEmpty(currentBid.value)) {
                        (currentBid.value.toDoubleOrNull() ?: 0.0) > 0.0 &&
                                (currentBid.value.toDoubleOrNull() ?: 0.0) * 2 <
                                (moneyOrigin.value.toDoubleOrNull() ?: 0.0)
                    } else {
                        // Example: with moneyOrigin "100", a bid of "40" gives 80 < 100 and sets
                        // the flag, while "50" gives 100 and clears it. An empty bid, or a
                        // moneyOrigin that cannot be parsed and so reads as 0.0, never sets the
                        // flag.
                        false
                    }
                    isOutMoney.value = z
                },
                textStyle = TextStyle(
                    color = Variables.N111,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600)
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                singleLine = false,
                maxLines = Int.MAX_VALUE,
                minLines = 1,
            )
            SpacerWidth(10.dp)
            Text(
                text = bean.currencySymbol.toString(), style = TextStyle(
                    color = Variables.N700,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp
                )
            )
            SpacerWidth(12.dp)
        }
    }
}
