package com.galvevo.erp.v2.app.ext

// Written from the price inputs' calls (listing adjust, ad budget): the typed amount kept to a number with at most
// two decimals ("." becomes "0.", "05" becomes "5"); null when the text is no such number.
private val amountRule = Regex("^\\d*\\.?\\d{0,2}$")

@JvmName("numberForDotOf")
fun String.numberForDot(): String? {
    if (isEmpty() || !amountRule.matches(this)) return null
    val s = if (startsWith(".")) "0$this" else this
    return s.trimStart('0').let { if (it.isEmpty() || it.startsWith(".")) "0$it" else it }
}

fun numberForDot(s: String): String? = s.numberForDot()
