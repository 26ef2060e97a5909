package com.galvevo.erp.v2.app.ext

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** Status and navigation bar colours (resources) of the activity, with dark status-bar text. */
fun Activity.setImmersionBar(statusBarColor: Int, navigationBarColor: Int) =
    ImmersionBar.with(this).statusBarColor(statusBarColor).navigationBarColor(navigationBarColor).statusBarDarkFont(true).init()
