/*
 * Base class for fragments that own a view model of the subclass's type argument. The view model
 * is created in onCreateView, then onViewCreated subscribes its loading events to one shared
 * loading dialog before calling the subclass's initData. Helpers read bundle values with defaults
 * and pass fragment results by key. Lifecycle and visibility callbacks are also reported to
 * FragmentTrackHelper.
 */
package com.galvevo.erp.v2.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galvevo.core.widegt.LoadingDialog
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import java.lang.reflect.ParameterizedType
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * 封装Fragment 基类
 */

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var mViewModel: VM
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Read once per onCreateView and returned as the fragment's root view.
     */
    abstract val layout: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created before the view is returned, so onViewCreated can observe it.
        mViewModel = createViewModel()
        return layout
    }

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initData, so loading events sent during initData reach
        // the dialog.
        registorDefUIChange()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 通过反射创建ViewModel
     */
    private fun createViewModel(): VM {
        // Uses the first type argument of the direct superclass: for class A :
        // BaseFragment<AVm>(), AVm is requested from this fragment's ViewModelProvider, so
        // subclasses must extend BaseFragment directly with a concrete type.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0]
        return ViewModelProvider(this).get(clazz as Class<VM>)
    }

    /**
     * 从宿主Fragment（找不到时从Activity）获取共享的ViewModel
     */
    inline fun <reified T : ViewModel> getSharedViewModel(host: KClass<*>): T {
        // Matches the exact class only, so a subclass of host does not match; the first match
        // wins, otherwise the activity scope is used.
        for (fragment in parentFragmentManager.fragments) {
            if (fragment.javaClass == host.java) {
                return ViewModelProvider(fragment).get(T::class.java)
            }
        }
        return ViewModelProvider(requireActivity()).get(T::class.java)
    }

    /**
     * 注册UI 事件
     */
    private fun registorDefUIChange() {
        mViewModel.loadingChange.showDialog.observeInFragment(this, Observer {
            showLoading(it)
        })
        mViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer {
            dismissLoading()
        })
    }

    /**
     * Extra view models drive the same single dialog as mViewModel.
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { vm ->
            vm.loadingChange.showDialog.observeInFragment(this, Observer {
                showLoading(it)
            })
            vm.loadingChange.dismissDialog.observeInFragment(this, Observer {
                dismissLoading()
            })
        }
    }

    /**
     * 显示加载框
     */
    private fun showLoading(message: String) {
        activity?.let {
            if (!it.isFinishing) {
                // Created lazily and reused until dismissLoading clears it.
                if (mLoadingDialog == null) {
                    mLoadingDialog = LoadingDialog(childFragmentManager)
                }
                mLoadingDialog?.let{ llDialog ->
                    if (llDialog.isAdded || llDialog.isVisible || llDialog.isRemoving) return@let

                    // Any stale entry is removed synchronously so the following show can add the
                    // dialog again.
                    childFragmentManager.beginTransaction().remove(llDialog).commit()
                    childFragmentManager.executePendingTransactions()

                    llDialog.show(childFragmentManager.beginTransaction(), javaClass.name)
                }
            }
        }
    }

    /**
     * 关闭加载框
     */
    fun dismissLoading() {
        mLoadingDialog?.dismiss()
        // Clearing the field makes the next showLoading build a new dialog.
        mLoadingDialog = null
    }

    fun getString(bundle: Bundle?, key: String, default: String = ""): String {
        // A null bundle yields the default.
        bundle ?: return default
        return bundle.getString(key, default)
    }

    fun getBoolean(bundle: Bundle?, key: String, default: Boolean = false): Boolean {
        bundle ?: return default
        return bundle.getBoolean(key, default)
    }

    fun <T> getSerializable(bundle: Bundle?, key: String): T {
        // A null bundle or a missing key gives null, cast unchecked to T.
        return bundle?.getSerializable(key) as T
    }

    /**
     * The listener belongs to the receiver fragment, not necessarily to this one.
     */
    fun Fragment.setArgumentsListener(key: String, block: (Bundle) -> Unit) {
        this.setFragmentResultListener(key) { _, bundle ->
            block(bundle)
        }
    }

    fun Fragment.setArguments(key: String, vararg pair: Pair<String, Any?>) {
        this.setFragmentResult(key, bundleOf(*pair))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each tracking call runs after super.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
