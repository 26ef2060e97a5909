package com.jalsania.common.ext

import androidx.fragment.app.Fragment

/** Leaves the screen: back to the previous destination of the nav graph. */
fun Fragment.popBackStack() = nav().popBackStack()
