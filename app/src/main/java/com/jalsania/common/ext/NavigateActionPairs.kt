package com.jalsania.common.ext

import androidx.core.os.bundleOf
import androidx.navigation.NavController

/** Navigates by an action id with its arguments given as key-value pairs. */
fun NavController.navigateAction(resId: Int, vararg objs: Pair<String, Any?>) = navigate(resId, bundleOf(*objs))
