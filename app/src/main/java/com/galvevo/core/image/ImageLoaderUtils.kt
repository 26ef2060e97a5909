package com.galvevo.core.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures from their URLs into image views (Glide). */
object ImageLoaderUtils {
    fun loadImage(url: String, view: ImageView) {
        Glide.with(view).load(url).into(view)
    }

    fun loadImageDefault(url: String, view: ImageView, defaultId: Int = android.R.color.transparent) {
        Glide.with(view).load(url).placeholder(defaultId).error(defaultId).into(view)
    }
}
