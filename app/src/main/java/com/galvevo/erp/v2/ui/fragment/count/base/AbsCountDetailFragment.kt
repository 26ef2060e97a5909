package com.galvevo.erp.v2.ui.fragment.count.base

import androidx.databinding.ViewDataBinding
import com.galvevo.erp.v2.app.base.BaseErpFragment
import com.jalsania.common.base.viewmodel.BaseViewModel

/** A page of a statistics row's detail; [onRefresh] reloads it when the page is pulled down. */
abstract class AbsCountDetailFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseErpFragment<VM, DB>() {
    abstract fun onRefresh()
}
