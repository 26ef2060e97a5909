/*
 * Holds only a file name, empty by default, with no Gson annotations.
 */
package com.galvevo.erp.v2.data.model.bean.mail

data class MailFileBean(
    var fileName: String = "",
)
