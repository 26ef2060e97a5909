package com.jalsania.common.callback.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/** A LiveData of one-off events: an observer that comes later does not get the last value again. */
class EventLiveData<T> : UnPeekLiveData<T>() {
    fun observeInActivity(activity: androidx.appcompat.app.AppCompatActivity, observer: Observer<in T>) = observe(activity, observer)
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) = observe(fragment.viewLifecycleOwner, observer)
}
