package com.galvevo.erp.common.utils

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** Slides a bottom bar out of view and back. */
object AnimationUtil {
    private fun slide(fromY: Float, toY: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
    ).apply { duration = 300 }

    fun moveToViewBottom(): TranslateAnimation = slide(0f, 1f)

    fun moveToViewLocation(): TranslateAnimation = slide(1f, 0f)
}
