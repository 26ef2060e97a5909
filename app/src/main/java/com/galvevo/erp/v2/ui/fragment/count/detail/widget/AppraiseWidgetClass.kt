/*
 * Shows a rounded white card inside a classic Android View by hosting Compose through
 * AbstractComposeView. The card has a fixed summary cell, a two-column grid with one cell per
 * OverviewBean and a drop-down arrow. Callers push data through setNewData and assign totalNum.
 * Both are snapshot state that Content reads, so changing either recomposes the card. Every cell,
 * summary or grid, is drawn by AppraiseItem.
 */
package com.galvevo.erp.v2.ui.fragment.count.detail.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.widget.OverviewBean

/**
 *@Description 测评Widget
 */
class AppraiseWidgetClass @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): AbstractComposeView(context,attrs, defStyle){

    /**
     * Snapshot state list that Content passes to the grid, so adding or removing items recomposes
     * it. It is private and filled only by setNewData.
     */
    private var data = mutableStateListOf<OverviewBean>()

    /**
     * State-backed text that Appraise puts right after the summary label. With the default value
     * the summary header reads "测评：（0）". Assigning a new string recomposes the card.
     */
    var totalNum: String by mutableStateOf("（0）")

    @Composable
    override fun Content() {

        // AbstractComposeView calls this to build the UI, and the current state values are read
        // here on each recomposition.
        Appraise(totalNum, data)

    }

    /**
     * 设置数据
     */
    fun setNewData(list: List<OverviewBean>) {
        // Clearing before adding replaces the contents instead of appending. An empty list leaves
        // the grid with no cells, and duplicate beans each get their own cell.
        data.clear()
        data.addAll(list)
        // Asks the View system to redraw. The list changes above already schedule recomposition
        // because data is snapshot state.
        invalidate()
    }

    /**
     * Lays out one Row. The summary cell and the grid each take weight 1, so they split equally
     * the width left after the two dividers and the 70dp icon.
     */
    @Composable
    fun Appraise(
        totalNum:Any?,
        list: List<OverviewBean>
    ){
        Surface(
            shape = RoundedCornerShape(10.dp),
            color = Color.White,
            content = {
                Row(
                    modifier = Modifier.background(Color.White).padding(Variables.S16),
                ) {
                    // These arguments are positional. The third string becomes updataMsg, the bold
                    // bottom line. The fourth becomes originTime, the second header line.
                    AppraiseItem(
                        Modifier.weight(1f),
                        "测评：$totalNum",
                        "本地        直邮",
                        "文件夹的疯狂",
                        "奋斗奋斗",
                        Variables.N111
                    )
                    VerticalDivider(modifier = Modifier.height(50.dp).width(0.5.dp),color = Color.Black)
                    // Two fixed columns fill row by row, so five beans give three rows and the
                    // last row holds one cell. Cells are 10dp apart across and 8dp down.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.weight(1f).padding(horizontal = Variables.S16),
                        contentPadding = PaddingValues(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The numeric origin picks the bold header label: 1, 2 and 3 map to the
                        // three strings below. Any other code, such as 0 or 4, gives an empty
                        // header.
                        items(list){ bean ->
                            val originStr = when(bean.origin){
                                1 -> "输入框"
                                2 -> "运营评分"
                                3 -> "客户评论"
                                else -> ""
                            }
                            // Each grid cell is 45dp tall and shows createTime beside the label
                            // and params as the bold line. Because originTime is null, its middle
                            // line is empty.
                            AppraiseItem(
                                modifier = Modifier.height(45.dp),
                                originStrP = originStr,
                                originStrS = bean.createTime,
                                updataMsg = bean.params,
                                originTime = null
                            )
                        }
                    }
                    VerticalDivider(modifier = Modifier
                        .height(50.dp)
                        .width(0.5.dp)
                        .padding(horizontal = 10.dp),color = Color.Black)
                    // The 70 by 50dp box is the whole tap area for the arrow. Each tap calls
                    // setClickArrowDown.
                    Icon(
                        Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier
                            .width(70.dp)
                            .height(50.dp)
                            .clickable {
                                setClickArrowDown()
                            }
                    )
                }
            }
        )
    }

    /**
     * Draws a bold header beside a dimmer secondary text, with originTime beneath them, spaced 5dp
     * apart. A larger bold message sits 10dp below that group. Null texts render as empty strings,
     * and originStrP is converted with toString so any type can be passed.
     */
    @Composable
    fun AppraiseItem(
        modifier: Modifier,
        originStrP: Any?,
        originStrS: String?,
        updataMsg: String?,
        originTime: String?,
        contentColor: Color = Variables.N111
    ){
        Surface(
            modifier = modifier,
            content = {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ){
                    Column(
                        verticalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        Row {
                            Text(
                                text = originStrP?.toString().orEmpty(),
                                style = TextStyle(
                                    fontSize = Variables.S10,
                                    color = contentColor,
                                    fontWeight = FontWeight.W800
                                )
                            )
                            // Weight 1 lets this text fill the rest of the header row, starting
                            // 45dp after the label. Alpha 0.8 dims it against the label.
                            Text(
                                text = originStrS.orEmpty(),
                                style = TextStyle(
                                    fontSize = Variables.S10,
                                    color = contentColor.copy(alpha = 0.8f)
                                ),
                                modifier = Modifier.weight(1f).padding(start = 45.dp)
                            )
                        }
                        Text(
                            text = originTime.orEmpty(),
                            style = TextStyle(
                                fontSize = Variables.S10,
                                color = contentColor.copy(alpha = 0.8f)
                            )
                        )
                    }
                    // Uses the larger S12 size and bold weight so the message stands out from the
                    // S10 lines above.
                    Text(
                        text = updataMsg.orEmpty(),
                        style = TextStyle(
                            fontSize = Variables.S12,
                            color = contentColor,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        )
    }

    fun notifyItemRangeChanged(i: Any, itemCount: Int) { }

    /**
     * Invoked from the arrow icon's click handler in Appraise on every tap.
     */
    fun setClickArrowDown() { }
}
