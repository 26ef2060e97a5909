/*
 * Finds the NavController that hosts a fragment, and navigates by an action id with an
 * already-built Bundle of arguments.
 */
package com.jalsania.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun NavController.navigateAction(resId: Int, bundle: Bundle?) = navigate(resId, bundle)
