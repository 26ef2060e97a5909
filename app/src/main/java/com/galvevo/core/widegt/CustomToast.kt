package com.galvevo.core.widegt

import android.content.Context
import android.widget.Toast

/** The app's toast: a short message at the bottom. */
class CustomToast private constructor(private val toast: Toast?) {
    fun show() { toast?.show() }

    class Build(private val context: Context?) {
        private var content: String? = null
        private var duration = Toast.LENGTH_SHORT
        fun setContent(content: String?) = apply { this.content = content }
        /** Toast.LENGTH_SHORT / LENGTH_LONG; other values read as short. */
        fun setDuration(duration: Int) = apply { this.duration = if (duration == Toast.LENGTH_LONG) duration else Toast.LENGTH_SHORT }
        fun build() = CustomToast(context?.let { Toast.makeText(it, content, duration) })
    }
}
