package com.jalsania.common.ext

import androidx.core.os.bundleOf
import androidx.navigation.NavController

/** Navigates with the pairs as the destination's arguments. */
fun NavController.navigateAction(resId: Int, vararg objs: Pair<String, Any?>) = navigate(resId, bundleOf(*objs))
