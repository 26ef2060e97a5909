// Stands in for the Skeleton library (com.ethanhua:skeleton): the placeholder layout shown over a view while it loads.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object Skeleton {
    fun bind(view: View) = ViewSkeletonScreen.Builder(view)
}

class ViewSkeletonScreen(private val view: View, private val layout: Int) {
    private var shown: View? = null

    fun show() {
        val parent = view.parent as? ViewGroup ?: return
        if (shown == null) shown = LayoutInflater.from(view.context).inflate(layout, parent, false).also { parent.addView(it) }
    }

    fun hide() {
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
    }

    class Builder(private val view: View) {
        private var layout = 0
        fun load(layout: Int) = apply { this.layout = layout }
        fun shimmer(b: Boolean) = this
        fun angle(a: Int) = this
        fun color(c: Int) = this
        fun show() = ViewSkeletonScreen(view, layout).also { it.show() }
    }
}
