// Stand-in for XPopup (com.lxj.xpopup): a full-width popup under (or over) a view, the rest dimmed.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

open class PartShadowPopupView(context: Context) : BasePopupView(context)
