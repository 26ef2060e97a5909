// Stand-in for XPopup (com.lxj.xpopup): a popup attached to a view; its content goes into attachPopupContainer.
package com.lxj.xpopup.core

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

open class AttachPopupView(context: Context) : BasePopupView(context) {
    protected val attachPopupContainer = FrameLayout(context).also { addView(it) }
    override fun contentContainer(): ViewGroup = attachPopupContainer
}
