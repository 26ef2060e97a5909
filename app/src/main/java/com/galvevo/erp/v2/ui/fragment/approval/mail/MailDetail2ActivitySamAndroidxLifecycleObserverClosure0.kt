/*
 * Wraps a Kotlin function as a LiveData Observer, passing each onChanged value straight to that
 * function.
 */
package com.galvevo.erp.v2.ui.fragment.approval.mail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class MailDetail2ActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * The hash comes from the same wrapped function that equals compares, so any two equal
     * adapters also get equal hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
