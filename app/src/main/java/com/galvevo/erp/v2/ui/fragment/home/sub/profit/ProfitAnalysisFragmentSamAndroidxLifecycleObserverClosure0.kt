/*
 * Adapts a one-argument lambda into a lifecycle Observer whose onChanged passes each value
 * straight to that lambda.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub.profit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfitAnalysisFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (t: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal lambdas, and hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
