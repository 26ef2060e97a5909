package com.galvevo.core.tools

import android.content.res.Resources
import android.view.View
import com.galvevo.erp.common.ext.view.clickNoRepeat
import com.google.gson.Gson

/** Click listeners that ignore a second click within half a second. */
object ClicksUtils {
    fun setOnclickListener(view: View, listener: View.OnClickListener) = view.clickNoRepeat { listener.onClick(it) }
}

/** The app's one Gson. */
object GsonUtils {
    private val gson = Gson()
    fun getInstance(): Gson? = gson
}

object PhoneUtils {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
