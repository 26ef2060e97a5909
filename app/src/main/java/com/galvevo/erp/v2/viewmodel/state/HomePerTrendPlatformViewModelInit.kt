// Written from its caller (HomePerTrendPlatformViewModel's init): the table starts as the empty total row, as HomePerTrendViewModel's does.
package com.galvevo.erp.v2.viewmodel.state

internal fun HomePerTrendPlatformViewModel.homePerTrendPlatformViewModelInit() = loadDefTab()
