package com.galvevo.erp.v1.bean

/** One logistics entry of a purchase order; no screen in the build reads its fields yet. */
class LogisticsList
