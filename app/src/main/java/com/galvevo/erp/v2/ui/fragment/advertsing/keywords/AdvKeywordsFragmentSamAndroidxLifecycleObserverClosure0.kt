/*
 * Wraps a function taking Any? as a LiveData Observer that forwards each onChanged value to it.
 * Equality and hash follow the wrapped function, so two wrappers around one function compare as
 * the same observer.
 */
package com.galvevo.erp.v2.ui.fragment.advertsing.keywords

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AdvKeywordsFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
