package com.galvevo.erp.v1.constant

import com.galvevo.core.Cxt
import com.galvevo.erp.R

class ConstantUtil private constructor() {
    /** The secret that this app shows the UC sign-in service with its appKey. */
    val appSecret: String get() = Cxt.getStr(R.string.uc_app_secret)

    companion object {
        private val util by lazy { ConstantUtil() }
        fun getInstance(): ConstantUtil? = util
    }
}
