package com.galvevo.erp.v2.app.ext

import com.galvevo.erp.common.ext.util.toFloatEtx

/** A series' values as numbers (a blank or unreadable value is 0). */
fun List<String>.toFloatListEtx(): List<Float> = map { it.toFloatEtx() }
