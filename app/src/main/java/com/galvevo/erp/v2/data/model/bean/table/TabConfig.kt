package com.galvevo.erp.v2.data.model.bean.table

/** How a column of a simple rank table is headed (SimpleRankTable; its header rows read no member yet). */
class TabHeaderConfig

/** How a column of a simple rank table draws its cells (SimpleRankTable; its rows read no member yet). */
class TabBodyConfig
