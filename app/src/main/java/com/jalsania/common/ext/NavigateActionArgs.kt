package com.jalsania.common.ext

import androidx.core.os.bundleOf
import androidx.navigation.NavController

/** Navigates by [resId] with [args] as the destination's arguments. */
fun NavController.navigateAction(resId: Int, vararg args: Pair<String, Any?>) = navigate(resId, bundleOf(*args))
