// Stand-in for XPopup (com.lxj.xpopup): popup life-cycle callbacks.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

interface XPopupCallback {
    fun onCreated(popupView: BasePopupView?)
    fun beforeShow(popupView: BasePopupView?)
    fun onShow(popupView: BasePopupView?)
    fun onDismiss(popupView: BasePopupView?)
    fun onBackPressed(popupView: BasePopupView?): Boolean
    fun onClickOutside(popupView: BasePopupView?)
    fun onDrag(popupView: BasePopupView?, value: Float)
}

open class SimpleCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {}
    override fun beforeShow(popupView: BasePopupView?) {}
    override fun onShow(popupView: BasePopupView?) {}
    override fun onDismiss(popupView: BasePopupView?) {}
    override fun onBackPressed(popupView: BasePopupView?) = false
    override fun onClickOutside(popupView: BasePopupView?) {}
    override fun onDrag(popupView: BasePopupView?, value: Float) {}
}

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}
