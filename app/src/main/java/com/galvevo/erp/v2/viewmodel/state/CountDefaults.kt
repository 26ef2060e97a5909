package com.galvevo.erp.v2.viewmodel.state

import com.galvevo.erp.v2.data.model.enums.TimeType

/** The statistics tab's period until one is picked. */
val DEFAULT_COUNT_TIME = TimeType.TODAY
