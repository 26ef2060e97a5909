package com.galvevo.erp.v2.ui.fragment.home.sub.profit

import com.galvevo.erp.v2.data.model.bean.home.CustomLine

// Written from LabelGroupWidget's calls: the names another version's CustomLine had, in terms of this CustomLine's fields.

/** The label's name. */
val CustomLine.first get() = name

/** A signed change to show beside the name: this CustomLine carries none. */
val CustomLine.second: CustomLine? get() = null

/** The value as shown: prefix, value, suffix ("¥120.50", "12.5%"). */
val CustomLine.associatedValue get() = copy(value = prefix + value + suffix)
