package com.galvevo.erp.v2.app.ext

// View helpers of the ad search bar's EditText row, written from its calls (SearchCompontKt/SearchCompontNew).

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The same padding on all four sides (px). */
fun View.padding(px: Int) = setPadding(px, px, px, px)

/** Tints the image with a colour resource. */
fun ImageView.tintColor(@ColorRes color: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}
