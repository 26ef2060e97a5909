package com.galvevo.erp.v2.app.utils.keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Stand-in for the KeyboardVisibilityEvent library (net.yslibrary), which no registry here serves: only the call the
// budget editor makes. It tells the listener when the soft keyboard (the IME inset of the activity's content) shows or hides.
object KeyboardVisibilityEvent {
    fun interface Unregistrar { fun unregister() }

    fun registerEventListener(activity: Activity?, listener: (Boolean) -> Unit): Unregistrar {
        val root = activity?.findViewById<android.view.View>(android.R.id.content) ?: return Unregistrar {}
        var shown = false
        val layout = ViewTreeObserver.OnGlobalLayoutListener {
            val now = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (now != shown) { shown = now; listener(now) }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layout)
        return Unregistrar { root.viewTreeObserver.removeOnGlobalLayoutListener(layout) }
    }
}
