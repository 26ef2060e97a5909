/*
 * Extension helpers that validate phone, landline, email and numeric strings, serialize objects to
 * JSON with Gson, trim a trailing character, substitute defaults for empty text and format numeric
 * strings with thousands separators. Null receivers are read as empty text, so every validator
 * returns false for null.
 */
package com.jalsania.common.ext.util

import android.text.TextUtils
import android.widget.TextView
import com.google.gson.Gson
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * 选填--是否是手机
 */
fun String?.isPhone(): Boolean {
    // Whole-string match: an optional leading 0, a two-digit prefix from 13 to 19, then nine more
    // digits, so "13812345678" passes.
    return "0?(13|14|15|16|17|18|19)[0-9]{9}".toRegex().matches(this?:"")
}

/**
 * 选填--是否是固定电话
 */
fun String?.isTel(): Boolean {
    if (this == null) return false
    // Accepts an area code (0 followed by 10, a 2x code or three digits) and then 7–8 digits, with
    // or without a hyphen, or 400/800 numbers of the same shapes.
    return matches("^0(10|2[0-5|789]|[3-9]\\d{2})\\d{7,8}$".toRegex())
            || matches("^0(10|2[0-5|789]|[3-9]\\d{2})-\\d{7,8}$".toRegex())
            || matches("^400\\d{7,8}$".toRegex())
            || matches("^400-\\d{7,8}$".toRegex())
            || matches("^800\\d{7,8}$".toRegex())
            || matches("^800-\\d{7,8}$".toRegex())

}

/**
 * 选填--是否是邮箱
 */
fun String?.isEmail(): Boolean {
    return "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$".toRegex().matches(this?:"")
}

/**
 * 将对象转成json 字符串
 */
fun Any?.toJson(): String = Gson().toJson(this)

/**
 * 将map转成json 字符串
 */
fun <T, E> Map<T, E>.toJson(): String {
    return Gson().toJson(this)
}
/**
 * TextView设置内容，当字符串为空时（null,""）显示默认值
 */
fun TextView.text(text : String,default: String = ""){
    if(text.isNotEmpty()){
        this.text = text
    }else{
        this.text = default
    }
}
fun Any?.isEmpty(): Boolean {
    // A value counts as empty when it is null or its toString() is empty, so whitespace-only text
    // is not empty.
    return this == null || TextUtils.isEmpty(this.toString())
}
fun String?.isNumericInt():Boolean {
    // Rejects null and ""; "[0-9]*" alone would otherwise match the empty string.
    if(this.isEmpty()) return false
    val pattern: Pattern = Pattern.compile("[0-9]*")
    return pattern.matcher(this).matches()
}

fun String?.isNumerics(): Boolean {
    if(TextUtils.isEmpty(this)) return false
    var decimal = this?:""
   // A dot at index 0 takes the else branch, so ".5" fails; "12." passes because splitting gives
   // ["12", ""].
   return if (decimal.indexOf(".") > 0) {
        if (decimal.indexOf(".") == decimal.lastIndexOf(".") && decimal.split(".").size == 2) { //只有一个小数点
            ("[0-9]*").toPattern().matcher(decimal.replace(".", "")).matches()
        } else false
    } else {
       ("[0-9]*").toPattern().matcher(decimal).matches()
    }
}


fun String.removeEndChar(): String {
    var str = this
    // Strings of length 0 or 1 are returned unchanged, so "a" stays "a".
    if (!TextUtils.isEmpty(str) && str.length > 1) {
        str = str.substring(0, str.length - 1)
    }
    return str
}

fun String.removeEndChar(flag: String): String {
    var str = this
    if (!TextUtils.isEmpty(str) && str.length > 1) {
        var lastStr = str.substring(str.length - 1, str.length)
        // lastStr is one character, so only a one-character flag can ever match.
        if (lastStr == flag) {
            str = str.substring(0, str.length - 1)
        }
    }
    return str
}

fun String?.setDefVal(def: String = "-"): String {
    return if (!this.isNullOrEmpty()) this else def
}

fun String?.isContainsStar(): Boolean {
    return if (TextUtils.isEmpty(this) || this == null) false else this.contains("*")
}

fun String?.toThousands(): String {
    val value = this?:""
    if (TextUtils.isEmpty(value)) {
        return "0.00"
    }
    if (value.contains("*") || value.contains("∗")) {
        return "∗∗∗"
    }
    val numberFormat: DecimalFormat
    try {
        val decimalLength: Int
        val decimalPointer = value.indexOf(".")
        val length = value.length
        if (decimalPointer > 0) {
            // The count includes the dot: "1.2345" gives 6 − 1 = 5, which selects four decimals.
            decimalLength = length - decimalPointer
            when (decimalLength) {
                5 -> {
                    //四位小数
                    numberFormat = DecimalFormat("###,##0.0000")
                }
                4 -> {
                    //三位小数
                    numberFormat = DecimalFormat("###,##0.000")
                }
                else -> {
                    //两位小数
                    numberFormat = DecimalFormat("###,##0.00")
                }
            }
        } else {
            numberFormat = DecimalFormat("###,##0")
        }
    } catch (e: Exception) {
        return value
    }
    try {
        var doubleV = 0.00
        try {
            // Unparsable text stays 0.0, so "abc" formats as "0".
            doubleV = value.toDouble()
        } catch (e: Exception) {
        }
        // For example, "1234567.5" has decimalLength 2, so the two-decimal pattern yields
        // "1,234,567.50".
        return numberFormat.format(doubleV)
    } catch (e: Exception) {
    }

    return value
}
