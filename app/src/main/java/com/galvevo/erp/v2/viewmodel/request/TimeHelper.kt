package com.galvevo.erp.v2.viewmodel.request

import com.galvevo.erp.v2.app.ext.timeToType
import com.galvevo.erp.v2.data.model.enums.TimeType
import java.time.LocalDate

// Written from its caller (the campaign filter's period page): the dates of a named period.
object TimeHelper {
    /** [call] gets start, end and the "start - end" text of the period named [text] (今日, 前7天 …). */
    fun getTimeInterval(text: String, call: (String, String, String) -> Unit) {
        val t = LocalDate.now()
        val (start, end) = when (text.timeToType()) {
            TimeType.YESTERDAY -> t.minusDays(1) to t.minusDays(1)
            TimeType.LAST_7_DAY -> t.minusDays(6) to t
            TimeType.LAST_30_DAT -> t.minusDays(29) to t
            TimeType.CUR_MONTH -> t.withDayOfMonth(1) to t
            TimeType.PRE_MONTH -> t.minusMonths(1).withDayOfMonth(1) to t.withDayOfMonth(1).minusDays(1)
            else -> t to t
        }
        call("$start", "$end", "$start - $end")
    }
}
