/*
 * Offers a main-thread check and an installation id, which is created once and then read back from
 * the key-value store.
 */
package com.galvevo.core.tools

import com.galvevo.erp.common.utils.MmkvHelper
import java.util.UUID

object CommonTools {
    val isMainThread get() = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()

    /** This installation's id, made once and kept. */
    fun getUuId(): String = MmkvHelper.getInstance().run {
        // A missing key reads as "", so only the first call makes and stores a random UUID.
        getString("uuid").ifEmpty { UUID.randomUUID().toString().also { putString("uuid", it) } }
    }
}
