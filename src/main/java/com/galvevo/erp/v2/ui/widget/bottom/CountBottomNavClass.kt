package com.galvevo.erp.v2.ui.widget.bottom

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables

class CountBottomNavClass @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {
    var value: String by mutableStateOf("")
    var ratioValue: String by mutableStateOf("")
    var totalVolumeChain: String by mutableStateOf("")
    var totalAmountChain: String by mutableStateOf("")
    var isToday: Boolean by mutableStateOf(false)
    var isVolumeAmount: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        Surface(color = Color.White) {
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = Variables.N100
                )
                CountBottomNav(
                    value,
                    ratioValue,
                    totalVolumeChain,
                    totalAmountChain,
                    isToday,
                    isVolumeAmount,
                    Modifier,
                )
            }
        }
    }

}
