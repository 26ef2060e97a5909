package com.galvevo.erp.v2.app.ext

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.galvevo.erp.v2.app.network.stateCallback.ListDataUiState
import com.lx.common.adapter.basequickadapter.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvevo.erp.common.ext.view.clickNoRepeat

/** A click handler that ignores repeated taps. */
fun View.onClick(action: (View) -> Unit) = clickNoRepeat(action = action)

/** Turns a drop-down arrow up (open) or back down (closed); [anim] animates the turn. */
fun setUpState(view: View, anim: Boolean) = turn(view, 180f, anim)

fun setDownState(view: View, anim: Boolean) = turn(view, 0f, anim)

private fun turn(view: View, to: Float, anim: Boolean) {
    if (anim) view.animate().rotation(to).start() else view.rotation = to
}

/** Widens the view's touch area by [size] px on each side. */
fun View.setExpandTouchArea(size: Int) = expandTouchArea(this, size)

/** [action] gets the text after each change. */
fun EditText.afterTextChange(action: (String) -> Unit) = doAfterTextChanged { action(it?.toString().orEmpty()) }

/** Shows this page in [adapter] (see parseData). */
fun <T> ListDataUiState<T>.parseData(refresh: SmartRefreshLayout, adapter: BaseQuickAdapter<T, *>?) = parseData(this, refresh, adapter)
