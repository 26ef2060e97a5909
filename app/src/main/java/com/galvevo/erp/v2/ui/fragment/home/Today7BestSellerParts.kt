package com.galvevo.erp.v2.ui.fragment.home

// Written from their caller Today7BestSeller: its rows, its picker button and the header's reload.

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import unnamed.SpacerWidth

/** A best seller row: its picture (or rank), name and figure. */
data class TodaySaleBean(val url: Any = "", val text1: String = "", val text2: String = "", val isShowImage: Boolean = false)

/** The picker button: its text and an arrow, turned up while the picker is open. */
@Composable
fun PickerWidget(text: String, isUp: Boolean, onClick: () -> Unit) =
    RowArrangement(Modifier.clickableExt(onClick = onClick)) {
        Text(text, color = Variables.N800, fontSize = 13.sp)
        SpacerWidth(4.dp)
        Image(painterResource(R.drawable.ic_arrow_down), null, Modifier.size(12.dp).rotate(if (isUp) 180f else 0f))
    }

/** The header's pull-down: the view holds no source of its rows (the first commit's body is lost), so nothing is loaded. */
internal fun Today7BestSeller.loadSellerData() = Unit
