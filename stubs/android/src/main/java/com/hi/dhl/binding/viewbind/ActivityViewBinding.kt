// Stand-in for hi-dhl Binding's ActivityViewBinding (not served by any registry here): only what the app calls.
package com.hi.dhl.binding.viewbind

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An activity's view binding: binds the content view the activity set, else inflates it and sets it as content. */
class ActivityViewBinding<T : ViewBinding>(private val type: Class<T>, private val activity: Activity) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T = binding ?: run {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val root: View? = if (content.childCount > 0) content.getChildAt(0) else null
        (if (root != null) type.getMethod("bind", View::class.java).invoke(null, root)
        else type.getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, activity.layoutInflater)
            .also { activity.setContentView((it as ViewBinding).root) }) as T
    }.also { binding = it }
}
