package com.galvevo.erp.v2.app.utils

/** A typed or pasted search value without surrounding blanks and without line breaks or tabs. */
fun trimOtherChar(value: String?): String = value.orEmpty().replace(Regex("[\\r\\n\\t]"), "").trim()
