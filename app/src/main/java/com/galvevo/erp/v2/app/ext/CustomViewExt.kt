package com.galvevo.erp.v2.app.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Widens the view's touch area by [size] px on each side (through its parent's touch delegate). */
fun expandTouchArea(view: View, size: Int) {
    val parent = view.parent as? View ?: return
    parent.post {
        val r = Rect()
        view.getHitRect(r)
        r.inset(-size, -size)
        parent.touchDelegate = TouchDelegate(r, view)
    }
}
