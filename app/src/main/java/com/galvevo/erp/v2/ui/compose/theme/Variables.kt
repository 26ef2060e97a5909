package com.galvevo.erp.v2.ui.compose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Design tokens: N = neutral, B = brand blue, r = red, NRed/NGreen = fall/rise, tNN_W = text size NN sp, weight W. */
object Variables {
    val N000 = Color(0xFFFFFFFF)
    val N100 = Color(0xFFF5F7FA)
    val N150 = Color(0xFFF0F1F7)
    val N200 = Color(0xFFE6E8EB)
    val N300 = Color(0xFFD9DBDE)
    val N330 = Color(0xFFCBCCD0)
    val N400 = Color(0xFFBFC2C7)
    val N500 = Color(0xFFA0A3A9)
    val N600 = Color(0xFF888C94)
    val N700 = Color(0xFF55585F)
    val N800 = Color(0xFF2B2F36)
    val N900 = Color(0xFF0B1019)
    val N111 = Color(0xFF111111)
    val N222 = Color(0xFF222222)
    val N333 = Color(0xFF333333)
    val N444 = Color(0xFF444444)
    val N666 = Color(0xFF666666)
    val N888 = Color(0xFF888888)
    val N999 = Color(0xFF999999)
    val nF5F5F5 = Color(0xFFF5F5F5)
    val NVariant = N600

    val B000 = Color(0xFFF0F5FF)
    val B100 = Color(0xFFE6EEFF)
    val B300 = Color(0xFF99BBFF)
    val B400 = Color(0xFF6699FF)
    val B500 = Color(0xFF4D88FF)
    val B600 = Color(0xFF3377FF)
    val B700 = Color(0xFF005BF5)
    val Primary = B600

    val NRed = Color(0xFFE8414C)
    val NGreen = Color(0xFF28A864)
    val r100alpha30 = Color(0x4DFFEDEB)
    val r200 = Color(0xFFFFB3B8)
    val r600 = Color(0xFFCC3943)
    val orange = Color(0xFFF58718)
    val orange_8e3a = Color(0xFFFF8E3A)
    val w600 = Color(0xFFCC5F00)
    val m500 = Color(0xFF8F5CF5)
    val m800 = Color(0xFF5A2DB3)
    val etsy = Color(0xFFF1641E)
    val secondColor = Color(0xFFF58718)
    val advBar = Color(0xFF8FB3FF)
    val c_nbg = Color(0xFFF5F7FA)
    val c_3e83fa = Color(0xFF3E83FA)
    val c_2F3033 = Color(0xFF2F3033)
    val c_05baa1 = Color(0xFF05BAA1)

    val bg = Color(0xFFF5F7FA)
    val white = Color.White
    val white60 = Color(0x99000000) // 60% text on white: its one caller, the order list's 时间类型 page, draws it on white
    val black = Color.Black
    val black_alpha40 = Color(0x66000000)

    val S10 = 10.sp
    val S12 = 12.sp
    val S16 = 16.dp
    val space_size_15 = 15.dp

    val t12_400 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight(400))
    val t12_500 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight(500))
    val t13_normal = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal)
    val t13_600 = TextStyle(fontSize = 13.sp, fontWeight = FontWeight(600))
    val t13_white = t13_normal.copy(color = white)
    val t14_500 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(500))
    val t14_600 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(600))
    val t15_normal = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal)
    val t15_600 = TextStyle(fontSize = 15.sp, fontWeight = FontWeight(600))
}
