package com.galvevo.erp.v1.bean

/**

filePath: com.galvevo.erp.v1.bean
 **/
data class NotifyEventBean(
    var type: String, val orderSn: String = "", val planSn: String = "", val productId: Int = 0)
