package com.galvevo.erp.v2.ui.compose.components.mail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape

/** The handling state of a mail thread, with its label and colour. */
enum class LabelState(val label: String, val color: Color) {
    Lass("已解决", Color(0xFF00B42A)),
    Replied("已回复", Color(0xFF3377FF)),
    NotReplied("未回复", Color(0xFFF54A45)),
    PtReplied("已在平台回复", Color(0xFF3377FF)),
    WaitFollowUp("待跟进", Color(0xFFFF8800)),
}

/** The state label of a thread. */
@Composable
fun MailState(text: String, state: LabelState) = Text(
    state.label, Modifier.background(state.color.copy(alpha = 0.1f), shape(4)).padding(horizontal = 6.dp, vertical = 2.dp),
    state.color, 12.sp
)

/** The label of a solved thread, with when it was solved. */
@Composable
fun MailStateNoReplay(text: String) = Text(
    listOf(LabelState.Lass.label, text).filter { it.isNotEmpty() }.joinToString(" "),
    Modifier.background(Variables.N100, shape(4)).padding(horizontal = 6.dp, vertical = 2.dp), Variables.N700, 12.sp
)
