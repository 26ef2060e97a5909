package com.galvevo.erp.v1.constant

/** App-wide counters and flags. */
object AppConstant {
    var msgUnreadNum = 0
        private set

    fun setMsgUnreadNum(num: Int) { msgUnreadNum = num }
}
