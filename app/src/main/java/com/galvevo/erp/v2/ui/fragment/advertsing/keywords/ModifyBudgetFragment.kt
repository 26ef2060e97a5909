/*
 * Provides Compose building blocks for changing a bid or budget value and for choosing how the
 * strategy's base value follows that change. ModifyBaseValue and ModifyBaseValuePlease draw a card
 * of radio rows built from ModifyBorder. The selected option arrives as a SyncBaseValue and clicks
 * go out through onCheckedCall, so the caller owns the selection and must recompose with the new
 * value. ModifyBorder checks its text against a min/max range and, on the input row, embeds
 * BudgetEditText, which filters each edit before passing it up with an error flag. BudgetHead
 * shows the original value, an arrow with a comparison hint, the new value and a caller-owned
 * input field, and it clears focus when the soft keyboard hides.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.common.ext.util.stripTrailingZeros
import com.galvevo.erp.common.ext.util.toAmountUnit
import com.galvevo.erp.common.ext.util.toFloatEtx
import com.galvevo.erp.common.ext.util.toPercentage
import com.galvevo.erp.v2.app.ext.numberForDot
import com.galvevo.erp.v2.app.utils.keyboard.KeyboardVisibilityEvent
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.fragment.advertsing.manage.update.UpdateTargetDialogWidget
import com.galvevo.erp.v2.ui.widget.compose.FontTextWidget
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.sysui.RadioButtonWidget
import com.blankj.utilcode.util.ActivityUtils
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Stateless card with three options, one of which has an input. Each row's checked flag is an
 * equality test against syncBaseValue, so at most one row is checked at any time. The default
 * focusRequester is remembered inside this call, so a caller that wants to focus the input itself
 * must pass its own. bidRangeMin and bidRangeMax feed both the range check and the error message,
 * which keeps the two consistent.
 */
@Composable
fun ModifyBaseValue(
    syncBaseValue: SyncBaseValue,
    focusRequester: FocusRequester = remember { FocusRequester() },
    bidRangeMin: Float = 1f,
    bidRangeMax: Float = 10000000.00f,
    baseBidValue: String = "",
    onCheckedCall: (type: SyncBaseValue) -> Unit = {},
    onValueChange: ((String, isError: Boolean) -> Unit) = { _, _ -> }
) {
    Surface(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth(),
        shape = shape(8),
        color = Color.White
    ) {

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = "基准值设置",
                    color = Variables.N111,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 19.6.sp
                )
                Text(
                    text = "（指该对象已应用分时策略的基准值）",
                    color = Variables.N600,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                )
            }

            // Selecting this row reports SyncModify. The card itself does not change until the
            // caller passes SyncModify back in as syncBaseValue.
            ModifyBorder(
                text = "同步更新基准值",
                checked = syncBaseValue == SyncBaseValue.SyncModify,
                onClick = {
                    onCheckedCall(SyncBaseValue.SyncModify)
                }
            )

            // This is the only row with showInput, so the base-value field and its range error
            // appear only while Modify is selected. The caller's onValueChange is handed through
            // unchanged and receives the filtered text and whether it is out of range.
            ModifyBorder(
                text = "反推基准值",
                value = baseBidValue,
                checked = syncBaseValue == SyncBaseValue.Modify,
                errorText = "基准值需在${bidRangeMin.toString().stripTrailingZeros()}~${bidRangeMax.toString().stripTrailingZeros()}内",
                minValue = bidRangeMin,
                maxValue = bidRangeMax,
                showInput = true,
                focusRequester = focusRequester,
                onValueChange = onValueChange,
                onClick = {
                    onCheckedCall(SyncBaseValue.Modify)
                }
            )

            ModifyBorder(
                text = "不更新基准值",
                checked = syncBaseValue == SyncBaseValue.NoModify,
                onClick = {
                    onCheckedCall(SyncBaseValue.NoModify)
                }
            )
            SpacerHeight(8.dp)

        }
    }
}

/**
 * Same card as ModifyBaseValue without the input row, so only SyncModify and NoModify can be
 * chosen. If syncBaseValue is Modify, neither row is shown as checked.
 */
@Composable
fun ModifyBaseValuePlease(
    syncBaseValue: SyncBaseValue,
    onCheckedCall: (type: SyncBaseValue) -> Unit = {}
) {
    Surface(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth(),
        shape = shape(8),
        color = Color.White
    ) {

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = "基准值设置",
                    color = com.galvevo.erp.v2.ui.compose.theme.Variables.N111,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 19.sp
                )
                Text(
                    text = "（该对象已应用分时策略的基准值）",
                    color = com.galvevo.erp.v2.ui.compose.theme.Variables.N600,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                )
            }

            ModifyBorder(
                text = "同步更新基准值",
                checked = syncBaseValue == SyncBaseValue.SyncModify,
                onClick = {
                    onCheckedCall(SyncBaseValue.SyncModify)
                }
            )

            ModifyBorder(
                text = "不更新基准值",
                checked = syncBaseValue == SyncBaseValue.NoModify,
                onClick = {
                    onCheckedCall(SyncBaseValue.NoModify)
                }
            )
            SpacerHeight(8.dp)

        }
    }
}

/**
 * One radio row. The radio button and the label both call onClick, and checked is never changed
 * locally. The optional input and the error line render only when showInput and checked are both
 * true.
 */
@Composable
fun ModifyBorder(
    text: String,
    value: String = "",
    checked: Boolean = false,
    errorText: String = "",
    minValue: Float = 1f,          // min
    maxValue: Float = 1000000f,  // max
    showInput: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onValueChange: ((String, Boolean) -> Unit) = { _, _ -> },
    onClick: () -> Unit = {}
) {

    // A non-empty value outside [minValue, maxValue] is an error
    fun outOfRange(text: String): Boolean = !TextUtils.isEmpty(text)
            && !((text.toDoubleOrNull() ?: 0.0) >= minValue && (text.toDoubleOrNull() ?: 0.0) <= maxValue)
    // Computed from the value the caller passed in, so it reflects the text after the caller has
    // stored the last edit. Empty text is not an error. A non-numeric text such as "." is compared
    // as 0.0, so with minValue 1 it counts as an error. Examples: "0.5" with the range 1..1000000
    // is an error, and "500" is not.
    val isError: Boolean = outOfRange(value)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            RadioButtonWidget(
                checked,
                {
                    onClick()
                },
                Modifier.size(20.dp)
            )
            SpacerWidth(4.dp)
            Text(
                text = text,
                modifier = Modifier.clickableExt {
                    onClick()
                },
                color = Variables.N111,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp,
            )
            // Typing here does not change the displayed text by itself, because the field shows
            // value and the caller must feed the new text back.
            if (showInput && checked) {
                // The onValueChange lambda below runs outOfRange on the new text rather than
                // reusing isError, which still describes the previous value. For example, typing
                // "0" into an empty field with minValue 1 reports true immediately.
                BudgetEditText(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .height(28.dp),
                    text = value,
                    textColor = if (TextUtils.isEmpty(value)) {
                        Variables.N111
                    } else if (!isError) {
                        Variables.N111
                    } else {
                        Variables.NRed
                    },
                    onValueChange = {
                        onValueChange(it, outOfRange(it))
                    }, focusRequester = focusRequester
                )
            }
        }

        // The start padding of 24dp equals the 20dp radio button plus the 4dp spacer, so the
        // message lines up under the label text.
        if (showInput && checked && isError) {
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 24.dp),
                color = Variables.NRed,
                fontSize = 14.sp,
            )
        }

    }
}

/**
 * Bordered single-line numeric field whose text is owned by the caller. Edits that fail the filter
 * are dropped without a callback, so the field keeps showing the previous text.
 */
@Composable
fun BudgetEditText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = Variables.N111,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester
) {
    val inputTextStyle = TextStyle(
        color = textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
    )
    Box(
        modifier = modifier
            .background(color = Color.White, shape = shape(4))
            .border(
                width = 1.dp,
                color = com.galvevo.erp.v2.ui.compose.theme.Variables.N400,
                shape = shape(4)
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        BasicTextField(
            value = text,
            onValueChange = {
                if (TextUtils.isEmpty(it)) {
                    onValueChange(it)
                } else if (it.length < 9 && !TextUtils.isEmpty(it.numberForDot())) {
                    onValueChange(it.numberForDot() ?: "")
                }
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .focusRequester(focusRequester),
            textStyle = inputTextStyle,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
        )
    }
}


/**
 * Header card that compares moneyOrigin, the original value, with currentBid, the value being
 * typed. isPrecent switches both numbers between toPercentage and toAmountUnit(currency).
 * isValueOut and errorHintText are decided by the caller and are only displayed here. The input's
 * text is whatever the caller passes as currentBid.
 */
@Composable
fun BudgetHead(
    moneyOrigin: String, currentBid: String, currency: String, currencySymbol: String,
    suggestBudgetHint: String = "建议预算: ",
    errorHintText: String = "",
    remarkText: String = "",
    isPrecent: Boolean = false,
    isValueOut: Boolean = false,
    isOnlyNumber: Boolean = false,
    onFocusChanged: ((FocusState) -> Unit) = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    doSubmit: () -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // There is no hint while the input is empty. Otherwise the hint text comes from
    // UpdateTargetDialogWidget.compare applied to both values parsed with toFloatEtx.
    val hintText = when (TextUtils.isEmpty(currentBid)) {
        true -> ""
        else -> UpdateTargetDialogWidget.compare(moneyOrigin.toFloatEtx(), currentBid.toFloatEtx())
    }
    val manager = LocalFocusManager.current

    // Uses 0xFFCCCCCC when the input is empty or equal to the original, 0xFF20A96F when the
    // original is larger, and 0xFFE63E30 when the new value is larger. For example, moneyOrigin
    // "10" with currentBid "8" gives 10 > 8 and so 0xFF20A96F. With currentBid "12" the result is
    // 0xFFE63E30.
    val hintColor = when (TextUtils.isEmpty(currentBid)) {
        true -> Color(0xFFCCCCCC)
        else -> {
            when (moneyOrigin.toFloatEtx() == currentBid.toFloatEtx()) {
                true -> Color(0xFFCCCCCC)
                else -> {
                    when (moneyOrigin.toFloatEtx() > currentBid.toFloatEtx()) {
                        true -> Color(0xFF20A96F)
                        else -> Color(0xFFE63E30)
                    }
                }
            }
        }
    }

    // Clear focus when the soft keyboard is hidden
    DisposableEffect(Unit) {
        // Keyed on Unit, so the listener is registered once, against whatever activity is on top
        // at first composition. The lambda receives the keyboard's visibility and clears focus
        // only on false. The onDispose block unregisters it when BudgetHead leaves the
        // composition.
        val unregistrar = KeyboardVisibilityEvent.registerEventListener(
            ActivityUtils.getTopActivity()
        ) {
            if (!it) {
                manager.clearFocus()
            }
        }
        onDispose {
            unregistrar.unregister()
        }
    }

    // A tap anywhere on the card also clears focus, which gives a second way to dismiss the input
    // besides hiding the keyboard.
    Surface(
        modifier = Modifier
            .padding(start = 12.dp, top = 8.dp, end = 12.dp)
            .clickableExt { manager.clearFocus() },
        shape = shape(8),
        color = Color.White
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.height(62.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // The left box takes weight 1f and the right text takes weight(1f, false). The
                // original value therefore fills the remaining width, right-aligned against the
                // arrow column, while the new value is only as wide as its content up to an equal
                // share. Both truncate with an ellipsis to one line.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Text(
                        text = if (isPrecent) moneyOrigin.toPercentage() else moneyOrigin.toAmountUnit(
                            currency
                        ),
                        modifier = Modifier.align(Alignment.CenterEnd),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Variables.N111,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = FontFamily(Font(R.font.d_din)),
                            textAlign = TextAlign.End,
                        )
                    )
                }

                SpacerWidth(20.dp)

                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    ImageWidget(
                        R.drawable.icon_to2,
                        Modifier
                            .height(8.dp),
                    )
                    // Skipped when hintText is empty, which includes every case where currentBid
                    // is empty.
                    if (!TextUtils.isEmpty(hintText)) {
                        Text(
                            text = hintText,
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .padding(top = 2.dp),
                            style = TextStyle(
                                color = hintColor,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W500,
                                lineHeight = 10.sp,
                            )
                        )
                    }
                }
                SpacerWidth(20.dp)
                // Shows "XXX" in N400 while nothing is typed. Otherwise it shows the formatted
                // currentBid in NRed when the caller marks it out of range, or in N111 when it is
                // not.
                FontTextWidget(
                    text = if (TextUtils.isEmpty(currentBid)) "XXX" else {
                        if (isPrecent) currentBid.toPercentage() else currentBid.toAmountUnit(
                            currency
                        )
                    },
                    modifier = Modifier.weight(1f, false),
                    color = if (TextUtils.isEmpty(currentBid)) {
                        Variables.N400
                    } else if (isValueOut) {
                        Variables.NRed
                    } else {
                        Variables.N111
                    },
                    unitFontSize = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.d_din)),
                        textAlign = TextAlign.Start,
                    )
                )
                SpacerWidth(16.dp)
            }
            Surface(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                shape = shape(4),
                color = Variables.N100
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = currencySymbol,
                        color = Variables.N111,
                        fontSize = 14.sp,
                    )
                    // Unlike BudgetEditText, this field applies no filtering and passes every edit
                    // straight to onValueChange. isOnlyNumber chooses only the keyboard type, not
                    // which characters are accepted. The Done action calls doSubmit. The field
                    // reports its focus changes through onFocusChanged, so the caller can react
                    // when focus is gained or lost.
                    BasicTextField(
                        value = currentBid,
                        onValueChange = { onValueChange(it) },
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged { onFocusChanged(it) },
                        textStyle = TextStyle(
                            color = Variables.N111,
                            fontSize = 14.sp,
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = if (isOnlyNumber) KeyboardType.Number else KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { doSubmit() }),
                        singleLine = true,
                    )
                }
            }
            SpacerHeight(8.dp)
            // Shown only when an original value exists. The line shows suggestBudgetHint on its
            // own, with no amount appended.
            if (!TextUtils.isEmpty(moneyOrigin)) {
                Text(
                    text = "$suggestBudgetHint",
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = Variables.N700,
                    fontSize = 14.sp,
                )
            }
            // The error text needs both a non-empty message and isValueOut, so passing
            // errorHintText alone never shows it. It uses material's Text, not the material3 Text
            // used elsewhere, with its own color 0xFFE52E2E.
            if (!TextUtils.isEmpty(errorHintText) && isValueOut) {
                SpacerHeight(8.dp)
                androidx.compose.material.Text(
                    text = errorHintText,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    style = TextStyle(
                        color = Color(0xFFE52E2E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                    )
                )
            }
            SpacerHeight(12.dp)
        }
    }
}

/** What a change does to the base value of a time-sharing strategy (written from ModifyBaseValue's choices). */
enum class SyncBaseValue { SyncModify, Modify, NoModify }
