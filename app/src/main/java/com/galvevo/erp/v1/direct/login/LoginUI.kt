/*
 * Builds Compose input rows for verification codes: one for a code sent to a phone, with a
 * countdown button, and one for an image code, with a picture or a prompt beside the field.
 * VerifyCodeView stacks one row of each kind. The phone row keeps its own text and countdown state
 * and reports every edit upward through onDoneCall. The image row holds no state: the caller owns
 * the code and the image and gets edits through onCodeChange. The countdown runs in a coroutine
 * scope bound to the phone row, so it stops when that row leaves the composition.
 */
package com.galvevo.erp.v1.direct.login

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.core.Cxt
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.AsyncImageWidget
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SpacerWidth

@Composable
fun VerifyCodeView() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The phone row is enabled here, so taps start the countdown, but its typed value is not
        // stored at this level.
        PhoneVerificationCode(enabled = true, onDoneCall = {

        })
        // The image row holds no text of its own, so this state and the assignment in onCodeChange
        // are what make typed characters appear. No image is passed, so the prompt text shows in
        // place of a picture.
        var imageCode by remember { mutableStateOf("") }
        ImageVerificationCode(code = imageCode, onCodeChange = { imageCode = it })
    }
}

@Composable
fun PhoneVerificationCode(
    modifier: Modifier = Modifier.height(60.dp),
    enabled: Boolean = false,
    hint: String = stringResource(R.string.please_enter_code),
    countdownSeconds: Int = 60,
    onGetCodeClick: () -> Unit = {},
    onDoneCall: (String) -> Unit
) {
    // remember has no keys, so seconds takes countdownSeconds only on first composition. A later
    // change to that parameter matters only when a new countdown resets it in the click handler.
    var text by remember { mutableStateOf("") }
    // 剩余倒计时时间 和按钮可点击状态
    var seconds by remember { mutableIntStateOf(countdownSeconds) }
    // Guards the click handler so that a second tap during a countdown does not launch a second
    // loop.
    var isCounting by remember { mutableStateOf(false) }
    var buttonText by remember { mutableStateOf(Cxt.getStr(R.string.get_code)) }
    // Coroutines launched here are cancelled when this composable leaves the composition, which
    // ends any running countdown.
    val scope = rememberCoroutineScope()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SpacerWidth(16.dp)
        // onDoneCall fires on every keystroke with the new text, and again when the IME Done
        // action is pressed, so the caller must accept partial values.
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onDoneCall(text)
            },
            modifier = Modifier.weight(1f),
            readOnly = false,
            textStyle = TextStyle(
                color = Variables.N111,
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onDoneCall(text)
                }
            ),
            singleLine = true,
            maxLines = 1,
            minLines = 1,
            decorationBox = { innerTextField ->
                if (TextUtils.isEmpty(text)) {
                    // The hint is drawn only while the text is empty. innerTextField is always
                    // drawn after it so the cursor still shows.
                    Text(
                        text = hint, style = TextStyle(
                            color = Color(0xFFCCCCCC),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )
                }
                innerTextField()
            }
        )
        SpacerWidth(16.dp)
        // 获取验证码按钮
        Box(
            modifier = Modifier
                .height(60.dp)
                .clickableExt {
                    // onGetCodeClick runs before the countdown starts. For example, with
                    // countdownSeconds = 60 the label shows 60s, then 59s and so on at one-second
                    // steps down to 1s. After 60 passes seconds is 0, the loop ends, and the label
                    // and tap handling are restored. If countdownSeconds is 0 or less, the loop is
                    // skipped and the label is restored at once.
                    if (!isCounting && enabled) {
                        onGetCodeClick()
                        isCounting = true
                        scope.launch {
                            // seconds is left at 0 after a countdown, so it must be reset here or
                            // the next loop would not run.
                            seconds = countdownSeconds
                            while (seconds > 0) {
                                buttonText = "${seconds}s"
                                delay(1000)
                                seconds -= 1
                            }
                            isCounting = false
                            buttonText = Cxt.getStr(R.string.get_code)
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = buttonText,
                color = if (enabled) Variables.B700 else Variables.B300,
                fontSize = 16.sp
            )
        }
        SpacerWidth(16.dp)
    }
}

@Composable
fun ImageVerificationCode(
    modifier: Modifier = Modifier.height(60.dp),
    code: String = "",
    image: Any? = null,
    onImageClick: () -> Unit = {},
    onCodeChange: (String) -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SpacerWidth(16.dp)
        // The field shows only the caller's code. If onCodeChange does not feed the new value back
        // into code, typed input is dropped.
        BasicTextField(
            value = code,
            onValueChange = onCodeChange,
            modifier = Modifier.weight(1f),
            readOnly = false,
            textStyle = TextStyle(
                color = Variables.N111,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onCodeChange(code)
                }
            ),
            singleLine = true,
            maxLines = 1,
            minLines = 1,
            decorationBox = { innerTextField ->
                if (TextUtils.isEmpty(code)) {
                    // The prompt appears only while code is empty, in the same way as the phone
                    // row's hint.
                    Text(
                        text = stringResource(R.string.please_enter_image_code), style = TextStyle(
                            color = Color(0xFFCCCCCC),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )
                }
                innerTextField()
            }
        )
        SpacerWidth(16.dp)
        // The whole 160 by 40 dp box is the tap target for onImageClick, whether it shows the
        // prompt or the image.
        Box(
            modifier = Modifier
                .width(160.dp)
                .height(40.dp)
                .clickableExt(onClick = onImageClick),
            contentAlignment = Alignment.Center
        ) {
            // A null image shows the text prompt. Any other value is passed unchanged to
            // AsyncImageWidget, which fills the box.
            if (image == null) {
                Text(
                    text = "获取图形验证码",
                    color = Variables.B600,
                    fontSize = 16.sp
                )
            } else {
                AsyncImageWidget(
                    image,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
