/*
 * Adapts a one-argument Kotlin function into a lifecycle Observer, so each value delivered to
 * onChanged is handed straight to that function.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PerformanceTrendsFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when both wrap the same function delegate, and hashCode follows
        // it too, so they compare and hash alike.
        return other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
