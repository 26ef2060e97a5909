package com.galvevo.erp.v2.ui.widget.country

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.findViewTreeCompositionContext
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** A drop-down panel of Compose content shown below a filter bar. */
class ComponentPopupWidget private constructor(val view: ComposeView) : PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    private var onShow: (Boolean) -> Unit = {}

    fun setOnShowListener(l: (Boolean) -> Unit) { onShow = l }

    /** Shows below [anchor]; [onDismiss] runs when it closes, also when [lifecycle] ends. */
    fun showDialog(activity: Activity, anchor: View, widget: ComponentPopupWidget, lifecycle: Lifecycle, onDismiss: () -> Unit) {
        if (activity.isFinishing) return
        setBackgroundDrawable(ColorDrawable(0))
        setOnDismissListener { onShow(false); onDismiss() }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) { widget.dismiss() }
        })
        // the popup's window has no lifecycle owner of its own: compose within the screen's composition
        view.setParentCompositionContext(anchor.findViewTreeCompositionContext())
        showAsDropDown(anchor)
        onShow(true)
    }

    companion object {
        fun newInstance(
            lifecycleOwner: LifecycleOwner, savedStateRegistryOwner: SavedStateRegistryOwner, context: Context, anchor: View,
            content: @Composable (ComponentPopupWidget) -> Unit,
        ): ComponentPopupWidget {
            val view = ComposeView(context).apply {
                setViewTreeLifecycleOwner(lifecycleOwner)
                setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
            }
            return ComponentPopupWidget(view).also { w -> view.setContent { content(w) } }
        }
    }
}
