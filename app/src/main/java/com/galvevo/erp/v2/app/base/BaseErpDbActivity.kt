/*
 * Builds the screen in a fixed order. First the binding is made from type argument 1, given a
 * lifecycle owner and set as content. Next the view model is made from type argument 0. Only then
 * do initView and createObserver run.
 */
package com.galvevo.erp.v2.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jalsania.common.base.viewmodel.BaseViewModel

/** An activity on a data-binding layout with its own view model, both made from the class's type arguments. */
abstract class BaseErpDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)
    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = inflateBinding(javaClass, 1, layoutInflater, null)
        mDatabind.lifecycleOwner = this
        setContentView(mDatabind.root)
        // The view model is scoped to this activity through ViewModelProvider, so it survives
        // configuration changes.
        mViewModel = ViewModelProvider(this)[typeArgument(javaClass, 0)]
        initView(savedInstanceState)
        createObserver()
    }
}
