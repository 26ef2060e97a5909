/*
 * Renders a best-seller panel as a Compose-backed Android view, with a clickable title, a
 * three-tab switcher, a picker, a summary header row and a ranked list of items. Callers drive it
 * by writing its public state properties, and each write triggers recomposition of Content. User
 * actions are not handled here: title, tab and picker clicks are forwarded to the callback
 * properties, so any state change they imply must be written back by the caller. The one action
 * handled internally is a tap on the header's right side, which calls loadSellerData from a
 * coroutine.
 */
package com.galvevo.erp.v2.ui.fragment.home

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevo.erp.R
import com.galvevo.erp.v2.ui.compose.components.clickableExt
import com.galvevo.erp.v2.ui.compose.components.home.TabMenu
import com.galvevo.erp.v2.ui.compose.components.mail.EmptyView
import com.galvevo.erp.v2.ui.compose.theme.ColorEtx
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.widget.compose.ImageWidget
import com.galvevo.erp.v2.ui.widget.compose.RowArrangement
import com.galvevo.erp.v2.ui.widget.compose.mod
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 *@Description - 前7天的热销商品信息
 */

class Today7BestSeller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    /**
     * Because this is a snapshot state list, in-place edits such as add or clear recompose the
     * list section; an empty list shows EmptyView instead of rows.
     */
    var itemsList = mutableStateListOf<TodaySaleBean>()

    /**
     * Each text property starts empty, so the title, header and picker show blank text until the
     * caller sets them.
     */
    var title by mutableStateOf("")
    var headLeft1 by mutableStateOf("")
    var headRight1 by mutableStateOf("")

    var pickerText by mutableStateOf("")
    /**
     * Fixed labels for the three tabs passed to TabMenu; their order defines the indices 0 to 2
     * that onClickSwitch receives.
     */
    private var defList: List<String> = mutableListOf("子体", "分类", "店铺")
    /**
     * Zero-based index of the highlighted tab. The view never writes it, so only a caller
     * assignment moves the highlight, for example after onClickSwitch(2).
     */
    var defaultChecked by mutableStateOf(0)
    /**
     * Passed unchanged to PickerWidget; this view gives it no other meaning.
     */
    var isUp by mutableStateOf(false)
    /**
     * The callbacks are stored as state and read inside the click lambdas, so a click always runs
     * the most recently assigned handler. Each defaults to a no-op.
     */
    var onClickSwitch: (Int) -> Unit by mutableStateOf({})
    var onClickPicker: () -> Unit by mutableStateOf({})
    var onTitleClick: () -> Unit by mutableStateOf({})

    /**
     * Builds, from top to bottom: the title row, the tab and picker row, the header row, then
     * either the empty view or one SellerRankItems per bean.
     */
    @Composable
    override fun Content() {


        // The scope is tied to this composition, so a load it launched is cancelled when the view
        // leaves the composition.
        val scope = rememberCoroutineScope()

        Surface(color = Color.White) {
            Column(
                Modifier
                    .padding(16.dp)
            ) {
                //标题
                RowArrangement(modifier = Modifier.clickableExt(onClick = { onTitleClick.invoke() })) {
                    // The whole title row is the click target for onTitleClick, not just the text
                    // or the arrow.
                    Text(
                        text = title,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                    )
                    SpacerWidth(4.dp)
                    // A 20dp rounded badge holding the right-arrow icon, tinted with the primary
                    // color and inset 4dp.
                    Surface(
                        mod.size(20.dp),
                        shape(12),
                        color = ColorEtx.bg
                    ) {
                        Image(
                            bitmap = ImageBitmap.imageResource(id = R.drawable.ic_arrow_shart_right),
                            contentDescription = null,
                            mod.padding(4.dp),
                            colorFilter = ColorFilter.tint(ColorEtx.primary)

                        )
                    }
                }
                SpacerHeight(16.dp)
                RowArrangement {
                    SpacerHeight(16.dp)
                    // TabMenu is fixed at 263dp wide, and its clicked index is forwarded unchanged
                    // to onClickSwitch.
                    TabMenu(
                        tabs = defList,
                        selectedIndex = defaultChecked,
                        showExpand = false,
                        expanded = false,
                        Modifier.width(263.dp),
                        onClick = { onClickSwitch.invoke(it) })
                    // This weighted spacer takes the leftover width, which pushes the picker to
                    // the right edge of the row.
                    Spacer(mod.weight(1F))
                    PickerWidget(
                        text = pickerText, isUp = isUp,
                        onClick = {
                            onClickPicker.invoke()
                        })
                }

                SpacerHeight(12.dp)
                //选择结果的顶部描述
                Row(
                    Modifier
                        .border(0.5.dp, Color(0xFFE8EBF0), RoundedCornerShape(8.dp))
                        .background(Color(0xFFF7F8FA), RoundedCornerShape(8.dp))
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = headLeft1,
                        color = Color(0xFF555555),
                        fontSize = 12.sp,
                    )
                    // Pushes the right-hand group to the row's end, so headLeft1 stays at the
                    // start.
                    Spacer(mod.weight(1F))
                    // Tapping the text-and-arrow group on the right starts a coroutine that calls
                    // loadSellerData. Repeated taps each launch a new coroutine.
                    RowArrangement(modifier = mod.clickableExt(onClick = {
                        scope.launch {
                            loadSellerData()
                        }
                    })) {
                        Text(
                            text = headRight1,
                            color = Color(0xFF555555),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Right
                        )
                        SpacerWidth(4.dp)
                        ImageWidget(
                            R.drawable.ic_pulldown_line,
                            mod.padding(end = 12.dp).size(12.dp)
                        )
                    }
                }

                // Rows are numbered by their list position, so the first bean gets index 0. Each
                // row shows the bean's url, text1 and text2, and isShowImage is passed through as
                // given.
                if (itemsList.isEmpty()) EmptyView(Modifier.fillMaxWidth().height(300.dp))
                else itemsList.forEachIndexed { index, bean ->
                    SellerRankItems(
                        index = index,
                        url = bean.url,
                        text = bean.text1,
                        text2 = bean.text2,
                        isShowImage = bean.isShowImage
                    )
                }

            }
        }
    }
}
