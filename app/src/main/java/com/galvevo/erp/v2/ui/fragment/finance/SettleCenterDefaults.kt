package com.galvevo.erp.v2.ui.fragment.finance

import com.galvevo.erp.v2.data.model.enums.TimeType

/** The settle center's period when none is cached: this month */
val DEFAULT_SETTLE_CENTER_TIME_TYPE = TimeType.CUR_MONTH
