package com.galvevo.erp.v1.bean

import com.galvevo.erp.v2.viewmodel.request.AdvCountryStoreItem

// Written from its caller NewStoreViewModel: one country and its stores, the store picker's AdvCountryStoreItem.
typealias CountryStore = AdvCountryStoreItem
