/*
 * Wraps an AdvertisingFragment as a composable lambda, so invoking it renders that fragment's
 * MainUI within the current composition.
 */
package com.galvevo.erp.v2.ui.fragment.home.sub

import androidx.compose.runtime.Composable

internal class AdvertisingFragmentSetContentClosure1x1(private val fragment: AdvertisingFragment): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.MainUI()
    }
}
