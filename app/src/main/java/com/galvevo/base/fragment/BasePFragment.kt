package com.galvevo.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A v1 (MVP) page, as MyBasePActivity is a screen: its layout, its presenter, then initView, initEvent and initData. */
abstract class BasePFragment<P : Any> : Fragment() {
    protected lateinit var mPresenter: P

    abstract fun setLayoutId(): Int
    abstract fun getPresenter(): P
    abstract fun initView()
    abstract fun initData()
    open fun initEvent() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(setLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPresenter = getPresenter()
        initView()
        initEvent()
        initData()
    }
}
