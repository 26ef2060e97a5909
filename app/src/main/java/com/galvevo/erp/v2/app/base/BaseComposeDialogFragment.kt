/*
 * Hosts a subclass's Compose UI inside a DialogFragment and runs its setup hooks. The content view
 * is a ComposeView whose composition is tied to the fragment's view lifecycle. After the view is
 * created, initData runs and then createObserver. An optional callback fires on dismiss() and on
 * cancel. Bundle helpers return defaults when the bundle is null.
 */
package com.galvevo.erp.v2.app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment

/**
 * Compose版本的Dialog Fragment基类
 * 
 * 特点：
 * - DialogFragment形式
 * - 内置Compose支持
 * - 统一的生命周期管理
 * - 参数获取工具方法
 * - 适用于模态对话框场景
 */
abstract class BaseComposeDialogFragment : DialogFragment() {
    /**
     * Holds at most one callback, and each call to the setter replaces the previous one.
     */
    private var onDismissListener :(()->Unit)? = null
    fun setOnDismissListener(onDismissListener:(()->Unit)){
        this.onDismissListener = onDismissListener
    }

    override fun dismiss() {
        super.dismiss()
        // This runs after super.dismiss(), so the callback sees a dismissal that has already
        // begun.
        onDismissListener?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissListener?.invoke()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view is destroyed, not the whole fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeContent()
            }
        }
    }

    @Composable
    abstract fun ComposeContent()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data is initialised before any observers are created.
        initData()
        createObserver()
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 创建观察者
     */
    abstract fun createObserver()

    /**
     * 从Bundle获取字符串参数
     */
    fun Bundle?.getString(key: String, default: String = ""): String {
        // This inner call resolves to Bundle's own member method, not to this extension. For
        // example, a null bundle with getString("id") returns "".
        return this?.getString(key, default) ?: default
    }

    /**
     * 从Bundle获取布尔参数
     */
    fun Bundle?.getBoolean(key: String, default: Boolean = false): Boolean {
        return this?.getBoolean(key, default) ?: default
    }
}
