package com.galvevo.erp.v1.constant

/** App-wide counters and flags. */
object AppConstant {
    var msgUnreadNum = 0
        private set

    fun setMsgUnreadNum(num: Int) { msgUnreadNum = num }

    /** Whether the home tab reloads when it shows again. */
    var needReloadHome = false
        private set

    fun setNeedReloadHome(need: Boolean) { needReloadHome = need }
}
