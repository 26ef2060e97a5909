// Stand-in for XPopup (com.lxj.xpopup): the builder. Options the stand-in draws: atView, popupPosition,
// offsetX/Y, hasShadowBg, maxHeight, setPopupCallback; the others (blur, status/navigation bar, animation,
// border radius, click/touch-through, centring) are accepted and have no effect.
package com.lxj.xpopup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback

object XPopup {
    class Builder(private val context: Context) {
        private var atView: View? = null
        private var position = PopupPosition.Bottom
        private var offsetX = 0
        private var offsetY = 0
        private var shadowBg = true
        private var maxHeight = 0
        private var callback: XPopupCallback? = null

        fun atView(v: View?) = apply { atView = v }
        fun popupPosition(p: PopupPosition) = apply { position = p }
        fun offsetX(x: Int) = apply { offsetX = x }
        fun offsetY(y: Int) = apply { offsetY = y }
        fun hasShadowBg(b: Boolean) = apply { shadowBg = b }
        fun maxHeight(h: Int) = apply { maxHeight = h }
        fun setPopupCallback(c: XPopupCallback?) = apply { callback = c }
        fun hasBlurBg(b: Boolean) = this
        fun isLightStatusBar(b: Boolean) = this
        fun hasStatusBarShadow(b: Boolean) = this
        fun navigationBarColor(c: Int) = this
        fun popupAnimation(a: PopupAnimation?) = this
        fun animationDuration(d: Int) = this
        fun borderRadius(r: Float) = this
        fun isClickThrough(b: Boolean) = this
        fun isTouchThrough(b: Boolean) = this
        fun isCenterHorizontal(b: Boolean) = this

        fun asCustom(view: BasePopupView): BasePopupView = view.also {
            it.atView = atView; it.position = position; it.offsetX = offsetX; it.offsetY = offsetY
            it.shadowBg = shadowBg; it.maxHeight = maxHeight; it.callback = callback
        }

        /** A list of texts by the view; a tap calls [listener] and closes it. */
        fun asAttachList(data: Array<String>, iconIds: IntArray?, listener: OnSelectListener): BasePopupView {
            val popup = AttachPopupView(context)
            val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
            val pad = (12 * context.resources.displayMetrics.density).toInt()
            data.forEachIndexed { i, text ->
                list.addView(TextView(context).apply {
                    this.text = text
                    setTextColor(Color.BLACK)
                    setPadding(pad, pad, pad, pad)
                    iconIds?.getOrNull(i)?.let { setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
                    setOnClickListener { listener.onSelect(i, text); popup.dismiss() }
                })
            }
            popup.addView(list)
            return asCustom(popup)
        }
    }
}
