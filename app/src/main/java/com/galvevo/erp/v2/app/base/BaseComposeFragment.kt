/*
 * Provides a Fragment base whose whole UI is a ComposeView and whose ViewModel type is read from
 * the subclass's generic argument. onCreateView creates mViewModel first, so that onViewCreated
 * can then wire the ViewModel's loading events, call initData and finally call createObserver, in
 * that order. Subclasses supply the composable through setContent(). They can also reach a
 * ViewModel owned by a sibling fragment or by the activity. Small helpers read Bundle arguments
 * with defaults and pass bundles between fragments through the Fragment Result API.
 */
package com.galvevo.erp.v2.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalsania.common.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * Compose版本的Fragment基类
 * 
 * 特点：
 * - 支持ViewModel注入
 * - 内置Compose支持
 * - 统一的生命周期管理
 * - 参数获取工具方法
 * - Fragment间通信支持
 */
abstract class BaseComposeFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mViewModel is assigned here, before onViewCreated, because registorDefUIChange in
        // onViewCreated reads it and a lateinit read before assignment would throw.
        mViewModel = createViewModel()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Inside this lambda, the zero-argument call resolves to the fragment's abstract
                // composable setContent(), not to ComposeView.setContent, which needs a content
                // argument.
                setContent()
            }
        }
    }

    @Composable
    abstract fun setContent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registorDefUIChange()
        initData()
        createObserver()
    }

    abstract fun initData()
    open fun createObserver() {

    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // Requires the direct superclass to be parameterized with VM as its first type argument. A
        // subclass that extends a concrete subclass of this class gets a plain Class here, and the
        // cast throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val modelClass = type as Class<VM>
        val viewModelProvider = ViewModelProvider(this)
        return viewModelProvider.get(modelClass)
    }

    /**
     * Returns T from the first fragment in parentFragmentManager whose runtime class is exactly
     * host. Subclasses of host do not match. If there is no match, it falls back to the
     * activity-scoped T.
     */
    inline fun <reified T : ViewModel> getSharedViewModel(host: KClass<*>): T {
        val parentFragmentManager = parentFragmentManager
        for (fragment in parentFragmentManager.fragments) {
            if (fragment::class.java == host.java) {
                return ViewModelProvider(fragment)[T::class.java]
            }
        }
        return ViewModelProvider(requireActivity())[T::class.java]
    }

    /**
     * Routes this fragment's own ViewModel loading events to showLoading and dismissLoading.
     * addLoadingObserve does the same for any extra ViewModels.
     */
    private fun registorDefUIChange() {
        mViewModel.loadingChange.showDialog.observeInFragment(this, Observer { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer { dismissLoading() })
    }

    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { vm ->
            vm.loadingChange.showDialog.observeInFragment(
                this,
                Observer { msg -> showLoading(msg) }
            )
            vm.loadingChange.dismissDialog.observeInFragment(this, Observer { dismissLoading() })
        }
    }

    fun showLoading(message: String = "") {
        // TODO: 实现全局Loading效果
    }

    /**
     * 从Bundle获取字符串参数
     */
    fun Bundle?.getString(key: String, default: String = ""): String {
        // Inside this extension, the inner call resolves to Bundle's own member getString, so it
        // does not recurse. A null Bundle returns default.
        return this?.getString(key, default) ?: default
    }

    /**
     * 从Bundle获取布尔参数
     */
    fun Bundle?.getBoolean(key: String, default: Boolean = false): Boolean {
        return this?.getBoolean(key, default) ?: default
    }

    /**
     * 从Bundle获取序列化对象
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T : Any> Bundle?.getSerializable(key: String): T {
        return this?.getSerializable(key) as T
    }

    /**
     * 设置Fragment启动参数监听
     */
    fun Fragment.setArgumentsListener(key: String, block: (Bundle) -> Unit) {
        // The listener is keyed by key and receives the bundle that setArguments sends with the
        // same key through the same FragmentManager.
        setFragmentResultListener(key) { _, bundle ->
            block.invoke(bundle)
        }
    }

    /**
     * 设置Fragment启动参数
     */
    fun Fragment.setArguments(key: String, vararg pair: Pair<String, Any?>) {
        // Sends the pairs as a fragment result under key. It does not set Fragment.arguments, so
        // only a listener registered with setArgumentsListener receives them.
        setFragmentResult(key, bundleOf(*pair))
    }

    /**
     * 隐藏Loading效果
     */
    fun dismissLoading() {
        // TODO: 实现隐藏Loading效果
    }
}
