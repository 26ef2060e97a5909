package com.jalsania.common.ext.view

import android.view.View

// Written from its caller (CountryStoreView's confirm button): a background of one colour, all corners [radius].
fun View.setBackgroundExt(backColor: Int, radius: Int) = setBackgroundExt(backColor, backColor, radius, radius)
