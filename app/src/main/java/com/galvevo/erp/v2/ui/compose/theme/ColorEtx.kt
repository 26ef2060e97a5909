/*
 * Gathers the app's Compose colour constants in one companion object, so UI code reads them as
 * ColorEtx.Name. Several entries are aliases of others, so changing a base value such as C0B1019
 * also changes Block, FontH1 and FontDefault.
 */
package com.galvevo.erp.v2.ui.compose.theme

import androidx.compose.ui.graphics.Color
import kotlin.jvm.JvmInline

@JvmInline
value class ColorEtx private constructor(val value: ULong) {
    companion object {
        /**
         * Each literal is 0xAARRGGBB, and every value here starts with ff, so all colours are
         * fully opaque.
         */
        val Ce6e8eb = Color(0xffe6e8eb)

        val BgGlobal = Color(0xfff0f1f7)
        val C005BF5 = Color(0xff005BF5)
        val C888c94 = Color(0xff888C94)
        val C0B1019 = Color(0xff0B1019)
        val C777777 = Color(0xff777777)
        val Block = C0B1019
        val CD9DBDE = Color(0xffd9dbde)

        val cFFF5E0 = Color(0xfffff5e0)
        val cCC5F00 = Color(0xffcc5f00)
        val cB81C21 = Color(0xffB81C21)
        val cCC3943 = Color(0xffcc3943)
        val cFFEDEB = Color(0xffffedeb)

        val c333333 = Color(0xff333333)
        val c888 = Color(0xff888888)
        val cAAA = Color(0xffaaaaaa)
        val c0045CF = Color(0xff0044E2)
        val cEEE = Color(0xffEEEEEE)

        /**
         * These font aliases chain through Block back to C0B1019.
         */
        val FontH1 = Block
        val FontDefault = FontH1
        val FontText1 = Color(0xFF55585F)
        val FontText2 = C888c94

        val Yellow = Color(0xFFF58718)
        val Blue = C005BF5
        val primary = Blue // Today7BestSeller's arrow tint
        val Green = Color(0xFF28A864)
        val Gray = Color(0xFFBFC2C7)
        val DarkBlue = Color(0xFF1E4BC4)
        val BlueText = Color(0xFF5A7AF9)

        val B0 = Color(0xff000000)
        val SecondFontColor = Color(0xFF5F6166)
        val ThreeFontColor = Color(0xff63646D)
        val B44 = Color(0xFF6F6F6F)
        val B51 = Color(0xFF808182)

        val Border = Color(0xFFCBCCD0)


        val bg = Color(0xfff5f7fa)

        val BgComponent = Color(0xfff2f3f7)
        /**
         * Follows BgGlobal, so this background changes whenever the global background does.
         */
        val AdvComponentBg = BgGlobal
    }
}
