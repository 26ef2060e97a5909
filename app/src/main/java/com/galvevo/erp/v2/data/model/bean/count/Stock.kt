package com.galvevo.erp.v2.data.model.bean.count

// Written from its callers: CountDetailRsp builds it with no arguments and reads no member.
class Stock
