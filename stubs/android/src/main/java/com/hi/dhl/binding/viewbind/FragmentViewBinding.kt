// Stand-in for hi-dhl Binding's FragmentViewBinding (not served by any registry here): only what the app calls.
package com.hi.dhl.binding.viewbind

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's view binding: binds the fragment's current view (again when the view is made anew). */
class FragmentViewBinding<T : ViewBinding>(private val type: Class<T>, private val fragment: Fragment) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding?.takeIf { it.root === fragment.view }
        ?: (type.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as T).also { binding = it }
}
