package com.galvevo.erp.v2.data.model.bean.count

// Written from its callers: StorageAge builds it with no arguments and reads no member.
class StockInfo
