package com.galvevo.erp.v2.ui.fragment.home.sub.profit

import com.galvevo.erp.v2.ui.widget.country.PickerItem

/** Written from its callers (CommonFilteringFragment): a titled group of filter items, each ticked or not. */
data class FilterMenuGroup(val title: String = "", val items: List<PickerItem> = emptyList())
