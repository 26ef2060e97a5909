/*
 * Extension helpers that check phone, landline and email formats, parse numeric text with zero
 * fallbacks, and format amounts and percentages for display, plus a toast helper. Amount
 * formatting flows from the toAmount family into toThousandsUnit. That function first runs
 * processNumberString, which drops the fraction of values between 1000 and 100000. It then picks a
 * DecimalFormat from the count of decimal digits and calls dealFormat, which switches to a "万"
 * unit at 100000 in absolute value; stripTrailingZeros tidies the result. Text containing '*' or
 * '∗' is treated as masked and becomes "∗∗∗" in most formatters.
 */
package com.galvevo.erp.common.ext.util

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.galvevo.core.Cxt
import com.galvevo.core.tools.CommonTools
import com.galvevo.core.tools.HandlerTools
import com.galvevo.core.tools.StringUtils
import com.galvevo.core.widegt.CustomToast
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * Matches an optional leading 0, then "1", a digit 3–9 and nine more digits, so a plain mobile
 * number has 11 digits in all, e.g. "13812345678".
 */
fun String?.isPhone(): Boolean {
    if (this == null) return false
    return Pattern.matches("0?(13|14|15|16|17|18|19)[0-9]{9}", this)
}

fun String?.isTel(): Boolean {
    // Accepts six forms: an area code (010, 02x, or 0 plus three digits starting 3–9) followed by
    // 7–8 digits, with or without a hyphen, and 400 or 800 numbers followed by 7–8 digits, with or
    // without a hyphen.
    if (TextUtils.isEmpty(this)) return false
    val m1 = Pattern.matches("^0(10|2[0-5|789]|[3-9]\\d{2})\\d{7,8}$", this) // 座机：01012345678  -区号3位
    val m2 = Pattern.matches("^0(10|2[0-5|789]|[3-9]\\d{2})-\\d{7,8}$", this) // 座机：010-12345678  -区号3位
    val m3 = Pattern.matches("^400\\d{7,8}$", this) // 400：40012345678
    val m4 = Pattern.matches("^400-\\d{7,8}$", this) // 400：400-12345678
    val m5 = Pattern.matches("^800\\d{7,8}$", this) //800：80012345678
    val m6 = Pattern.matches("^800-\\d{7,8}$", this) //800：800-12345678
    return m1 || m2 || m3 || m4 || m5 || m6
}

fun String?.isEmail(): Boolean {
    if (this == null) return false
    // Requires word characters, an '@', and at least one dot-separated part after the domain;
    // parts may be joined by '-', '+' or '.' before the '@' and by '-' or '.' after it.
    return Pattern.matches(
        "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$",
        this
    )
}

fun Any?.toJson(): String {
    // A new Gson instance is built on every call, so nothing is cached between conversions.
    return Gson().toJson(this)
}

fun <T, E> Map<T, E>.toJson(): String {
    return Gson().toJson(this)
}


fun String?.showToast(duration: Int = 0) {
    if (!TextUtils.isEmpty(this)) {

        // Null or empty text shows nothing; the duration argument is not forwarded, so the shared
        // toast helper's own duration applies.
        showToast(Cxt.get(), this)
    }
}

fun Int?.showToast(duration: Int = 0) {
    showToast(Cxt.get(), this.toString())

}

fun CharSequence?.showToast(duration: Int = 0) {
    if (!TextUtils.isEmpty(this)) {
        showToast(Cxt.get(), this.toString())
    }
}

fun TextView.text(text: String, default: String = "") {
    // Empty text falls back to the default, which is itself an empty string unless a default is
    // given.
    if (!TextUtils.isEmpty(text)) {
        setText(text)
    } else {
        setText(default)
    }
}

fun Any?.isEmpty(): Boolean {
    // Anything whose toString() is empty counts as empty, not only null and empty strings.
    if (this == null) return true
    return TextUtils.isEmpty(this.toString())
}


fun Int.toStr(): String {
    return Cxt.getStr(this)
}

fun Int.toColor(): Int {
    return Cxt.getColor(this)
}


/**去除最后一个字符*/
fun String.removeEndChar(): String {
    var num = this
    // Strings of length 1 or less come back unchanged, so "a" stays "a" while "ab" becomes "a".
    if (!TextUtils.isEmpty(this) && this.length > 1) {
        num = this.substring(0, this.length - 1)
    }
    return num
}

/**去除最后一个该字符*/
fun String.removeEndChar(flag: String): String {
    var num = this
    if (!TextUtils.isEmpty(this) && this.length > 1) {
        // The last character is compared as a one-character string, so a flag longer than one
        // character never matches; as above, single-character strings are left as they are.
        val char = this.substring(this.length - 1, this.length)
        if (char == flag) {
            num = this.substring(0, this.length - 1)
        }
    }
    return num
}


/**为空时返回默认值，"null" 返回空串*/
fun String?.setDefVal(def: String = "-"): String {
    return if (!TextUtils.isEmpty(this)) {
        // Null or empty gives the default, the literal text "null" gives "", and any other value
        // comes back unchanged.
        if (this == "null") return ""
        this ?: ""
    } else def
}



/**非数字字符串返回 "0"*/
fun String?.trimToNum(): String {
    // Only an optional minus, digits and an optional fraction pass, so "+1", ".5" and "1e5" all
    // become "0".
    val isMatch = this?.matches(Regex("-?\\d+(\\.\\d+)?"))
    if (isMatch == true && this != null) return this

    return "0"
}

/***
 * 字符串是否包含星号 *
 */
fun String?.isContainsStar(): Boolean {
    if (TextUtils.isEmpty(this) || this == null) return false
    return contains("*")
}

/**可空判断、 空本地化*/
fun Any?.toAmount(icon: String? = ""): String {
    var num = this?.toString() ?: ""
    val result = StringBuilder()
    // With an icon and a value, the icon prefixes the formatted value, e.g. "¥" and 123456 give
    // "¥12.35万". A missing value gives "-" whether or not an icon is set.
    if (!TextUtils.isEmpty(icon) && !TextUtils.isEmpty(num)) {
        result.append(icon)
        result.append(num.toThousandsUnit())
    } else if (!TextUtils.isEmpty(icon) && TextUtils.isEmpty(num)) {
        result.append("-")
    } else if (TextUtils.isEmpty(icon) && !TextUtils.isEmpty(num)) {
        result.append(num.toThousandsUnit())
    } else {
        result.append("-")
    }
    return result.toString()
}

/**可空判断、带单位*/
fun Any?.toAmountUnit(icon: String? = "", isDecimal: Boolean = false): String {
    var num = this?.toString() ?: ""
    // Values already carrying "万" or a thousands comma are returned raw, with the icon prefixed if
    // there is one, so they are not formatted twice.
    if (num.contains("万") || num.contains(",")) {
        if (!TextUtils.isEmpty(icon)) return icon + this
        return this.toString()
    }
    val result = StringBuilder()
    if (!TextUtils.isEmpty(icon) && !TextUtils.isEmpty(num)) {
        result.append(icon)
        // When isDecimal is false, processNumberString is skipped, so values between 1000 and
        // 100000 keep their fraction.
        result.append(num.toThousandsUnit(isDecimal = isDecimal))
    } else if (!TextUtils.isEmpty(icon) && TextUtils.isEmpty(num)) {
        result.append("$icon-")
    } else if (TextUtils.isEmpty(icon) && !TextUtils.isEmpty(num)) {
        // Without an icon, the formatted value is led by a tab character.
        result.append("\t")
        result.append(num.toThousandsUnit(isDecimal = isDecimal))
    } else {
        result.append("-")
    }
    return result.toString()
}

/**可空判断、带单位 返回小数后两位*/
fun Any?.toAmountDecimal(icon: String? = ""): String {
    var num = this?.toString() ?: ""
    if (num.contains("万") || num.contains(",")) {
        if (!TextUtils.isEmpty(icon)) return icon + this
        return this.toString()
    }
    val result = StringBuilder()
    if (!TextUtils.isEmpty(icon) && !TextUtils.isEmpty(num)) {
        result.append(icon)
        // This path always passes isDecimal = false, keeping fractions for values between 1000 and
        // 100000, and adds no tab when there is no icon.
        result.append(num.toThousandsUnit(isDecimal = false))
    } else if (!TextUtils.isEmpty(icon) && TextUtils.isEmpty(num)) {
        result.append("$icon-")
    } else if (TextUtils.isEmpty(icon) && !TextUtils.isEmpty(num)) {
        result.append(num.toThousandsUnit(isDecimal = false))
    } else {
        result.append("-")
    }
    return result.toString()
}

/**可空判断、带千分位、空格*/
fun Any?.toAmountToMUnit(icon: String? = ""): String {
    var num = this?.toString() ?: ""
    val result = StringBuilder()
    if (!TextUtils.isEmpty(icon) && !TextUtils.isEmpty(num)) {
        result.append(icon)
        result.append(num.toThousandsUnit())
    } else if (!TextUtils.isEmpty(icon) && TextUtils.isEmpty(num)) {
        result.append("-")
    } else if (TextUtils.isEmpty(icon) && !TextUtils.isEmpty(num)) {
        // Same branching as toAmount, except that a value without an icon is led by a tab.
        result.append("\t")
        result.append(num.toThousandsUnit())
    } else {
        result.append("-")
    }
    return result.toString()
}

fun String?.toFloatEtx(): Float {
    var num = 0f
    // Null, empty, a lone "-" and unparsable text all give 0f.
    if (!TextUtils.isEmpty(this) && "-" != this && this != null) {
        num = try {
            this.toFloat()
        } catch (ex: Exception) {
            0f
        }
    }
    return num
}
fun String?.toIntOrFloat(): String {
    try {
        return if(this==null){
            "0"
        }else if (this!!.contains(".")){
            // Trailing characters at or below '.', such as '.', '-', ',' and whitespace, are
            // trimmed, so "12." gives "12" while "12.50" stays as is. Text without a dot goes
            // through toIntEtx, so "abc" gives "0".
            this!!.trimEnd { it <= '.' }.toString()
        }else this.toIntEtx().toString()
    }catch (e:Exception){
        return "0"
    }
}

fun String?.toFloatEtxTrim(): Float {
    var decimal = this
    // 去除首尾空白及不大于 '%' 的符号
    decimal = decimal?.trim { it <= '%' }
    var num = 0f
    // For example, " 12.5%" trims to "12.5" and parses to 12.5f; '-' sits above '%', so a leading
    // minus is kept.
    if (!TextUtils.isEmpty(decimal) && "-" != decimal && decimal != null) {
        num = try {
            decimal!!.toFloat()
        } catch (ex: Exception) {
            0f
        }
    }
    return num
}


fun String?.toIntEtx(): Int {
    var num = 0
    // Text with a fraction, such as "1.5", fails toInt and gives 0, as do out-of-range values.
    if (!TextUtils.isEmpty(this) && "-" != this && this != null) {
        num = try {
            this.toInt()
        } catch (ex: Exception) {
            0
        }
    }
    return num
}


fun String?.toLongEtx(): Long {
    var num = 0L
    if (!TextUtils.isEmpty(this) && "-" != this && this != null) {
        num = try {
            this.toLong()
        } catch (ex: Exception) {
            0L
        }
    }
    return num
}

/**千分位、保留两位小数、无*号*/
fun String?.toDefThousands(def: String = "-"): String {
    // The number is normalised before the empty check; null or empty input then returns the
    // default, and text with '%' is returned after that normalisation.
    val num = this.processNumberString() ?: ""
    if (TextUtils.isEmpty(this)) return def
    if (num.contains("%")) return num
    if (num.contains("*") || num.contains("∗")) return "∗∗∗"
    if ("-" == num) return num
    try {
        // length - index is the decimal digit count plus one, so 4 decimals select the four-place
        // pattern, 3 the three-place one, and anything else two places.
        val index = num.indexOf(".")
        val length: Int = num.length
        var decimalFormat = if (index > 0) {
            when (length - index) {
                5 -> DecimalFormat("###,##0.0000")
                4 -> DecimalFormat("###,##0.000")
                else -> DecimalFormat("###,##0.00")
            }
        } else DecimalFormat("###,##0")
        // Example: "1234.567" is cut to "1234" by processNumberString and formats as "1,234";
        // "250000" goes through dealFormat and becomes "25万".
        val args = if ("0" == num) "0" else dealFormat(num, index, decimalFormat) ?: "0"
        return args.stripTrailingZeros()
    } catch (e: Exception) {
        return num
    }
}

/**千分位、保留两位小数*/
fun String?.toThousands(
    def: String = "0.00",
): String {
    // Unlike the unit formatters, this one never converts to "万"; e.g. "123456.789" has 3
    // decimals, so it formats as "123,456.789".
    var num = this.processNumberString() ?: def
    if (TextUtils.isEmpty(this)) return def
    if (num.contains("*") || num.contains("∗")) return "∗∗∗"
    if ("-" == num) return num
    try {
        val index = num.indexOf(".")
        val length: Int = num.length
        var decimalFormat = if (index > 0) {
            when (length - index) {
                5 -> DecimalFormat("###,##0.0000")
                4 -> DecimalFormat("###,##0.000")
                else -> DecimalFormat("###,##0.00")
            }
        } else DecimalFormat("###,##0")
        // If the text cannot be parsed as a Double, zero is formatted in the chosen pattern
        // instead, giving "0" after zeros are stripped.
        val args = try {
            (if ("0" == num) "0" else decimalFormat.format(num.toDouble())) ?: "0"
        } catch (e: Exception) {
            decimalFormat.format(if (index > 0) 0.00 else 0)
        }
        return args.stripTrailingZeros()
    } catch (e: Exception) {
        return num
    }
}

fun String?.stripTrailingZeros(): String {
    if (this == null) return ""
    // The text is split on '.': leading zeros leave the integer part (an empty result becomes "0")
    // and trailing zeros leave the fraction, so "007.500" gives "7.5" and "0.00" gives "0"; text
    // with a suffix such as "1.20万" keeps its zeros because the fraction does not end in '0'.
    val parts = this.split('.')
    val integerPart = parts[0]
    val decimalPart = if (parts.size > 1) parts[1] else ""
    val integerPartWithoutLeadingZeros = integerPart.dropWhile { it == '0' }
    val formattedIntegerPart = integerPartWithoutLeadingZeros.ifEmpty { "0" }
    val decimalChars = decimalPart.toCharArray()
    var lastSignificantIndex = decimalChars.size - 1
    while (lastSignificantIndex >= 0 && decimalChars[lastSignificantIndex] == '0') {
        lastSignificantIndex--
    }
    val formattedDecimalPart = String(decimalChars, 0, lastSignificantIndex + 1)
    return if (formattedDecimalPart.isNotEmpty()) "$formattedIntegerPart.$formattedDecimalPart" else formattedIntegerPart
}


/**千分位，绝对值不小于10万时转为"万"单位*/
fun String?.toThousandsUnit(
    beginUnit: Int = 100000,
    isDecimal: Boolean = true
): String {
    // Commas and "万" are removed before parsing, and "万" is dropped rather than multiplied, so
    // "12.5万" is formatted as 12.5.
    var num1 = if (isDecimal) (this.processNumberString(isDecimal) ?: "").replace(",", "").replace("万", "") else (this ?: "").replace(",", "").replace("万", "")
    if (TextUtils.isEmpty(this)) return "0.00"
    if (num1.contains("*") || num1.contains("∗")) return "∗∗∗"
    if ("-" == num1) return num1
    try {
        val index = num1.indexOf(".")
        val length: Int = num1.length
        var decimalFormat = if (index > 0) {
            when (length - index) {
                5 -> DecimalFormat("###,##0.0000")
                4 -> DecimalFormat("###,##0.000")
                3 -> DecimalFormat("###,##0.00")
                else -> DecimalFormat("###,##0.00")
            }
        } else DecimalFormat("###,##0")

        // The result keeps thousands separators below 100000 in absolute value and switches to "万"
        // at or above it, e.g. "123456.7" gives "12.35万".
        val args = if ("0" == num1) "0" else dealFormat(num1, index, decimalFormat) ?: "0"

        return args.stripTrailingZeros()
    } catch (e: Exception) {
        return num1
    }
}

fun String?.formatNumber(): String {
    if (this == null) return ""
    if (TextUtils.isEmpty(this)) return ""
    if (this.contains("*") || this.contains("∗")) return "∗∗∗"
    if ("-" == this) return "-"
    try {
        // Values at or beyond ±10000 are divided by 10000 and rounded HALF_UP to two places, e.g.
        // "12345.678" gives "1.23万". Smaller values with a fraction are rounded to two places,
        // e.g. "3.14159" gives "3.14", and integers stay whole.
        val bigDecimal = BigDecimal(this.toString())
        val thousand = BigDecimal("10000")
        val negativeThousand = thousand.negate()
        val result = when {
            bigDecimal >= thousand || bigDecimal <= negativeThousand -> {
                // 大于等于10000或小于等于-10000的数处理为带有"万"的格式
                val scaledDecimal = bigDecimal.divide(thousand, 2, RoundingMode.HALF_UP)
                val scaledString = scaledDecimal.stripTrailingZeros().toPlainString()
                "${scaledString}万"
            }
            else -> {
                // 其他情况保留两位小数，不带"万"
                bigDecimal.setScale(if (bigDecimal.scale() > 0) 2 else 0, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString()
            }
        }
        // If the text cannot be parsed as a BigDecimal, it comes back only with zeros stripped.
        return result.stripTrailingZeros()
    } catch (e: Exception) {
        return this.stripTrailingZeros()
    }
}

/**绝对值不小于10万时以"万"为单位格式化，否则按 df 格式化*/
private fun dealFormat(text: String?, index: Int, df: DecimalFormat): String? {
    val sNum: Double
    try {
        // Null or non-numeric text yields zero formatted in df's pattern, not null.
        sNum = text!!.toDouble()
    } catch (e: Exception) {
        return df.format(if (index > 0) 0.0 else 0).stripTrailingZeros()
    }

    var toWan = false
    // For example, 250000 becomes 25.0; any finite Double's text contains '.', so the two-place
    // pattern is used, and "25.00" strips to "25", giving "25万".
    val newNum = if (sNum >= 100000 || sNum <= -100000) {
        toWan = true
        (sNum.toDouble() / 10000)
    } else sNum

    return if (toWan) {
        // 大于10W
        (if (newNum.toString().indexOf(".") > 0) DecimalFormat("###,##0.00") else DecimalFormat("###,##0")).format(
           newNum
        ).stripTrailingZeros() + "万"
    } else {
        df.format(newNum).stripTrailingZeros()
    }

}

fun String?.toDefThousandsUnit(
    beginUnit: Int = 100000,
): String {
    // Commas and "万" are removed after processNumberString, so "12,345.6" (which that step cannot
    // parse) still becomes "12345.6" and formats as "12,345.6".
    var num1 = this.processNumberString().let {
        (it ?: "").replace(",", "").replace("万", "")
    }
    if (TextUtils.isEmpty(this)) return "0.00"
    if (num1.contains("*") || num1.contains("∗")) return "∗∗∗"
    if ("-" == num1) return num1
    try {
        val index = num1.indexOf(".")
        val length: Int = num1.length
        var decimalFormat = if (index > 0) {
            when (length - index) {
                5 -> DecimalFormat("###,##0.0000")
                4 -> DecimalFormat("###,##0.000")
                else -> DecimalFormat("###,##0.00")
            }
        } else DecimalFormat("###,##0")

        val args = if ("0" == num1) "0" else dealFormat(num1, index, decimalFormat) ?: "0"

        // The result is returned without the final stripTrailingZeros pass, so the bare "0" path
        // and dealFormat's own stripping decide its shape.
        return args
    } catch (e: Exception) {
        return num1
    }
}

/** 吐司 */
fun showToast(context: Context?, msg: String?) {
    if (StringUtils.isEmpty(msg)) {
        return
    }
    // The toast is built with the application context when a context is given, so no Activity is
    // held by the toast.
    val runnable = Runnable {
        CustomToast.Build(
            if (context != null) context.applicationContext else null
        ).setContent(msg).setDuration(100).build().show()
    }
    // Runs at once on the main thread, otherwise posts to HandlerTools so the toast is shown from
    // its handler.
    if (CommonTools.isMainThread) runnable.run()
    else HandlerTools.getInstance().post(runnable)
}

/**转化百分比*/
fun String?.toRate(): String {
    var num = "-"
    // The value is multiplied by 100 as a Float and "%" is appended, e.g. "0.125" gives "12.5%";
    // empty, "-" or unparsable text gives "-".
    if (!TextUtils.isEmpty(this) && "-" != this) {
        num = try {
            (this!!.toFloat() * 100).toString() + "%"
        } catch (ex: Exception) {
            "-"
        }
    }
    return num
}

/**转化百分比*/
fun Float?.toRate(): String {
    var num = "-"

    if (this != null) {
        num = try {
            (this * 100).toString() + "%"
        } catch (ex: Exception) {
            "-"
        }
    }
    return num
}

fun String?.toPercentage(def: String = "0%"): String {
    val num = this ?: def
    if (TextUtils.isEmpty(this)) return def
    if (num.contains("*") || num.contains("∗")) return "∗∗∗"
    // The check matches only the exact text "-", which is returned unchanged; every other value
    // simply gets "%" appended.
    if (num.contains("-") && num.length == 1) return num
    return this + "%"
}

fun String?.toPercentageSigned(def: String = "0%"): String {
    val num = this ?: def
    if (TextUtils.isEmpty(this)) return def
    if (num.contains("*") || num.contains("∗")) return "∗∗∗"
    //-
    if (num.contains("-") && num.length == 1) return num
    // --
    if (num.contains("--") && num.length == 2) return num

    // The sign comes from toState, so "3.5" gives "+3.5%" and "-2" gives "-2%", while non-numeric
    // text (sign 0) just gets "%".
    return if (this.toState() > 0) {
        "+$this%"
    } else if (this.toState() < 0) {
        "$this%"
    } else "$this%"

}

fun String?.toPercentageSigned(def: String = "0%", exp: Double): String {
    try {
        val num = this ?: def
        if (TextUtils.isEmpty(this)) return def
        if (num.contains("*") || num.contains("∗")) return "∗∗∗"
        //-
        if (num.contains("-") && num.length == 1) return num
        // Scaled with HALF_EVEN to two places, e.g. "0.1234" with exp 100 gives 12.34 and then
        // "+12.34%". The sign is taken from the unscaled text, and any parse failure returns the
        // raw text.
        val numDecimal = BigDecimal(this).multiply(BigDecimal(exp)).setScale(2, RoundingMode.HALF_EVEN)
        return if (this.toState() > 0) {
            "+$numDecimal%"
        } else if (this.toState() < 0) {
            "$numDecimal%"
        } else "$numDecimal%"
    } catch (e: Exception) {
        return this ?: def
    }


}

fun String?.toState(def: String = "-"): Int {
    try {
        // Returns -1, 0 or 1 from the BigDecimal sign; null or unparsable text throws inside the
        // try and gives 0.
        return BigDecimal(this).signum()
    } catch (e: Exception) {
        return 0
    }

}

fun String?.toStateReverse(def: String = "-"): Int {
    try {
        // Gives the opposite sign, e.g. "5" gives -1, with the same 0 fallback.
        return BigDecimal(this).signum() * -1
    } catch (e: Exception) {
        return 0
    }
}

/**绝对值在1000到100000之间时截去小数部分*/
fun String?.processNumberString(
    isDecimal: Boolean = true
): String? {
    if (this == null) return this

    var result = this
    try {
        val number = this.toDoubleOrNull()
        if (number != null) {
            // The bounds are exclusive and toLong truncates toward zero, so "1234.56" gives "1234"
            // and "-2345.9" gives "-2345". "100000.5" and "999.9" are left as they are, and
            // non-numeric text comes back unchanged.
            if (isDecimal && Math.abs(number) > 1000.0 && Math.abs(number) < 100000.0) {
                result = number.toLong().toString()
            }
        }
    } catch (e: Exception) {
        result = this
    }
    return result
}
