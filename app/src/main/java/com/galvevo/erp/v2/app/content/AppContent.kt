package com.galvevo.erp.v2.app.content

import com.galvevo.erp.common.utils.MmkvHelper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The signed-in session: token, company, environment and hosts, kept across starts. */
object AppContent {
    /** The app's configuration from the backend (global switches such as turn_on_summary), once loaded. */
    var config: com.galvevo.erp.v2.data.model.bean.GlobalConfig? = null
    private class Stored : ReadWriteProperty<AppContent, String> {
        override fun getValue(thisRef: AppContent, property: KProperty<*>) = MmkvHelper.getInstance().getString(property.name)
        override fun setValue(thisRef: AppContent, property: KProperty<*>, value: String) =
            MmkvHelper.getInstance().putString(property.name, value)
    }

    var UCToken by Stored()
    var companyId by Stored()
    var envKey by Stored()
    var uid by Stored()
    var apiHost by Stored()
    private var originValue by Stored()

    @get:JvmName("doMainNameValue")
    var doMainName by Stored()

    fun getDoMainName() = doMainName
    fun getOrigin(): String? = originValue
    fun setOrigin(value: String) { originValue = value }

    /** The start of an approval H5 page's URL on the company's host, carrying the session; callers append the document's fields. */
    fun buildWebViewConfig(): StringBuilder =
        StringBuilder(apiHost).append("/h5/approval/detail?token=").append(UCToken).append("&companyId=").append(companyId).append("&uid=").append(uid)
}
