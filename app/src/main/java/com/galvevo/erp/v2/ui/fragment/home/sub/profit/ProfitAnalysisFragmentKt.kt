/*
 * Renders a list of label lines as a grid inside a rounded, N100-coloured surface. Each cell shows
 * a line's label, followed either by its second value coloured by sign, or by a colon and its
 * associated value, with N/A when that is absent.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub.profit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.data.model.bean.home.CustomLine
import com.galvevo.erp.v2.ui.compose.theme.ShoesTheme
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.count.widget.VerticalGrid
import kotlin.Pair

/** 标签组件*/
@Composable
fun LabelGroupWidget(
    modifier: Modifier = Modifier,
    list:List<CustomLine>,
    fixed:Int = 3,
    limit:Int = -1,
    onItemClick:( (Pair<String, String>, Int)-> Unit) = {p,p2 ->},
){
    Surface(
        modifier.fillMaxWidth(),
        RoundedCornerShape(8.dp),
        color = Variables.N100
    ){
        // The fixed count, default 3, is handed to VerticalGrid together with the list.
        VerticalGrid(
            Modifier.padding(start = 12.dp,end=8.dp,top = 8.dp,bottom = 4.dp),
            list,
            fixed
        ){ it, _ ->
            Row(Modifier.padding(end = 8.dp,bottom = 4.dp)
                .clickable {
                }
                , verticalAlignment = Alignment.CenterVertically){

                // The also call returns its non-null value, so the run fallback is used only when
                // second or its value is null.
                it.second?.value?.also { value->
                    val style = if (value.startsWith("-")) {
                        // Only a leading minus picks red: -12.5 shows red, while 12.5 or +3 shows
                        // green.
                        ShoesTheme.typography.bodySbRed2
                    } else {
                        ShoesTheme.typography.bodySbGreen1
                    }

                    Text(it.first,style = ShoesTheme.typography.bodyRnN400)
                    Text(" $value", style = style)
                }?:run{
                    Text(it.first, style = ShoesTheme.typography.bodyRnN400)
                    Text(":")

                    // Shows N/A when associatedValue or its value is null.
                    Text(
                        it.associatedValue?.value?: "N/A",
                        style = ShoesTheme.typography.bodyR,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
        }
    }
}
