package com.galvevo.net

/** The envelope of the old ERP API: code 0 is success; msg, message and error carry the server's words. */
open class BaseRsp {
    var code: Int = 0
    var msg: String? = null
    var message: String? = null
    var error: String? = null
}
