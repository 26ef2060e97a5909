package com.galvevo.erp.v2.ui.fragment.count.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A product card of the stock counts (CardBox): image, SKU, title, its pending action, code, count type, dated lines,
 *  stock movements, counts and approval steps */
data class ProductItem(
    val MainImage: String? = null,
    val SKU: String? = null,
    val Title: String? = null,
    val Actions: List<ProductAction>? = null,
    val ProductCode: String? = null,
    val CountType: String? = null,
    val DateColumn: List<String> = emptyList(),
    val movements: List<MovementItem>? = null,
    val CountInfoItems: List<CountInfoItem?>? = null,
    val ProcessItem: List<ProcessItem>? = null,
)

/** An action the card's button starts */
data class ProductAction(val Button: String? = null)

/** A stock movement: its time ("yyyy-MM-dd HH:mm"), [kind, area] and quantity */
data class MovementItem(val create: String? = null, val amount: List<String>? = null, val quantity: Int = 0)

/** A count order: its number, start and the counts it took */
data class CountInfoItem(val RowLabel: String = "", val BeginTime: String = "", val CountInfos: List<CountInfo> = emptyList())

data class CountInfo(val CountTime: String? = null, val CountType: String? = null, val Number: Int? = null)

/** An approval flow: its name, the step shown and the current step */
data class ProcessItem(val ProcessName: String? = null, val node: ProcessNode = ProcessNode(), val currentNode: ProcessNode = ProcessNode())

data class ProcessNode(val name: String? = null, val timeText: String = "")

/** A step of an approval flow: a dot, its name and time */
@Composable
fun ProcessItem(name: String, timeText: String, dotColor: Color, nameColor: Color) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(8.dp).background(dotColor, CircleShape))
        XSpacer(8.dp)
        Text(name, color = nameColor, fontSize = 13.sp, modifier = Modifier.weight(1f))
        Text(timeText, color = Color(0xff999999), fontSize = 12.sp)
    }
