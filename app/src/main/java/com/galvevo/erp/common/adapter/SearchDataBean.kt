package com.galvevo.erp.common.adapter

import java.io.Serializable

/** A search as the search pages keep it: the field picked on the left (e.g. 单据编号 / 摘要), the text and the list type. */
data class SearchDataBean(var type: Int = 0) : Serializable {
    var leftText: String = ""
    var inputText: String = ""
}
