/*
 * Reads and writes the session tokens and the user profile as objects in MMKV under the keys
 * userSecret and userInfo, keeping no copy in this class.
 */
package com.galvevo.erp.v1.tools

import com.galvevo.database.entity.UserSecretDbEntity
import com.galvevo.erp.common.utils.MmkvHelper
import com.galvevo.erp.v1.bean.UserInfoBean

/** The signed-in user's stored tokens and profile. */
class GlobalTools private constructor() {
    var userSecret: UserSecretDbEntity?
        get() = MmkvHelper.getInstance().getObject("userSecret", UserSecretDbEntity::class.java)
        set(value) = MmkvHelper.getInstance().putObject("userSecret", value)

    val userInfo: UserInfoBean? get() = MmkvHelper.getInstance().getObject("userInfo", UserInfoBean::class.java)

    fun saveUserInfo(info: UserInfoBean) = MmkvHelper.getInstance().putObject("userInfo", info)

    companion object {
        private val tools by lazy { GlobalTools() }
        // Returns the same lazily built instance every time, so the nullable return type never
        // yields null here.
        fun getInstance(): GlobalTools? = tools
    }
}
