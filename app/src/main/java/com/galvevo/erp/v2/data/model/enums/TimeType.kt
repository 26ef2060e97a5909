package com.galvevo.erp.v2.data.model.enums

import com.galvevo.erp.v2.app.ext.timeToType

/** The periods that reports are asked for; [timeVal] is the c_date_type the server takes. */
enum class TimeType(val timeVal: Int, val typeName: String) {
    TODAY(1, "今天"),
    YESTERDAY(2, "昨天"),
    LAST_7_DAY(3, "近7天"),
    CUSTOM_DAY(4, "自定义"),
    LAST_30_DAT(5, "近30天"),
    CUR_MONTH(6, "本月"),
    PRE_MONTH(7, "上月"),
}

/** The c_date_type of a period's name (TimeType's or a picker's, as timeToType reads it); any other text is a custom period. */
fun String.timeNameToKey(): Int = timeToType().timeVal
