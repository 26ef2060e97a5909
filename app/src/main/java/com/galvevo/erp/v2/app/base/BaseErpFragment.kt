package com.galvevo.erp.v2.app.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.galvevo.core.widegt.LoadingDialog
import com.jalsania.common.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/** A screen on a data-binding layout with its own view model, both made from the class's type arguments. */
abstract class BaseErpFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    private var isFirst = true
    private var loading: LoadingDialog? = null

    abstract fun initView(savedInstanceState: Bundle?)
    open fun createObserver() {}
    /** Loads the screen's data the first time it is shown. */
    open fun lazyLoadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = inflateBinding(javaClass, 1, inflater, container)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this)[typeArgument(javaClass, 0)]
        initView(savedInstanceState)
        createObserver()
        mViewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    /** Hides the skeleton when the data arrived (message 1, sent by the screen) or after a time-out. */
    var mTimeHandler: TimeHandler? = null
    private var skeletonScreen: ViewSkeletonScreen? = null

    fun initHandler(fragment: Fragment) { mTimeHandler = TimeHandler() }

    /** Shows [layout] as a placeholder over [view] while the first data loads. */
    fun initSkeletonScreen(view: View, layout: Int) { skeletonScreen = Skeleton.bind(view).load(layout).show() }

    fun hideSkeleton() { skeletonScreen?.hide() }

    open fun showLoading(message: String = "") {
        if (loading?.isAdded != true) loading = LoadingDialog(childFragmentManager).also { it.show(childFragmentManager, "loading") }
    }

    open fun dismissLoading() {
        loading?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(type: Class<*>, index: Int): Class<T> {
    var current: Class<*> = type
    while (current.genericSuperclass !is ParameterizedType) current = current.superclass
    return (current.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<T>
}

/** Inflates the binding class that is the type argument [index] of [type]'s superclass. */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> inflateBinding(type: Class<*>, index: Int, inflater: LayoutInflater, parent: ViewGroup?): DB =
    typeArgument<DB>(type, index).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as DB

/** Runs the screen's finish callback when a message arrives. */
class TimeHandler : Handler(Looper.getMainLooper()) {
    private var finish: () -> Unit = {}
    fun doFinishCallback(call: () -> Unit) { finish = call }
    override fun handleMessage(msg: Message) = finish()
}
