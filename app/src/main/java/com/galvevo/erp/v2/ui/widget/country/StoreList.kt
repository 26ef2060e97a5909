// Written from its callers (the country pickers' saveBean): the countries last confirmed, kept under "storeBean".
package com.galvevo.erp.v2.ui.widget.country

import com.galvevo.erp.v2.data.model.bean.CountryItem

data class StoreList(val list: List<CountryItem>?)
