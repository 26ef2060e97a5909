package com.galvevo.erp.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.galvevo.erp.v1.rsp.SellersRsp
import com.galvevo.erp.v2.data.model.bean.V2SellersBean

/** A v1 (MVP) screen: its layout, its presenter, then initView, initEvent and initData; a loading dialog. */
abstract class MyBasePActivity<P : Any> : AppCompatActivity() {
    protected lateinit var mPresenter: P
    private var loading: Dialog? = null

    /** The shops last loaded by [loadSellerList]. */
    var sellers: List<V2SellersBean> = emptyList()

    abstract fun setLayoutId(): Int
    abstract fun getPresenter(): P
    abstract fun initView()
    abstract fun initData()
    open fun initEvent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        mPresenter = getPresenter()
        initView()
        initEvent()
        initData()
    }

    fun showLoading() {
        if (loading == null) loading = Dialog(this).apply { setContentView(ProgressBar(context)); setCancelable(false) }
        if (!isFinishing) loading?.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    fun loadSellerList(seller: SellersRsp?, context: Context) {
        sellers = seller?.data?.list.orEmpty()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }
}
