package com.galvevo.erp.v2.app.utils

// Written from its caller (MailChat): a mail's time, shorter the nearer it is.
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ErpTimeUtils {
    /** "yyyy-MM-dd HH:mm:ss" as HH:mm today, MM-dd HH:mm this year, else yyyy-MM-dd HH:mm; other text as it is. */
    fun formatTime(date: String?): String {
        val time = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date.orEmpty()) }.getOrNull()
            ?: return date.orEmpty()
        val now = Calendar.getInstance()
        val at = Calendar.getInstance().apply { this.time = time }
        val pattern = when {
            at.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            at.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(time)
    }
}
