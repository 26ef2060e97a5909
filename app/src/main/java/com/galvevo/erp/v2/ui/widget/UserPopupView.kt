/*
 * Opens a popup holding one padded text with the current user's real name.
 */
package com.galvevo.erp.v2.ui.widget

import android.content.Context
import android.widget.TextView
import com.galvevo.erp.v1.tools.GlobalTools
import com.lxj.xpopup.core.BasePopupView

/** The signed-in user's card, opened from the workbench header. */
class UserPopupView(context: Context) : BasePopupView(context) {
    override fun onCreate() {
        // If there is no instance or no user info, the name is empty.
        val user = GlobalTools.getInstance()?.userInfo
        addView(TextView(context).apply { text = user?.realname.orEmpty(); setPadding(48, 48, 48, 48) })
    }
}
