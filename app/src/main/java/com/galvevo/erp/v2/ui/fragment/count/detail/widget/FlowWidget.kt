/*
 * Compose pieces for a count detail screen: cards that each pair a small white box with a block of
 * text, and a row of columns that each show a label, a large number and an optional caption.
 * FlowWidgetView stacks two CatItemWidget cards built from fixed strings, and FlowWidget lays four
 * TimeFlowWidgetItem columns inside a white rounded surface. Every value arrives as a parameter,
 * and the only callback is clickMore, which runs when the arrow icon is tapped. TimeFlowWidget
 * picks a Row alignment from a RowArrangement value.
 */
package com.galvevo.erp.v2.ui.fragment.count.detail.widget

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.ColumnScopeSurface
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.RowWidget
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Two cards separated by an 8dp gap. Only the first has isShowMore set to true, so only that card
 * draws the arrow icon after its long, ellipsized text.
 */
@Composable
fun FlowWidgetView(){
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CatItemWidget(
            modifier = Modifier.fillMaxWidth(),
            label = "小类",
            value = "4513536",
            valueRatio ="4513536",
            content ="Kitchen & Kitchen dish Dining & Kitchen & Kitchen dish DiningKitchen & Kitchen dish Dining & Kitchen & Kitchen dish Dining",
            color = Variables.B600,
            isShowMore = true,
            clickMore = {}
        )

        8.dp.SpacerHeight()
        CatItemWidget(
            modifier = Modifier.fillMaxWidth(),
            label = "大类",
            value = "4513536",
            valueRatio = "66",
            content = "Kitchen & Kitchen dish ",
            color = Variables.orange,
            isShowMore = false,
            clickMore = {}
        )
    }

}



/**
 * Card on an N150 rounded background. The left box passes label, color, value and valueRatio to
 * CatItemContent in that order, and content fills the text area to its right.
 */
@Composable
fun CatItemWidget(
    modifier: Modifier,
    label:String,
    value:String,
    valueRatio:String,
    content:String,
    color:Color,
    isShowMore:Boolean=false,
    clickMore:()->Unit,
){
    ColumnScopeSurface(
        modifier = modifier,
        shape = shape(10),
        color = Variables.N150,
        content = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Fixed at 94x76 dp inside 6dp padding, so the box keeps the same size however
                // long the content text is.
                Surface(
                    modifier = Modifier
                        .padding(6.dp)
                        .size(94.dp, 76.dp),
                    shape = shape(6),
                    color = Color.White,
                    content = {
                        CatItemContent(label, color, value, valueRatio)
                    }
                )
                6.dp.SpacerWidth()

                // Takes the width left after the box and the 6dp spacer. The end padding of 12dp
                // keeps the text and icon off the card's right edge.
                Row(
                    modifier = Modifier.padding(top = 14.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f, false) lets the text shrink to leave room for the icon without
                    // forcing it to fill the row. Short text therefore keeps the icon right beside
                    // it, and long text is cut at three lines with an ellipsis.
                    Text(
                        text = content,
                        modifier = Modifier
                            .weight(1f, false)
                            .align(Alignment.Top),
                        color = Variables.N111,
                        fontSize = 14.sp,
                        lineHeight = 19.6.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    // Aligned to the bottom of the row, so the arrow sits level with the last text
                    // line rather than the first. Tapping it calls clickMore.
                    if (isShowMore) {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_down),
                            contentDescription = null,
                            modifier = Modifier
                                .size(18.dp)
                                .align(Alignment.Bottom)
                                .clickableExt(onClick = { clickMore() }),
                            tint = Variables.N600
                        )
                    }
                }
            }
        })
}


/**
 * Four fixed columns. The first passes an empty t3, so it shows a blue number and a blank spacer
 * instead of a caption.
 */
@Composable
fun FlowWidget(modifier:Modifier){
    Surface(
        modifier = modifier,
        shape = shape(10),
        color = Color.White
    ){
        RowWidget(
            modifier = Modifier.fillMaxHeight().padding(6.dp),
            arrangement = RowArrangement.VerticalCenter,
            content = {
                TimeFlowWidgetItem(t1 ="一级",t2 ="39998", t3 ="" )
                TimeFlowWidgetItem(t1 ="二级",t2 ="1100",t3 = "66.6%" )
                TimeFlowWidgetItem(t1 ="三级",t2 ="1100",t3 = "330.00k")
                TimeFlowWidgetItem(t1 ="四级",t2 ="150",t3 = "200.000k")



            })
    }
}


/**
 * arrangement is a local constant, so the when always takes the VerticalCenter branch, which gives
 * a left-aligned, vertically centred Row.
 */
@Composable
fun TimeFlowWidget() {
    val modifier = Modifier
    val arrangement: RowArrangement = RowArrangement.VerticalCenter
    when (arrangement) {
        RowArrangement.VerticalCenter -> {

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){

            }

        }

        RowArrangement.HorizontalCenter -> {

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ){

            }

        }

        else -> {}
    }
}

@Composable
fun TimeFlowWidgetItem(t1: String, t2: String, t3: String?) {
    // TextUtils.isEmpty is true for both null and "". For example, "一级" with t3 = "" draws its
    // number in blue (0xFF3377FF), while "二级" with "66.6%" draws it in black.
    val color = if (TextUtils.isEmpty(t3)) Color(0xFF3377FF) else Color.Black
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            t1,
            style = TextStyle(
                color = Variables.N600,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
        8.dp.SpacerHeight()
        Text(
            t2,
            style = TextStyle(
                color = color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.d_din))
            )
        )
        6.dp.SpacerHeight()
        // t3 cannot be null inside this branch because isEmpty returned false, so toString()
        // returns the caption itself.
        if (!TextUtils.isEmpty(t3)) {
            Text(
                t3.toString(), style = TextStyle(
                    color = Variables.N600, fontSize = 13.sp, fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        } else {
            // An 18dp spacer takes the caption's place, keeping columns without a caption at
            // roughly the same height as those with one.
            18.dp.SpacerHeight()
        }

    }
}
