/*
 * Renders a fixed-size row for editing the discounted price of a listing item, with a numeric text
 * field followed by the item's currency symbol. The price text, the original price and a red-flag
 * flag all live in MutableState objects passed in, so the caller reads the edits and recomputation
 * triggers recomposition. Each edit validates the input, writes it back, then recomputes the flag,
 * which the text style reads to switch to red. Tapping anywhere in the row requests focus through
 * the shared FocusRequester.
 */
package com.galvevo.erp.v2.ui.fragment.listing

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import unnamed.SpacerWidth

internal class AdjustListingDialogWidgetAdjustViewClosure1x6x1x1x1x2x1x2x2(
    private val focusRequester: FocusRequester,
    private val bean: ListingItem,
    private val isOutState: MutableState<Boolean>,
    private val favorablePriceState: MutableState<String>,
    private val moneyOriginState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 130dp width bounds the field, which takes the width left after the spacers and
        // currency text through weight(1f).
        val rowModifier = Modifier
            .height(38.dp)
            .width(130.dp)
            .clickableExt { focusRequester.requestFocus() }
        // Shared content for every Row variant below, so layout choice and field behaviour stay
        // independent.
        val rowContent: @Composable RowScope.() -> Unit = {
            BasicTextField(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = favorablePriceState.value,
                onValueChange = {
                    if (TextUtils.isEmpty(it)) { //全部删除了数据内容时
                        // An empty string is stored directly because the numeric check below would
                        // reject it.
                        favorablePriceState.value = it
                    } else if (it.length < 9 && !TextUtils.isEmpty(numberForDot(it))) { //最多只能输入8位数字，还有判断数字是否符合规则
                        // Input that fails either check is dropped and the previous value stays,
                        // yet the red flag below is still recomputed from that value. Example:
                        // original 100, price "40" gives 80 < 100, so red; "60" gives 120, not
                        // red; "0" fails the > 0 test, and an unparsable original counts as 0.0,
                        // so neither turns red.
                        favorablePriceState.value = numberForDot(it) ?: ""
                    }
                    // 优惠价的两倍小于原价时标红
                    isOutState.value = if (TextUtils.isEmpty(favorablePriceState.value))
                        false
                    else (favorablePriceState.value.toDoubleOrNull()
                        ?: 0.0) > 0.0
                            &&
                            (favorablePriceState.value.toDoubleOrNull()
                                ?: 0.0).times(2) < (moneyOriginState.value
                        .toDoubleOrNull() ?: 0.0)
                },
                textStyle = TextStyle(
                    color = if (!isOutState.value) Variables.N111 else Variables.NRed,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600)
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                minLines = 1
            )
            SpacerWidth(10.dp)
            Text(
                text = bean.currencySymbol.toString(),
                style = TextStyle(
                    color = Variables.N700,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp
                )
            )
            SpacerWidth(12.dp)
        }
        // 按排列方式选择 Row 的对齐
        val arrangement: RowArrangement = RowArrangement.VerticalCenter
        // Only VerticalCenter centres the text vertically; any other RowArrangement value renders
        // nothing.
        when (arrangement) {
            RowArrangement.VerticalCenter -> Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = rowContent
            )
            // Centres children horizontally but leaves vertical alignment at the Row default.
            RowArrangement.HorizontalCenter -> Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.Center,
                content = rowContent
            )
            else -> {}
        }
    }
}
