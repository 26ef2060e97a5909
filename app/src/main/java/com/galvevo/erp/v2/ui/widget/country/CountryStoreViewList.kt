package com.galvevo.erp.v2.ui.widget.country

import com.galvevo.erp.v2.ui.fragment.advertsing.widget.CountryStoreView
import com.galvevo.erp.v2.viewmodel.request.AdvCountryStoreItem

// Written from its caller (PickerShopAdvUI): the picker shows these countries and their stores.
fun CountryStoreView.setList(list: MutableList<AdvCountryStoreItem>) = setNewData(list)
