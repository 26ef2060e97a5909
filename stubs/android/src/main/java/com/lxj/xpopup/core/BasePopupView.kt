// Stand-in for XPopup (com.lxj.xpopup): a popup view shown in a PopupWindow, attached to a view
// (below/above/left of it, by PopupPosition) or centred on the screen, with a dimmed backdrop when asked.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

open class BasePopupView(context: Context) : FrameLayout(context) {
    var atView: View? = null
    var position: PopupPosition = PopupPosition.Bottom
    var offsetX = 0
    var offsetY = 0
    var shadowBg = true
    var maxHeight = 0
    var callback: XPopupCallback? = null
    private var window: PopupWindow? = null
    private var created = false

    open fun getImplLayoutId(): Int = 0
    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}
    protected open fun doDismissAnimation() {}
    protected open fun contentContainer(): ViewGroup = this

    fun show(): BasePopupView {
        if (!created) {
            created = true
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), contentContainer(), true)
            onCreate()
            callback?.onCreated(this)
        }
        callback?.beforeShow(this)
        val full = this is com.lxj.xpopup.impl.PartShadowPopupView
        val w = PopupWindow(this, if (full) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (maxHeight > 0) maxHeight else ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Only part-shadow popups get the dim backdrop here; in XPopup hasShadowBg dims behind
        // popups of any kind.
        w.setBackgroundDrawable(ColorDrawable(if (shadowBg && full) 0x66000000 else Color.TRANSPARENT))
        w.setOnDismissListener { onDismiss(); callback?.onDismiss(this) }
        window = w
        val anchor = atView
        if (anchor == null) w.showAtLocation(rootView(), Gravity.CENTER, offsetX, offsetY)
        else {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            when (position) {
                PopupPosition.Top -> w.showAsDropDown(anchor, offsetX, offsetY - anchor.height - measuredHeight)
                PopupPosition.Left -> w.showAsDropDown(anchor, offsetX - measuredWidth, offsetY - anchor.height)
                PopupPosition.Right -> w.showAsDropDown(anchor, offsetX + anchor.width, offsetY - anchor.height)
                PopupPosition.Bottom -> w.showAsDropDown(anchor, offsetX, offsetY)
            }
        }
        onShow()
        callback?.onShow(this)
        return this
    }

    private fun rootView(): View = atView?.rootView ?: (context as? android.app.Activity)?.window?.decorView ?: this

    fun dismiss() {
        doDismissAnimation()
        window?.dismiss()
    }
}
