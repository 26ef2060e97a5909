/*
 * Draws a rounded white card with a one-line title above a three-column RecyclerView grid,
 * embedded in Compose through AndroidView. In both composables, the factory builds the grid, its
 * GridDragSortAdapter and an ItemTouchHelper once. Update loads item.fieldList into the adapter
 * again on each recomposition. After a drag, the touch callback reports the adapter's current list
 * through onChangeCall. GridDragSortItem flips the tapped field's isSelect itself before reporting
 * it, while GridDragSortCompose hands the adapter, position and field to the caller so the caller
 * decides what a tap does.
 */
package com.galvevo.erp.v2.ui.fragment.home.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.galvevo.erp.v2.data.model.bean.FieldBean
import com.galvevo.erp.v2.data.model.bean.OtherFieldBean
import com.galvevo.erp.v2.ui.compose.theme.shape
import com.galvevo.erp.v2.ui.compose.theme.Variables
import com.galvevo.erp.v2.ui.fragment.home.widget.sort.rememberReorderableLazyGridState

import unnamed.SpacerHeight

/**
 * The caller gets each tapped field with its isSelect already flipped, and passes totalSize on to
 * the adapter on every update.
 */
@Composable
fun GridDragSortItem(
    item: OtherFieldBean,
    totalSize: Int,
    //背景样式，false：边框样式，true：背景样式
    isBorderBackground: Boolean = true,
    onItemClickListener: (Int?, FieldBean) -> Unit,
    onChangeCall: (list: List<FieldBean?>?) -> Unit = {}
) {
    //圆角背景
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth(),
        shape = shape(8),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title.toString(),
                modifier = Modifier.padding(start = 12.dp, top = 16.dp),
                color = Variables.N111,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                overflow = TextOverflow.Ellipsis,
                lineHeight = 14.sp,
                maxLines = 1
            )
            SpacerHeight(4.dp)
            // The factory runs once for this view, so the adapter, layout manager and touch helper
            // are created a single time. The update block runs after it and again on
            // recomposition.
            AndroidView(
                factory = { context ->
                    RecyclerView(context).apply {
                        // The span count of 3 fixes the columns, so seven fields lay out as rows
                        // of 3, 3 and 1.
                        val gridLayoutManager = GridLayoutManager(context, 3)
                        val adapter = GridDragSortAdapter(isBorderBackground)
                        setAdapter(adapter)
                        layoutManager = gridLayoutManager
                        // The lambda reads adapter.getData() only when the callback fires, so
                        // onChangeCall receives the order as it stands after the move rather than
                        // the original fieldList.
                        val touchCallback = GridDragSortTouchCallback(adapter) {
                            onChangeCall.invoke(adapter.getData())
                        }
                        // Attaching the helper to this RecyclerView is what turns on drag handling
                        // for its items.
                        val itemTouchHelper = ItemTouchHelper(touchCallback)
                        itemTouchHelper.attachToRecyclerView(this)

                        // This gives the grid its data before the first layout, and update sets
                        // the same list again right after.
                        adapter.setList(item.fieldList)
                        adapter.setOnItemClickListener { _, _, position ->
                            val bean = adapter.getItem(position).let {
                                it.copy(isSelect = !it.isSelect)
                            }
                            // The adapter is updated before the listener runs, so a caller that
                            // reads the adapter inside the callback already sees the new
                            // selection.
                            adapter.setData(position, bean)
                            onItemClickListener.invoke(position, bean)
                        }

                    }
                },
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                update = { recyclerView ->
                    val adapter = recyclerView.adapter as GridDragSortAdapter
                    adapter.setTotalSize(totalSize)
                    adapter.setList(item.fieldList)
                    adapter.notifyDataSetChanged()
                }
            )
        }
    }
}

//可自定义状态
@Composable
fun GridDragSortCompose(
    item: OtherFieldBean,
    //背景样式，false：边框样式，true：背景样式
    isBorderBackground: Boolean = true,
    onItemClickListener: (GridDragSortAdapter?, Int?, FieldBean?) -> Unit,
    onChangeCall: (list: List<FieldBean?>?) -> Unit = {}
) {

    //圆角背景
    Surface(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .fillMaxWidth(),
        shape = shape(8),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title.toString(),
                modifier = Modifier.padding(start = 12.dp, top = 16.dp),
                color = Variables.N111,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                overflow = TextOverflow.Ellipsis,
                lineHeight = 14.sp,
                maxLines = 1
            )

            SpacerHeight(4.dp)

            val state = rememberReorderHapticFeedback()
            var reorderableItems by remember { mutableStateOf(getItems()) }
            val gridState = rememberLazyGridState()
            val reorderableState = rememberReorderableLazyGridState(gridState) { from, to ->
                // Move the dragged entry to its new index
                reorderableItems = reorderableItems.toMutableList().apply {
                    add(to.index, removeAt(from.index))
                }
                state.performHapticFeedback(ReorderHapticFeedbackType.MOVE)
            }
            item.fieldList?.size

            // Only drag reordering and the initial list are set up in the factory, and the click
            // listener is left to update.
            AndroidView(
                factory = { context ->
                    RecyclerView(context).apply {
                        val gridLayoutManager = GridLayoutManager(context, 3)
                        val adapter = GridDragSortAdapter(isBorderBackground)
                        setAdapter(adapter)
                        layoutManager = gridLayoutManager

                        val touchCallback = GridDragSortTouchCallback(adapter) {
                            onChangeCall.invoke(adapter.getData())
                        }
                        val itemTouchHelper = ItemTouchHelper(touchCallback)
                        itemTouchHelper.attachToRecyclerView(this)

                        adapter.setList(item.fieldList)
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                update = { recyclerView ->
                    val adapter = recyclerView.adapter as GridDragSortAdapter
                    adapter.setList(item.fieldList)
                    adapter.setOnItemClickListener { _, _, position ->
                        onItemClickListener.invoke(adapter, position, adapter.getItem(position))
                    }
                }
            )

        }
    }
}
