package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.lifecycle.Observer

internal class BastSellingFragmentSamAndroidxLifecycleObserverClosure0(private val function: (any:Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two adapters are equal when they wrap the same function, so removeObserver finds them
    override fun equals(other: Any?): Boolean =
        other is BastSellingFragmentSamAndroidxLifecycleObserverClosure0 && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
