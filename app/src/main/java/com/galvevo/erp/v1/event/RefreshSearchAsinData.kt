package com.galvevo.erp.v1.event

/** Posted when the count search switches field: the search history shows the entries of [type] (0 ASIN, 1 父ASIN, else MSKU). */
class RefreshSearchAsinData(val type: Int)
